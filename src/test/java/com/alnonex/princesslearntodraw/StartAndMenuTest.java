/*
 * Robolectric tests of app start and the main menu. The splash screen shows a consent dialog
 * unless acceptance was stored for the current version name. Agreeing stores that acceptance; with
 * acceptance already stored, the splash opens the menu on a timer that fires between 2.8 and 3.2
 * seconds. Menu tests check the screens each button opens, the stored interstitial count, the
 * sound toggle and its icon, the language pick with its restart, and rate, share and exit. Values
 * written through StoreUserData carry state between launches within a test, and a last test walks
 * every screen checking that its binding fields are all set.
 */
package com.alnonex.princesslearntodraw;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.BitmapShader;
import android.media.SoundPool;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alnonex.princesslearntodraw.application.AppClass;
import com.alnonex.princesslearntodraw.databinding.ActivityMainBinding;
import com.alnonex.princesslearntodraw.databinding.ActivitySplashBinding;
import com.alnonex.princesslearntodraw.main.DisplayActivity;
import com.alnonex.princesslearntodraw.main.DrawingActivity;
import com.alnonex.princesslearntodraw.main.MainActivity;
import com.alnonex.princesslearntodraw.main.MyWorkActivity;
import com.alnonex.princesslearntodraw.main.ShareActivity;
import com.alnonex.princesslearntodraw.main.SplashActivity;
import com.alnonex.princesslearntodraw.main.SvgActivity;
import com.alnonex.princesslearntodraw.utils.Constants;
import com.alnonex.princesslearntodraw.utils.MyBounceInterpolator;
import com.alnonex.princesslearntodraw.utils.SoundPlayer;
import com.alnonex.princesslearntodraw.utils.StoreUserData;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartAndMenuTest extends ScreenDriver {

    /**
     * Creates, starts, resumes and shows a splash, as a launch would.
     */
    private SplashActivity splash() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static void tap(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // idle(0) runs what the click posted without moving the clock on.
        idle(0);
    }

    @Test
    public void splashAsksForConsentAndAgreeOpensTheMenuAtOnce() throws Exception {
        // A nonzero count, to see that creating the splash resets it.
        StoreUserData.saveIntValue(app, "count", 3);
        // Only create runs at first, so the title, animations and count are checked before the
        // rest of the lifecycle.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
        SplashActivity splash = controller.get();
        ActivitySplashBinding binding = field(splash, "binding");
        assertEquals("How to Draw Princesses", binding.splashtitle.getText().toString());
        // The title text paints through a BitmapShader.
        assertTrue(binding.splashtitle.getPaint().getShader() instanceof BitmapShader);
        assertTrue(binding.imgsplash.getAnimation().getInterpolator() instanceof MyBounceInterpolator);
        assertTrue(binding.splashtitle.getAnimation().getInterpolator() instanceof MyBounceInterpolator);
        // Creating the splash set the count from 3 to 0.
        assertEquals(0, StoreUserData.getIntValue(app, "count", -1));
        controller.start().resume().visible();

        // Without stored acceptance, the dialog is showing once the splash is visible.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        tap(AlertDialog.BUTTON_POSITIVE);
        assertTrue(StoreUserData.getBooleanValue(app, Constants.ACCEPTPRIVACY, false));
        // Agreeing stores the acceptance together with the app's version name, 1.0 here.
        assertEquals("1.0", StoreUserData.getStringValue(app, Constants.VERSION, ""));
        assertTrue(splash.isFinishing());
        next(MainActivity.class);
        idle(3000);
        // Agreeing opened the menu at once; after the splash's 3-second wait, no further screen is
        // queued.
        assertNull("the timer must not open a second menu", shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void exitClosesTheSplashAndStoresNothing() {
        SplashActivity splash = splash();
        // The negative button is exit.
        tap(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
        assertFalse(StoreUserData.getBooleanValue(app, Constants.ACCEPTPRIVACY, false));
        idle(3000);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void consentHoldsForItsVersionOnly() {
        StoreUserData.saveBooleanValue(app, Constants.ACCEPTPRIVACY, true);
        // Acceptance was stored for another version name, 0.9, so the dialog shows again.
        StoreUserData.saveStringValue(app, Constants.VERSION, "0.9");
        splash();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        ShadowAlertDialog.reset();
        StoreUserData.saveStringValue(app, Constants.VERSION, "1.0");
        // With the matching version no dialog shows, and the menu comes by timer; start marks the
        // clock as the splash is created.
        long start = SystemClock.uptimeMillis();
        splash();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Showing the screen runs its animation frames, which moves the clock on.
        idle(start + 2800 - SystemClock.uptimeMillis());
        // If showing the splash moved the clock on by 150 ms, the idle above runs 2650 ms,
        // reaching 2800 ms after start. That is too early for the menu, which arrives within the
        // next 400 ms.
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(400);
        next(MainActivity.class);
    }

    @Test
    public void backOnTheSplashKeepsTheMenuClosed() {
        StoreUserData.saveBooleanValue(app, Constants.ACCEPTPRIVACY, true);
        StoreUserData.saveStringValue(app, Constants.VERSION, "1.0");
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Back finishes the splash before its timer fires.
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        // Once the splash is destroyed, the 3 seconds that follow must start no menu.
        controller.pause().stop().destroy();
        idle(3000);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void menuButtonsOpenTheirScreensThroughTheInterstitialCount() throws Exception {
        MainActivity main = mainMenu();
        ActivityMainBinding binding = field(main, "binding");
        // The banner holder starts hidden, with an AdView as its first child.
        assertEquals(View.GONE, binding.adLayout.getVisibility());
        assertTrue(binding.adLayout.getChildAt(0) instanceof AdView);

        binding.tvLearn.performClick();
        assertEquals("learn", next(DisplayActivity.class).getIntent().getStringExtra(Constants.ViewToDisplay));
        // SoundPlayer's private static pool, read by reflection, so played click sounds can be
        // counted.
        SoundPool pool = (SoundPool) getStatic(SoundPlayer.class, "soundPool");
        shadowOf(pool).clearPlayed();
        binding.tvColor.performClick();
        assertEquals("one click per tap", 1, shadowOf(pool).getResourcePlaybacks(R.raw.click).size());
        assertEquals("color", next(DisplayActivity.class).getIntent().getStringExtra(Constants.ViewToDisplay));
        binding.tvMyWork.performClick();
        next(MyWorkActivity.class);
        // mainMenu passed through the splash, which reset the count to 0; three button taps leave
        // it at 3.
        assertEquals(3, StoreUserData.getIntValue(app, "count", -1));
        // The fourth tap may show an interstitial; with none loaded it goes straight on.
        binding.tvLearn.performClick();
        next(DisplayActivity.class);
        // That fourth tap leaves the count at 3.
        assertEquals(3, StoreUserData.getIntValue(app, "count", -1));

        // Before any interstitial was counted, an unloaded one also lets the caller go on.
        StoreUserData.saveIntValue(app, "count", -1);
        binding.tvColor.performClick();
        next(DisplayActivity.class);
        // The -1 is left as it was.
        assertEquals(-1, StoreUserData.getIntValue(app, "count", 0));
    }

    @Test
    public void volumeButtonFlipsTheSoundAndItsIcon() throws Exception {
        ActivityMainBinding binding = field(mainMenu(), "binding");
        // The click sound plays before the sound goes off; then the off state is stored and its
        // icon shown.
        binding.ivVolume.performClick();
        SoundPool pool = (SoundPool) getStatic(SoundPlayer.class, "soundPool");
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.click));
        assertFalse(StoreUserData.getBooleanValue(app, Constants.APP_SOUND, true));
        assertEquals(R.drawable.volume_off, shadowOf(binding.ivVolume.getDrawable()).getCreatedFromResId());

        shadowOf(pool).clearPlayed();
        binding.ivVolume.performClick();
        assertFalse("no click while the sound is off", shadowOf(pool).wasResourcePlayed(R.raw.click));
        assertTrue(StoreUserData.getBooleanValue(app, Constants.APP_SOUND, false));
        assertEquals(R.drawable.volume_on, shadowOf(binding.ivVolume.getDrawable()).getCreatedFromResId());

        // Sound stored as off before the next launch.
        StoreUserData.saveBooleanValue(app, Constants.APP_SOUND, false);
        binding = field(mainMenu(), "binding");                        // the next launch shows the stored state
        assertEquals(R.drawable.volume_off, shadowOf(binding.ivVolume.getDrawable()).getCreatedFromResId());
        binding.ivVolume.performClick();
        assertTrue(StoreUserData.getBooleanValue(app, Constants.APP_SOUND, false));
        assertEquals(R.drawable.volume_on, shadowOf(binding.ivVolume.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void languagePickRestartsTheMenuInIt() throws Exception {
        // The default locale is JVM-wide, so it is saved here and restored in finally for the
        // tests that follow.
        Locale before = Locale.getDefault();
        try {
            ActivityMainBinding binding = field(mainMenu(), "binding");
            binding.ivLanguage.performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            assertNull("English is already in use", shadowOf(app).getNextStartedActivity());

            binding.ivLanguage.performClick();
            // Item 1 stores fr and gives French texts.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            assertEquals("fr", StoreUserData.getStringValue(app, "lang_Key", ""));
            MainActivity french = next(MainActivity.class);
            // The menu restarts with CLEAR_TASK, so the old menu is dropped from the task.
            assertTrue((french.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            ActivityMainBinding frenchBinding = field(french, "binding");
            assertEquals("Coloriage", frenchBinding.tvColor.getText().toString());

            // Puts the resources back to English before the relaunch.
            Configuration english = new Configuration(app.getResources().getConfiguration());
            english.setLocale(Locale.ENGLISH);                         // as a new process starts
            app.getResources().updateConfiguration(english, app.getResources().getDisplayMetrics());
            binding = field(mainMenu(), "binding");                     // the next launch is in French too
            assertEquals("Coloriage", binding.tvColor.getText().toString());
            binding.ivLanguage.performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            assertNull("French is already in use", shadowOf(app).getNextStartedActivity());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void rateShareAndBack() throws Exception {
        MainActivity main = mainMenu();
        ActivityMainBinding binding = field(main, "binding");
        binding.ivRate.performClick();
        // With no app resolving the market URI, rating opens the Play Store web page.
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), web.getDataString());
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new android.content.pm.ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "Store";
        // Once something resolves the market URI, rating sends that URI instead.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, store);
        binding.ivRate.performClick();
        assertEquals(market.getData(), shadowOf(app).getNextStartedActivity().getData());

        binding.ivShare.performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // Share goes through a chooser wrapping a send that carries the share text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getString(R.string.shareText), send.getStringExtra(Intent.EXTRA_TEXT));

        main.onBackPressed();
        // Back asks first and finishes only on the positive button.
        assertFalse(main.isFinishing());
        tap(AlertDialog.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void testDeviceIdIsTheUpperCaseMd5OfAndroidId() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "abc");
        // The id is the upper-case hex MD5 of ANDROID_ID; with ANDROID_ID unset, it is empty.
        assertEquals("90DAD17FCFF9DC007EECF3757E79146E", AppClass.getTestDeviceId(app));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        assertEquals("", AppClass.getTestDeviceId(app));
    }

    @Test
    public void everyScreenBindsAllItsViews() throws Exception {
        // Storage is granted so that Done on the drawing screen opens the share screen.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = mainMenu();
        ActivityMainBinding menu = field(main, "binding");
        assertBound(main);
        menu.tvLearn.performClick();
        DisplayActivity learn = next(DisplayActivity.class);
        assertBound(learn);
        RecyclerView pictures = field(field(learn, "binding"), "rvCategory");
        // A row's holder also keeps a binding field, which assertBound reads.
        assertBound(pictures.findViewHolderForAdapterPosition(0));
        pictures.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertBound(next(SvgActivity.class));

        // Only the screen in front hears the interstitial's close, so go back to a fresh menu.
        menu = field(mainMenu(), "binding");
        menu.tvColor.performClick();
        DisplayActivity colour = next(DisplayActivity.class);
        ((RecyclerView) field(field(colour, "binding"), "rvCategory"))
                .findViewHolderForAdapterPosition(0).itemView.performClick();
        DrawingActivity drawing = next(DrawingActivity.class);
        // Gives the drawing screen time to load before its binding is checked.
        idle(100);
        assertBound(drawing);
        RecyclerView palette = field(field(drawing, "binding"), "rvColor");
        assertBound(palette.findViewHolderForAdapterPosition(0));
        ((View) field(field(drawing, "binding"), "ivDone")).performClick();
        assertBound(next(ShareActivity.class));

        // A fresh menu again, for the same reason as above; My Work now holds the drawing saved
        // just before, so row 0 exists.
        menu = field(mainMenu(), "binding");
        menu.tvMyWork.performClick();
        MyWorkActivity work = next(MyWorkActivity.class);
        assertBound(work);
        RecyclerView rows = field(field(work, "binding"), "rvMyWork");
        assertBound(rows.findViewHolderForAdapterPosition(0));
    }

    /** Every view field of the screen's or row's binding is set. */
    private static void assertBound(Object owner) throws Exception {
        Object binding = field(owner, "binding");
        // getFields lists public fields, inherited ones included, and each must be non-null; a
        // failure message names the binding class and the field.
        for (java.lang.reflect.Field view : binding.getClass().getFields()) {
            assertNotNull(binding.getClass().getSimpleName() + "." + view.getName(), view.get(binding));
        }
    }

    private static Object getStatic(Class<?> type, String name) throws Exception {
        // getDeclaredField finds only fields declared on type itself; get(null) reads the static
        // value.
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }
}
