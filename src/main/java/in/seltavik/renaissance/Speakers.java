/*
 * Activity that shows a fixed array of seven strings in its list view through CustomAdapter, and
 * offers back() to start StartActivity.
 */
package in.seltavik.renaissance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class Speakers extends Activity{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speakers);
        String[] names = {"bacon", "bun", "whatsup", "facebook", "sample", "mad", "ok"};
        ListAdapter praneethAdapter = new CustomAdapter(this, names);
        ListView praneethlistview = (ListView) findViewById(R.id.list);
        praneethlistview.setAdapter(praneethAdapter);


    }
    /**
     * Public and taking a View, the signature a layout's onClick attribute requires; it starts
     * StartActivity without finishing this one, so Speakers stays beneath it.
     */
    public void back(View view)
    {
       Intent intent =new Intent(this,StartActivity.class);
        startActivity(intent);
    }
}
