/*
 * Binds stalineModel rows to items inflated from the starlinechart layout. Each item shows a date
 * line and thirteen result strings, r1 through r13. The list is held by reference and read at bind
 * time.
 */
package com.dorrorel.mahadevsattamatka.OtherGames;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrorel.mahadevsattamatka.R;

import java.util.List;

public class starlineAdapter extends RecyclerView.Adapter<starlineAdapter.ViewHolder> {
    List<stalineModel> list;
    /**
     * Items are inflated with this stored context rather than the parent's, so the item views take
     * their theme from cc.
     */
    Context cc;

    public starlineAdapter(List<stalineModel> list, Context cc) {
        this.list = list;
        this.cc = cc;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view= LayoutInflater.from(cc).inflate(R.layout.starlinechart,parent,false);
    return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
     // The date value already has the day appended in parentheses, because starlineChart builds it
     // that way before creating the model.
     holder.date.setText(list.get(position).getDate());
     holder.r1.setText(list.get(position).getR1());
     holder.r2.setText(list.get(position).getR2());
     holder.r3.setText(list.get(position).getR3());
     // Each getter rN feeds the view rN one to one. Renaming or reordering the ids in the layout
     // must keep that pairing.
     holder.r4.setText(list.get(position).getR4());
     holder.r5.setText(list.get(position).getR5());
     holder.r6.setText(list.get(position).getR6());
     holder.r7.setText(list.get(position).getR7());
     holder.r8.setText(list.get(position).getR8());
     holder.r9.setText(list.get(position).getR9());
     holder.r10.setText(list.get(position).getR10());
     holder.r11.setText(list.get(position).getR11());
     holder.r12.setText(list.get(position).getR12());
     holder.r13.setText(list.get(position).getR13());
    }

    @Override
    public int getItemCount() {
        // Reads the list's size on each call, so rows added to the same list later count once the
        // adapter is notified or replaced.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * One date view plus thirteen result views; the date uses the id starlinedate, and the
         * results use r1 to r13.
         */
        TextView date,r1,r2,r3,r4,r5,r6,r7,r8,r9,r10,r11,r12,r13;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            date=itemView.findViewById(R.id.starlinedate);
            r1=itemView.findViewById(R.id.r1);
            r2=itemView.findViewById(R.id.r2);
            r3=itemView.findViewById(R.id.r3);
            r4=itemView.findViewById(R.id.r4);
            r5=itemView.findViewById(R.id.r5);
            r6=itemView.findViewById(R.id.r6);
            r7=itemView.findViewById(R.id.r7);
            r8=itemView.findViewById(R.id.r8);
            r9=itemView.findViewById(R.id.r9);
            r10=itemView.findViewById(R.id.r10);
            r11=itemView.findViewById(R.id.r11);
            r12=itemView.findViewById(R.id.r12);
            r13=itemView.findViewById(R.id.r13);
        }
    }
}
