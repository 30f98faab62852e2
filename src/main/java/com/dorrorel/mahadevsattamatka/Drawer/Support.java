/*
 * Shows a call number and a WhatsApp number fetched from the server. onCreate binds the two
 * TextViews and then calls DisplayContact, which sends one Volley GET. When the JSON array
 * response arrives, each object's "Call" and "Whatsapp" fields are written into those views.
 * Errors appear as a toast, and Back returns to MenuPage.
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

public class Support extends AppCompatActivity {
    /**
     * Both must be assigned before DisplayContact runs, because the response callback writes into
     * them.
     */
    TextView mob,whatsapp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        mob = findViewById(R.id.mob);
        whatsapp = findViewById(R.id.whatsapp);
        // The views keep their layout text until the asynchronous response arrives.
        DisplayContact();
    }

    void DisplayContact() {

        RequestQueue rq = Volley.newRequestQueue(Support.this);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://betting-service.example/APIs/Drawer.asmx/Support?token=YOUR_API_TOKEN", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    // Each element overwrites both views, so with several objects only the last
                    // one's values stay visible; an empty array leaves the layout text untouched.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // A missing key throws JSONException, which skips the remaining updates
                        // and shows the toast.
                        String call = jsonObject.getString("Call");
                        String Whatsapp = jsonObject.getString("Whatsapp");
                        mob.setText(call);
                        whatsapp.setText(Whatsapp);
                    }
                } catch (JSONException e) {
                    Toast.makeText(Support.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // When the error carries no message, the "" prefix makes the toast read "null".
                Toast.makeText(Support.this, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        rq.add(stringRequest);


    }

    @Override
    public void onBackPressed() {
        // Like the other drawer screens, Back reopens MenuPage explicitly and finishes this one
        // without an animation.
        startActivity(new Intent(Support.this,MenuPage.class));
        overridePendingTransition(0, 0);
        finish();
    }
}
