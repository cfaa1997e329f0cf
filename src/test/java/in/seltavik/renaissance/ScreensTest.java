/*
 * Checks three screens by what they show: the about text, the events poster, and the speakers list
 * with its Back button.
 */
package in.seltavik.renaissance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

public class ScreensTest extends AppTest {

    @Test
    public void aboutShowsItsText() {
        StartActivity hub = hub();
        // The About fragment's whole view is the text view itself, hence the cast.
        TextView about = (TextView) show(hub, "About").getView();
        assertEquals(hub.getString(R.string.about_text), about.getText().toString());
        assertTrue(about.isShown());
    }

    @Test
    public void eventsShowsTheQuizPoster() {
        StartActivity hub = hub();
        item(hub, R.id.title_bar_left_menu, "Events").performClick();
        Events events = Robolectric.buildActivity(Events.class, next()).setup().get();
        assertTrue(events.findViewById(R.id.iv_quiz).isShown());
    }

    @Test
    public void speakersListsItsNamesAndBackOpensHub() {
        // Speakers is built directly, without the hub, because it is its own activity.
        Speakers speakers = Robolectric.buildActivity(Speakers.class).setup().get();
        ListView list = (ListView) speakers.findViewById(R.id.list);
        assertEquals(7, list.getAdapter().getCount());
        assertEquals("bacon", list.getAdapter().getItem(0));
        ArrayList<View> back = new ArrayList<>();
        // The Back button is found by its text rather than an id, and it is expected to start the
        // hub.
        speakers.getWindow().getDecorView().findViewsWithText(back, "Back", View.FIND_VIEWS_WITH_TEXT);
        back.get(0).performClick();
        assertEquals(StartActivity.class.getName(), next().getComponent().getClassName());
    }
}
