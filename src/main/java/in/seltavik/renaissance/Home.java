/*
 * Home screen fragment whose three floating menu items each leave the app. One opens the fest
 * website in a browser, one opens an email chooser for the info address, and one opens the
 * Facebook page in the Facebook app or in a browser. Each listener builds an implicit intent at
 * click time and starts it from the fragment.
 */
package in.seltavik.renaissance;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.clans.fab.FloatingActionButton;

public class Home extends Fragment{

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.home, container, false);

        FloatingActionButton floatingActionButton1 = (FloatingActionButton) view.findViewById(R.id.material_design_floating_action_menu_item1);
        FloatingActionButton floatingActionButton2 = (FloatingActionButton) view.findViewById(R.id.material_design_floating_action_menu_item2);
        FloatingActionButton floatingActionButton3 = (FloatingActionButton) view.findViewById(R.id.material_design_floating_action_menu_item3);

        floatingActionButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // ACTION_VIEW with an http URI lets the system pick a browser.
                String web_url = "http://fest.example/";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(web_url));
                startActivity(i);
            }
        });
        floatingActionButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                String mail_url = "mailto:info@fest.example";
                Intent mailIntent = new Intent(Intent.ACTION_SENDTO,Uri.parse(mail_url));
                // The chooser lists only apps that handle mailto addresses.
                startActivity(Intent.createChooser(mailIntent, "Open Email..."));
            }
        });
        floatingActionButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                String url = "https://www.facebook.com/examplepage/";
                // open in the Facebook app if it is installed, otherwise in the browser
                try {
                    // getPackageInfo throws when the package is not installed, which sends control
                    // to the catch block; the catch takes any exception, so a failed start of the
                    // app intent also falls back to the browser.
                    getContext().getPackageManager().getPackageInfo("com.facebook.katana", 0);
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=" + url));
                    startActivity(i);
                } catch (Exception e) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                }
            }
        });
        return view;
    }
}
