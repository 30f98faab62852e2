/*
 * Shows a fixed information layout; pressing back opens the menu screen and finishes this one with
 * no transition animation, instead of returning to whatever screen came before.
 */
package com.dorrorel.mahadevsattamatka.Drawer;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrorel.mahadevsattamatka.R;

public class Information extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(Information.this, MenuPage.class));
        overridePendingTransition(0, 0);
        finish();
    }
}
