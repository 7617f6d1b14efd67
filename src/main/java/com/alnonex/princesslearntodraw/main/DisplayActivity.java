/*
 * Shows a list of pictures through DisplayAdapter and routes a tap to the right screen. onSVGClick
 * puts the tapped position and thumbnail path into a Bundle. If the item has a saved ImageDb
 * record, a dialog previews the saved image and offers starting over or editing. Otherwise
 * manageActivity chooses between DrawingActivity and SvgActivity from the ViewToDisplay extra. The
 * bitmap DrawingActivity paints on is handed over through appClass's temp bitmap, so it is set
 * before each startActivity that opens DrawingActivity.
 */
package com.alnonex.princesslearntodraw.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.alnonex.princesslearntodraw.R;
import com.alnonex.princesslearntodraw.adapter.DisplayAdapter;
import com.alnonex.princesslearntodraw.databinding.ActivityDisplayBinding;
import com.alnonex.princesslearntodraw.entity.ImageDb;
import com.alnonex.princesslearntodraw.listner.onClickSvg;
import com.alnonex.princesslearntodraw.utils.Constants;
import com.alnonex.princesslearntodraw.utils.SoundPlayer;

import java.io.IOException;
import java.io.InputStream;

public class DisplayActivity extends BaseActivity implements onClickSvg, View.OnClickListener {

    private ActivityDisplayBinding binding;
    private DisplayAdapter displayAdapter;
    /**
     * Launch extras are kept because manageActivity reads ViewToDisplay from them long after
     * onCreate.
     */
    private Bundle extras;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_display);
        // The launching Intent must carry extras, since getString is called on the result right
        // away.
        extras = getIntent().getExtras();
        binding.ivBack.setOnClickListener(this);
        // The title is optional; with the empty default the layout's own title text stays.
        String title = extras.getString("title", "");
        if(!title.isEmpty()){
            binding.tvTitle.setText(title);
        }
        displayAdapter = new DisplayAdapter(activity, this);
        binding.rvCategory.setAdapter(displayAdapter);
    }

    /**
     * Returns null when the asset cannot be opened, because the IOException is caught, or when
     * BitmapFactory cannot decode the stream.
     */
    public static Bitmap getBitmapFromAsset(Context context, String strName) {
        AssetManager assetManager = context.getAssets();

        InputStream istr = null;
        Bitmap bitmap = null;
        try {
            istr = assetManager.open(strName);
            bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    @Override
    public void onSVGClick(int position, final String thumb, String name, final ImageDb imageDb) {

        SoundPlayer.playSound(activity, R.raw.click);
        final Bundle bundle = new Bundle();
        // DrawingActivity uses this position as an index into the file list of the assets svg
        // folder to name a new drawing.
        bundle.putInt(Constants.svg, position);
        bundle.putString(Constants.thumb, thumb);
        // A non-null record means saved work exists for this picture, so the user chooses before
        // any screen opens.
        if (imageDb != null) {
            new AlertDialog.Builder(activity)
                    .setTitle("Princess Art")
                    .setView(new ImageView(activity) {
                        {
                            // The anonymous ImageView's initializer sets the preview to the saved
                            // composite image as soon as the view is built.
                            setImageBitmap(BitmapFactory.decodeFile(imageDb.getImagePath()));                        }
                    })
                    .setPositiveButton(R.string.newtext, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Starting over sends no ImageStoreId, so DrawingActivity treats it as
                            // new work.
                            manageActivity(thumb, bundle);
                        }
                    })
                    .setNegativeButton(R.string.edit, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int whichButton) {
                            // With ImageStoreId set, DrawingActivity loads this record and reuses
                            // its drawing path when saving.
                            bundle.putLong(Constants.ImageStoreId, imageDb.getId());
                            // For an edit the saved composite, not the asset, becomes the bitmap
                            // DrawingActivity starts from.
                            appClass.setTempBitmap(BitmapFactory.decodeFile(imageDb.getImagePath()));
                            dialog.dismiss();
                            startActivity(new Intent(activity, DrawingActivity.class).putExtras(bundle));
                        }
                    }).show();
        } else {
            manageActivity(thumb, bundle);
        }
    }

    void manageActivity(String thumb, Bundle bundle) {

        // ViewToDisplay must be present, since equals is called on it; "color" opens the coloring
        // screen and any other value opens SvgActivity.
        if (extras.getString(Constants.ViewToDisplay).equals("color")) {
            String path = thumb.replace("file:///android_asset/", "");
            // This is set before startActivity because DrawingActivity reads the temp bitmap in
            // its onCreate.
            appClass.setTempBitmap(getBitmapFromAsset(activity, path));
            startActivity(new Intent(activity, DrawingActivity.class).putExtras(bundle));
        } else {
            startActivity(new Intent(activity, SvgActivity.class).putExtras(bundle));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        adViewToLayout(binding.adLayout);
        // Rebinds every row on return from another screen, so anything the adapter reads at bind
        // time is read again.
        if (displayAdapter != null) {
            displayAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        SoundPlayer.playSound(activity, R.raw.click);
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
        }
    }
}
