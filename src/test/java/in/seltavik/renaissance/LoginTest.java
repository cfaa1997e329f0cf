/*
 * Drives the login form against the server's users file and checks what each outcome leaves
 * behind: the screen opened, the toast shown and the preferences written. Logins run on the
 * network thread, so those tests wait with waitUntil before asserting. The profile cases never log
 * in; they write preferences directly and enter through hub, which is where ProfileFragment is
 * expected to read them.
 */
package in.seltavik.renaissance;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    private static MainActivity login(String email, String password) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) main.findViewById(R.id.et_email)).setText(email);
        ((EditText) main.findViewById(R.id.et_password)).setText(password);
        // performClick runs onClick directly, without the touch path that tap uses.
        main.findViewById(R.id.btn_login).performClick();
        return main;
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void goodPasswordSavesProfileAndOpensHub() throws Exception {
        MainActivity main = login("ravi@college.example", "ravi123");
        // The activity finishes only after a successful reply, so this waits for the whole round
        // trip.
        waitUntil(main::isFinishing);
        Intent next = next();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        StartActivity hub = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        assertTrue(pref().getBoolean(Constants.IS_LOGGED_IN, false));
        // The saved unique id comes from the user's memberID key in the reply.
        assertEquals("2", pref().getString(Constants.UNIQUE_ID, null));

        View profile = show(hub, "Profile").getView();
        assertEquals("Ravi Kumar", text(profile, R.id.tv_name));
        assertEquals("REN17002", text(profile, R.id.tv_renid));
        assertEquals("IIIT Allahabad", text(profile, R.id.tv_college));
        assertEquals("9000000002", text(profile, R.id.tv_mobile));
        assertEquals("ravi@college.example", text(profile, R.id.tv_email));
        assertEquals("paid Rs 500 Txnid: TXN4471", text(profile, R.id.tv_status));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndSavesNothing() throws Exception {
        MainActivity main = login("ravi@college.example", "asha123");
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid Login Credentials", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        assertTrue(pref().getAll().isEmpty());
    }

    @Test
    public void unreachableServerShowsTheFailure() throws Exception {
        String port = System.getProperty("https.proxyPort");
        // Pointing the HTTPS proxy at port 1 is expected to make the connection fail. The old
        // value is put back even if the wait fails, so later tests reach the server again.
        System.setProperty("https.proxyPort", "1");
        try {
            login("ravi@college.example", "ravi123");
            waitUntil(() -> ShadowToast.getLatestToast() != null);
        } finally {
            System.setProperty("https.proxyPort", port);
        }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("connect"));
        assertTrue(pref().getAll().isEmpty());
    }

    @Test
    public void emptyFieldSendsNothing() throws Exception {
        MainActivity main = login("ravi@college.example", "");
        // The empty-field toast appears at once, with no waiting, because no request is made.
        assertEquals("Fields are empty !", ShadowToast.getTextOfLatestToast());
        // A second of real time plus an idle gives any reply time to arrive; the toast staying the
        // same shows that none came.
        Thread.sleep(1000);
        shadowOf(getMainLooper()).idle();
        assertEquals("Fields are empty !", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void savedLoginStartsInHub() {
        pref().edit().putBoolean(Constants.IS_LOGGED_IN, true).apply();
        assertTrue(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
        assertEquals(StartActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void profileShowsStatusAndFeeByItsRules() {
        // When the status is empty, the status, fee and pay button depend on college and city:
        // MNNIT in Allahabad is expected to show NA and Free of cost, MNNIT in Delhi NA and Rs
        // 500, and IIIT in Allahabad Rs 500 with Pay Online.
        String[][] cases = {
                // status, college, city: status shown, fee shown, pay button
                {"success", "IIIT", "Allahabad", "paid Rs 500 Txnid: T1", "Rs 500", "Download Ticket"},
                {"failure", "MNNIT", "Allahabad", "last transaction failure", "Free of cost", "Pay Online"},
                {"", "MNNIT", "Allahabad", "NA", "Free of cost", "Download Ticket"},
                {"", "IIIT", "Allahabad", "Rs 500", "Rs 500", "Pay Online"},
                {"", "MNNIT", "Delhi", "NA", "Rs 500", "Download Ticket"}};
        for (String[] c : cases) {
            pref().edit().putString(Constants.STATUS, c[0]).putString(Constants.COLLEGE, c[1])
                    .putString(Constants.CITY, c[2]).putString(Constants.AMOUNT, "500").putString(Constants.TXNID, "T1").apply();
            // hub is called again each round, so a fresh profile screen reads the preferences
            // written just above.
            View profile = show(hub(), "Profile").getView();
            assertEquals(c[3], text(profile, R.id.tv_status));
            assertEquals(c[4], text(profile, R.id.tv_fee));
            assertEquals(c[5], text(profile, R.id.btn_payinfo));
        }
    }

    @Test
    public void payOpensSiteAndLogoutClearsProfile() {
        pref().edit().putString(Constants.NAME, "Ravi Kumar").putString(Constants.TXNID, "T1").apply();
        StartActivity hub = hub();
        View profile = show(hub, "Profile").getView();
        profile.findViewById(R.id.btn_payinfo).performClick();
        assertEquals("https://register.example/login.php", next().getDataString());

        profile.findViewById(R.id.btn_logout).performClick();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(hub.isFinishing());
        SharedPreferences pref = pref();
        // A default of true makes this fail if logout removed the flag instead of writing false.
        assertFalse(pref.getBoolean(Constants.IS_LOGGED_IN, true));
        assertEquals("", pref.getString(Constants.NAME, null));
        assertEquals("", pref.getString(Constants.TXNID, null));
        assertNotNull(Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.btn_login));
        // Nothing started means the saved flag no longer sends the login screen on to the hub.
        assertNull(next());
    }
}
