/*
 * Builds a one-row BidWinAdapter from a BidwinModel and binds it into a real RecyclerView under
 * Robolectric. It checks that the closed label uses a different format for each bet kind, and the
 * kind is chosen by which fields hold the literal string "Null".
 */
package com.dorrorel.mahadevsattamatka.Drawer;

import static com.dorrorel.mahadevsattamatka.Harness.app;
import static com.dorrorel.mahadevsattamatka.Harness.text;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrorel.mahadevsattamatka.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BidWinAdapterTest {
    /**
     * The holder is created for view type 0 and bound at position 0 outside any layout pass, so
     * only what onBind writes shows in the returned text.
     */
    String shown(String digit, String opendigit, String openpanna, String closepanna) {
        BidwinModel bid = new BidwinModel();
        bid.setDigit(digit);
        bid.setOpendigit(opendigit);
        bid.setOpenpanna(openpanna);
        bid.setClosepanna(closepanna);
        BidWinAdapter adapter = new BidWinAdapter(List.of(bid));
        RecyclerView list = new RecyclerView(app());
        list.setLayoutManager(new LinearLayoutManager(app()));
        BidWinAdapter.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, 0);
        return text(holder.itemView, R.id.closed);
    }

    @Test
    public void showsHalfSangamFullSangamAndDigitBetsEachTheirWay() {
        // The fields hold the string "Null", not Java null. Opendigit 6 with closepanna 459 gives
        // the open-digit form, openpanna 123 with closepanna 459 gives the open-panna form, and
        // digit 68 alone gives the digits form.
        assertEquals("Open Digit : 6 Close panna : 459", shown("Null", "6", "Null", "459"));
        assertEquals("Open Panna : 123 Close panna : 459", shown("Null", "Null", "123", "459"));
        assertEquals("Digits : 68", shown("68", "Null", "Null", "Null"));
    }
}
