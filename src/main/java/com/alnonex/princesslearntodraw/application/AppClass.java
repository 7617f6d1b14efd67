/*
 * Serves as the app-wide Application object that builds and shares an ObjectBox store, a
 * JealousSky instance keyed by two strings from a native library, a temporary bitmap, one reusable
 * banner AdView and an interstitial ad. onCreate sets all of these up and starts loading both ads.
 * Screens attach the single banner with loadAd and learn its load state through AdsCallBack or
 * isAdLoaded. showInterstitialAd shows a full-screen ad only on some calls, counted in a persisted
 * counter. Callers register onFullAdClick to continue their flow after an interstitial closes or
 * is skipped.
 */
package com.alnonex.princesslearntodraw.application;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.cirorizzo.JealousSky;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.alnonex.princesslearntodraw.R;
import com.alnonex.princesslearntodraw.entity.MyObjectBox;
import com.alnonex.princesslearntodraw.listner.onFullAdClick;
import com.alnonex.princesslearntodraw.utils.Constants;
import com.alnonex.princesslearntodraw.utils.StoreUserData;

import io.objectbox.BoxStore;

import java.security.MessageDigest;
import java.util.Locale;

public class AppClass extends Application {

    /**
     * Called by the banner listener after each banner load, with true on success and false on
     * failure.
     */
    public interface AdsCallBack {
        void checkAdLoaded(boolean isLoaded);
    }
    private String admobappid;
    private String admobbannerid;
    private String admobfullid;
    private InterstitialAd interstitialAd;

    private BoxStore boxStore;
    /**
     * Passed to addTestDevice on the requests built in onCreate and requestForAdMobInterstitial;
     * requestAd builds its request without it.
     */
    private String deviceID = "EB8FAFC9084BDCBB44E908DB5424FBC5";
    /**
     * After the first ad, one interstitial is shown per this many showInterstitialAd calls: with
     * 4, three calls skip and the fourth shows.
     */
    private int displayFullAdCount = 4;
    private onFullAdClick onFullAdClickListner;
    private JealousSky jealousSky;
    private Bitmap tempBitmap;

    private AdView adView;
    private boolean adLoaded;
    private AdsCallBack adsCallBackListner;

    /**
     * Initializes on demand, so it still returns a keyed instance after setJealousSky(null).
     */
    public JealousSky getJealousSky() {
        if (jealousSky == null){
            initJealousSky();
        }
        return jealousSky;
    }

    public void setJealousSky(JealousSky jealousSky) {
        this.jealousSky = jealousSky;
    }

    public Bitmap getTempBitmap() {
        return tempBitmap;
    }

    public void setTempBitmap(Bitmap tempBitmap) {
        this.tempBitmap = tempBitmap;
    }

    @Override
    public void onCreate() {
        admobappid = getString(R.string.admob_ad_id);
        admobfullid = getString(R.string.admob_fullscreen_adding_pack_unit_id);
        admobbannerid =  getString(R.string.admob_banner_main_unit_id);
        super.onCreate();
        MobileAds.initialize(this, admobappid);
        // One banner view is created per process and moved between screens by loadAd.
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(admobbannerid);
        boxStore = MyObjectBox.builder().androidContext(this).build();
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(deviceID).build();
        initJealousSky();
        adView.loadAd(adRequest);
        // Stores the load result in adLoaded for isAdLoaded, and forwards it to the callback
        // registered through requestAd, if there is one.
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);

