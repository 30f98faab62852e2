package com.dorrorel.mahadevsattamatka.Drawer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrorel.mahadevsattamatka.Auth.ValidationClass;
import com.dorrorel.mahadevsattamatka.R;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import org.json.JSONException;
import org.json.JSONObject;

public class AddFunds extends AppCompatActivity {
      MaterialButton apoints,bb500,bb1000,bb2000,bb5000,bb10000;
      TextInputEditText UPIBOX,amt;
      String mob;
    /**
     * Lets onActivityResult tell the UPI payment result apart from any other activity result.
     */
    private static final int UPI_PAYMENT_REQUEST_CODE = 123;
    /**
     * 0 is the value of Activity.RESULT_CANCELED, so a cancelled payment is the only result that
     * skips the transaction box.
     */
    private static final int UPI_PAYMENT_FAILURE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_funds);
        ValidationClass validationClass=new ValidationClass();
        SharedPreferences sh=getSharedPreferences("MobileNumber",MODE_PRIVATE);
        mob=sh.getString("Phone","0");
        UPIBOX=findViewById(R.id.UPI);
        amt=findViewById(R.id.Amt);
        apoints=findViewById(R.id.bb);
        bb500=findViewById(R.id.button500);
        bb1000=findViewById(R.id.button1000);
        bb2000=findViewById(R.id.button2000);
        bb5000=findViewById(R.id.button5000);
        bb10000=findViewById(R.id.button10000);

        // Each preset button overwrites the amount field with its value; AddPoints still checks
        // the amount before payment starts.
        Click(bb500,"500");
        Click(bb1000,"1000");
        Click(bb2000,"2000");
        Click(bb5000,"5000");
        Click(bb10000,"10000");

        apoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message is handed to AddPoints; on a false result this listener does nothing
                // more, and on true the UPI field's text becomes the payee address.
                if(!validationClass.AddPoints(amt,"Please Add minimum 100."))
                {

                }
                else {
                    launchUPIPayment(UPIBOX.getText().toString());
                }
            }
        });
    }
    private void launchUPIPayment(String receiverUPIId) {
        String transactionNote = "Payment to Example Games";


        // Get amount from user input

        String amount = amt.getText().toString();

        // UPI Intent Constants
        Uri.Builder uriBuilder = new Uri.Builder();
        uriBuilder.scheme("upi")
                .authority("pay")
                .appendQueryParameter("pa", receiverUPIId)
                .appendQueryParameter("pn", "Example Games")
                .appendQueryParameter("mc", "1234567890") // Replace with your own MCC (Merchant Category Code)
                .appendQueryParameter("tn", transactionNote)
                .appendQueryParameter("am", amount)
                .appendQueryParameter("cu", "INR");

        Uri uri = uriBuilder.build();

        // UPI Intent for the specified UPI ID
        Intent upiPaymentIntent = new Intent(Intent.ACTION_VIEW);
        upiPaymentIntent.setData(uri);

        // The link must be handled by an installed app; if none can open upi: links, this call
        // throws ActivityNotFoundException.
        startActivityForResult(upiPaymentIntent, UPI_PAYMENT_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code ties this result to the payment started above, and a result code of 0
        // means the payer backed out; both conditions must hold to open the box.
        if (requestCode == UPI_PAYMENT_REQUEST_CODE && resultCode != UPI_PAYMENT_FAILURE) {
            Box();
        }
    }

    void API(String id)
    {
        RequestQueue rq= Volley.newRequestQueue(this);
        // amt and mob go into the URL as typed, while id is encoded with Uri.encode; the amount
        // sent is whatever the field holds when the box is submitted.
        StringRequest stringRequest=new StringRequest(Request.Method.GET, "https://api.example/APIs/Drawer.asmx/AddFunds?token=YOUR_API_TOKEN&amt="+amt.getText().toString()+"&phone="+mob+"&id="+Uri.encode(id), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                   String msg= jsonObject.getString("message");
                    Toast.makeText(AddFunds.this, ""+msg, Toast.LENGTH_SHORT).show();

                } catch (JSONException e) {
                    Toast.makeText(AddFunds.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(AddFunds.this, ""+error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        rq.add(stringRequest);
    }

    /**
     * The bottom sheet opens after a payment returns; its views are looked up after show() sets
     * the content.
     */
    void Box()
    {
        BottomSheetDialog bottomSheetDialog=new BottomSheetDialog(AddFunds.this);
        bottomSheetDialog.setContentView(R.layout.transactionidbox);
        bottomSheetDialog.show();
        TextInputEditText edittext=bottomSheetDialog.findViewById(R.id.ID);
        MaterialButton bb=bottomSheetDialog.findViewById(R.id.submit);
        bb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked; the typed ID just gates the request, and API is
                // called with the UPI field's text as id.
                if(edittext.getText().toString().equals(""))
                {
                    Toast.makeText(AddFunds.this, "Please Enter Valid Transaction ID.", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    API(UPIBOX.getText().toString());
                    // The sheet closes right after the request is queued; API reports the server's
                    // reply by toast.
                    bottomSheetDialog.cancel();
                }
            }
        });
    }
    /**
     * Binds one preset button to a fixed amount string; onCreate calls it once per preset.
     */
    void Click(MaterialButton bb,String amount)
    {
        bb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                amt.setText(amount);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back goes to MenuPage without animation and finishes this screen.
        startActivity(new Intent(AddFunds.this, MenuPage.class));
        overridePendingTransition(0, 0);
        finish();
    }
}
