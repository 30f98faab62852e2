/*
 * Home screen that lists the normal-type markets fetched from the server and offers shortcuts to
 * the menu and two other game screens. onCreate prepares the RecyclerView, starts the request in
 * API, then wires the three shortcut views through Click. API turns each JSON entry into a
 * MatchesModel and maps its raw status to display text. It installs a MatchesAdapter only after
 * the whole array has been parsed.
 */
package com.dorrorel.mahadevsattamatka.Home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrorel.mahadevsattamatka.Drawer.MenuPage;
import com.dorrorel.mahadevsattamatka.OtherGames.GaliDisawar;
import com.dorrorel.mahadevsattamatka.OtherGames.Starline;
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

public class HomePage extends AppCompatActivity {
    RecyclerView matches;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);

        matches = findViewById(R.id.Matches);
        // Declares that the list's own size does not depend on its content, which lets
        // RecyclerView skip re-measuring it when the adapter changes.
        matches.setHasFixedSize(true);
        matches.setLayoutManager(new LinearLayoutManager(this));
        // The request runs asynchronously, so the list stays empty until the response arrives; the
        // shortcut wiring below does not wait for it.
        API();

        Click(R.id.icon_menu, MenuPage.class);
        Click(R.id.Gali, GaliDisawar.class);
        Click(R.id.Starline, Starline.class);
    }

    /**
     * Each shortcut starts the target screen and finishes this one, so this screen leaves the back
     * stack.
     */
    void Click(int id, Class<?> screen) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomePage.this, screen));
                overridePendingTransition(0, 0);
                finish();
            }
        });
    }

    void API() {
        // The list is local and filled only inside the listener, so each call to API builds a
        // fresh adapter instead of adding rows to an existing one.
        List<MatchesModel> list = new ArrayList<>();
        RequestQueue rq = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.example/APIs/Home.asmx/Games?token=YOUR_API_TOKEN&type=normal",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                MatchesModel mm = new MatchesModel();
                                mm.setName(jsonObject.getString("Gamename"));
                                mm.setOpen(jsonObject.getString("GameOpen"));
                                mm.setClose(jsonObject.getString("Gameclose"));
                                mm.setResult(jsonObject.getString("Results"));
                                mm.setType(jsonObject.getString("Type"));
                                // Only the exact value Open marks a market as running; any other
                                // value, such as open or Closed, gives the closed text.
                                if (jsonObject.getString("Status").equals("Open")) {
                                    mm.setStatus("Market is Running");
                                } else {
                                    mm.setStatus("Market is Closed");
                                }
                                list.add(mm);
                            }
                            // Reached only when every entry parsed; if any entry lacks a key, the
                            // exception skips this line and no rows are shown at all.
                            matches.setAdapter(new MatchesAdapter(list, HomePage.this));
                        } catch (JSONException e) {
                            Toast.makeText(HomePage.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(HomePage.this, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        rq.add(stringRequest);
    }
}
