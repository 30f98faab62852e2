/*
 * Binds a list of ChartModel rows to RecyclerView items inflated from the normalchart layout. Each
 * item shows the row's day, date and three result strings in five text views. The adapter keeps
 * the list it was given by reference, so the list's size is the item count and each position
 * indexes straight into it.
 */
package com.dorrorel.mahadevsattamatka.OtherGames;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrorel.mahadevsattamatka.R;

import java.util.List;

public class ChartAdapter extends RecyclerView.Adapter<ChartAdapter.ViewHolder> {
    List<ChartModel> list;

    public ChartAdapter(List<ChartModel> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.normalchart,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.Day.setText(list.get(position).getDay());
        holder.Date.setText(list.get(position).getDate());
        holder.R1.setText(list.get(position).getR1());
        holder.R2.setText(list.get(position).getR2());
        holder.R3.setText(list.get(position).getR3());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the five TextViews once for each inflated item, so binding only calls setText. The
     * third result view uses the id spelled result3, in lower case, unlike Result1 and Result2.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView Day,Date,R1,R2,R3;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            Day=itemView.findViewById(R.id.Day);
            Date=itemView.findViewById(R.id.Date);
            R1=itemView.findViewById(R.id.Result1);
            R2=itemView.findViewById(R.id.Result2);
            R3=itemView.findViewById(R.id.result3);
        }
    }
}
