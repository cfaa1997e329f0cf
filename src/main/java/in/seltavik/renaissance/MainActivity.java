/*
 * Gates the app behind a login. onCreate either forwards at once, when the saved flag is set, or
 * shows the form; a tap on the button then goes through onClick's empty-field check to
 * loginProcess. That method posts a login request. When the reply reports success, saveProfile
 * writes every returned field plus the flag, and goToHome opens StartActivity. The pref field is
 * set first in onCreate and is shared by every later step, while the two text fields exist only
 * when the form was inflated.
 */
package in.seltavik.renaissance;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import in.seltavik.renaissance.models.ServerRequest;
import in.seltavik.renaissance.models.ServerResponse;
import in.seltavik.renaissance.models.User;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Launcher. A saved login goes straight to the hub; otherwise the user logs in against the
 * registration server, and the returned profile is saved where ProfileFragment reads it.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText et_email, et_password;
    private SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pref = getSharedPreferences("pref", Context.MODE_PRIVATE);
        if (pref.getBoolean(Constants.IS_LOGGED_IN, false)) {
            goToHome();
            // Returning before setContentView leaves the form uninflated and both text fields
            // null, and nothing else in this activity then runs.
            return;
        }
        setContentView(R.layout.activity_main);
        et_email = (EditText) findViewById(R.id.et_email);
        et_password = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String email = et_email.getText().toString();
        String password = et_password.getText().toString();
        // The fields are checked without trimming, so a field holding only spaces passes and is
        // sent.
        if (email.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, "Fields are empty !", Toast.LENGTH_LONG).show();
            return;
        }
        loginProcess(email, password);
    }

    private void loginProcess(String email, String password) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RequestInterface requestInterface = retrofit.create(RequestInterface.class);

        User user = new User();
        user.setEmail(email);
        user.setPassword(password);
        ServerRequest request = new ServerRequest();
        request.setOperation(Constants.LOGIN_OPERATION);
        request.setUser(user);

        requestInterface.operation(request).enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                // body() is null when the HTTP status is not a success, and the HTTP reason phrase
                // is then shown instead of the server's message.
                ServerResponse resp = response.body();
                // Calling equals on the constant keeps a reply with no result field from throwing;
                // such a reply is treated as a failure.
                if (resp != null && Constants.SUCCESS.equals(resp.getResult())) {
                    saveProfile(resp.getUser());
                    goToHome();
                } else {
                    Toast.makeText(MainActivity.this, resp != null ? resp.getMessage() : response.message(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Toast.makeText(MainActivity.this, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void saveProfile(User user) {
        SharedPreferences.Editor editor = pref.edit();
        // The flag and the profile go into one editor, so apply writes them together and a reader
        // never sees the flag without the fields.
        editor.putBoolean(Constants.IS_LOGGED_IN, true);
        editor.putString(Constants.EMAIL, user.getEmail());
        editor.putString(Constants.NAME, user.getName());
        editor.putString(Constants.UNIQUE_ID, user.getUnique_id());
        editor.putString(Constants.REN_ID, user.getRen_id());
        editor.putString(Constants.TXNID, user.getTxnid());
        editor.putString(Constants.STATUS, user.getStatus());
        editor.putString(Constants.AMOUNT, user.getAmount());
        editor.putString(Constants.COLLEGE, user.getCollege());
        editor.putString(Constants.CITY, user.getCity());
        editor.putString(Constants.MOBILE, user.getMobile());
        editor.apply();
    }

    private void goToHome() {
        Intent i = new Intent(this, StartActivity.class);
        startActivity(i);
        // finish takes the login screen off the back stack, so Back from the hub does not return
        // to it.
        finish();
    }
}
