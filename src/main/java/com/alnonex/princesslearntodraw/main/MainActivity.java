/*
 * Shows the home menu: three navigation entries, plus rate, share, a sound toggle and a language
 * picker, all wired to onImageClick, which plays a click sound first. Navigation is deferred. The
 * tapped view is kept in selectedView and an interstitial is requested through appClass. When
 * appClass reports the ad closed through onAdClose, the activity's own onClick turns that view
 * into an Intent. The language code saved under "lang_Key" is applied to the resources before the
 * layout inflates, and changing it restarts this activity in a fresh task so every string reloads.
 */
package com.alnonex.princesslearntodraw.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alnonex.princesslearntodraw.R;
import com.alnonex.princesslearntodraw.customview.LanguageDialog;
import com.alnonex.princesslearntodraw.databinding.ActivityMainBinding;
import com.alnonex.princesslearntodraw.listner.onFullAdClick;
import com.alnonex.princesslearntodraw.utils.Constants;
import com.alnonex.princesslearntodraw.utils.SoundPlayer;
import com.alnonex.princesslearntodraw.utils.StoreUserData;

import java.util.Locale;

public class MainActivity extends BaseActivity implements View.OnClickListener, onFullAdClick {

    ActivityMainBinding binding;
    /**
     * Last navigation entry tapped; onAdClose reads it once the interstitial closes, and it stays
     * set until the next navigation tap replaces it.
     */
    View selectedView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView so the layout inflates with strings from the saved
        // locale.
        setLanguageCode();
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_main);
        // The initial icon mirrors the stored APP_SOUND flag, which reads as true (sound on) when
        // it was never saved.
        binding.ivVolume.setImageResource(StoreUserData.getBooleanValue(activity, Constants.APP_SOUND, true)
                ? R.drawable.volume_on : R.drawable.volume_off);

        // All seven views share onImageClick rather than the activity's onClick, which is kept for
        // the navigation that follows the ad.
        binding.tvColor.setOnClickListener(onImageClick);
        binding.tvLearn.setOnClickListener(onImageClick);
        binding.tvMyWork.setOnClickListener(onImageClick);
        binding.ivRate.setOnClickListener(onImageClick);
        binding.ivShare.setOnClickListener(onImageClick);
        binding.ivVolume.setOnClickListener(onImageClick);
        binding.ivLanguage.setOnClickListener(onImageClick);
    }

    /**
     * Listener attached to every button in the layout. The click sound plays here, once per tap.
     */
    View.OnClickListener onImageClick = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            SoundPlayer.playSound(activity, R.raw.click);
            switch (view.getId()) {
                case R.id.tvColor:
                case R.id.tvLearn:
                case R.id.tvMyWork:
                    // navigation happens once the interstitial ad is closed (see onAdClose)
                    selectedView = view;
                    appClass.showInterstitialAd(activity);
                    break;
                case R.id.ivLanguage:
                    openLangDialog();
                    break;
                case R.id.ivRate:
                    Constants.rateUs(activity);
                    break;
                case R.id.ivShare:
                    Constants.shareText(activity, getString(R.string.app_name), getString(R.string.shareText));
                    break;
                case R.id.ivVolume:
                    // Reads the flag with the same true default, then flips both the icon and the
                    // stored value: on a fresh install the icon shows volume_on, and the first tap
                    // saves false.
                    if (StoreUserData.getBooleanValue(activity, Constants.APP_SOUND, true)) {
                        binding.ivVolume.setImageResource(R.drawable.volume_off);
                        StoreUserData.saveBooleanValue(activity, Constants.APP_SOUND, false);
                    } else {
                        binding.ivVolume.setImageResource(R.drawable.volume_on);
                        StoreUserData.saveBooleanValue(activity, Constants.APP_SOUND, true);
                    }

                    break;
            }
        }
    };

    /**
     * Confirmation shown on back press; only the positive button finishes the activity, while
     * cancel just dismisses the dialog.
     */
    void exit() {
        new AlertDialog.Builder(activity)
                .setTitle(getString(R.string.exit))
                .setMessage(getString(R.string.exitmessage))

                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getString(R.string.exit), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        finish();
                    }
                }).show();

    }

    /**
     * The listener compares the picked code with the stored one case-insensitively, so choosing
     * the current language does nothing.
     */
    private void openLangDialog() {
        LanguageDialog dialog = new LanguageDialog(this, getResources());
        dialog.setLangugeSelectionListener(new LanguageDialog.LanguageSelectionListener() {
            @Override
            public void selected(String language) {
                String lang = StoreUserData.getStringValue(activity, "lang_Key", "en");

                if (!lang.equalsIgnoreCase(language)) {
                    StoreUserData.saveStringValue(activity, "lang_Key", language);
                    setLanguageCode();
                    // NEW_TASK|CLEAR_TASK drops this instance and any screens above it, so the new
                    // MainActivity inflates entirely under the updated locale.
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }
        });

        dialog.show();
    }


    @Override
    public void onBackPressed() {

        // Replaces the default back behaviour; the screen closes only through the dialog's exit
        // button.
        exit();
    }

    /**
     * Builds a Locale from the stored code (default "en"), makes it the JVM default and writes it
     * into a copy of the current resource configuration, so later getString calls return that
     * language.
     */
    private void setLanguageCode() {

        String lang = StoreUserData.getStringValue(this, "lang_Key", "en");
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration(getResources().getConfiguration());
        config.locale = myLocale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

    }

    @Override
    protected void onResume() {
        super.onResume();
        adViewToLayout(binding.adLayout);
        // Registration repeats on every resume, so this screen is set as the ad-close callback
        // again each time it returns to the front.
        appClass.setFullAdCloseCallback(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Not attached to any view; onAdClose calls it with the saved view. Learn and color both open
     * DisplayActivity and differ only in the ViewToDisplay mode and the title extra, while mywork
     * opens MyWorkActivity.
     */
    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tvLearn:
                intent = new Intent(activity, DisplayActivity.class);
                intent.putExtra(Constants.ViewToDisplay, "learn");
                intent.putExtra("title", getString(R.string.learn_to_draw));
                break;
            case R.id.tvColor:
                intent = new Intent(activity, DisplayActivity.class);
                intent.putExtra(Constants.ViewToDisplay, "color");
                intent.putExtra("title", getString(R.string.coloring));
                break;
            case R.id.tvMyWork:
                intent = new Intent(activity, MyWorkActivity.class);
                intent.putExtra(Constants.ViewToDisplay, "mywork");
                break;
        }
        startActivity(intent);
    }

    @Override
    public void onVideoAdsCloseWithoutReward() {

    }

    @Override
    public void onAdClose() {
        // Completes the deferred navigation for the entry saved in selectedView.
        onClick(selectedView);
    }
}
