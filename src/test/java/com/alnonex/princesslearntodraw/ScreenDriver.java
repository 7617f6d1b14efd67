package com.alnonex.princesslearntodraw;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alnonex.princesslearntodraw.main.MainActivity;
import com.alnonex.princesslearntodraw.main.SplashActivity;
import com.alnonex.princesslearntodraw.utils.Constants;
import com.alnonex.princesslearntodraw.utils.StoreUserData;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app's screens the way Android joins them: each screen is started from the intent the
 * previous one sent.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenDriver {

    protected Application app;

    @Before
    public void installProviders() {
        app = RuntimeEnvironment.getApplication();
        // Android installs the manifest's content providers before the first screen; Robolectric does not.
        Robolectric.setupContentProvider(PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
    }

    /** Starts the screen the last one asked for, checking that it is the expected one. */
    protected <T extends Activity> T next(Class<T> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The main menu, reached from the launcher once the privacy terms were agreed for this version. */
    protected MainActivity mainMenu() throws Exception {
        StoreUserData.saveBooleanValue(app, Constants.ACCEPTPRIVACY, true);
        StoreUserData.saveStringValue(app, Constants.VERSION,
                app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName);
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle(3000);
        return next(MainActivity.class);
    }

    /** A private field of a screen, such as its binding. */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) throws Exception {
        Class<?> type = owner.getClass();
        while (true) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
            }
        }
    }
}
