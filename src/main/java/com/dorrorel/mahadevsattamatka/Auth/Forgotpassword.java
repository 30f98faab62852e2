/*
 * Lets a user reset a forgotten password. A button checks the phone, PIN and new password locally,
 * then sends them in one GET request. When the server replies with the exact update message, the
 * user is returned to the login screen. onCreate wires the fields and the button, and the click
 * handler calls API only after every check passes. The response listener either navigates or shows
 * the server's message in a toast, and back always leads to Login instead of the previous screen.
 */
package com.dorrorel.mahadevsattamatka.Auth;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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

public class Forgotpassword extends AppCompatActivity {
    MaterialButton bb;
    TextInputEditText Phone,pin,Password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotpassword);
        ValidationClass validationClass=new ValidationClass();
        Phone=findViewById(R.id.Phone);
        pin=findViewById(R.id.PIN);
        Password=findViewById(R.id.Password);
        bb=findViewById(R.id.bb);
        bb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The || chain stops at the first failing check, so when the phone is invalid the
                // PIN and password are not validated and get no error marker until the phone
                // passes.
                if(validationClass.Phone(Phone)==false || validationClass.Pin(pin)==false || validationClass.Password(Password)==false){
                    return;
                }
                API();
            }
        });
    }

    void API() {
        RequestQueue rq= Volley.newRequestQueue(this);
        // Uri.encode escapes each field, so a password such as a&b c travels as a%26b%20c and
        // cannot split the query string. A new request queue is built on every click.
        StringRequest stringRequest=new StringRequest(Request.Method.GET, "https://api.service.example/APIs/Auth.asmx/ForgotPassword?token=YOUR_API_TOKEN&phone="+Uri.encode(Phone.getText().toString())+"&pin="+Uri.encode(pin.getText().toString())+"&pass="+Uri.encode(Password.getText().toString()), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jj= new JSONObject(response);
                    String m=jj.getString("message");
                    // Only this exact text counts as success; any other message, even the same
                    // words in another case, is shown as a toast and the user stays on this
                    // screen.
                    if(m.equals("Successfully Updated!") ) {
                        startActivity(new Intent(Forgotpassword.this,Login.class));
                        finish();
                    }
                    else {
                        Toast.makeText(Forgotpassword.this, ""+m, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Thrown when the body is not a JSON object or has no message key; the
                    // concatenation turns a null message into the text null rather than failing.
                    Toast.makeText(Forgotpassword.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(Forgotpassword.this, ""+error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        rq.add(stringRequest);
    }
    @Override
    public void onBackPressed() {
        // Login is started explicitly and this screen finished, with the transition animation
        // suppressed.
        startActivity(new Intent(this, Login.class));
        overridePendingTransition(0,0);
        finish();
    }
}
