/*
 * Creates an account from name, email, phone, password and PIN, and, like Login, goes straight to
 * HomePage when a phone number is already saved. The button runs four ValidationClass checks
 * before API() sends all five fields as a GET query. The server's message picks the next screen.
 * An existing account goes to Login. A new one saves the phone under "Phone" in "MobileNumber" and
 * opens HomePage. Anything else is shown as a toast. Both the text link and Back return to Login
 * without a transition animation.
 */
package com.dorrorel.mahadevsattamatka.Auth;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrorel.mahadevsattamatka.Home.HomePage;
import com.dorrorel.mahadevsattamatka.R;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import org.json.JSONException;
import org.json.JSONObject;

public class Register extends AppCompatActivity {
    MaterialButton bb;
    TextInputEditText Name,Phone,Email,Password,pin;
    TextView tt;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ValidationClass validationClass=new ValidationClass();
        sharedPreferences =getSharedPreferences("MobileNumber", Context.MODE_PRIVATE);
        // "0" is the default for a missing key; a saved phone means the user is already signed in,
        // and finish() does not stop the rest of onCreate from running.
        String mob=sharedPreferences.getString("Phone","0");
        if(mob!="0")
        {
            startActivity(new Intent(this, HomePage.class));
            finish();
        }
        Name=findViewById(R.id.Name);
        Email=findViewById(R.id.Email);
        Phone=findViewById(R.id.Phone);
        Password=findViewById(R.id.Password);
        pin=findViewById(R.id.PIN);
        bb=findViewById(R.id.bb);
        tt=findViewById(R.id.textView3);
        bb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only name, phone, password and PIN are checked, in that order, stopping at the
                // first failure; the email field is sent as typed, even when empty. Phone must be
                // exactly 10 characters and PIN exactly 4.
                if(validationClass.Name(Name)==false || validationClass.Phone(Phone)==false || validationClass.Password(Password)==false || validationClass.Pin(pin)==false){
                    return;
                }

                API();
            }
        });

        tt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Register.this,Login.class));
                // Passing 0 for both animations right after startActivity suppresses the switch
                // animation, so moving between Login and Register looks like a single screen.
                overridePendingTransition(0,0);
                finish();
            }
        });

    }

    void API() {
        RequestQueue rq= Volley.newRequestQueue(this);
        // Every field goes through Uri.encode, so a space in the name or the @ in the email is
        // percent-encoded and cannot break the query string.
        StringRequest stringRequest=new StringRequest(Request.Method.GET, "https://api.service.example/APIs/Auth.asmx/Register?token=YOUR_API_TOKEN&phone="+Uri.encode(Phone.getText().toString())+"&pass="+Uri.encode(Password.getText().toString())+"&Name="+Uri.encode(Name.getText().toString())+"&Email="+Uri.encode(Email.getText().toString())+"&pin="+Uri.encode(pin.getText().toString()), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jj= new JSONObject(response);
                    String m=jj.getString("message");
                    // Here the phone is not saved, so the user still has to sign in with a
                    // password on Login; the toast tells them why the screen changed.
                    if(m.equals("Already Registered!") ) {
                        startActivity(new Intent(Register.this,Login.class));
                        finish();
                        Toast.makeText(Register.this, ""+m, Toast.LENGTH_SHORT).show();


                    }
                    else if(m.equals("Successfully Registered!")) {
                        startActivity(new Intent(Register.this,HomePage.class));
                        finish();
                        // Storing the phone only on a new registration is what the checks at the
                        // top of Login and Register later treat as being signed in.
                        SharedPreferences.Editor editor=sharedPreferences.edit();
                        editor.putString("Phone",Phone.getText().toString());
                        editor.apply();
                    }
                    else {
                        Toast.makeText(Register.this, ""+m, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    // A reply that is not JSON or has no "message" key is reported here with the
                    // parser's text.
                    Toast.makeText(Register.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures land here; a null message is shown as the text "null".
                Toast.makeText(Register.this, ""+error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        rq.add(stringRequest);

    }
    @Override
    public void onBackPressed() {
        // Back returns to Login instead of leaving the app; Login's own Back handler is the one
        // that closes everything.
        startActivity(new Intent(this, Login.class));
        overridePendingTransition(0,0);
        finish();
    }
}
