package com.dorrorel.mahadevsattamatka.Bets;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrorel.mahadevsattamatka.Auth.ValidationClass;
import com.dorrorel.mahadevsattamatka.Home.MatchesClick;
import com.dorrorel.mahadevsattamatka.R;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class Panna extends AppCompatActivity {
    TextInputEditText date, digit, point;
    MaterialButton bb;
    RadioButton r1, r2;
    /**
     * Phone number from the MobileNumber preferences, "0" when missing; it is sent unencoded as
     * ph.
     */
    String mob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panna);
        ValidationClass validationClass = new ValidationClass();
        Bundle b = getIntent().getExtras();
        // Requires extras on the launching intent; a null bundle makes this line fail.
        String Gamename = b.getString("Gamename");
        SharedPreferences shared = getSharedPreferences("MobileNumber", MODE_PRIVATE);
        mob = shared.getString("Phone", "0");

        date = findViewById(R.id.Date);
        digit = findViewById(R.id.Digits);
        point = findViewById(R.id.Points);
        bb = findViewById(R.id.Proceed);
        r1 = findViewById(R.id.radioButton);
        r2 = findViewById(R.id.radioButton1);

        Date currentDate = new Date();
        // Day, short month name and four-digit year in the device locale; the displayed text is
        // what the server receives as date.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        String formattedDate = dateFormat.format(currentDate);
        date.setText(formattedDate);

        bb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Short-circuit order means Points is checked only once Digits(digit, 3) passes;
                // either failure stops the click with no request.
                if (!validationClass.Digits(digit, 3)
                    || !validationClass.Points(point)) {
                    return;
                }
                // The checked button's label text becomes the type parameter, so the layout text
                // decides what the server gets.
                if (r1.isChecked()) {
                    API(r1, Gamename);
                }
                if (r2.isChecked()) {
                    API(r2, Gamename);
                }
                // Shown only when no type is chosen, in which case nothing is sent.
                if (!r1.isChecked() && !r2.isChecked()) {
                    Toast.makeText(Panna.this, "Please Choose any 1", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(Panna.this, MatchesClick.class);
        startActivity(i);
        // Zero animation ids suppress the transition back to MatchesClick.
        overridePendingTransition(0, 0);
        finish();
    }

    void API(RadioButton rr, String matchname) {
        // Disabled before queuing so extra taps are ignored while waiting; the success path
        // finishes the screen, and every other path re-enables the button.
        bb.setEnabled(false);
        RequestQueue rq = Volley.newRequestQueue(this);
        // User values are URL-encoded, unused bet fields are the literal Null, and session
        // Single%20Panna decodes to "Single Panna"; ph is the only user value left unencoded.
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                "https://api.example/APIs/Home.asmx/PlaceBet?" +
                        "token=YOUR_API_TOKEN&" +
                        "date=" + Uri.encode(date.getText().toString()) + "&" +
                        "digits=" + Uri.encode(digit.getText().toString()) + "&" +
                        "points=" + Uri.encode(point.getText().toString()) + "&" +
                        "type=" + Uri.encode(rr.getText().toString()) + "&" +
                        "opendigit=Null&" +
                        "closepanna=Null&" +
                        "openpanna=Null&" +
                        "session=Single%20Panna&" +
                        "gamename=" + Uri.encode(matchname) + "&" +
                        "status=Pending&" +
                        "ph=" + mob, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String msg = jsonObject.getString("message");
                    // Success depends on this exact string; any other message is shown as a toast
                    // and lets the user try again.
                    if (msg.equals("Bet Placed!")) {
                        Intent k = new Intent(Panna.this, Animationfile.class);
                        startActivity(k);
                        finish();
                    } else {
                        bb.setEnabled(true);
                    }
                    Toast.makeText(Panna.this, "" + msg, Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    Toast.makeText(Panna.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    bb.setEnabled(true);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Covers network failures and HTTP error statuses; a null message shows as "null"
                // through the "" + concatenation.
                Toast.makeText(Panna.this, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
                bb.setEnabled(true);
            }
        });
        rq.add(stringRequest);
    }
}
