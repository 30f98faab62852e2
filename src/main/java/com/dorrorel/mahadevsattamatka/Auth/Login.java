/*
 * Signs a user in with phone number and password, and skips the sign-in screen when a phone number
 * is already saved. onCreate reads the "MobileNumber" preferences, passes the button through
 * ValidationClass and then API(), and links the two text views to Register and Forgotpassword.
 * API() sends the credentials as a GET query. Only the exact success message stores the phone and
 * opens HomePage; every other outcome shows a toast. The saved "Phone" key is what later launches
 * of Login, Register and SecurityPIn read.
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

public class Login extends AppCompatActivity {
    MaterialButton Login;
    TextInputEditText Phone, Pass;
    TextView tt,tt2;
    SharedPreferences sharedPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ValidationClass validationClass=new ValidationClass();
        // The "Phone" entry here is the signed-in marker shared with Register and SecurityPIn; "0"
        // is the default returned when nothing has been saved.
        sharedPreferences =getSharedPreferences("MobileNumber", Context.MODE_PRIVATE);
        String mob=sharedPreferences.getString("Phone","0");
        if(mob!="0")
        {
            // finish() only schedules the activity to close, so the rest of onCreate still runs
            // and binds the views below.
            startActivity(new Intent(this, HomePage.class));
            finish();
        }
        Login=findViewById(R.id.login);
        Phone=findViewById(R.id.Phone);
        Pass=findViewById(R.id.Password);
        tt=findViewById(R.id.textView2);
        tt2=findViewById(R.id.textView3);
        Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               // The checks run left to right and stop at the first failure, so a bad phone number
               // leaves the password field's error as it was.
               if(validationClass.Phone(Phone)==false || validationClass.Password(Pass)==false){
                    return;
                }
                API();

            }
        });

        tt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving for Register finishes this screen; Register's own Back handler is what
                // brings the user back here.
                startActivity(new Intent(Login.this,Register.class));
                finish();
            }
        });
        tt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Login.this, Forgotpassword.class));
                finish();
            }
        });

    }

    void API() {
        RequestQueue rq= Volley.newRequestQueue(this);
        // Each call builds a new Volley queue. The fields are read when the request is built, and
        // Uri.encode keeps characters such as & or + in the password from splitting the query
        // string.
        StringRequest stringRequest=new StringRequest(Request.Method.GET, "https://api.service.example/APIs/Auth.asmx/Login?token=YOUR_API_TOKEN&phone="+Uri.encode(Phone.getText().toString())+"&pass="+Uri.encode(Pass.getText().toString()), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jj= new JSONObject(response);
                    String m=jj.getString("message");
                    // The reply must match this text exactly, including case and the exclamation
                    // mark; a rejection or any other message falls through to the toast.
                    if(m.equals("Successfully Loggedin!") ) {
                        startActivity(new Intent(Login.this,HomePage.class));
                        finish();
                        // Saving the phone here makes the next launch of Login or Register go
                        // straight to HomePage; apply() writes in the background.
                        SharedPreferences.Editor editor=sharedPreferences.edit();
                        editor.putString("Phone",Phone.getText().toString());
                        editor.apply();
                    }
                    else {
                        Toast.makeText(Login.this, ""+m, Toast.LENGTH_SHORT).show();
                    }


                } catch (JSONException e) {
                    // A reply that is not JSON or has no "message" key lands here, and the
                    // parser's text is shown.
                    Toast.makeText(Login.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures and HTTP error statuses arrive here; the "" + prefix turns a
                // null message into the text "null".
                Toast.makeText(Login.this, ""+error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        rq.add(stringRequest);
    }
    @Override
    public void onBackPressed() {
        // finishAffinity closes every activity in this task, so Back from the sign-in screen
        // leaves the app.
        finishAffinity();
    }
}
