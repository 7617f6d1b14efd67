/*
 * Boots the app under Robolectric from its launcher intent and accepts the privacy dialog the
 * first screen shows. It then builds the activity that screen started next. For each of the two
 * screens it saves a PNG of the whole window and prints the visible texts. The paused main looper
 * is moved on by fixed times between steps, so work the screens post with a delay gets to run.
 */
package com.alnonex.princesslearntodraw;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a phone does and shows what each screen shows: run it with
 * {@code mvn test -Dtest=AppStart}. The PNGs land in target/start/.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Android installs the manifest's content providers before the first screen; Robolectric does not.
        Robolectric.setupContentProvider(PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
        // The first screen is whatever launcher activity the manifest declares, found by class
        // name from the intent.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        show("splash", splash);

        // If the splash showed no dialog this is null, and the next line throws and fails the run.
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("dialog: " + ((TextView) privacy.findViewById(android.R.id.message)).getText());
        privacy.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Moves the paused main looper's clock three seconds on and runs everything posted up to
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // Null when nothing was started, which makes the next line throw.
        Intent next = shadowOf(app).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        show("main", main);
    }

    private static void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // The window is measured and laid out at the display's size before drawing, so the bitmap
        // has the screen's size and the views have real bounds.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // basedir is the project folder when Maven sets it; without it the files go under the
        // working directory.
        File dir = new File(System.getProperty("basedir", "."), "target/start");
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // For PNG the quality argument has no effect, since the format is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "): " + png);
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped with its whole subtree. Texts are printed
        // depth-first, in child order, and buttons count too, being TextViews.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
