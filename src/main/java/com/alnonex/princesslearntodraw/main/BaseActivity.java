package com.alnonex.princesslearntodraw.main;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import com.alnonex.princesslearntodraw.application.AppClass;
import com.alnonex.princesslearntodraw.entity.ImageDb;

import io.objectbox.Box;

/**
 * Base of every screen: gives the activity, the application, the store of saved drawings, the
 * screen size and the shared banner.
 */
public class BaseActivity extends AppCompatActivity {

    protected Activity activity;
    protected AppClass appClass;
    protected Box<ImageDb> imageBox;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        appClass = (AppClass) getApplication();
        imageBox = appClass.getBoxStore().boxFor(ImageDb.class);
    }

    /**
     * Width and height of the display in pixels.
     */
    public int[] getScreenSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return new int[]{displayMetrics.widthPixels, displayMetrics.heightPixels};
    }

    /**
     * Moves the shared banner into this screen's adLayout. The layout is shown only while a banner
     * is loaded, and follows the result of each new banner request.
     */
    public void adViewToLayout(final LinearLayout adLayout) {
        appClass.loadAd(adLayout);
        adLayout.setVisibility(appClass.isAdLoaded() ? View.VISIBLE : View.GONE);
        appClass.requestAd(new AppClass.AdsCallBack() {
            @Override
            public void checkAdLoaded(boolean isLoaded) {
                adLayout.setVisibility(isLoaded ? View.VISIBLE : View.GONE);
            }
        });
    }
}
