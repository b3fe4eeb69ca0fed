/*
 * Shows KeyValueObject items in a drop-down list by their value, one line each, truncated with an
 * ellipsis. Filtering comes from ArrayAdapter itself, which matches on each item's toString.
 */
package com.zenrarel.qualiacmodule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.model.KeyValueObject;
import com.zenrarel.qualiacmodule.utils.ui.TextViewBuilderUtils;

import java.util.List;

public class QlcAutoCompleteTextViewAdapter extends ArrayAdapter<KeyValueObject> {

    public QlcAutoCompleteTextViewAdapter(Context context, int textViewResourceId, List<KeyValueObject> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is ignored, so rows are never
        // reused.
        View customView = LayoutInflater.from(getContext()).inflate(R.layout.qlc_spinner_text_view, parent, false);
        TextView textViewSpinner;

        if (customView != null) {
            textViewSpinner = customView.findViewById(R.id.custom_spinner_textView);
        } else {
            textViewSpinner = TextViewBuilderUtils.INSTANCE.buildTextViewWithPadding(getContext(), null);
        }

        KeyValueObject item = getItem(position);

        // A null item shows as empty text instead of failing.
        textViewSpinner.setText(item != null ? item.getValue() : "");
        textViewSpinner.setMaxLines(1);
        textViewSpinner.setEllipsize(TextUtils.TruncateAt.END);

        return customView;
    }
}
