/*
 * Runs the app once so a person can watch it. main hands the class to JUnitCore so that the
 * Robolectric runner prepares its environment, and it exits with 0 only if launch finishes without
 * an exception. launch finds the launcher class through the package manager's launch intent rather
 * than by name, so it follows the manifest. print then walks the view tree depth-first from the
 * decor view.
 */
package in.seltavik.renaissance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import example.FestServer;

/**
 * The start command's host (README): starts the server stand-in, launches the manifest's launcher
 * activity as a tap on the app's icon does, and prints each visible view of the screen with its
 * text. Robolectric is the app's host here and runs it through JUnit; this is not a test, and
 * mvn test does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppHost.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        // Both paths are relative, so they are resolved against the JVM's working directory.
        FestServer.start(new File("stubs/users.json"), new File("stubs/web"));
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        print(Robolectric.buildActivity(launcher, launch).setup().get().getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view is skipped together with all its children.
        if (!view.isShown()) {
            return;
        }
        // Views without an id have NO_ID, which is -1, and are not printed, but their children are
        // still visited.
        if (view.getId() > 0) {
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": "
                    + view.getClass().getSimpleName() + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
