/*
 * Shows a list of setting labels in a spinner-style widget and marks one row with a grey check
 * icon. getView and getDropDownView both build rows through getCustomView, which reads the label
 * from settingsList and compares the row index with positionSelected. setPositionSelected changes
 * that index for rows built afterwards.
 */
package com.zenrarel.qualiacmodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenrarel.qualiacmodule.R;

import java.util.List;

public class SettingsAdapter extends ArrayAdapter<String> {
    private final List<String> settingsList;
    /**
     * Index of the row that gets the check icon; a value outside 0..size-1 marks no row.
     */
    private int positionSelected;

    public SettingsAdapter(Context context, int textViewResourceId, List<String> settingsList, int positionSelected) {
        super(context, textViewResourceId, settingsList);
        this.settingsList = settingsList;
        this.positionSelected = positionSelected;
    }

    @Override
    public int getCount() {
        return settingsList.size();
    }

    @Override
    public String getItem(int position) {
        // Returns null for every position, so rows never take their label from getItem;
        // getCustomView reads settingsList directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Inflates a new row on each call and ignores any recycled view, so nothing from an earlier
     * row carries over. Rows other than positionSelected keep whatever image the item_setting
     * layout gives the check view.
     */
    private View getCustomView(final int position, final ViewGroup parent) {
        final View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting, parent, false);

        // Update text from strings array
        final TextView header = (TextView) rowView.findViewById(R.id.settings_label);
        header.setText(settingsList.get(position));

        // Update icon
        final ImageView checkImageView = (ImageView) rowView.findViewById(R.id.settings_check);
        if (position == positionSelected) {
            checkImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_check_grey));
        }

        return rowView;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, parent);
    }

    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, parent);
    }

    /**
     * Only stores the index; it takes effect when rows are next built.
     */
    public void setPositionSelected(int positionSelected) {
        this.positionSelected = positionSelected;
    }
}
