/*
 * Lets the user pick a start and end date, then fetches that range's win records for the stored
 * phone number and lists them. onCreate reads the phone from the "MobileNumber" preferences. It
 * makes both date fields open a picker that writes the chosen day as text, and makes the button
 * call API. API sends a Volley GET with both dates and the phone, turns each JSON record in the
 * reply into a BidwinModel, and shows the list through a new BidWinAdapter. Parse and network
 * errors appear only as toasts, and Back returns to MenuPage.
 */
package com.dorrorel.mahadevsattamatka.Drawer;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrorel.mahadevsattamatka.R;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WinHistory extends AppCompatActivity {
    TextInputEditText fromdate, todate;
    Button bb;
    RecyclerView rv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_win_history);

        // The phone is read once here and captured by the button listener below; if it was never
        // stored, "0" is sent.
        SharedPreferences preferences=getSharedPreferences("MobileNumber", MODE_PRIVATE);
        String mob=preferences.getString("Phone","0");

        fromdate=findViewById(R.id.FromDate);
        todate=findViewById(R.id.ToDate);
        bb=findViewById(R.id.button);
        rv=findViewById(R.id.WinHistory);

        // Tells the RecyclerView that item changes never resize the view itself, so it can skip
        // re-measuring.
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(this));

        bb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fields' current text is sent as is, so an untouched field sends an empty
                // value; note that API takes the end date first.
                API(todate.getText().toString(),fromdate.getText().toString(),mob);
            }
        });


        fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialog(fromdate);
            }
        });

        todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialog(todate);
            }
        });
    }

    /**
     * Each call makes a new queue and a fresh list, and a successful reply replaces the adapter,
     * so earlier results are dropped rather than merged; fromdate is sent as startdate.
     */
    void API(String todate,String fromdate,String ph)
    {
        final List<BidwinModel>list=new ArrayList<>();

        RequestQueue rq= Volley.newRequestQueue(this);

        StringRequest stringRequest=new StringRequest(StringRequest.Method.GET,
                "https://api.backend.example/APIs/Drawer.asmx/WinHistory?token=YOUR_API_TOKEN&startdate="+fromdate+"&todate="+todate+"&ph="+ph, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The reply must be a top-level JSON array; anything else jumps to the catch,
                    // no adapter is set and the previous list stays on screen.
                    JSONArray jsonArray=new JSONArray(response);

                    for(int i=0;i<jsonArray.length();i++)
                    {
                        JSONObject jsonObject=jsonArray.getJSONObject(i);

                        // getString throws when a key is absent, so one incomplete record aborts
                        // the whole parse and nothing is shown.
                        String Digits=jsonObject.getString("Digits");
                        String points=jsonObject.getString("points");
                        String typeopenandclose=jsonObject.getString("typeopenclose");
                        String opendigit=jsonObject.getString("opendigit");
                        String closepanna=jsonObject.getString("closepanna");
                        String openpanna=jsonObject.getString("openpanna");
                        String session=jsonObject.getString("session");
                        String Gamename=jsonObject.getString("Gamename");
                        String Status=jsonObject.getString("Status");

                        BidwinModel mm=new BidwinModel();

                        mm.setSession(session);
                        mm.setClosepanna(closepanna);
                        mm.setDigit(Digits);
                        mm.setGamename(Gamename);
                        mm.setOpendigit(opendigit);
                        mm.setPoints(points);
                        mm.setStatus(Status);
                        mm.setOpenpanna(openpanna);
                        mm.setTypecloseandopen(typeopenandclose);

                        list.add(mm);
                    }
                    // An empty array still gets here and installs an empty adapter, which clears
                    // the list.
                    BidWinAdapter ma=new BidWinAdapter(list);
                    rv.setAdapter(ma);
                } catch (JSONException e) {
                    // Concatenating with "" turns a null message into the text "null" instead of
                    // failing.
                    Toast.makeText(WinHistory.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(WinHistory.this, ""+error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        rq.add(stringRequest);
    }
    private void showDatePickerDialog(final TextInputEditText dateEditText) {
        // The picker always opens at today's date, not at the date already in the field.
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Format the selected date and set it to the EditText
                        String selectedDate = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);
                        // The picker's month is zero-based, so month index 2 with day 5 becomes
                        // "-03-05" after the +1 and zero padding.
                        dateEditText.setText(selectedDate);
                    }
                }, year, month, dayOfMonth);

        datePickerDialog.show();
    }

    @Override
    public void onBackPressed()
    {
        // Back opens a new MenuPage with no transition and finishes this screen, instead of
        // returning to whatever screen was under it.
        Intent hh=new Intent(this,MenuPage.class);
        startActivity(hh);
        overridePendingTransition(0, 0);
        finish();
    }
}
