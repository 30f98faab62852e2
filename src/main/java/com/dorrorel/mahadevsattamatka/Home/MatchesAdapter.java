/*
 * Renders each market as a row with its name, open and close times, result and status, and turns
 * taps into navigation. Tapping a row stores the market name in the Result preferences and
 * replaces the host screen with the bet-type picker, which reads that name back. The chart button
 * instead passes the name as an Intent extra and keeps the host open. The constructor's context
 * starts both screens, and a row tap also casts it to AppCompatActivity to finish it.
 */
package com.dorrorel.mahadevsattamatka.Home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrorel.mahadevsattamatka.OtherGames.Charts;
import com.dorrorel.mahadevsattamatka.R;

import java.util.List;

public class MatchesAdapter extends RecyclerView.Adapter<MatchesAdapter.ViewHolder> {
    List<MatchesModel> list;
    /**
     * Must be an AppCompatActivity whenever rows can be tapped, or the cast in the row listener
     * throws ClassCastException.
     */
    Context cc;

    public MatchesAdapter(List<MatchesModel> list, Context cc) {
        this.list = list;
        this.cc = cc;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.matches, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(list.get(position).getName());
        holder.open.setText("Open : " + list.get(position).getOpen());
        holder.close.setText("Close : " + list.get(position).getClose());
        holder.result.setText(list.get(position).getResult());
        holder.status.setText(list.get(position).getStatus());
        // Listeners are set again on every bind, replacing those of the row's previous item;
        // position is captured as bound, so it refers to the item shown at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor editor = cc.getSharedPreferences("Result", Context.MODE_PRIVATE).edit();
                editor.putString("Gamename", list.get(position).getName());
                // apply writes to disk asynchronously but updates the in-memory preferences at
                // once, so MatchesClick can read the name as soon as it starts.
                editor.apply();
                cc.startActivity(new Intent(cc, MatchesClick.class));
                ((AppCompatActivity) cc).finish();
            }
        });
        holder.chart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(cc, Charts.class);
                i.putExtra("Gamename", list.get(position).getName());
                // Unlike the row tap, the host is not finished, so back from the chart returns to
                // the list.
                cc.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, open, close, result, status;
        Button chart;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            open = itemView.findViewById(R.id.OPEN);
            close = itemView.findViewById(R.id.CLOSE);
            result = itemView.findViewById(R.id.RESULT);
            status = itemView.findViewById(R.id.status);
            chart = itemView.findViewById(R.id.NChart);
        }
    }
}
