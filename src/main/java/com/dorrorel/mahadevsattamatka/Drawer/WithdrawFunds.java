/*
 * Collects a withdrawal amount and payout details, then submits the withdrawal in two server
 * steps. Each payout button first checks the amount through ValidationClass.AddPoints, then opens
 * a bottom sheet. The bank sheet is prefilled by DisplayBank and the UPI sheet for Phone Pe,
 * Google Pay or Paytm by DisplayUPI. Submitting saves the details (InsertBank or InsertUPI) and
 * calls CalculateWithdraw, which sends only the amount; only the reply "Sucessfully Initiated!"
 * leads RequestAPI to send the full request, and its reply "Successfully Added!" opens ConfirmBox.
 * Every call is a Volley GET with its data in the query string and shares the mob field.
 */
package com.dorrorel.mahadevsattamatka.Drawer;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dorrorel.mahadevsattamatka.Auth.ValidationClass;
import com.dorrorel.mahadevsattamatka.R;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawFunds extends AppCompatActivity {
    MaterialButton bank, phonepe, gpay, paytm;
    TextInputEditText amt;
    /**
     * Phone number from preferences, set in onCreate with "0" as default and appended to every
     * request URL in this class.
     */
    String mob;
    ValidationClass validationClass;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_funds);
        validationClass=new ValidationClass();
        SharedPreferences preferences=getSharedPreferences("MobileNumber", MODE_PRIVATE);
        mob=preferences.getString("Phone","0");

        amt=findViewById(R.id.Amount);
        bank=findViewById(R.id.bank);
        phonepe=findViewById(R.id.phonepe);
        gpay=findViewById(R.id.gpay);
        paytm=findViewById(R.id.Paytm);

       bank.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // AddPoints judges the amount field and is given the message to use; a false result
               // returns here so no sheet opens.
               if (!validationClass.AddPoints(amt,"Minimum Withdraw is 100.")) return;

               BankBox();
           }
       });

       // The three wallet buttons share one handler; the label becomes the type sent to the server
       // and the key DisplayUPI uses to look up a saved UPI ID.
       Click("Phone Pe",phonepe);
       Click("Google Pay",gpay);
       Click("Paytm",  paytm);
    }

    // Encodes a value for use as a URL query parameter
    static String encode(String value)
    {
        try {
            // String.valueOf turns null into "null" before encoding, and spaces become '+', so
            // "Phone Pe" is sent as "Phone+Pe"; UTF-8 support is guaranteed by Java, so the catch
            // below is not expected to run.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Binds one wallet button; the amount is checked at tap time, so edits made before the tap
     * count.
     */
    void Click(String status,MaterialButton bb)
    {
        bb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!validationClass.AddPoints(amt,"Minimum Withdraw is 100.")) {
                    return;
                }

                UPIBox(status);
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        Intent i=new Intent(this,MenuPage.class);
        startActivity(i);
        overridePendingTransition(0, 0);
        finish();
    }

    void UPIBox(String status)
    {
        BottomSheetDialog bottomSheetDialog=new BottomSheetDialog(this);
        // Content must be set before the views are looked up, since the UPI field and submit
        // button exist only inside that layout.
        bottomSheetDialog.setContentView(R.layout.upi);
        bottomSheetDialog.show();

        TextInputEditText edittext=bottomSheetDialog.findViewById(R.id.UPI);


        // The lookup is asynchronous, so a saved UPI ID can arrive after the user starts typing
        // and replace what they typed.
        DisplayUPI(status,edittext);

        MaterialButton bb=bottomSheetDialog.findViewById(R.id.submit);

        bb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected; whitespace or any other text passes.
                if(edittext.getText().toString().equals(""))
                {
                    Toast.makeText(WithdrawFunds.this, "Please Enter Valid UPI ID.", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // Saving the UPI ID and starting the withdrawal are sent together, and the
                    // withdrawal does not wait for the save; bank fields are sent blank on this
                    // path.
                    InsertUPI(status,edittext.getText().toString());
                    CalculateWithdraw(status,"","","","","",edittext.getText().toString());
                    bottomSheetDialog.cancel();
                }
            }
        });
    }

    void BankBox()
    {
        BottomSheetDialog bottomSheetDialog=new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.bankdetails);
        bottomSheetDialog.show();

        TextInputEditText edittextname=bottomSheetDialog.findViewById(R.id.Name);
        TextInputEditText edittextacno=bottomSheetDialog.findViewById(R.id.accountnumber);
        TextInputEditText edittextcacno=bottomSheetDialog.findViewById(R.id.confirmaccountnumber);
        TextInputEditText edittextifsc=bottomSheetDialog.findViewById(R.id.IFSC);
        TextInputEditText edittextbankname=bottomSheetDialog.findViewById(R.id.BankName);
        TextInputEditText edittextbankaddress=bottomSheetDialog.findViewById(R.id.Address);

        // Prefills the form from the server's saved bank record; like DisplayUPI, the reply can
        // overwrite what the user has already typed.
        DisplayBank(edittextname,edittextacno,edittextifsc,edittextbankname,edittextbankaddress);

        MaterialButton bb=bottomSheetDialog.findViewById(R.id.submit);

        bb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order and the first failure stops the submit, so nothing is sent
                // until every field passes; ConfirmAccountnumber receives both account number
                // fields to compare.
                if(!validationClass.Holdername(edittextname)) return;
                if(!validationClass.Accountnumber(edittextacno)) return;
                if(!validationClass.ConfirmAccountnumber(edittextacno,edittextcacno)) return;
                if(!validationClass.IFSC(edittextifsc)) return;
                if(!validationClass.Bankname(edittextbankname)) return;
                if(!validationClass.Address(edittextbankaddress)) return;

                InsertBank(mob,edittextname.getText().toString(),
                        edittextacno.getText().toString(),edittextifsc.getText().toString(),
                        edittextbankname.getText().toString(),edittextbankaddress.getText().toString());

                // Bank payouts use the fixed type "Bank Transfer" with an empty UPI ID, the mirror
                // of the UPI path.
                CalculateWithdraw("Bank Transfer",edittextname.getText().toString(),
                        edittextacno.getText().toString(),edittextifsc.getText().toString(),
                        edittextbankname.getText().toString(),edittextbankaddress.getText().toString(),"");

                // Cancelling here does not stop the requests already queued; their toasts still
                // appear on this screen.
                bottomSheetDialog.cancel();

            }
        });
    }

    /**
     * Only called after CalculateWithdraw gets its success reply; intamt is the amount parsed
     * there, so both steps send the same figure.
     */
    void RequestAPI(String Status,String name,String acc,String ifsc,String bankname,String address,String upi,int intamt)
    {
        RequestQueue rq= Volley.newRequestQueue(WithdrawFunds.this);

        StringRequest stringRequest=new StringRequest(StringRequest.Method.GET,
                "https://api.backend.example/APIs/Drawer.asmx/WithdrawFunds?token=YOUR_API_TOKEN&type="+encode(Status)+"&phone="+mob+"&name="+encode(name)+"" +
                        "&accno="+encode(acc)+"&ifsc="+encode(ifsc)+"&bankname="+encode(bankname)+"&address="+encode(address)+"&UPI="+encode(upi)+"&amt="+intamt, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);

                    String msg=jsonObject.getString("message");

                    Toast.makeText(WithdrawFunds.this, ""+msg, Toast.LENGTH_SHORT).show();

                    // Only this exact reply text opens the confirmation; any other message is just
                    // shown as a toast.
                    if(msg.equals("Successfully Added!"))
                    {
                        ConfirmBox();
                    }
                } catch (JSONException e) {
                    Toast.makeText(WithdrawFunds.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(WithdrawFunds.this, ""+error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        rq.add(stringRequest);
    }

    void InsertBank(String mob,String name,String accno,String ifsc,String bankname,String address)
    {
        RequestQueue rq=Volley.newRequestQueue(this);

        StringRequest stringRequest=new StringRequest(StringRequest.Method.GET,
                "https://api.backend.example/APIs/Drawer.asmx/AddBank?token=YOUR_API_TOKEN&phone="+mob+"&name="+encode(name)+"&accno="+encode(accno)+"&ifsc="+encode(ifsc)+"&bankname="+encode(bankname)+"&address="+encode(address), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);

                    String msg=jsonObject.getString("message");

                    Toast.makeText(WithdrawFunds.this, ""+msg, Toast.LENGTH_SHORT).show();

                } catch (JSONException e) {
                    Toast.makeText(WithdrawFunds.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(WithdrawFunds.this, ""+error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        rq.add(stringRequest);
    }
    /**
     * Fills the five bank form fields from the saved record for mob.
     */
    void DisplayBank(TextInputEditText name, TextInputEditText Accno,TextInputEditText Ifsc,TextInputEditText Bankname,TextInputEditText add)
    {
        RequestQueue rq=Volley.newRequestQueue(this);

        StringRequest stringRequest=new StringRequest(StringRequest.Method.GET,
                "https://api.backend.example/APIs/Drawer.asmx/DisplayBank?token=YOUR_API_TOKEN&phone="+mob, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray=new JSONArray(response);

                    // Each record overwrites the fields, so with several records the last one
                    // wins; an empty array leaves the form blank.
                    for(int i=0;i<jsonArray.length();i++)
                    {
                        JSONObject jsonObject=jsonArray.getJSONObject(i);

                        String Name=jsonObject.getString("Name");
                        String accno=jsonObject.getString("accno");
                        String ifsc=jsonObject.getString("ifsc");
                        String bankname=jsonObject.getString("bankname");
                        String address=jsonObject.getString("address");

                        name.setText(Name);
                        Accno.setText(accno);
                        Ifsc.setText(ifsc);
                        Bankname.setText(bankname);
                        add.setText(address);
                    }
                } catch (JSONException e) {
                    Toast.makeText(WithdrawFunds.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(WithdrawFunds.this, ""+error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        rq.add(stringRequest);
    }

    void InsertUPI(String status,String upi)
    {
        RequestQueue rq=Volley.newRequestQueue(this);
        StringRequest stringRequest=new StringRequest(StringRequest.Method.GET,
                "https://api.backend.example/APIs/Drawer.asmx/AddUPI?token=YOUR_API_TOKEN&phone="+mob+"&type="+encode(status)+"&upi="+encode(upi), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);

                    String msg=jsonObject.getString("message");

                    Toast.makeText(WithdrawFunds.this, ""+msg, Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    Toast.makeText(WithdrawFunds.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(WithdrawFunds.this, ""+error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        rq.add(stringRequest);
    }

    void DisplayUPI(String status,TextInputEditText edittext)
    {
        RequestQueue rq=Volley.newRequestQueue(this);
        StringRequest stringRequest=new StringRequest(StringRequest.Method.GET,
                "https://api.backend.example/APIs/Drawer.asmx/DisplayUPI?token=YOUR_API_TOKEN&phone="+mob+"&type="+encode(status), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray=new JSONArray(response);

                    // Same overwrite rule as DisplayBank: the last record's UPI ID ends up in the
                    // field, and none leaves it empty.
                    for(int i=0;i<jsonArray.length();i++)
                    {
                        JSONObject jsonObject=jsonArray.getJSONObject(i);

                        String UPI=jsonObject.getString("UPI");

                        edittext.setText(UPI);
                    }

                } catch (JSONException e) {
                    Toast.makeText(WithdrawFunds.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(WithdrawFunds.this, ""+error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        rq.add(stringRequest);
    }


    void ConfirmBox()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Withdraw Request Success!");
        // Cannot be dismissed by Back or an outside tap; only OKAY closes it.
        builder.setCancelable(false);
        builder.setMessage("Your Withdrawal Request Submitted Successfully We will redeem your points within 24 hours?");
        builder.setPositiveButton("OKAY", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
               dialog.cancel();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    void CalculateWithdraw(String Status,String name,String acc,String ifsc,String bankname,String address,String upi)
    {
        // The amount is read again at submit time, so text "250" is sent here as withdrawmoney=250
        // and later reused as amt.
        int intamt = Integer.parseInt(amt.getText().toString());

        String url="https://api.backend.example/APIs/Drawer.asmx/CalculateWithdraw?token=YOUR_API_TOKEN&withdrawmoney="+intamt+"&mob="+mob;


        RequestQueue rq=Volley.newRequestQueue(this);

        StringRequest stringRequest=new StringRequest(StringRequest.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);

                    String msg=jsonObject.getString("message");

                    Toast.makeText(WithdrawFunds.this, ""+msg, Toast.LENGTH_SHORT).show();

                    // The reply must match this spelling exactly; it differs from the
                    // "Successfully Added!" text that RequestAPI checks.
                    if(msg.equals("Sucessfully Initiated!"))
                    {
                        RequestAPI(Status,name,acc,ifsc,bankname,address,upi,intamt);
                    }
                    else
                    {
                        // Any other reply shows this toast right after the server's own message,
                        // and no withdrawal request is sent.
                        Toast.makeText(WithdrawFunds.this, "Please Enter Valid Amount!", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    Toast.makeText(WithdrawFunds.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(WithdrawFunds.this, ""+error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        rq.add(stringRequest);
    }
}
