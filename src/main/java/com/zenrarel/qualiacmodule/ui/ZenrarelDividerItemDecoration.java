/*
 * Draws a divider drawable beneath every visible RecyclerView child, the last one included,
 * spanning the list's width inside its left and right padding. The drawable comes either from a
 * resource id or from the theme's listDivider attribute.
 */
package com.zenrarel.qualiacmodule.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class ZenrarelDividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable divider;

    public ZenrarelDividerItemDecoration(Context context, int divider) {
        this.divider = ContextCompat.getDrawable(context, divider);
    }

    public ZenrarelDividerItemDecoration(Context context) {
        // Index 0 in the styled attributes matches the single entry in ATTRS. recycle hands the
        // TypedArray back once the drawable has been read.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts just past the child's bottom margin. For example, a child bottom
            // of 200, a margin of 8 and an intrinsic height of 2 give bounds from 208 to 210.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
