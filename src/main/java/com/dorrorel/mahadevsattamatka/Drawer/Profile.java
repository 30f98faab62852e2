/*
 * Shows the signed-in user's name, phone and email, fetched from the server when the screen is
 * created. onCreate reads the phone stored in the MobileNumber preferences and binds the three
 * text views. It then passes the phone to API, whose response listener fills the views. Parse and
 * request failures surface as a toast, and back leads to the menu screen.
 */
package com.dorrorel.mahadevsattamatka.Drawer;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrorel.mahadevsattamatka.R;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Profile extends AppCompatActivity {
    TextView name,phone,email;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Falls back to the string 0 when no phone was saved, so the request still goes out, with
        // phone=0.
        String mob = getSharedPreferences("MobileNumber", MODE_PRIVATE).getString("Phone", "0");
        name = findViewById(R.id.Name);
        phone = findViewById(R.id.Phone);
        email = findViewById(R.id.Email);
        API(mob);
    }

    void API(String mob) {
        RequestQueue rq = Volley.newRequestQueue(Profile.this);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.service.example/APIs/Auth.asmx/Profile?token=YOUR_API_TOKEN&phone=" + mob, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    // Each element overwrites the same three views, so with several entries only
                    // the last is shown; an empty array leaves the layout's initial text in place.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        name.setText("Name : " + jsonObject.getString("Name"));
                        phone.setText("Phone : " + jsonObject.getString("Phone"));
                        email.setText("Email : " + jsonObject.getString("Email"));
                    }
                } catch (JSONException e) {
                    // Raised when the body is not a JSON array or an element lacks Name, Phone or
                    // Email; views already set from earlier elements keep their text.
                    Toast.makeText(Profile.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(Profile.this, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        rq.add(stringRequest);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(Profile.this, MenuPage.class));
        overridePendingTransition(0, 0);
        finish();
    }
}
