/*
 * Shows a short animation screen after a bet is placed, then opens HomePage after 1300
 * milliseconds and finishes itself.
 */
package com.dorrorel.mahadevsattamatka.Bets;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrorel.mahadevsattamatka.Home.HomePage;
import com.dorrorel.mahadevsattamatka.R;

public class Animationfile extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animationfile);

        // The delayed task runs on the main thread, so starting the next activity from it is
        // allowed; the 1300 ms delay is how long the animation layout stays visible.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent k = new Intent(Animationfile.this, HomePage.class);
                startActivity(k);
                // Finishing removes this screen from the back stack, so Back from HomePage does
                // not bring the animation back.
                finish();
            }
        },1300);
    }

    // Back is ignored while the animation plays
    @Override
    public void onBackPressed() {
    }
}
