/*
 * Activity that only sets its content view; what it shows comes from the inflated layout, and it
 * keeps no state of its own.
 */
package in.seltavik.renaissance;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Opened from the menu in place of the hub. Its layout holds the Tab5 fragment, the quiz poster.
 */
public class Events extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events);
    }
}
