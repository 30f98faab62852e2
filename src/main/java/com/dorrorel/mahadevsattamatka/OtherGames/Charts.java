/*
 * Shows the result chart for one game, named by the Intent that opens this screen. onCreate sets
 * up a three-column grid RecyclerView and then calls APIChart. APIChart fetches the chart with a
 * Volley GET, parses the JSON array into ChartModel rows and hands them to a ChartAdapter. A
 * network or parsing failure is reported only in a short Toast, and the grid stays as it was.
 */
package com.dorrorel.mahadevsattamatka.OtherGames;

import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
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

public class Charts extends AppCompatActivity {
    RecyclerView chart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charts);
        // The launching Intent must carry extras with a "Gamename" string; with no extras at all,
        // getExtras() returns null and this line throws.
        String gamename = getIntent().getExtras().getString("Gamename");
        chart=findViewById(R.id.normalchart);
        chart.setHasFixedSize(true);
        // Three columns, so the chart rows fill the grid left to right, three items to a line.
        chart.setLayoutManager(new GridLayoutManager(this,3));
        APIChart(gamename);
    }
    void APIChart(String gamename){
        // Shared with the callback below; it is filled only when the response arrives.
        List<ChartModel>list=new ArrayList<>();
        RequestQueue rq = Volley.newRequestQueue(this);
        // Uri.encode percent-encodes the game name, so spaces or ampersands in it cannot break the
        // query string.
        StringRequest stringRequest=new StringRequest(Request.Method.GET, "https://api.example/APIs/Drawer.asmx/normalchart?token=YOUR_API_TOKEN&gamename="+Uri.encode(gamename), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray=new JSONArray(response);
                    // getString throws on any missing key, which jumps to the catch. Rows added
                    // before that stay visible, because an adapter is set after each one. An empty
                    // array sets no adapter.
                    for(int i=0;i<jsonArray.length();i++){
                        JSONObject jsonObject=jsonArray.getJSONObject(i);
                        String Date=jsonObject.getString("Date");
                        String Day=jsonObject.getString("Day");
                        String R1=jsonObject.getString("R1");
                        String R2=jsonObject.getString("R2");
                        String R3=jsonObject.getString("R3");
                        ChartModel mm=new ChartModel();
                        mm.setDate(Date);
                        mm.setDay(Day);
                        mm.setR1(R1);
                        mm.setR2(R2);
                        mm.setR3(R3);
                        list.add(mm);
                        ChartAdapter ma=new ChartAdapter(list);
                        chart.setAdapter(ma);
                    }
                } catch (JSONException e) {
                    // Concatenating with an empty string turns a null message into the text "null"
                    // instead of throwing.
                    Toast.makeText(Charts.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
               Toast.makeText(Charts.this, ""+error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        // A new RequestQueue is built on every call. Volley delivers the response on the main
        // thread after onCreate has returned.
        rq.add(stringRequest);
    }

    @Override
    public void onBackPressed() {
        // Keeps the default behaviour, which finishes this screen.
        super.onBackPressed();
    }
}
