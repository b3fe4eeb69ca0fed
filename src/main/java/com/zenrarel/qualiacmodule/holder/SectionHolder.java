/*
 * Keeps the section title TextView of a RecyclerView row, found once at construction so every bind
 * reuses the same reference.
 */
package com.zenrarel.qualiacmodule.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrarel.qualiacmodule.R;

public class SectionHolder extends RecyclerView.ViewHolder {

    public TextView textView;

    public SectionHolder(View itemView) {
        super(itemView);
        textView = (TextView) itemView.findViewById(R.id.section);
    }
}
