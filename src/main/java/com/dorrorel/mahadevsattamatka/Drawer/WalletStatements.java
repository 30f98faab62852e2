/*
 * Shows the user's transaction history and total points. onCreate reads the saved phone number
 * from the "MobileNumber" preferences and sends two independent Volley GETs with it. API fills the
 * RecyclerView with WalletStatementModel rows, and WithdrawBalance writes the sum of two point
 * fields into the Money label. The responses may arrive in either order, since each updates
 * different views. Two buttons lead to the PIN screen for withdrawal and to AddFunds, and each one
 * finishes this screen.
 */
package com.dorrorel.mahadevsattamatka.Drawer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrorel.mahadevsattamatka.Auth.SecurityPIn;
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

public class WalletStatements extends AppCompatActivity {
    RecyclerView transactions;
    Button b3, b4;
    /**
     * Receives the total-points text, written only by WithdrawBalance.
     */
    TextView money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_statements);

        SharedPreferences spr = getSharedPreferences("MobileNumber", Context.MODE_PRIVATE);
        // Falls back to "0" when no phone number is stored, for example after Logout has cleared
        // the preferences, and that value is still sent in both requests.
        String mob = spr.getString("Phone", "0");

        transactions = findViewById(R.id.Transactions);
        b3 = findViewById(R.id.button3);
        b4 = findViewById(R.id.button4);
        money = findViewById(R.id.Money);

        // The layout manager is set before either request is sent, so rows can render as soon as
        // the adapter is attached.
        transactions.setLayoutManager(new LinearLayoutManager(this));
        transactions.setHasFixedSize(true);

        // Both calls only enqueue their requests and return at once; neither waits for the other.
        API(mob);
        WithdrawBalance(mob);


        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Withdrawal starts at the security PIN screen, the same route as the menu's
                // "Withdraw funds" entry.
                startActivity(new Intent(WalletStatements.this, SecurityPIn.class));
                overridePendingTransition(0, 0);
                finish();
            }
        });

        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(WalletStatements.this, AddFunds.class));
                overridePendingTransition(0, 0);
                finish();
            }
        });
    }

    /**
     * Builds the statement list from a JSON array whose objects carry TransactionId,
     * TransactionAmt, TransactionStatus and TransactionDateandTime, all read as strings.
     */
    void API(String mob) {
        List<WalletStatementModel> list = new ArrayList<>();
        RequestQueue rq = Volley.newRequestQueue(WalletStatements.this);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://betting-service.example/APIs/Drawer.asmx/WalletStatement?token=YOUR_API_TOKEN&phone=" + mob, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    // Rows appear in the order the server returns them; an empty array sets no
                    // adapter and leaves the list blank.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String TransactionId = jsonObject.getString("TransactionId");
                        String TransactionAmt = jsonObject.getString("TransactionAmt");
                        String TransactionStatus = jsonObject.getString("TransactionStatus");
                        String TransactionDateandTime = jsonObject.getString("TransactionDateandTime");
                        WalletStatementModel mm = new WalletStatementModel();
                        mm.setDate(TransactionDateandTime);
                        mm.setAmt(TransactionAmt);
                        mm.setStatus(TransactionStatus);
                        mm.setMsg(TransactionId);
                        list.add(mm);
                        WalletStatementAdapter ma = new WalletStatementAdapter(list);
                        transactions.setAdapter(ma);
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing key ends parsing here; rows already added stay
                    // visible.
                    Toast.makeText(WalletStatements.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(WalletStatements.this, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        rq.add(stringRequest);
    }

    /**
     * Reads "Points" and "WithdrawPoints" and shows their integer sum. For example, "120" and "30"
     * display "Total Points : 150".
     */
    void WithdrawBalance(String mob) {
        RequestQueue rq = Volley.newRequestQueue(WalletStatements.this);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://betting-service.example/APIs/Drawer.asmx/DisplayFunds?token=YOUR_API_TOKEN&phone="+mob, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    // Each array element overwrites the label, so with several objects the last
                    // one's sum is what remains shown.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String Points = jsonObject.getString("Points");
                        String WithdrawablePoints = jsonObject.getString("WithdrawPoints");
                        money.setText("Total Points : " + (Integer.parseInt(Points) + Integer.parseInt(WithdrawablePoints)));
                    }
                } catch (JSONException e) {
                    Toast.makeText(WalletStatements.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(WalletStatements.this, "" + error.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
        rq.add(stringRequest);
    }

    @Override
    public void onBackPressed() {
        // Back explicitly reopens MenuPage and finishes this screen, matching the other drawer
        // screens.
        startActivity(new Intent(WalletStatements.this, MenuPage.class));
        overridePendingTransition(0, 0);
        finish();
    }


}
