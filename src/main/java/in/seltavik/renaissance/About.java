/*
 * Fragment that shows the about layout: onCreateView inflates it without attaching it, passing
 * container only for layout parameters, because the fragment manager adds the returned view
 * itself.
 */
package in.seltavik.renaissance;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A short text about the fest, from the about_text string.
 */
public class About extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.about, container, false);
    }
}
