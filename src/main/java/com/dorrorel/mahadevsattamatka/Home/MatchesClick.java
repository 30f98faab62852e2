/*
 * Bet-type picker whose seven buttons each open a different bet screen for the market chosen on
 * the home list. The market name does not arrive in an Intent. Each click reads it from the Result
 * preferences stored by the row tap and forwards it as the Gamename extra.
 */
package com.dorrorel.mahadevsattamatka.Home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrorel.mahadevsattamatka.Bets.DoublePanna;
import com.dorrorel.mahadevsattamatka.Bets.JodiDigit;
import com.dorrorel.mahadevsattamatka.Bets.Panna;
import com.dorrorel.mahadevsattamatka.Bets.Sangam;
import com.dorrorel.mahadevsattamatka.Bets.SangalHalf;
import com.dorrorel.mahadevsattamatka.Bets.SingleDigit;
import com.dorrorel.mahadevsattamatka.Bets.TriplePanna;
import com.dorrorel.mahadevsattamatka.R;

public class MatchesClick extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matches_click);

        Click(R.id.singledigit, SingleDigit.class);
        Click(R.id.jodi, JodiDigit.class);
        Click(R.id.singlePanna, Panna.class);
        Click(R.id.doublePanna, DoublePanna.class);
        Click(R.id.triplePanna, TriplePanna.class);
        Click(R.id.Halfsangam, SangalHalf.class);
        Click(R.id.fullSangam, Sangam.class);
    }

    void Click(int id, Class<?> bet) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time rather than in onCreate, so it reflects the latest saved
                // market; with none saved, the bet screen receives the string 0.
                String Gamename = getSharedPreferences("Result", MODE_PRIVATE).getString("Gamename", "0");
                Intent i = new Intent(MatchesClick.this, bet);
                i.putExtra("Gamename", Gamename);
                startActivity(i);
                // Finishing here means back from a bet screen cannot return to this picker through
                // the back stack.
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back explicitly reopens the home list, because the home screen finished itself when a
        // row was tapped.
        startActivity(new Intent(MatchesClick.this, HomePage.class));
        overridePendingTransition(0, 0);
        finish();
    }
}
