/*
 * Base for the app-level suites: each subclass starts its own servers once before its tests, and
 * the helpers drive the app only through what a user can reach. Tests usually call hub, then show
 * or item, which open the side menu with a real tap and pick an item by its text. The helpers
 * share two things with the app: the "pref" preferences store that MainActivity reads, and
 * Robolectric's queue of started activities, from which next takes one intent per call.
 */
package in.seltavik.renaissance;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.special.ResideMenu.ResideMenuItem;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import example.FestServer;

/** Runs the app as its users do: the server stand-in behind it, started from its launcher. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * A new temporary folder for each suite, which becomes the web root of that suite's server.
     */
    static File web;

    @BeforeClass
    public static void startServer() throws IOException {
        web = Files.createTempDirectory("web").toFile();
        FestServer.start(new File("stubs/users.json"), web);
    }

    static SharedPreferences pref() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE);
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the app with a saved login, and follows it into the hub. */
    static StartActivity hub() {
        pref().edit().putBoolean(Constants.IS_LOGGED_IN, true).apply();
        Robolectric.buildActivity(MainActivity.class).setup();
        // next returns the intent MainActivity started in goToHome, and building StartActivity
        // from it follows the redirect as the system would.
        return Robolectric.buildActivity(StartActivity.class, next()).setup().get();
    }

    /** Taps a view as a finger does, through the activity's touch dispatch. */
    static void tap(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The tap lands one pixel inside the view's top-left corner, with down and up at the
            // same time, so it hits the view and counts as a tap rather than a long press.
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + 1, at[1] + 1, 0));
        }
        shadowOf(getMainLooper()).idle();
    }

    /** Opens a side of the menu with a tap on its title bar button, and returns its item with that title. */
    static View item(Activity activity, int button, String title) {
        tap(activity, activity.findViewById(button));
        ArrayList<View> found = new ArrayList<>();
        // This search matches any text that contains the title, ignoring case, hence the exact
        // comparison below.
        activity.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof ResideMenuItem && ((ResideMenuItem) view).getText().toString().equals(title)) {
                return view;
            }
        }
        return null;
    }

    /** Clicks a menu item, sees the menu close, and returns the screen then shown in the hub. */
    static Fragment show(StartActivity hub, String title) {
        View item = item(hub, R.id.title_bar_left_menu, title);
        item.performClick();
        assertFalse(item.isShown());
        shadowOf(getMainLooper()).idle();
        return hub.getSupportFragmentManager().findFragmentById(R.id.main_activity);
    }

    /** Lets the main looper's clock run, as work from other threads comes back to it. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds: each one moves the looper's clock 100 ms and sleeps 10 ms of real time
        // so other threads can post their results, for at most about 3 s of real time and 30 s of
        // looper time.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
