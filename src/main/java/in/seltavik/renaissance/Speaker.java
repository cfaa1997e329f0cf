/*
 * Speaker gallery fragment: it inflates the speaker layout, finds ten image views and starts one
 * Picasso load per view from a fixed image address. The launcher icon serves as the placeholder
 * and the error image. Each field is paired with exactly one address, so adding a speaker needs a
 * view id in the layout, a field, a lookup and a load line.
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

public class Speaker extends Fragment
{

    private ImageView hari_nair;
    private ImageView ashutosh_kumar;
    private ImageView deepak_goyal;
    private ImageView amajit_gupta;
    private ImageView ravindra_chaudhary;
    private ImageView mukund_gupta;
    private ImageView salil_agarwal;
    private ImageView anupam_raghuvanshi;
    private ImageView abhishek_kumar;
    private ImageView kishore_mandhyan;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.speaker,container,false);
        // Picasso gets the application context, taken from the activity that is attached while
        // onCreateView runs.
        Context c = getActivity().getApplicationContext();
        // Each lookup must succeed before its load below, which needs the view as its target.
        hari_nair = (ImageView) view.findViewById(R.id.hari_nair);
        ashutosh_kumar = (ImageView) view.findViewById(R.id.ashutosh_kumar);
        deepak_goyal = (ImageView) view.findViewById(R.id.deepak_goyal);
        amajit_gupta = (ImageView) view.findViewById(R.id.amajit_gupta);
        ravindra_chaudhary  = (ImageView) view.findViewById(R.id.ravindra_chaudhary);
        mukund_gupta = (ImageView) view.findViewById(R.id.mukund_gupta);
        salil_agarwal = (ImageView) view.findViewById(R.id.salil_agarwal);
        anupam_raghuvanshi = (ImageView) view.findViewById(R.id.anupam_raghuvanshi);
        abhishek_kumar = (ImageView) view.findViewById(R.id.abhishek_kumar);
        kishore_mandhyan = (ImageView) view.findViewById(R.id.kishore_mandhyan);


        // Loads are asynchronous and may finish in any order; until each finishes, or if it fails,
        // its view shows the launcher icon.
        Picasso.with(c).load("http://fest.example/speakers/img/portfolio/speaker1.jpg").placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(hari_nair);
        // Picasso decodes this PNG the same way as the JPEG files, so the format needs no special
        // handling.
        Picasso.with(c).load("http://fest.example/speakers/img/portfolio/speaker2.png").placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(ashutosh_kumar);
        Picasso.with(c).load("http://fest.example/speakers/img/portfolio/speaker3.jpg").placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(deepak_goyal);
        Picasso.with(c).load("http://fest.example/speakers/img/portfolio/speaker4.jpg").placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(amajit_gupta);
        Picasso.with(c).load("http://fest.example/speakers/img/portfolio/speaker5.jpg").placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(ravindra_chaudhary);
        // Some images come from hosts other than the fest site; a load that fails for any reason
        // falls back to the same error image.
        Picasso.with(c).load("https://media.licdn.com/mpr/mpr/shrinknp_400_400/p/1/000/228/3cb/1132b62.jpg").placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(mukund_gupta);
        Picasso.with(c).load("http://fest.example/speakers/img/portfolio/speaker7.jpg").placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(salil_agarwal);
        Picasso.with(c).load("https://media.licdn.com/mpr/mpr/shrinknp_200_200/p/2/000/08c/260/1918794.jpg").placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(anupam_raghuvanshi);
        Picasso.with(c).load("http://media.example/images/speaker9.jpg").placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(abhishek_kumar);
        Picasso.with(c).load("http://static.dnaindia.com/sites/default/files/styles/square/public/1895400.jpg").placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(kishore_mandhyan);


        return  view;
    }
}
