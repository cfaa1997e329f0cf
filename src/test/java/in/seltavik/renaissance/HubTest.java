/*
 * Checks the hub's side menus and buttons by the intents they start and the fragments they show.
 * Each test enters the hub as a logged-in user, except the recreation test, which builds
 * StartActivity directly. Package manager entries are faked through Robolectric shadows to choose
 * which branch the app takes, such as whether an external app is installed.
 */
package in.seltavik.renaissance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class HubTest extends AppTest {

    @Test
    public void menuItemsShowTheirScreensAndClose() {
        StartActivity hub = hub();
        assertTrue(hub.getSupportFragmentManager().findFragmentById(R.id.main_activity) instanceof Home);
        // Rate Us and Home each belong to one side only, so looking for either one on the other
        // side finds nothing.
        assertNull(item(hub, R.id.title_bar_left_menu, "Rate Us"));
        assertNull(item(hub, R.id.title_bar_right_menu, "Home"));
        Object[][] screens = {{"Profile", ProfileFragment.class}, {"About", About.class}, {"Speakers", Speaker.class},
                {"Team", team.class}, {"Contacts", Contacts.class}, {"Sponsors", Sponsors.class},
                {"Creators", Developedby.class}, {"Home", Home.class}};
        // Each click leaves the menu closed, so the next show opens it again; Home comes last to
        // check the way back.
        for (Object[] screen : screens) {
            assertEquals(screen[1], show(hub, (String) screen[0]).getClass());
        }
        View events = item(hub, R.id.title_bar_left_menu, "Events");
        events.performClick();
        assertFalse(events.isShown());
        // Events is its own activity rather than a fragment, and the hub finishes as it starts it.
        assertEquals(Events.class.getName(), next().getComponent().getClassName());
        assertTrue(hub.isFinishing());
    }

    @Test
    public void recreatedHubShowsOnlyItsLastScreen() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        show(controller.get(), "About");
        StartActivity hub = controller.recreate().get();
        // One child means the fragment restored after recreation is not added a second time on top
        // of itself.
        assertEquals(1, ((ViewGroup) hub.findViewById(R.id.main_activity)).getChildCount());
        assertTrue(hub.getSupportFragmentManager().findFragmentById(R.id.main_activity) instanceof About);
    }

    @Test
    public void homeButtonsOpenSiteMailAndFacebook() {
        StartActivity hub = hub();
        hub.findViewById(R.id.material_design_floating_action_menu_item1).performClick();
        assertEquals("http://fest.example/", next().getDataString());
        hub.findViewById(R.id.material_design_floating_action_menu_item2).performClick();
        // The mail intent arrives wrapped in a chooser, so the test reads the chooser's inner
        // intent.
        Intent mail = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:info@fest.example", mail.getDataString());
        hub.findViewById(R.id.material_design_floating_action_menu_item3).performClick();
        assertEquals("https://www.facebook.com/examplepage/", next().getDataString());

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // Once the Facebook app's package is installed, the same button is expected to switch to
        // that app's own link scheme.
        shadowOf(hub.getPackageManager()).installPackage(facebook);
        hub.findViewById(R.id.material_design_floating_action_menu_item3).performClick();
        assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/examplepage/", next().getDataString());
    }

    @Test
    public void shareUsOpensChooserAndRateUsFallsBackToWebStore() {
        StartActivity hub = hub();
        item(hub, R.id.title_bar_right_menu, "Share Us").performClick();
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=in.seltavik.renaissance"));

        // Only a browser is installed, so the market link finds no app.
        String store = "http://play.google.com/store/apps/details?id=in.seltavik.renaissance";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Browser";
        shadowOf(hub.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(store)), browser);
        // checkActivities makes starting an intent that no app resolves throw, as on a device, so
        // the market link fails and the web store link is used instead.
        shadowOf(hub.getApplication()).checkActivities(true);
        item(hub, R.id.title_bar_right_menu, "Rate Us").performClick();
        assertEquals(store, next().getDataString());
    }
}
