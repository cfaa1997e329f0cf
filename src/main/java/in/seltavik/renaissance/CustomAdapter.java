/*
 * ArrayAdapter over a fixed names array, one row per element, each drawn with the platform's
 * single-line text row.
 */
package in.seltavik.renaissance;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Lists the Speakers activity's names, one line each.
 */
public class CustomAdapter extends ArrayAdapter<String> {

    public CustomAdapter(Context context, String[] names) {
        super(context, android.R.layout.simple_list_item_1, names);
    }
}
