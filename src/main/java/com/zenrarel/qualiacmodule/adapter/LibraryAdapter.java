/*
 * Lists Library entries by name and description in a three-line row, and opens an entry's URL
 * through UrlUtils when its row is tapped. The list is kept as passed in, so changes to it appear
 * only after the caller notifies the adapter.
 */
package com.zenrarel.qualiacmodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.holder.ThreeLineListItemHolder;
import com.zenrarel.qualiacmodule.model.Library;
import com.zenrarel.qualiacmodule.utils.UrlUtils;

import java.util.List;

public class LibraryAdapter extends RecyclerView.Adapter<ThreeLineListItemHolder> {

    private final List<Library> mLibraries;
    private final Context mContext;

    public LibraryAdapter(Context context, List<Library> libraries) {
        mContext = context;
        mLibraries = libraries;
    }

    @NonNull
    @Override
    public ThreeLineListItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View itemView = layoutInflater.inflate(R.layout.three_line_list_item, parent, false);
        return new ThreeLineListItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ThreeLineListItemHolder libraryHolder, int position) {
        Library library = mLibraries.get(position);
        libraryHolder.getTitle().setText(library.getName());
        libraryHolder.getContent().setText(library.getDescription());

        // Icons, the more button, badges and the icon row are hidden on every bind, leaving only
        // the title and content.
        libraryHolder.getImageIcon().setVisibility(View.GONE);
        libraryHolder.getTextViewIcon().setVisibility(View.GONE);
        libraryHolder.getButtonMore().setVisibility(View.GONE);
        libraryHolder.getBadgesLayout().setVisibility(View.GONE);
        libraryHolder.getIconsLayout().setVisibility(View.GONE);

        // The handler reads the list at the position captured at bind time. If the list is
        // reordered without a rebind, the tap opens another entry's URL.
        libraryHolder.itemView.setOnClickListener(view -> {
            String url = mLibraries.get(position).getUrl();
            UrlUtils.openHttpUrl(mContext, url);
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so binding never reads it.
        return mLibraries != null ? mLibraries.size() : 0;
    }
}
