/*
 * Profile fragment that shows the signed-in member's stored details and payment state and offers
 * logout. onCreateView inflates the layout and binds the views. onViewCreated then opens the
 * activity's private preferences, fills the text views and picks the status and fee text. It keeps
 * the preferences object in a field that logout later reuses to blank the stored keys before
 * returning to MainActivity.
 */
package in.seltavik.renaissance;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

public class Profile extends Fragment implements View.OnClickListener {
    private TextView tv_name, tv_email, tv_mobile, tv_renid, tv_status, tv_fee, tv_college, tv_message;
    private EditText et_old_password, et_new_password;
    private Button btn_logout,btn_change_password,btn_payinfo,btn_home;
    private ProgressBar progress;
    private TextView tv_city;
    private AlertDialog dialog;
    /**
     * Assigned in onViewCreated and read by logout, so logout relies on onViewCreated having run
     * first.
     */
    private SharedPreferences pref;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_profile2, container, false);

        // views
        initViews(view);
        return view;
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // getPreferences opens a file private to the host activity's class, so only values written
        // through an activity of that class appear here.
        pref = getActivity().getPreferences(Context.MODE_PRIVATE);

        tv_name.setText(pref.getString(Constants.NAME, ""));
        String ren_id = pref.getString(Constants.REN_ID, "");
        // getString returns the default "" for a missing key, so null comes back only if null was
        // stored; this turns it into an empty string.
        if (ren_id == null)
            ren_id = "";
        tv_renid.setText( ren_id);
        // College and city are joined with one space: "X" and "Y" give "X Y", and with neither
        // stored the text is a single space.
        String address = pref.getString(Constants.COLLEGE, "") + " " + pref.getString(Constants.CITY, "");
        tv_college.setText(address);
        tv_mobile.setText(pref.getString(Constants.MOBILE, ""));
        tv_email.setText(pref.getString(Constants.EMAIL, ""));
        String sta=pref.getString(Constants.STATUS,"");
        String college=pref.getString(Constants.COLLEGE,"");
        String city=pref.getString(Constants.CITY,"");
        String amount_paid=pref.getString(Constants.AMOUNT,"");
        String txnid=pref.getString(Constants.TXNID,"");
        if(txnid==null)
            txnid="";
        if(amount_paid==null)
            amount_paid="";
        if(sta==null)
            sta="";

        // On success the text shows amount and transaction id (amount "500" and txnid "T1" give
        // "paid Rs 500 Txnid: T1") and the button is relabeled. On failure a fixed message is
        // shown. Any other value, including "" after logout, counts as unpaid: NA for college
        // exactly "MNNIT", Rs 500 otherwise.
        if(sta.equals(Constants.SUCCESS)){
            tv_status.setText("paid Rs "+amount_paid+" Txnid: "+txnid);
            btn_payinfo.setText("Download Ticket");
        }
        else if(sta.equals(Constants.FAILURE)){
            tv_status.setText("last transaction failure");
        }
        else{
            if (college.equals("MNNIT"))
                tv_status.setText("NA");
            else
                tv_status.setText("Rs 500");
        }
        // The fee is free only when city is exactly "Allahabad" and college exactly "MNNIT"; the
        // comparisons are case-sensitive, so any other spelling gets Rs 500.
        if(city.equals("Allahabad")){
            if (college.equals("MNNIT"))
                tv_fee.setText("Free of cost");
            else
                tv_fee.setText("Rs 500");
        }
        else
            tv_fee.setText("Rs 500");
    }



    // init views
    private void initViews(View view) {



        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_renid = (TextView) view.findViewById(R.id.tv_renid);
        tv_college = (TextView) view.findViewById(R.id.tv_college);
        tv_mobile = (TextView) view.findViewById(R.id.tv_mobile);
        tv_fee = (TextView) view.findViewById(R.id.tv_fee);
        tv_status = (TextView) view.findViewById(R.id.tv_status);
        tv_email = (TextView) view.findViewById(R.id.tv_email);
        btn_logout = (Button) view.findViewById(R.id.btn_logout);
        btn_payinfo = (Button) view.findViewById(R.id.btn_payinfo);
        btn_payinfo.setOnClickListener(this);
        btn_logout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_logout:
                logout();
                break;
            case R.id.btn_payinfo:
                goToSite();
                break;
        }

    }

    private void goToSite() {
        // Opens the registration site's login page in a browser whatever the button's label says.
        Uri uri = Uri.parse("https://register.example/login.php");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);

    }

    private void logout() {
        SharedPreferences.Editor editor = pref.edit();
        // Keys are overwritten with empty strings rather than removed, so later reads return ""
        // and the status falls into the unpaid branch; apply writes to disk in the background.
        editor.putBoolean(Constants.IS_LOGGED_IN, false);
        editor.putString(Constants.EMAIL, "");
        editor.putString(Constants.NAME, "");
        editor.putString(Constants.UNIQUE_ID, "");
        editor.putString(Constants.REN_ID, "");
        editor.putString(Constants.TXNID, "");
        editor.putString(Constants.STATUS, "");
        editor.putString(Constants.AMOUNT, "");
        editor.putString(Constants.COLLEGE, "");
        editor.putString(Constants.CITY, "");
        editor.putString(Constants.MOBILE, "");
        editor.apply();
        goToLogin();
    }

    private void goToLogin() {
        // The host activity is finished after MainActivity starts, so Back does not return to this
        // profile.
        Intent i = new Intent(getActivity(), MainActivity.class);
        startActivity(i);
        getActivity().finish();

    }

}
