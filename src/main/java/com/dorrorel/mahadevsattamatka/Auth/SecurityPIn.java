/*
 * Asks a signed-in user for their 4-character PIN before opening WithdrawFunds. The phone saved
 * under "Phone" is read once in onCreate into mob, and both the server check in API() and the help
 * message in Whatsapp() use it. API() sends PIN and phone as a GET query and opens WithdrawFunds
 * only on the exact "Matched!" reply; any other reply is shown as a toast. The Forgot PIN link
 * opens a prefilled chat message, and Back goes to MenuPage.
 */
package com.dorrorel.mahadevsattamatka.Auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrorel.mahadevsattamatka.Drawer.MenuPage;
import com.dorrorel.mahadevsattamatka.Drawer.WithdrawFunds;
import com.dorrorel.mahadevsattamatka.R;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class SecurityPIn extends AppCompatActivity {
    TextInputEditText pin;
    MaterialButton bb;
    String mob;
    TextView tt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_pin);
        ValidationClass validationClass=new ValidationClass();
        // If nothing was saved, mob holds the default "0", and that value is what the request and
        // the help message carry.
        mob=getSharedPreferences("MobileNumber", Context.MODE_PRIVATE).getString("Phone","0");
        tt=findViewById(R.id.Forgotpin);
        pin=findViewById(R.id.PIN);
        bb=findViewById(R.id.verify);
        bb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pin accepts exactly 4 characters, so the request is sent only after that length
                // check passes.
                if(validationClass.Pin(pin)==false){
                    return;
                }
                API();
            }
        });
        tt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Whatsapp();
            }
        });

    }
    void Whatsapp(){
        // The message embeds the saved phone, and URLEncoder.encode turns spaces into + so the
        // whole text fits in one query parameter.
        String SendMessage=URLEncoder.encode("Hi I forgot my Pin Please Send me My phone number is "+mob);
        String url="https://api.whatsapp.com/send?phone="+"+91 98765 43210"+"&text="+SendMessage;
        Uri uri=Uri.parse(url);
        Intent intent=new Intent(Intent.ACTION_VIEW,uri);
        // ACTION_VIEW on an https URI hands the link to whichever installed app handles it; this
        // activity stays open underneath.
        startActivity(intent);
    }
    void API() {
        RequestQueue rq= Volley.newRequestQueue(this);
        // The PIN is encoded. mob is appended as stored, and Login and Register save it only after
        // ValidationClass.Phone has accepted exactly 10 characters.
        StringRequest stringRequest=new StringRequest(Request.Method.GET, "https://api.service.example/APIs/Auth.asmx/SecurityPin?token=YOUR_API_TOKEN&pin="+Uri.encode(pin.getText().toString())+"&phone="+mob, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jj= new JSONObject(response);
                    String m=jj.getString("message");
                    // Only the exact "Matched!" text opens WithdrawFunds, and finishing removes
                    // the PIN screen from the back stack.
                    if(m.equals("Matched!") ) {
                        startActivity(new Intent(SecurityPIn.this, WithdrawFunds.class));
                        finish();
                    }
                    else {
                        Toast.makeText(SecurityPIn.this, ""+m, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    // A reply that is not JSON or has no "message" key is reported with the
                    // parser's text.
                    Toast.makeText(SecurityPIn.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(SecurityPIn.this, ""+error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        rq.add(stringRequest);
    }
    @Override
    public void onBackPressed() {
        // Back starts MenuPage as a new activity with no animation instead of returning to
        // whatever screen opened this one.
        startActivity(new Intent(this, MenuPage.class));
        overridePendingTransition(0,0);
        finish();
    }
}
