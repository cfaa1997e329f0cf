/*
 * Shows one event poster: the tab5 layout is inflated, its image view is found, and Picasso
 * fetches the quiz image into it asynchronously.
 */
package in.seltavik.renaissance;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class Tab5 extends Fragment {
    private ImageView quiz;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.tab5,container,false);
        Context c=getActivity().getApplicationContext();
        quiz=(ImageView)view.findViewById(R.id.iv_quiz);
        // The loader drawable stands in during the download and stays if the download fails.
        Picasso.with(c)
                .load("http://register.club.example/appmedia/events/quiz.jpg")
                .placeholder(R.drawable.loader)
                .error(R.drawable.loader)
                .into(quiz);

        return view;
    }
}