                adLoaded = false;
                if (adsCallBackListner != null){
                    adsCallBackListner.checkAdLoaded(false);
                }
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adLoaded = true;
                if (adsCallBackListner != null){
                    adsCallBackListner.checkAdLoaded(true);
                }
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });
        requestForAdMobInterstitial(admobfullid);
    }


    /**
     * The null check makes keying happen once, although both onCreate and getJealousSky call this
     * method.
     */
    void initJealousSky() {
        if (jealousSky == null) {
            jealousSky = JealousSky.getInstance();
            Constants.getOriginalKey(jealousSky, stringFromInside(), stringFromOutside());
        }
    }

    public BoxStore getBoxStore() {
        return boxStore;
    }

    public void setBoxStore(BoxStore boxStore) {
        this.boxStore = boxStore;
    }

    /**
     * The listener receives onAdClose both when an interstitial is dismissed and when
     * showInterstitialAd skips showing, so the caller can continue in either case.
     */
    public void setFullAdCloseCallback(onFullAdClick onFullAdClickListner) {
        this.onFullAdClickListner = onFullAdClickListner;
    }

    /**
     * Each call replaces interstitialAd with a new instance and starts loading it; any exception
     * during setup is printed and swallowed.
     */
    private void requestForAdMobInterstitial(String admobfullid) {
        try {
            this.admobfullid = admobfullid;
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(admobfullid);
            AdRequest adRequest = new AdRequest.Builder().addTestDevice(deviceID).build();
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if (onFullAdClickListner != null) {
                        onFullAdClickListner.onAdClose();
                    }
                    // Loads the next interstitial right after one closes, so one can be ready for
                    // a later call.
                    requestForAdMobInterstitial(AppClass.this.admobfullid);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps its counter in StoreUserData under "count", where -1 means nothing is stored yet. On
     * first use an ad is shown as soon as one is loaded. After a show the count is 0; the next
     * calls raise it to 1, 2 and 3 without showing, and a call made when the count is 3 shows an
     * ad and resets the count to 0.
     */
    public void showInterstitialAd(Context context) {
        if (interstitialAd == null) {
            if (onFullAdClickListner != null) {
                onFullAdClickListner.onAdClose();
            }
            requestForAdMobInterstitial(admobfullid);
            return;
        }
        int count = StoreUserData.getIntValue(context, "count", -1);
        if (count == -1) {
            // The counter is reset only when an ad is actually shown, so when no ad is loaded the
            // next call tries again.
            if (interstitialAd.isLoaded()) {
                StoreUserData.saveIntValue(context, "count", 0);
                interstitialAd.show();
            } else {
                if (onFullAdClickListner != null) {
                    onFullAdClickListner.onAdClose();
                }
                // Skips the reload while a load is still running, so that instance is not
                // replaced.
                if (!interstitialAd.isLoading()) {
                    requestForAdMobInterstitial(admobfullid);
                }
            }
        } else if (count < displayFullAdCount - 1) {
            ++count;
            StoreUserData.saveIntValue(context, "count", count);
            if (onFullAdClickListner != null) {
                onFullAdClickListner.onAdClose();
            }
        } else if (count >= displayFullAdCount - 1) {
            if (interstitialAd.isLoaded()) {
                StoreUserData.saveIntValue(context, "count", 0);
                interstitialAd.show();
            } else {
                if (onFullAdClickListner != null) {
                    onFullAdClickListner.onAdClose();
                }
                if (!interstitialAd.isLoading()) {
                    requestForAdMobInterstitial(admobfullid);
                }
            }
        }
    }

    /**
     * Hashes the device's ANDROID_ID with MD5 and returns the 16 bytes as 32 uppercase hex
     * characters; if an exception occurs, the initial empty value is returned.
     */
    public static final String getTestDeviceId(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String deviceIdHash = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(deviceId.getBytes());
            byte messageDigest[] = digest.digest();
            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int aMessageDigest : messageDigest) {
                // Masking with 0xFF maps negative bytes into 0 to 255. For example, byte -1
                // becomes "ff", and 10 becomes "a", which the loop pads to "0a".
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            deviceIdHash = hexString.toString();
            deviceIdHash = deviceIdHash.toUpperCase(Locale.getDefault());
        } catch (Exception e) {
        }
        return deviceIdHash;
    }

    /**
     * The shared banner is first removed from its previous parent, because a view can have only
     * one parent and addView would fail otherwise.
     */
    public void loadAd(LinearLayout adViewContainer) {
        if (adView.getParent() != null){
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adViewContainer.addView(adView);
    }

    /**
     * Replaces any earlier callback and reloads the banner; the result arrives through the
     * listener set in onCreate.
     */
    public void requestAd(AdsCallBack adsCallBackListner){
        this.adsCallBackListner = adsCallBackListner;
        adView.loadAd(new AdRequest.Builder().build());
    }

    public boolean isAdLoaded(){
        return this.adLoaded;
    }

    /**
     * Provided by native-lib, which the static block loads when the class loads; the two values
     * are the inputs that initJealousSky passes to Constants.getOriginalKey.
     */
    public native String stringFromInside();
    public native String stringFromOutside();

    static {
        System.loadLibrary("native-lib");
    }

}
