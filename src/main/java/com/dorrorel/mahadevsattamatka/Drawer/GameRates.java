/*
 * Fetches game rates from a web service and lists them. onCreate sets up a vertical RecyclerView
 * and then calls DisplayDetails, which sends one Volley GET request. The response is parsed as a
 * JSON array whose objects each supply "Name" and "Points"; these are copied into GameRateModel
 * objects and shown through GameRateAdapter. Parse and network failures surface only as a short
 * toast, and Back returns to MenuPage.
 */
package com.dorrorel.mahadevsattamatka.Drawer;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrorel.mahadevsattamatka.R;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameRates extends AppCompatActivity {
    RecyclerView raterv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_rates);

        raterv = findViewById(R.id.RateRV);
        // The layout manager has to be set before an adapter is attached, or the RecyclerView lays
        // out no rows.
        raterv.setLayoutManager(new LinearLayoutManager(this));
        raterv.setHasFixedSize(true);
        // The request runs asynchronously, so the list fills in later, when the response callback
        // runs.
        DisplayDetails(raterv);
    }

    void DisplayDetails(RecyclerView rv) {

        List<GameRateModel> list = new ArrayList<>();
        // A new request queue is created for this single call rather than shared across screens.
        RequestQueue rq = Volley.newRequestQueue(GameRates.this);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://betting-service.example/APIs/Drawer.asmx/GameRates?token=YOUR_API_TOKEN&type=normal", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The body must be a JSON array at the top level. For example,
                    // [{"Name":"A","Points":"9"}] yields one row showing A and 9; any other shape
                    // throws JSONException, which ends in the toast.
                    JSONArray jsonArray = new JSONArray(response);
                    // An empty array never enters the loop, so no adapter is set and the list
                    // stays blank.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // getString throws when a key is absent, which stops the loop; rows added
                        // before that point are still shown, because the adapter was set on
                        // earlier passes.
                        String name = jsonObject.getString("Name");
                        String Points = jsonObject.getString("Points");
                        GameRateModel mm = new GameRateModel();
                        mm.setGamePoints(Points);
                        mm.setGamename(name);
                        list.add(mm);
                        GameRateAdapter gv = new GameRateAdapter(list);
                        rv.setAdapter(gv);
                    }
                } catch (JSONException e) {
                    // Prefixing "" makes a null message appear as the text "null".
                    Toast.makeText(GameRates.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(GameRates.this, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        rq.add(stringRequest);
    }

    @Override
    public void onBackPressed() {
        // Starts MenuPage explicitly and finishes this screen, so Back always lands on the menu,
        // with the transition animation turned off.
        startActivity(new Intent(GameRates.this, MenuPage.class));
        overridePendingTransition(0, 0);
        finish();
    }
}
