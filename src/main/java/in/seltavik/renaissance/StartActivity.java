/*
 * Main screen of the app: a content area, R.id.main_activity, with a two-sided ResideMenu that
 * slides over it. onCreate sets the layout, builds the menu, then puts the first screen in the
 * content area. Every menu item reports to the single onClick, which compares the clicked view
 * against the item fields and swaps the content through changeFragment, opens the Events activity
 * and closes this one, or sends an app-store or share intent. All touch input passes through the
 * menu in dispatchTouchEvent.
 */
package in.seltavik.renaissance;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;

import com.special.ResideMenu.ResideMenu;
import com.special.ResideMenu.ResideMenuItem;

public class StartActivity extends AppCompatActivity implements View.OnClickListener{

    private Context mContext;
    /**
     * Created in setUpMenu during onCreate; dispatchTouchEvent, onClick and changeFragment all
     * rely on it being non-null.
     */
    private ResideMenu resideMenu;
    /**
     * Kept as fields because onClick identifies the tapped item by reference comparison against
     * them.
     */
    private ResideMenuItem itemAbout,itemDevelopedby ,itemProfile, itemHome,itemContacts,itemSponsors,itemSpeakers,itemShareUs,itemTeam,itemRateUs,itemEvents;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Must follow setContentView: setUpMenu looks up the title bar buttons with findViewById,
        // which finds nothing before the layout is set.
        setUpMenu();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Home home = new Home();

        // Home is the first screen. Later menu choices go through changeFragment, which replaces
        // it. A recreated activity gets its last screen back from the saved state instead.
        if (savedInstanceState == null) {
            fragmentTransaction.add(R.id.main_activity, home);
        }
        fragmentTransaction.commit();

    }

    private void setUpMenu()
    {
        resideMenu = new ResideMenu(this);
        resideMenu.setBackground(R.drawable.backsuit);
        resideMenu.attachToActivity(this);
        // Content is drawn at 60 percent of its size while a menu is open.
        resideMenu.setScaleValue(0.6f);

        itemHome  = new ResideMenuItem(this, R.drawable.home,     "Home");
        itemProfile  = new ResideMenuItem(this, R.drawable.avatar,     "Profile");
        itemAbout  = new ResideMenuItem(this, R.drawable.about,	"About");
        itemEvents  = new ResideMenuItem(this, R.drawable.events, 	"Events");
        itemSpeakers= new ResideMenuItem(this, R.drawable.speakers,"Speakers");
        itemTeam  = new ResideMenuItem(this, R.drawable.team,"Team");
        itemContacts= new ResideMenuItem(this, R.drawable.contacts,"Contacts");
        itemSponsors= new ResideMenuItem(this, R.drawable.sponsors,"Sponsors");
        itemDevelopedby = new ResideMenuItem(this, R.drawable.madeby, "Creators");
        itemRateUs = new ResideMenuItem(this, R.drawable.rateus, "Rate Us");
        itemShareUs = new ResideMenuItem(this, R.drawable.shareus, "Share Us");

        itemHome.setOnClickListener(this);
        itemProfile.setOnClickListener(this);
        itemAbout.setOnClickListener(this);
        itemEvents.setOnClickListener(this);
        itemSpeakers.setOnClickListener(this);
        itemSponsors.setOnClickListener(this);
        itemTeam.setOnClickListener(this);
        itemContacts.setOnClickListener(this);
        itemDevelopedby.setOnClickListener(this);
        itemShareUs.setOnClickListener(this);
        itemRateUs.setOnClickListener(this);

        // Nine items go on the left side and two on the right, listed in the order they are added.
        resideMenu.addMenuItem(itemHome, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemProfile,ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemAbout,ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemEvents, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemSpeakers, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemTeam, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemContacts, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemSponsors, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemDevelopedby, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemRateUs,ResideMenu.DIRECTION_RIGHT);
        resideMenu.addMenuItem(itemShareUs,ResideMenu.DIRECTION_RIGHT);

        findViewById(R.id.title_bar_left_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                resideMenu.openMenu(ResideMenu.DIRECTION_LEFT);
            }
        });

        findViewById(R.id.title_bar_right_menu).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                resideMenu.openMenu(ResideMenu.DIRECTION_RIGHT);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Every touch goes to the menu first and its return value is this activity's answer;
        // super.dispatchTouchEvent is not called here, so the content only sees events the menu
        // passes on.
        return resideMenu.dispatchTouchEvent(ev);
    }


    @Override
    public void onClick(View view)
    {
        if (view == itemHome) {
            changeFragment(new Home());
        } else if (view == itemAbout) {
            changeFragment(new About());
        } else if (view == itemProfile) {
            changeFragment(new ProfileFragment());
        } else if (view == itemEvents) {
            // Events is a separate activity, not a fragment; finish() ends this activity, so
            // leaving Events does not come back to this instance.
            Intent i=new Intent(StartActivity.this,Events.class);
            startActivity(i);
            finish();
        } else if (view == itemTeam) {
            changeFragment(new team());
        } else if (view == itemSpeakers) {
            changeFragment(new Speaker());
        } else if (view == itemContacts) {
            changeFragment(new Contacts());
        } else if (view == itemSponsors) {
            changeFragment(new Sponsors());
        } else if (view == itemDevelopedby) {
            changeFragment(new Developedby());
        } else if (view == itemRateUs) {

            // The market: scheme needs an installed store app; where none exists startActivity
            // throws ActivityNotFoundException and the catch opens the same listing as a web page.
            Uri uri = Uri.parse("market://details?id=" + "in.seltavik.renaissance");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY drops the store screen from history once the user leaves it, and
            // NEW_DOCUMENT with MULTIPLE_TASK opens it in a task of its own rather than on top of
            // this one.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY|Intent.FLAG_ACTIVITY_NEW_DOCUMENT|Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=" + "in.seltavik.renaissance")));
            }
        } else if (view == itemShareUs) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            final String shareBodyText="Check out the new Renaissance'17 Android App. Pretty handy to use. Download from here http://play.google.com/store/apps/details?id=in.seltavik.renaissance";
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Renaissance'17 Android App");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
            // The chooser makes the user pick a target app for the plain-text message each time.
            startActivity(Intent.createChooser(sharingIntent, "Sharing Option"));
        }
        // Runs after every branch, including the Events branch where the activity is already
        // finishing.
        resideMenu.closeMenu();
    }

    private void changeFragment(Fragment targetFragment)
    {

        // Views the menu was told to ignore for swipes belong to the screen being replaced, so the
        // list is emptied before the new fragment arrives.
        resideMenu.clearIgnoredViewList();
        // replace removes whatever fragment is in the container, and every screen shares the tag
        // "fragment", so a lookup by that tag yields the current one; no back stack entry is
        // added, so back leaves the activity instead of returning to the previous screen.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_activity, targetFragment, "fragment")
                .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

    /**
     * Gives code holding this activity the single menu instance; it is null before onCreate has
     * run.
     */
    public ResideMenu getResideMenu() {
        return resideMenu;
    }
}
