/*
 * Lists the user's saved drawings, newest first, read from the ObjectBox imageBox into listImage,
 * which MyWorkAdapter displays and reports taps on through onMyWorkClicked. A short tap opens
 * ShareActivity with the image file path. A long tap shows a popup menu that can delete the
 * record, reopen it in DrawingActivity, or save it to the gallery after a storage permission
 * request. The list is rebuilt on each resume, so changes made on other screens appear on return.
 */
package com.alnonex.princesslearntodraw.main;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.alnonex.princesslearntodraw.R;
import com.alnonex.princesslearntodraw.adapter.MyWorkAdapter;
import com.alnonex.princesslearntodraw.databinding.ActivityMyWorkBinding;
import com.alnonex.princesslearntodraw.entity.ImageDb;
import com.alnonex.princesslearntodraw.entity.ImageDb_;
import com.alnonex.princesslearntodraw.listner.onMyWorkClick;
import com.alnonex.princesslearntodraw.utils.Constants;

import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;
import lolodev.permissionswrapper.wrapper.PermissionWrapper;

public class MyWorkActivity extends BaseActivity implements View.OnClickListener, onMyWorkClick {

    ActivityMyWorkBinding binding;
    Query<ImageDb> imageQuery;
    /**
     * Shared with the adapter by reference: updateImages refills this same instance instead of
     * replacing it, so the adapter sees the new rows.
     */
    List<ImageDb> listImage = new ArrayList<>();
    MyWorkAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_my_work);
        binding.ivBack.setOnClickListener(this);


        // The adapter receives listImage itself and this activity as the target of its tap
        // callbacks.
        adapter = new MyWorkAdapter(activity, listImage, this);
        binding.rvMyWork.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adViewToLayout(binding.adLayout);
        if (adapter != null) {
            updateImages();
        }
    }

    /**
     * Clears the list, then loads every ImageDb row ordered by timestamp descending. For example,
     * timestamps 100, 300, 200 come back as 300, 200, 100. notifyDataSetChanged redraws the whole
     * list because any row may have changed.
     */
    void updateImages() {
        if (!listImage.isEmpty()) {
            listImage.clear();
        }

        imageQuery = imageBox.query().order(ImageDb_.timestamp, QueryBuilder.DESCENDING).build();
        listImage.addAll(imageQuery.find());

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
        }
    }

    /**
     * Requests WRITE_EXTERNAL_STORAGE. Only when it is granted does it decode the record's file
     * into a bitmap and pass it to Constants.saveBitmapToGallery; a denial does nothing.
     */
    private void onAskPermissionGallery(ImageDb imageDb) {
        new PermissionWrapper.Builder(activity)
                .addPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .addPermissionRationale("Need to Access Storage to save Image.")
                .addPermissionsGoSettings(true)
                .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        Constants.saveBitmapToGallery(activity,
                                BitmapFactory.decodeFile(imageDb.getImagePath()));
                    }

                    @Override
                    public void onDenied(String permission) {

                    }
                })
                .build().request();
    }

    @Override
    public void onMyWorkClicked(ImageDb imageDb, boolean isLongClicked, View view) {
        if (isLongClicked) {
            PopupMenu popupMenu = new PopupMenu(activity, view);
            popupMenu.inflate(R.menu.image_option_menu);

            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.menu_delete:

                            new AlertDialog.Builder(activity).setTitle("Delete Art")
                                    .setMessage(getString(R.string.deletemsg))
                                    .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //delete art here
                                            imageBox.remove(imageDb);
                                            // The database record is removed first, then the
                                            // adapter drops the same item, so the list updates
                                            // without running the query again.
                                            adapter.removeImageData(imageDb);
                                            dialog.dismiss();
                                        }
                                    })
                                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).show();


                            break;
                        case R.id.menu_edit:

                            // Edit sends only the record id in the extras; the decoded bitmap goes
                            // through appClass's temporary slot rather than the Intent.
                            Bundle bundle = new Bundle();
                            bundle.putLong(Constants.ImageStoreId, imageDb.getId());

                            appClass.setTempBitmap(BitmapFactory.decodeFile(imageDb.getImagePath()));

                            startActivity(new Intent(activity, DrawingActivity.class).putExtras(bundle));

                            break;
                        case R.id.menu_save:
                            onAskPermissionGallery(imageDb);
                            break;
                    }

                    // Returning false reports the item as not consumed; each case has already
                    // acted by then.
                    return false;
                }
            });

            popupMenu.show();
        } else {
            Bundle bundle = new Bundle();
            // ShareActivity reads this "file" extra as the path of the image to load.
            bundle.putString("file", imageDb.getImagePath());
            startActivity(new Intent(activity, ShareActivity.class).putExtras(bundle));
        }
    }
}
