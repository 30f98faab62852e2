/*
 * Drives the drawer menu list: each row shows a MenuModel's title and icon. A click switches on
 * the title string and opens a screen, a share chooser, a store page or a logout dialog. The
 * Context passed in must be an AppCompatActivity, because most branches cast it to finish the
 * current screen after navigating. Logout clears the "MobileNumber" preferences, which
 * WalletStatements reads the phone number from.
 */
package com.dorrorel.mahadevsattamatka.Drawer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrorel.mahadevsattamatka.Auth.Forgotpassword;
import com.dorrorel.mahadevsattamatka.Auth.Login;
import com.dorrorel.mahadevsattamatka.Auth.SecurityPIn;
import com.dorrorel.mahadevsattamatka.R;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {
    /**
     * Used both to start activities and, after a cast, to finish the host activity; a Context that
     * is not an AppCompatActivity makes those casts throw ClassCastException.
     */
    Context cc;
    List<MenuModel> list;

    public MenuAdapter(Context cc, List<MenuModel> list) {
        this.cc = cc;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Fetched on every bind but used only by the Logout branch, to wipe the stored login data.
        SharedPreferences spr = cc.getSharedPreferences("MobileNumber", Context.MODE_PRIVATE);

        holder.tt.setText(list.get(position).getName());
        // getImage yields a drawable resource id, since MenuPage builds each entry with an
        // R.drawable value.
        holder.ii.setImageResource(list.get(position).getImage());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Matching is on the exact displayed title, and there is no default branch.
                // Renaming an entry in MenuPage without changing its case label here makes that
                // row do nothing when clicked.
                switch (list.get(position).getName()) {
                    case "Profile":
                        // Each screen branch starts its target and then finishes the menu. Target
                        // screens therefore reopen MenuPage themselves on Back, as GameRates,
                        // Support and WalletStatements do.
                        cc.startActivity(new Intent(cc, Profile.class));
                        ((AppCompatActivity)cc).finish();
                        break;
                    case "Add Funds":
                        cc.startActivity(new Intent(cc, AddFunds.class));
                        ((AppCompatActivity)cc).finish();
                        break;
                    case "Withdraw funds":
                        // The withdrawal entry opens the security PIN screen first instead of
                        // going straight to a withdrawal screen.
                        cc.startActivity(new Intent(cc, SecurityPIn.class));
                        ((AppCompatActivity)cc).finish();
                        break;
                    case "Wallet Statement":
                        cc.startActivity(new Intent(cc, WalletStatements.class));
                        ((AppCompatActivity)cc).finish();
                        break;
                    case "Bid History":
                        cc.startActivity(new Intent(cc, BidHistory.class));
                        ((AppCompatActivity)cc).finish();
                        break;
                    case "Win History":
                        cc.startActivity(new Intent(cc, WinHistory.class));
                        ((AppCompatActivity)cc).finish();
                        break;
                    case "Game Rates":
                        cc.startActivity(new Intent(cc, GameRates.class));
                        ((AppCompatActivity)cc).finish();
                        break;
                    case "Terms and Conditions":
                        cc.startActivity(new Intent(cc, Information.class));
                        ((AppCompatActivity)cc).finish();
                        break;
                    case "Privacy & Policy":
                        cc.startActivity(new Intent(cc, Privacy.class));
                        ((AppCompatActivity)cc).finish();
                        break;
                    case "Support":
                        cc.startActivity(new Intent(cc, Support.class));
                        ((AppCompatActivity)cc).finish();
                        break;
                    // Unlike the screen branches, the share and rate branches leave the menu open,
                    // so returning from the chooser or store shows the menu again.
                    case "Share with Friends":
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        String shareText = "Check out this awesome app: https://betting-service.example/index";
                        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                        sendIntent.setType("text/plain");
                        // createChooser shows the system picker every time instead of opening a
                        // remembered default app for text/plain.
                        cc.startActivity(Intent.createChooser(sendIntent, "Share via"));
                        break;
                    case "Rate App":
                        Uri uri = Uri.parse("market://details?id=your.package.name"); // Replace with your app's package name

                        // Create an intent to open the Play Store
                        Intent rateIntent = new Intent(Intent.ACTION_VIEW, uri);

                        // Start the intent
                        cc.startActivity(rateIntent);
                        break;
                    // Password change reuses the forgot-password screen.
                    case "Change Password":
                        cc.startActivity(new Intent(cc, Forgotpassword.class));
                        ((AppCompatActivity)cc).finish();
                        break;
                    case "Logout":
                        // The confirmation dialog is built fresh on each click, using the activity
                        // as its context; nothing changes until the user picks a button.
                        AlertDialog.Builder builder = new AlertDialog.Builder(cc);
                        builder.setTitle("Logout!");
                        builder.setMessage("Are You Sure You Want to Logout?");
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                // The login screen is started and the menu finished before the
                                // preferences are wiped. commit writes synchronously, so the data
                                // is gone before this handler returns.
                                cc.startActivity(new Intent(cc, Login.class));
                                ((AppCompatActivity)cc).finish();
                                SharedPreferences.Editor obj = spr.edit();
                                // clear removes every key in the "MobileNumber" file, not only the
                                // phone number.
                                obj.clear();
                                obj.commit();

                            }
                        });
                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancelling only dismisses the dialog; the stored login data and
                                // the current screen stay as they are.
                                dialog.cancel();
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                        break;

                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the title and icon views for one row, looked up once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tt;
        ImageView ii;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tt = itemView.findViewById(R.id.title_menu);
            ii = itemView.findViewById(R.id.icon_menu);
        }
    }
}
