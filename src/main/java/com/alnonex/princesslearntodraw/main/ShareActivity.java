/*
 * Shows one saved drawing and offers to save it to the gallery or share it. onCreate reads the
 * file named in the "file" extra twice: Picasso fills the ImageView, and BitmapFactory decodes a
 * Bitmap that every save and share action uses. Each tap plays a click sound before the switch
 * picks the action. The share buttons differ only in the package name passed to
 * Constants.shareBitmap, and ivMore passes null. Home restarts MainActivity as a fresh task.
 */
package com.alnonex.princesslearntodraw.main;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alnonex.princesslearntodraw.R;
import com.alnonex.princesslearntodraw.databinding.ActivityShareBinding;
import com.alnonex.princesslearntodraw.utils.Constants;
import com.alnonex.princesslearntodraw.utils.SoundPlayer;
import com.squareup.picasso.Picasso;

import java.io.File;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;
import lolodev.permissionswrapper.wrapper.PermissionWrapper;

public class ShareActivity extends BaseActivity implements View.OnClickListener {

    ActivityShareBinding binding;
    /**
     * Decoded copy of the image used by save and by all share buttons; it stays null when the
     * Intent carries no extras.
     */
    Bitmap bitmap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_share);

        if (getIntent().getExtras() != null) {

            File file = new File(getIntent().getStringExtra("file"));

            // Picasso loads the image for display, while the synchronous decode below keeps a
            // Bitmap in memory for sharing and saving.
            Picasso.get().load(file).into(binding.ivImage);

            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

        }


        binding.ivBack.setOnClickListener(this);

        binding.tvSave.setOnClickListener(this);

        binding.ivFacebook.setOnClickListener(this);
        binding.ivGoolge.setOnClickListener(this);
        binding.ivWhatsapp.setOnClickListener(this);
        binding.ivInstagram.setOnClickListener(this);

        binding.ivTwitter.setOnClickListener(this);
        binding.ivMore.setOnClickListener(this);

        binding.ivHome.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adViewToLayout(binding.adLayout);
    }

    /**
     * Asks for storage write permission and, once granted, saves the bitmap decoded in onCreate; a
     * denial is ignored.
     */
    private void onAskPermissionGallery() {
        new PermissionWrapper.Builder(activity)
                .addPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .addPermissionRationale("Need to Access Storage to save Image.")
                .addPermissionsGoSettings(true)
                .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        Constants.saveBitmapToGallery(activity, bitmap);
                    }

                    @Override
                    public void onDenied(String permission) {

                    }
                })
                .build().request();
    }

    @Override
    public void onClick(View view) {
        SoundPlayer.playSound(activity, R.raw.click);

        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvSave:
                onAskPermissionGallery();
                break;
            case R.id.ivFacebook:
                Constants.shareBitmap(activity, bitmap, getString(R.string.shareText), "com.facebook.katana", getString(R.string.share));
                break;
            case R.id.ivGoolge:
                Constants.shareBitmap(activity, bitmap, getString(R.string.shareText), "com.google.android.apps.plus", getString(R.string.share));
                break;
            case R.id.ivWhatsapp:
                Constants.shareBitmap(activity, bitmap, getString(R.string.shareText), "com.whatsapp", getString(R.string.share));
                break;
            case R.id.ivInstagram:
                Constants.shareBitmap(activity, bitmap, getString(R.string.shareText), "com.instagram.android", getString(R.string.share));
                break;
            case R.id.ivTwitter:
                Constants.shareBitmap(activity, bitmap, getString(R.string.shareText), "com.twitter.android", getString(R.string.share));
                break;
            case R.id.ivMore:
                // The More button passes a null package, the one share option not tied to a named
                // app.
                Constants.shareBitmap(activity, bitmap, getString(R.string.shareText), null, getString(R.string.share));
                break;
            case R.id.ivHome:
                // Clearing the task means Back from the main screen cannot return here or to the
                // screens beneath.
                startActivity(new Intent(activity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                break;
        }

    }
}
