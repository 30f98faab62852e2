/*
 * Binds a list of game-rate entries to RecyclerView rows, one row per list element. Each row shows
 * the entry's name and its points text, using the rates layout. GameRates builds the list and
 * passes it in, and the adapter reads that same list on every bind.
 */
package com.dorrorel.mahadevsattamatka.Drawer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrorel.mahadevsattamatka.R;

import java.util.List;

public class GameRateAdapter extends RecyclerView.Adapter<GameRateAdapter.ViewHolder>{
    /**
     * Kept by reference, so binding and getItemCount see whatever the caller's list holds at that
     * moment.
     */
    List<GameRateModel> list;
    public GameRateAdapter(List<GameRateModel> list){
        this.list = list;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row layout's own layout params take effect.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rates, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.sessionname.setText(list.get(position).getGamename());
        // The points value is a String, so setText shows it as text and does not treat it as a
        // resource id.
        holder.rate.setText(list.get(position).getGamePoints());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the two TextViews once per inflated row, so each bind avoids new findViewById
     * calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView sessionname, rate;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            sessionname = itemView.findViewById(R.id.Sessionname);
            rate = itemView.findViewById(R.id.Rate);
        }
    }
}
