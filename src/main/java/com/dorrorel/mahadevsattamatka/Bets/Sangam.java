package com.dorrorel.mahadevsattamatka.Bets;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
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

public class Sangam extends AppCompatActivity {
    /**
     * digit holds the open panna and closedigit the close panna; API sends them as openpanna and
     * closepanna.
     */
    TextInputEditText date, digit, point, closedigit;
    MaterialButton bb;
    String mob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sangam);

        Bundle b = getIntent().getExtras();
        // Requires extras on the launching intent; a null bundle makes this line fail.
        String Gamename = b.getString("Gamename");
        ValidationClass validationClass = new ValidationClass();
        SharedPreferences shared = getSharedPreferences("MobileNumber", MODE_PRIVATE);
        mob = shared.getString("Phone", "0");

        date = findViewById(R.id.Date);
        digit = findViewById(R.id.Digits);
        point = findViewById(R.id.Points);
        closedigit = findViewById(R.id.CloseDigits);
        bb = findViewById(R.id.Proceed);

        Date currentDate = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        // Day, short month name and four-digit year in the device locale; this text is sent as
        // date.
        String formattedDate = dateFormat.format(currentDate);
        date.setText(formattedDate);

        bb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Short-circuit order: ClosePanna runs only after OpenPanna(digit, 3) passes, and
                // Points only after both pass. Any failure returns without a request.
                if (!validationClass.OpenPanna(digit, 3)
                    || !validationClass.ClosePanna(closedigit, 3)
                    || !validationClass.Points(point)) {
                    return;
                }
                API(Gamename);
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(Sangam.this, MatchesClick.class);
        startActivity(i);
        overridePendingTransition(0, 0);
        // Zero animation ids suppress the transition back to MatchesClick.
        finish();
    }

    void API(String name) {
        // Disabled before queuing so taps do nothing while the request is pending; the success
        // path finishes the screen, and every other path re-enables the button.
        bb.setEnabled(false);
        RequestQueue rq = Volley.newRequestQueue(this);
        // Here digits and opendigit are the literal Null and type is empty; the open and close
        // panna values are URL-encoded into openpanna and closepanna. Session Full%20Sangam
        // decodes to "Full Sangam", and ph is appended unencoded.
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                "https://api.example/APIs/Home.asmx/PlaceBet?" +
                        "token=YOUR_API_TOKEN&" +
                        "date=" + Uri.encode(date.getText().toString()) + "&" +
                        "digits=Null&" +
                        "points=" + Uri.encode(point.getText().toString()) + "&" +
                        "type=&" +
                        "opendigit=Null&" +
                        "closepanna=" + Uri.encode(closedigit.getText().toString()) + "&" +
                        "openpanna=" + Uri.encode(digit.getText().toString()) + "&" +
                        "session=Full%20Sangam&" +
                        "gamename=" + Uri.encode(name) + "&" +
                        "status=Pending&" +
                        "ph=" + mob, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String msg = jsonObject.getString("message");
                    // Success is recognised only by this exact text; any other message is shown
                    // and the bet can be resubmitted.
                    if (msg.equals("Bet Placed!")) {
                        Intent k = new Intent(Sangam.this, Animationfile.class);
                        startActivity(k);
                        finish();
                    } else {
                        bb.setEnabled(true);
                    }
                    Toast.makeText(Sangam.this, "" + msg, Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    Toast.makeText(Sangam.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    bb.setEnabled(true);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Covers network failures and HTTP error statuses; a null message shows as "null"
                // through the "" + concatenation.
                Toast.makeText(Sangam.this, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
                bb.setEnabled(true);
            }
        });
        rq.add(stringRequest);
    }
}
