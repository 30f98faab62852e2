/*
 * Lists the games of one type together with their rate table. onCreate sets up two vertical
 * RecyclerViews and starts DisplayRate and API, two separate Volley GET requests that share no
 * state, so their responses may arrive in either order. Each callback parses a JSON array into
 * model objects and attaches an adapter. Two buttons switch to the bid history and win history
 * screens. The buttons and Back all finish this screen rather than stacking the next one on top of
 * it.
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

public class GaliDisawar extends AppCompatActivity {
    RecyclerView raterv, matches;
    Button bb1,bb2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gali_disawar);

        raterv = findViewById(R.id.WinRatesRV);
        raterv.setLayoutManager(new LinearLayoutManager(this));
        raterv.setHasFixedSize(true);
        // The rate request is queued before the games list is set up. It only touches the
        // RecyclerView passed in, so it does not depend on the setup that follows.
        DisplayRate(raterv);

        matches = findViewById(R.id.Games);
        matches.setHasFixedSize(true);
        matches.setLayoutManager(new LinearLayoutManager(this));
        // Setting the layout manager first matters: this request's callback writes into matches.
        // Volley delivers on the main thread only after onCreate returns, so the buttons wired
        // below are also in place before any response.
        API();
        bb1=findViewById(R.id.bidhistory);
        bb2=findViewById(R.id.winhistroy);
        bb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GaliDisawar.this, BidHistory.class));
                // Passing 0 for both animations switches screens with no transition.
                overridePendingTransition(0,0
                );
                // Finishing removes this screen from the back stack, so leaving BidHistory does
                // not come back here.
                finish();
            }
        });
        bb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GaliDisawar.this, WinHistory.class));
                overridePendingTransition(0,0
                );
                finish();
            }
        });

    }

    void API() {
        List<MatchesModel> list = new ArrayList<>();
        RequestQueue rq = Volley.newRequestQueue(this);
        // The type query value selects which games the Home service returns.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.example/APIs/Home.asmx/Games?token=YOUR_API_TOKEN&type=Laxmi%20Day",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // All six keys are required. A missing one makes getString throw,
                                // which ends the loop while the rows parsed so far stay displayed.
                                String Gamename = jsonObject.getString("Gamename");
                                String GameOpen = jsonObject.getString("GameOpen");
                                String Gameclose = jsonObject.getString("Gameclose");
                                String Results = jsonObject.getString("Results");
                                String Status = jsonObject.getString("Status");
                                String Type = jsonObject.getString("Type");
                                MatchesModel mm = new MatchesModel();
                                mm.setName(Gamename);
                                mm.setClose(Gameclose);
                                mm.setType(Type);
                                // The match is exact and case-sensitive. Only "Open" gives "Market
                                // is Running"; any other value, such as "open" or "OPEN", shows
                                // "Market is Closed".
                                if (Status.equals("Open")) {
                                    mm.setStatus("Market is Running");
                                } else {
                                    mm.setStatus("Market is Closed");
                                }
                                mm.setOpen(GameOpen);
                                mm.setResult(Results);
                                list.add(mm);
                                // The adapter is rebuilt after every row from the growing list, so
                                // the last one holds every parsed game. An empty array leaves
                                // matches with no adapter. This activity is passed in as the
                                // adapter's context.
                                MatchesAdapter ma = new MatchesAdapter(list, GaliDisawar.this);
                                matches.setAdapter(ma);
                            }
                        } catch (JSONException e) {
                            Toast.makeText(GaliDisawar.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(GaliDisawar.this, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        rq.add(stringRequest);
    }

    void DisplayRate(RecyclerView rv) {
        List<GameRateModel> list = new ArrayList<>();
        RequestQueue rq = Volley.newRequestQueue(this);
        // Uses the same type value as the games request, so the rates listed belong to the same
        // game type.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.example/APIs/Drawer.asmx/GameRates?token=YOUR_API_TOKEN&type=Laxmi%20Day",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // Name and Points stay strings with no numeric parsing, so
                                // whatever text the service sends is shown as is.
                                String name = jsonObject.getString("Name");
                                String Points = jsonObject.getString("Points");
                                GameRateModel mm = new GameRateModel();
                                mm.setGamePoints(Points);
                                mm.setGamename(name);
                                list.add(mm);
                                // As with the games list, the final adapter holds every rate row;
                                // an empty response sets none.
                                GameRateAdapter gv = new GameRateAdapter(list);
                                rv.setAdapter(gv);
                            }

                        } catch (JSONException e) {
                            Toast.makeText(GaliDisawar.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(GaliDisawar.this, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        rq.add(stringRequest);
    }

    @Override
    public void onBackPressed() {
        // Back always goes to HomePage and finishes this screen, instead of returning to whatever
        // screen opened it.
        startActivity(new Intent(this, HomePage.class));
        overridePendingTransition(0, 0);
        finish();
    }
}
