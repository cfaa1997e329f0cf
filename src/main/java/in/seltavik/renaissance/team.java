/*
 * Builds the team page: it inflates the team layout, binds twenty image views and gives each one
 * Picasso download of a photo from a fixed web folder. The first four requests fetch the director,
 * coordinator and two deputy coordinator images; the rest fetch member01 to member16. Every
 * request shows the launcher icon while loading and on failure, and the method returns the view
 * before any download completes.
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

public class team extends Fragment {
    /**
     * Twenty views, each bound once below and given exactly one load request.
     */
    private ImageView mayank, yatin, anuj, rahul, kesav, priyajit, shivangi, sanket, sujeet, rajeev, kishan, vijay, sumanth, ankit, praneeth, dhawal, puneet, shivesh, poorna, abhishek;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        View view=inflater.inflate(R.layout.team,container,false);
        // getActivity() returns the host here because onCreateView only runs while attached;
        // Picasso receives its application context.
        Context c=getActivity().getApplicationContext();

        // Each id must exist in R.layout.team, otherwise findViewById returns null and the
        // matching into call below gets a null target; the cast fails if an id belongs to a view
        // that is not an ImageView.
        rajeev = (ImageView) view.findViewById(R.id.Rajeev);
        anuj = (ImageView) view.findViewById(R.id.Anuj);
        shivesh = (ImageView) view.findViewById(R.id.Shivesh);
        mayank = (ImageView) view.findViewById(R.id.Mayank);
        yatin = (ImageView) view.findViewById(R.id.Yatin);
        rahul = (ImageView) view.findViewById(R.id.Rahul);
        kishan = (ImageView) view.findViewById(R.id.Kishan);
        kesav = (ImageView) view.findViewById(R.id.Kesav);
        priyajit = (ImageView) view.findViewById(R.id.Priyajit);
        sanket = (ImageView) view.findViewById(R.id.Sanket);
        sujeet = (ImageView) view.findViewById(R.id.Sujeet);
        shivangi = (ImageView) view.findViewById(R.id.Shivangi);
        vijay = (ImageView) view.findViewById(R.id.Vijay);
        ankit = (ImageView) view.findViewById(R.id.Ankith);
        sumanth = (ImageView) view.findViewById(R.id.Sumanth);
        praneeth = (ImageView) view.findViewById(R.id.Praneeth);
        dhawal = (ImageView) view.findViewById(R.id.Dhawal);
        puneet = (ImageView) view.findViewById(R.id.puneet_tiwari);
        abhishek = (ImageView) view.findViewById(R.id.abhishek_kasotiya);
        poorna=(ImageView) view.findViewById(R.id.poorna_chandu);


        // Role images come first; which photo reaches which view depends only on the into target
        // of each block, not on the lookup order above.
        Picasso.with(c)
                .load("http://fest.example/images/team/director.jpg")
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(rajeev);
        Picasso.with(c)
                .load("http://fest.example/images/team/coordinator.jpg")
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(anuj);
        Picasso.with(c)
                .load("http://fest.example/images/team/deputyCoordinator.jpg")
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(shivesh);
        Picasso.with(c)
                .load("http://fest.example/images/team/deputyCoordinator2.jpg")
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(mayank);
        // Member photos follow file numbers 01 to 16 in call order; changing a number reassigns a
        // photo without touching the layout.
        Picasso.with(c)
                .load("http://fest.example/images/team/member01.jpg")
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(yatin);
        Picasso.with(c)
                .load("http://fest.example/images/team/member02.jpg")
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(rahul);
        Picasso.with(c)
                .load("http://fest.example/images/team/member03.jpg")
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(kishan);
        Picasso.with(c)
                .load("http://fest.example/images/team/member04.jpg")
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(kesav);
        Picasso.with(c)
                .load("http://fest.example/images/team/member05.jpg")
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(priyajit);
        Picasso.with(c)
                .load("http://fest.example/images/team/member06.jpg")
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(sanket);
        Picasso.with(c)
                .load("http://fest.example/images/team/member07.jpg")
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(sujeet);
        Picasso.with(c)
                .load("http://fest.example/images/team/member08.jpg")
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(shivangi);
        Picasso.with(c)
                .load("http://fest.example/images/team/member09.jpg")
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(vijay);
        Picasso.with(c)
                .load("http://fest.example/images/team/member10.jpg")
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(ankit);
        Picasso.with(c)
                .load("http://fest.example/images/team/member11.jpg")
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(sumanth);
        Picasso.with(c)
                .load("http://fest.example/images/team/member12.jpg")
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(praneeth);
        // From member13 on, file numbers pair with views whose lookups appear in a different order
        // above, so check the into target, not position, when editing.
        Picasso.with(c)
                .load("http://fest.example/images/team/member13.jpg")
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(puneet);
        Picasso.with(c)
                .load("http://fest.example/images/team/member14.jpg")
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(abhishek);
        Picasso.with(c)
                .load("http://fest.example/images/team/member15.jpg")
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(poorna);
        // The view receiving member16 is looked up before the ones receiving member13 to member15.
        Picasso.with(c)
                .load("http://fest.example/images/team/member16.jpg")
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(dhawal);
        // Returned at once; each photo replaces its placeholder when Picasso delivers it, and a
        // failed download leaves the launcher icon.
        return view;
    }
}
