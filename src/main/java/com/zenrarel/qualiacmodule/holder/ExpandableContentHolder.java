/*
 * Holds the name and content TextViews of an expandable-content row, found once at construction so
 * each bind reuses them instead of searching the row again.
 */
package com.zenrarel.qualiacmodule.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrarel.qualiacmodule.R;

public class ExpandableContentHolder extends RecyclerView.ViewHolder {

    public TextView content;
    public TextView name;

    public ExpandableContentHolder(View itemView) {
        super(itemView);
        content = itemView.findViewById(R.id.expandable_content);
        name = itemView.findViewById(R.id.expandable_content_name);
    }

}
