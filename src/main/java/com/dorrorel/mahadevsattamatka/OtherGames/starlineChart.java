/*
 * Shows the Starline result chart as a vertical list. onCreate sets up the RecyclerView, and
 * DisplayResults fetches the chart with one Volley GET. The callback parses each JSON object into
 * a stalineModel with a combined date string and thirteen results, then attaches a
 * starlineAdapter. Back returns to a fresh Starline screen.
 */
package com.dorrorel.mahadevsattamatka.OtherGames;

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

public class starlineChart extends AppCompatActivity {
    RecyclerView star;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starline_chart);
        star=findViewById(R.id.StarlineRV);
        // Vertical list: one chart row per line, each with the full set of thirteen result
        // columns.
        star.setLayoutManager(new LinearLayoutManager(this));
        star.setHasFixedSize(true);
        DisplayResults(star);
    }
    void DisplayResults(RecyclerView rv){
        List<stalineModel>list=new ArrayList<>();
        RequestQueue rq = Volley.newRequestQueue(this);
        // The request carries no game name. Unlike Charts, this screen reads nothing from its
        // Intent and always shows the one Starline chart.
        StringRequest stringRequest=new StringRequest(Request.Method.GET, "https://api.example/APIs/Drawer.asmx/starlinechart?token=YOUR_API_TOKEN", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray=new JSONArray(response);
                    for(int i=0;i<jsonArray.length();i++){
                        JSONObject jsonObject=jsonArray.getJSONObject(i);
                        // Keys are lower case here ("date", "day", "r1" to "r13"), unlike the
                        // capitalised keys Charts reads. All fifteen must be present, or getString
                        // throws.
                        String Date=jsonObject.getString("date");
                        String day=jsonObject.getString("day");
                        String r1=jsonObject.getString("r1");
                        String r2=jsonObject.getString("r2");
                        String r3=jsonObject.getString("r3");
                        String r4=jsonObject.getString("r4");
                        String r5=jsonObject.getString("r5");
                        String r6=jsonObject.getString("r6");
                        String r7=jsonObject.getString("r7");
                        String r8=jsonObject.getString("r8");
                        String r9=jsonObject.getString("r9");
                        String r10=jsonObject.getString("r10");
                        String r11=jsonObject.getString("r11");
                        String r12=jsonObject.getString("r12");
                        String r13=jsonObject.getString("r13");
                        stalineModel mm=new stalineModel();
                        // Date and day are merged into one string for the single date view. For
                        // example, date "D" and day "X" give "D(X)".
                        mm.setDate(Date+"("+day+")");
                        mm.setR1(r1);
                        mm.setR2(r2);
                        mm.setR3(r3);
                        mm.setR4(r4);
                        mm.setR5(r5);
                        mm.setR6(r6);
                        mm.setR7(r7);
                        mm.setR8(r8);
                        mm.setR9(r9);
                        mm.setR10(r10);
                        mm.setR11(r11);
                        mm.setR12(r12);
                        mm.setR13(r13);
                        list.add(mm);
                        // The adapter is rebuilt after every row from the growing list, so the
                        // final one holds every row parsed; an empty array leaves the list with no
                        // adapter.
                        starlineAdapter gv=new starlineAdapter(list,starlineChart.this);
                        rv.setAdapter(gv);
                    }
                } catch (JSONException e) {
                    // Rows parsed before the failing object stay shown; the Toast shows the
                    // exception message, or "null" when there is none.
                    Toast.makeText(starlineChart.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(starlineChart.this, ""+error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        // Each call creates a new RequestQueue; the response is delivered on the main thread after
        // onCreate returns.
        rq.add(stringRequest);
    }

    @Override
    public void onBackPressed() {
        // Starline finished itself when it opened this screen, so Back starts a new Starline,
        // which reloads both of its lists.
        startActivity(new Intent(this, Starline.class));
        overridePendingTransition(0,0);
        finish();
    }
}
