/*
 * Shows two team photos: it inflates the developedby layout, finds both image views and starts
 * asynchronous Picasso loads into them, with the launcher icon as the placeholder and the error
 * image.
 */
package in.seltavik.renaissance;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class Developedby extends Fragment {
    private ImageView praneethpic ;
    private ImageView rahulpic;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.developedby,container,false);
        Context c = getActivity().getApplicationContext();
        praneethpic = (ImageView) view.findViewById(R.id.Praneethpic);
        rahulpic = (ImageView) view.findViewById(R.id.Rahulpic);
        Picasso.with(c).load("http://fest.example/images/team/member5.jpg").placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(praneethpic);
        // Uses the same image address as the second contact photo, so both screens show one
        // picture and Picasso can serve it from its cache.
        Picasso.with(c).load("http://fest.example/images/team/member2.jpg").placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(rahulpic);
        return view;
    }
}
