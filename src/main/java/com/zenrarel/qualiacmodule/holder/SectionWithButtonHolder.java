/*
 * Keeps a section title TextView and its MaterialButton for a RecyclerView row, both found once at
 * construction; the class is marked deprecated, so the compiler warns wherever it is still
 * referenced.
 */
package com.zenrarel.qualiacmodule.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zenrarel.qualiacmodule.R;

@Deprecated
public class SectionWithButtonHolder extends RecyclerView.ViewHolder {

    public TextView textView;
    public MaterialButton button;

    public SectionWithButtonHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.section_with_button_section);
        button = itemView.findViewById(R.id.section_with_button_button);
    }
}
