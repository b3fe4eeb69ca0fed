/*
 * Puts a prompt row in front of the KeyValueObject items. Position 0 shows the prompt in a medium
 * text color, and each later position p shows item p - 1 in a stronger color. getCount adds one
 * for the prompt, so adapter positions and list indexes are always one apart.
 */
package com.zenrarel.qualiacmodule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.model.KeyValueObject;
import com.zenrarel.qualiacmodule.utils.ui.TextViewBuilderUtils;

import java.util.List;

public class QlcSpinnerAdapter extends ArrayAdapter<KeyValueObject> {

    private final String prompt;

    public QlcSpinnerAdapter(Context context, int resource, List<KeyValueObject> objects, String prompt) {
        super(context, resource, objects);
        this.prompt = prompt;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        // The prompt also appears in the drop-down, so position 0 can be selected, and it maps to
        // no item.
        if (position == 0) {
            return initialSelection(parent);
        }
        return getCustomView(position, parent);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        if (position == 0) {
            return initialSelection(parent);
        }
        return getCustomView(position, parent);
    }

    @Override
    public int getCount() {
        // Example: three items give a count of 4 (positions 0 to 3), and position 3 shows item 2.
        // An empty list still gives one row, the prompt.
        int count = super.getCount();
        return count + 1;
    }

    private View initialSelection(@NonNull ViewGroup parent) {
        // Each call inflates a new view, and convertView is ignored.
        View customView = LayoutInflater.from(parent.getContext()).inflate(R.layout.qlc_spinner_text_view, parent, false);
        TextView textViewSpinner;

        if (customView != null) {
            textViewSpinner = customView.findViewById(R.id.custom_spinner_textView);
        } else {
            textViewSpinner = TextViewBuilderUtils.INSTANCE.buildTextViewWithPadding(getContext(), null);
        }
        // Resources.getColor(int) resolves the color without a theme. The prompt row differs from
        // item rows only in this color and its text.
        textViewSpinner.setTextColor(parent.getContext().getResources().getColor(R.color.textBlackMedium));
        textViewSpinner.setText(prompt);
        textViewSpinner.setMaxLines(1);
        textViewSpinner.setEllipsize(TextUtils.TruncateAt.END);
        return textViewSpinner;
    }

    private View getCustomView(int position, @NonNull ViewGroup parent) {
        View customView = LayoutInflater.from(parent.getContext()).inflate(R.layout.qlc_spinner_text_view, parent, false);
        TextView textViewSpinner;

        if (customView != null) {
            textViewSpinner = customView.findViewById(R.id.custom_spinner_textView);
        } else {
            textViewSpinner = TextViewBuilderUtils.INSTANCE.buildTextViewWithPadding(getContext(), null);
        }

        textViewSpinner.setTextColor(parent.getContext().getResources().getColor(R.color.textBlackHigh));
        // Steps back one to skip the prompt, so position 1 reads item 0. getItem indexes
        // ArrayAdapter's own list, which getCount does not shift.
        KeyValueObject item = getItem(position - 1);

        textViewSpinner.setText(item != null ? item.getValue() : "");
        textViewSpinner.setMaxLines(1);
        textViewSpinner.setEllipsize(TextUtils.TruncateAt.END);

        return customView;
    }

}
