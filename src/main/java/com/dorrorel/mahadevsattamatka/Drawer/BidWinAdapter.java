/*
 * Binds BidwinModel rows to the bidwinlayout item view for the bid history list. The adapter keeps
 * the list reference it is given and shows one row per element. Each row shows the game name,
 * session, points and status, plus one line describing the bet, chosen by which fields hold the
 * text "Null".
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

public class BidWinAdapter extends RecyclerView.Adapter<BidWinAdapter.ViewHolder> {
    List<BidwinModel> list;
    /**
     * Keeps the caller's list reference; getItemCount and binding read it directly.
     */
    public BidWinAdapter(List<BidwinModel> list) {
        this.list = list;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.bidwinlayout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The view named date receives the session, and the view named session receives the
        // status.
        holder.name.setText(list.get(position).getGamename());
        holder.date.setText(list.get(position).getSession());
        holder.bet.setText(list.get(position).getPoints());
        holder.session.setText(list.get(position).getStatus());
        // Three cases: digit "Null" with a real open digit shows the open digit and close panna;
        // digit and open digit both "Null" shows the open and close panna; anything else shows the
        // digit. A SingleDigit bet with digits 5 and opendigit "Null" falls to the last case,
        // giving "Digits : 5".
        if(list.get(position).getDigit().equals("Null")&&!list.get(position).getOpendigit().equals("Null"))
        {
            holder.close.setText("Open Digit : "+list.get(position).getOpendigit()+" Close panna : "+list.get(position).getClosepanna());
        }
        else {
            if(list.get(position).getDigit().equals("Null")&&list.get(position).getOpendigit().equals("Null"))
            {
                holder.close.setText("Open Panna : "+list.get(position).getOpenpanna()+" Close panna : "+list.get(position).getClosepanna());
            }
            else
            {
                holder.close.setText("Digits : "+list.get(position).getDigit());
            }
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView name,date,bet,session,close;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.name);
            close=itemView.findViewById(R.id.closed);
            date=itemView.findViewById(R.id.date);
            bet=itemView.findViewById(R.id.bet);
            session=itemView.findViewById(R.id.session);
        }
    }
}
