/*
 * Builds a fixed, ordered list of fourteen titled entries with icons and shows them through
 * MenuAdapter, which owns all click behaviour. The titles also serve as the keys of MenuAdapter's
 * switch, so the two must be changed together. Back goes to HomePage and closes this screen.
 */
package com.dorrorel.mahadevsattamatka.Drawer;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrorel.mahadevsattamatka.Home.HomePage;
import com.dorrorel.mahadevsattamatka.R;

import java.util.ArrayList;
import java.util.List;

public class MenuPage extends AppCompatActivity {
    RecyclerView rr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        rr = findViewById(R.id.MenuRV);
        rr.setLayoutManager(new LinearLayoutManager(this));
        // The list never changes after onCreate, so RecyclerView can treat its own size as fixed
        // and skip some layout passes.
        rr.setHasFixedSize(true);

        // Insertion order is the display order, top to bottom.
        List<MenuModel> list = new ArrayList<>();
        // Each title must match a case label in MenuAdapter character for character, including
        // punctuation such as "Privacy & Policy".
        list.add(new MenuModel("Profile", R.drawable.baseline_person_24));
        list.add(new MenuModel("Add Funds", R.drawable.baseline_add_circle_outline_24));
        list.add(new MenuModel("Withdraw funds", R.drawable.baseline_payments_24));
        list.add(new MenuModel("Wallet Statement", R.drawable.baseline_account_balance_wallet_24));
        list.add(new MenuModel("Bid History", R.drawable.baseline_history_24));
        list.add(new MenuModel("Win History", R.drawable.baseline_emoji_events_24));
        list.add(new MenuModel("Game Rates", R.drawable.baseline_1x_mobiledata_24));
        list.add(new MenuModel("Terms and Conditions", R.drawable.baseline_insert_drive_file_24));
        list.add(new MenuModel("Privacy & Policy", R.drawable.baseline_privacy_tip_24));
        list.add(new MenuModel("Support", R.drawable.baseline_support_agent_24));
        list.add(new MenuModel("Share with Friends", R.drawable.baseline_share_24));
        list.add(new MenuModel("Rate App", R.drawable.baseline_star_rate_24));
        list.add(new MenuModel("Change Password", R.drawable.baseline_lock_24));
        list.add(new MenuModel("Logout", R.drawable.baseline_logout_24));


        // The activity itself is passed as the Context, which MenuAdapter casts to
        // AppCompatActivity so it can finish this screen after navigating.
        MenuAdapter madapter = new MenuAdapter(this, list);
        rr.setAdapter(madapter);


    }

    @Override
    public void onBackPressed() {
        // Starts HomePage explicitly rather than relying on the back stack, and finishes so the
        // menu is not kept underneath.
        startActivity(new Intent(MenuPage.this, HomePage.class));
        overridePendingTransition(0, 0);
        finish();
    }
}
