/*
 * Shows the Starline games, their rate table and a button to the Starline result chart. onCreate
 * queues DisplayRate and API as two separate Volley GET requests with type=Starline. Each request
 * fills its own RecyclerView from its callback, so the two lists can fill in either order. Three
 * buttons lead to bid history, win history and starlineChart. Each button, and Back, finishes this
 * screen, so none of them leaves it on the back stack.
 */
package com.dorrorel.mahadevsattamatka.OtherGames;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrorel.mahadevsattamatka.Drawer.BidHistory;
import com.dorrorel.mahadevsattamatka.Drawer.GameRateAdapter;
import com.dorrorel.mahadevsattamatka.Drawer.GameRateModel;
import com.dorrorel.mahadevsattamatka.Drawer.WinHistory;
import com.dorrorel.mahadevsattamatka.Home.HomePage;
import com.dorrorel.mahadevsattamatka.Home.MatchesAdapter;
import com.dorrorel.mahadevsattamatka.Home.MatchesModel;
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

public class Starline extends AppCompatActivity {
    RecyclerView raterv, matches;
    /**
     * bb is the chart button; bb1 and bb2 are the bid and win history buttons.
     */
    Button bb1,bb2,bb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starline);

        raterv = findViewById(R.id.Rates);
        // The chart button is looked up here but gets its listener last, after the two requests
        // are queued.
        bb=findViewById(R.id.Chart);
        raterv.setLayoutManager(new LinearLayoutManager(this));
        raterv.setHasFixedSize(true);
        // The rate request needs only the RecyclerView passed in, so it can start before the games
        // list is set up.
        DisplayRate(raterv);

        matches = findViewById(R.id.Games);
        matches.setHasFixedSize(true);
        matches.setLayoutManager(new LinearLayoutManager(this));
        // The callback sets an adapter on matches, which already has its layout manager because
        // Volley delivers responses on the main thread only after onCreate returns.
        API();
        bb1=findViewById(R.id.BID);
        bb2=findViewById(R.id.WIN);
        bb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Starline.this, BidHistory.class));
                overridePendingTransition(0,0
                );
                finish();
            }
        });
        bb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Starline.this, WinHistory.class));
                overridePendingTransition(0,0
                );
                finish();
            }
        });
        bb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // starlineChart reads no extras, so unlike Charts this Intent needs no game name.
                startActivity(new Intent(Starline.this, starlineChart.class));
                overridePendingTransition(0,0
                );
                // Finishing here makes Back in starlineChart rebuild Starline from scratch. That
                // is why starlineChart's onBackPressed starts this class explicitly.
                finish();
            }
        });
    }

    void DisplayRate(RecyclerView rv) {
        List<GameRateModel> list = new ArrayList<>();
        RequestQueue rq = Volley.newRequestQueue(this);
        // Each call builds its own RequestQueue; type=Starline selects the Starline rate table.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.example/APIs/Drawer.asmx/GameRates?token=YOUR_API_TOKEN&type=Starline",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // Both keys must be present; a missing one throws, stopping the
                                // loop and showing a Toast.
                                String name = jsonObject.getString("Name");
                                String Points = jsonObject.getString("Points");
                                GameRateModel mm = new GameRateModel();
                                mm.setGamePoints(Points);
                                mm.setGamename(name);
                                list.add(mm);
                                // The adapter is replaced after every row, so the last one covers
                                // all rows; an empty array attaches none.
                                GameRateAdapter gv = new GameRateAdapter(list);
                                rv.setAdapter(gv);
                            }

                        } catch (JSONException e) {
                            Toast.makeText(Starline.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(Starline.this, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        rq.add(stringRequest);
    }

    void API() {
        List<MatchesModel> list = new ArrayList<>();
        RequestQueue rq = Volley.newRequestQueue(this);
        // Same type value as the rates request, so both lists describe the Starline games.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.example/APIs/Home.asmx/Games?token=YOUR_API_TOKEN&type=Starline",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String Gamename = jsonObject.getString("Gamename");
                                String GameOpen = jsonObject.getString("GameOpen");
                                String Gameclose = jsonObject.getString("Gameclose");
                                // Status is read in a different order than in GaliDisawar, but
                                // each value still goes to its matching setter, so the result is
                                // the same.
                                String Status = jsonObject.getString("Status");
                                String Results = jsonObject.getString("Results");
                                String Type = jsonObject.getString("Type");
                                MatchesModel mm = new MatchesModel();
                                mm.setName(Gamename);
                                mm.setClose(Gameclose);
                                mm.setOpen(GameOpen);
                                // Case-sensitive: only the exact string "Open" counts as running;
                                // every other value shows "Market is Closed".
                                if (Status.equals("Open")) {
                                    mm.setStatus("Market is Running");
                                } else {
                                    mm.setStatus("Market is Closed");
                                }
                                mm.setResult(Results);
                                mm.setType(Type);
                                list.add(mm);
                                // This activity is passed to the adapter as its context; the list
                                // keeps growing, and the final adapter shows every game parsed.
                                MatchesAdapter ma = new MatchesAdapter(list, Starline.this);
                                matches.setAdapter(ma);
                            }
                        } catch (JSONException e) {
                            Toast.makeText(Starline.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(Starline.this, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        rq.add(stringRequest);
    }

    @Override
    public void onBackPressed() {
        // Back goes to HomePage and finishes this screen, whatever screen opened it.
        startActivity(new Intent(this, HomePage.class));
        overridePendingTransition(0, 0);
        finish();
    }
}
