/*
 * Builds a contact screen for four team members. It inflates the contacts layout and gives each
 * member a mail button that opens an email chooser addressed to that member. It also starts
 * asynchronous image loads for their photos. All setup happens once in onCreateView, and the click
 * handlers run only later, after the view is attached.
 */
package in.seltavik.renaissance;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class Contacts extends Fragment {
    private ImageView yatin;
    private ImageView rahul;
    private ImageView kishan;
    private ImageView kesav;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View view=inflater.inflate(R.layout.contacts,container,false);

        // The application context goes to Picasso; getActivity() is non-null here because
        // onCreateView runs while the fragment is attached.
        Context c = getActivity().getApplicationContext();
        // The casts assume these ids are ImageViews in the contacts layout; a missing id leaves a
        // null field that the image loads below would receive as their target.
        yatin = (ImageView) view.findViewById(R.id.yatinpic);
        rahul = (ImageView) view.findViewById(R.id.Rahulpic2);
        kishan = (ImageView) view.findViewById(R.id.kishanpic);
        kesav = (ImageView) view.findViewById(R.id.kesavpic);
        //////////MAIL/////////
        ImageButton yatinmail=(ImageButton)view.findViewById(R.id.yatin_mail);
        // ACTION_SENDTO with a mailto URI matches only apps that handle that scheme, and the
        // chooser makes the user pick one on every tap instead of using a stored default.
        yatinmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                String url = "mailto:member1@contact.example";
                Intent mailIntent = new Intent(Intent.ACTION_SENDTO,Uri.parse(url));
                getContext().startActivity(Intent.createChooser(mailIntent, "Open Email..."));
            }
        });
        ImageButton rahulmail=(ImageButton)view.findViewById(R.id.rahul_mail);
        rahulmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                String url = "mailto:member2@contact.example";
                Intent mailIntent = new Intent(Intent.ACTION_SENDTO,Uri.parse(url));
                getContext().startActivity(Intent.createChooser(mailIntent, "Open Email..."));
            }
        });
        ImageButton kishanmail=(ImageButton)view.findViewById(R.id.kishan_mail);
        kishanmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                String url = "mailto:member3@contact.example";
                Intent mailIntent = new Intent(Intent.ACTION_SENDTO,Uri.parse(url));
                getContext().startActivity(Intent.createChooser(mailIntent, "Open Email..."));
            }
        });
        ImageButton kesavmail=(ImageButton)view.findViewById(R.id.kesav_mail);
        kesavmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                String url = "mailto:member4@contact.example";
                Intent mailIntent = new Intent(Intent.ACTION_SENDTO,Uri.parse(url));
                getContext().startActivity(Intent.createChooser(mailIntent, "Open Email..."));
            }
        });

        // Each load shows the launcher icon while downloading and keeps it if the download fails,
        // so a photo slot is never left blank; the loads complete after this method returns.
        Picasso.with(c).load("http://fest.example/images/team/member1.jpg").placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(yatin);
        Picasso.with(c).load("http://fest.example/images/team/member2.jpg").placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(rahul);
        Picasso.with(c).load("http://fest.example/images/team/member3.jpg").placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(kishan);
        Picasso.with(c).load("http://fest.example/images/team/member4.jpg").placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(kesav);
        return view;
    }
}
