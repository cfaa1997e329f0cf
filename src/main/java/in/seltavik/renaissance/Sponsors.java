/*
 * Shows the sponsor page: it inflates the sponsors layout, binds thirteen image views and queues
 * one asynchronous Picasso download per view from a fixed web address. Each request shows the
 * launcher icon while loading and keeps it if the download fails, so the page appears at once and
 * fills in as images arrive. Every load is started again each time the view is created.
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

public class Sponsors extends Fragment {
    /**
     * Thirteen views, each bound once in onCreateView and given exactly one load request; field
     * names need not match the layout ids, as education_patner shows.
     */
    private ImageView title_sponsor,associate_sponsor,supported_by,radio_patner,food_patner,education_patner,knowledge_patner,merchandise_patner,travelling_patner,rajwada,beverages_patner,friends,kfc;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; passing true would attach it a second time.
        View view=inflater.inflate(R.layout.sponsors,container,false);
        // onCreateView only runs while the fragment is attached, so getActivity() returns the host
        // here; Picasso is given that host's application context rather than the activity.
        Context c=getActivity().getApplicationContext();
        title_sponsor= (ImageView)view.findViewById(R.id.title_sponsor);
        associate_sponsor=(ImageView)view.findViewById(R.id.associate_sponsor);
        supported_by=(ImageView)view.findViewById(R.id.supported_by);
        radio_patner=(ImageView)view.findViewById(R.id.radio_patner);
        food_patner=(ImageView)view.findViewById(R.id.food_patner);
        // The layout id is spelled educational_patner while the field is education_patner;
        // renaming either side must keep this pair matched.
        education_patner=(ImageView)view.findViewById(R.id.educational_patner);
        merchandise_patner=(ImageView)view.findViewById(R.id.merchandise_patner);
        knowledge_patner=(ImageView)view.findViewById(R.id.knowledge_patner);
        travelling_patner=(ImageView)view.findViewById(R.id.travelling_patner);
        beverages_patner=(ImageView)view.findViewById(R.id.beverages_patner);
        rajwada=(ImageView)view.findViewById(R.id.rajwada);
        kfc=(ImageView)view.findViewById(R.id.kfc);
        friends=(ImageView)view.findViewById(R.id.friends);
        // Picasso.with returns the library's shared instance, so every call below reuses one
        // downloader and memory cache; into queues the request and returns at once, so
        // onCreateView does not wait for the network.
        Picasso.with(c)
                .load("http://fest.example/images/sponsor/capgemini.png")
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(title_sponsor);
        Picasso.with(c)
                .load("http://fest.example/images/sponsor/dhyey.jpg")
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(associate_sponsor);
        Picasso.with(c)
                .load("http://fest.example/images/sponsor/kratikal.png")
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(supported_by);
        Picasso.with(c)
                .load("http://fest.example/images/sponsor/redfm.jpg")
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(radio_patner);
        Picasso.with(c)
                .load("http://fest.example/images/sponsor/eatboxx.png")
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(food_patner);
        Picasso.with(c)
                .load("http://fest.example/images/sponsor/engineer-circle.jpg")
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(education_patner);
        Picasso.with(c)
                .load("http://fest.example/images/sponsor/shadycanvas.png")
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(merchandise_patner);
        Picasso.with(c)
                .load("http://fest.example/images/sponsor/quriousu.jpg")
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(knowledge_patner);

        // The remaining five loads use full addresses on other hosts instead of the sponsor image
        // folder used above; each request is independent, so reordering these blocks changes only
        // which download is queued first.
        Picasso.with(c)
                .load("https://lh3.googleusercontent.com/-0dM0sUeuZuE/V1acGcEQXvI/AAAAAAAAABk/lat7-Y-SPSYk5XMvjDofmOU4JpEpg9i_ACJkC/s183-k-no/")
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(rajwada);

        Picasso.with(c)
                .load("https://qph.ec.quoracdn.net/main-qimg-0616338f32fb57bab5d3249c7e23d90e-c")
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(kfc);

        Picasso.with(c)
                .load("https://assets.pando.com/uploads/ola_cabs.jpg")
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(travelling_patner);

        Picasso.with(c)
                .load("http://3.bp.blogspot.com/-14lywq5YvYo/Tw1fZ9fEHXI/AAAAAAAABzI/z6MZX5tF6ds/s1600/Friends%2Bforever%2B3.png")
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(friends);

        Picasso.with(c)
                .load("http://www.franchiseconnectindia.com/franchise/wp-content/uploads/2009/11/cafe-coffee-day.png")
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(beverages_patner);
        // Returned while downloads may still be running; each image replaces its placeholder when
        // Picasso delivers it.
        return view;
    }
}
