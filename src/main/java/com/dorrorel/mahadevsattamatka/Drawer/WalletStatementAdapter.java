/*
 * Binds a list of wallet statement entries to RecyclerView rows inflated from the transaction
 * layout, one row per list element. Each row shows the date, the message joined with the amount,
 * and the status.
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

public class WalletStatementAdapter extends RecyclerView.Adapter<WalletStatementAdapter.ViewHolder> {
    List<WalletStatementModel> list;
    public WalletStatementAdapter(List<WalletStatementModel> list) {
        // The list is held by reference, so a caller that changes it must notify the adapter for
        // the rows to update.
        this.list = list;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.date.setText(list.get(position).getDate());
        // Message and amount share one view: for example, msg Deposit and amt 500 show as Deposit
        // : 500, and a null part prints as null.
        holder.msgandamt.setText(list.get(position).getMsg()+" : "+list.get(position).getAmt());
        holder.status.setText(list.get(position).getStatus());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        /**
         * Looked up once per inflated row, so rebinding does not search the view tree again.
         */
        TextView date,msgandamt,status;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            date=itemView.findViewById(R.id.date);
            msgandamt=itemView.findViewById(R.id.msgandamt);
            status=itemView.findViewById(R.id.status);
        }
    }
}
