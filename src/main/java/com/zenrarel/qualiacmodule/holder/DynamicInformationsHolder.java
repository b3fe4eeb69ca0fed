/*
 * Caches the vertical LinearLayout of a RecyclerView row, looked up once when the holder is
 * created, so each later bind can reach it without another search.
 */
package com.zenrarel.qualiacmodule.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrarel.qualiacmodule.R;

public class DynamicInformationsHolder extends RecyclerView.ViewHolder {

    public LinearLayout parentLayout;

    public DynamicInformationsHolder(View itemView) {
        super(itemView);
        parentLayout = itemView.findViewById(R.id.dynamic_form_layout_vertical);
    }
}
