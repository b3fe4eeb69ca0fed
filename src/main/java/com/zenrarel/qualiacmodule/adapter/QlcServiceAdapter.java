/*
 * Shows a flat list of QlcServiceInformation entries with section headers and services mixed
 * together. getItemViewType tags each entry. onCreateViewHolder inflates a section layout or a
 * two-line row for that tag, and onBindViewHolder sends the entry to the matching binder. Service
 * rows show the title and a version line built from the min and max version labels, with icons and
 * the more button hidden.
 */
package com.zenrarel.qualiacmodule.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.holder.SectionHolder;
import com.zenrarel.qualiacmodule.holder.TwoLineListItemHolder;
import com.zenrarel.qualiacmodule.model.QlcService;
import com.zenrarel.qualiacmodule.model.ui.QlcServiceInformation;

import java.util.List;

public class QlcServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder. onBindService therefore relies on a holder
     * having been created before any bind, which is the order RecyclerView uses.
     */
    private Context mContext;
    private final List<QlcServiceInformation> mServices;
    /**
     * Any view type other than TYPE_SERVICE gets the section layout.
     */
    private static final int TYPE_SERVICE = 0;
    private static final int TYPE_SECTION = 1;

    public QlcServiceAdapter(List<QlcServiceInformation> services) {
        mServices = services;
    }

    @Override
    public int getItemViewType(int position) {
        QlcServiceInformation serviceOrSection = mServices.get(position);

        if (serviceOrSection.isSection()) {
            return TYPE_SECTION;
        } else if (serviceOrSection.isService()) {
            return TYPE_SERVICE;
        }

        // An entry that is neither a section nor a service falls back to the base type 0. That
        // equals TYPE_SERVICE, so the entry gets a two-line service row.
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == TYPE_SERVICE) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            @SuppressLint("InflateParams")
            View itemView = layoutInflater.inflate(R.layout.two_line_list_item, parent, false);
            return new TwoLineListItemHolder(itemView);
        } else {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            @SuppressLint("InflateParams")
            View itemView = layoutInflater.inflate(R.layout.section_layout, parent, false);
            return new SectionHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position) {
        QlcServiceInformation serviceOrSection = mServices.get(position);
        // This tests isSection again instead of the holder's type. The cast in each binder relies
        // on getItemViewType giving the same answer for the same entry.
        if (serviceOrSection.isSection()) {
            onBindSection(holder, serviceOrSection);
        } else {
            onBindService(holder, serviceOrSection);
        }
    }

    private void onBindSection(@NonNull RecyclerView.ViewHolder holder,
                               QlcServiceInformation serviceOrSection) {
        SectionHolder sectionHolder = (SectionHolder) holder;
        sectionHolder.textView.setText(serviceOrSection.getSection());

    }

    private void onBindService(@NonNull RecyclerView.ViewHolder holder,
                               QlcServiceInformation serviceOrSection) {
        TwoLineListItemHolder serviceHolder = (TwoLineListItemHolder) holder;
        QlcService qlcService = serviceOrSection.getService();
        // A null service leaves the recycled row showing its previous text and icons.
        if (qlcService != null) {
            serviceHolder.getTitle().setText(qlcService.printTitle());
            serviceHolder.getContent().setText(qlcService.printVersion(mContext.getString(R.string.min_version), mContext.getString(R.string.max_version)));
            serviceHolder.getTextViewIcon().setVisibility(View.GONE);
            serviceHolder.getImageIcon().setVisibility(View.GONE);
            serviceHolder.getButtonMore().setVisibility(View.GONE);
            serviceHolder.getIconsLayout().setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return mServices != null ? mServices.size() : 0;
    }

}
