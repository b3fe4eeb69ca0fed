/*
 * Shows a live Realm query of QlcDocument rows in a RecyclerView, with one item_file row per
 * document. Each constructor subscribes to the results, so the list follows the database without
 * manual refresh calls. The change listener turns Realm's deletion, insertion and change ranges
 * into item notifications. Binding fills the title, date, type and a "new" badge. It then shows a
 * spinner while downloading, or otherwise an image, a thumbnail or a download icon taken from the
 * local file. Tapping a row reports a selection to the listener. When the adapter is editable, the
 * more button opens a menu that reports a deletion.
 */
package com.zenrarel.qualiacmodule.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.model.QlcDocument;
import com.zenrarel.qualiacmodule.utils.DateTimeUtils;
import com.zenrarel.qualiacmodule.utils.FileUtils;
import com.zenrarel.qualiacmodule.utils.TouchAreaUtils;
import com.squareup.picasso.Picasso;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmResults;

import java.io.File;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.DocumentViewHolder> {

    /**
     * These live results are read on bind and on tap, and their size changes with the database.
     * For that reason, row taps check the position against the current size.
     */
    private final RealmResults<QlcDocument> documentList;
    /**
     * Receives selection and deletion events. The first constructor takes it as its own argument,
     * and the second casts the context to it.
     */
    private final OnDocumentAdapterListener listener;
    private final Context mContext;
    /**
     * Read only at bind time, so after setEditable the rows already on screen keep their
     * more-button state until they are rebound.
     */
    private boolean mIsEditable;

    /**
     * Defaults to true; only the second constructor can turn the type label off.
     */
    private boolean displayDocumentType = true;



    /**
     * The Context parameter named listener is used only as the context, and events go to
     * onDocumentAdapterListener. Each new adapter adds its own change listener to the results.
     */
    public DocumentAdapter(RealmResults<QlcDocument> documents, Context listener, boolean isEditable, OnDocumentAdapterListener onDocumentAdapterListener) {
        this.documentList = documents;
        documents.addChangeListener(getRealmCollectionChangeListener());
        this.listener = onDocumentAdapterListener;
        mIsEditable = isEditable;
        this.mContext = listener;
    }

    /**
     * @param documents       List of documents to adapt
     * @param listener        The context, which must also implement {@link OnDocumentAdapterListener}
     * @param isEditable      True if the adapter is editable
     * @param displayDocument True if the adapter must display the document type
     */

    public DocumentAdapter(RealmResults<QlcDocument> documents, Context listener, boolean isEditable, boolean displayDocument) {
        this.documentList = documents;
        documents.addChangeListener(getRealmCollectionChangeListener());
        // Throws ClassCastException here if the context does not implement
        // OnDocumentAdapterListener.
        this.listener = (OnDocumentAdapterListener) listener;
        mIsEditable = isEditable;
        this.displayDocumentType = displayDocument;
        this.mContext = listener;
    }


    private OrderedRealmCollectionChangeListener<RealmResults<QlcDocument>> getRealmCollectionChangeListener() {
        return (collection, changeSet) -> {
            OrderedCollectionChangeSet.Range[] deletionRanges = changeSet.getDeletionRanges();
            // Deletion indexes refer to the old list, so ranges are removed from last to first.
            // Example: with ranges at 1..2 and 5..6, removing 5..6 first leaves 1..2 in place.
            // Removing 1..2 first would have shifted the other range to 3..4.
            for (int i = deletionRanges.length - 1; i >= 0; i--) {
                OrderedCollectionChangeSet.Range range = deletionRanges[i];
                notifyItemRangeRemoved(range.startIndex, range.length);
            }

            OrderedCollectionChangeSet.Range[] insertionRanges = changeSet.getInsertionRanges();
            // Insertion and change ranges refer to the new list. Applying them after all
            // deletions, in ascending order, puts each one at its final index.
            for (OrderedCollectionChangeSet.Range range : insertionRanges) {
                notifyItemRangeInserted(range.startIndex, range.length);
            }

            OrderedCollectionChangeSet.Range[] modifiedRanges = changeSet.getChangeRanges();
            for (OrderedCollectionChangeSet.Range range : modifiedRanges) {
                notifyItemRangeChanged(range.startIndex, range.length);
            }
        };
    }

    @NonNull
    @Override
    public DocumentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View itemView = layoutInflater.inflate(R.layout.item_file, parent, false);
        return new DocumentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentViewHolder documentHolder, int position) {
        // When the row is null, nothing is rebound and the recycled holder keeps what it last
        // showed.
        QlcDocument qlcDocument = documentList.get(position);
        if (qlcDocument != null) {
            documentHolder.fileTitle.setText(qlcDocument.getFileSummary());

            onBindDocumentDate(documentHolder, qlcDocument);
            String documentType = qlcDocument.printDocumentType();
            // The label is visible only when the flag is set and the printed type is neither null
            // nor empty. setText still runs, so a hidden label holds the current text.
            documentHolder.fileType.setVisibility(displayDocumentType && documentType != null && !"".equals(documentType) ? View.VISIBLE : View.GONE);
            documentHolder.fileType.setText(documentType);

            // Each branch sets the visibility of both the progress bar and the image, so a
            // recycled holder does not keep the other branch's visibility.
            if (qlcDocument.isDownloading()) {
                manageDownloading(documentHolder);
            } else {
                manageImageExist(documentHolder, qlcDocument);
            }

            manageMoreButton(documentHolder, qlcDocument);
            manageDocumentState(documentHolder, qlcDocument);
        }
    }

    /**
     * Check if the document is in specific state and display it to the user
     * @param documentHolder {@link DocumentViewHolder}
     * @param qlcDocument {@link QlcDocument}
     */
    private void manageDocumentState(DocumentViewHolder documentHolder, QlcDocument qlcDocument) {

        // Only STATE_UPDATED shows the badge. Every other state hides it, which also resets
        // recycled holders.
        if (qlcDocument.getState() == QlcDocument.STATE_UPDATED){
            documentHolder.fileState.setText(mContext.getString(R.string.new_));
            documentHolder.fileState.setVisibility(View.VISIBLE);
        } else {
            documentHolder.fileState.setVisibility(View.GONE);
        }

    }

    /**
     * Decides if the button more has to be displayed or not
     * @param documentViewHolder {@link DocumentViewHolder}
     * @param qlcDocument {@link QlcDocument}
     */
    private void manageMoreButton(DocumentViewHolder documentViewHolder, QlcDocument qlcDocument) {

        // The click handler is attached only when editable. A holder later bound as read-only
        // keeps its old handler, but the button is hidden.
        if (mIsEditable) {
            documentViewHolder.fileMore.setVisibility(View.VISIBLE);
            manageEditable(documentViewHolder, qlcDocument);
            TouchAreaUtils.increaseTouchArea(documentViewHolder.fileMore);
        } else {
            documentViewHolder.fileMore.setVisibility(View.GONE);
        }
    }

    /**
     * Decides if the document date has to be displayed to the user or not
     * @param documentViewHolder {@link DocumentViewHolder}
     * @param qlcDocument {@link QlcDocument}
     */

    private void onBindDocumentDate(DocumentViewHolder documentViewHolder, QlcDocument qlcDocument) {

        // The date shows only when the string is non-null and stringToDate returns a non-null
        // result; otherwise the field is hidden.
        if ( qlcDocument.getCreationDate() == null){
            documentViewHolder.fileDate.setVisibility(View.GONE);
        } else if (DateTimeUtils.INSTANCE.stringToDate(qlcDocument.getCreationDate()) != null) {
            documentViewHolder.fileDate.setVisibility(View.VISIBLE);
            documentViewHolder.fileDate.setText(DateTimeUtils.INSTANCE.printDateToLocalFormat(qlcDocument.getCreationDate()));
        } else {
            documentViewHolder.fileDate.setVisibility(View.GONE);
        }

    }

    /**
     * Display loading indicator when downloading the document from the server
     * @param documentViewHolder {@link DocumentViewHolder}
     */

    private void manageDownloading(DocumentViewHolder documentViewHolder) {
        documentViewHolder.progressBar.setEnabled(true);
        documentViewHolder.progressBar.setVisibility(View.VISIBLE);
        documentViewHolder.fileImage.setVisibility(View.INVISIBLE);
        documentViewHolder.fileImage.invalidate();
    }

    /**
     * Display the document image, a thumbnail or a download icon depending on the local file
     * @param documentViewHolder {@link DocumentViewHolder}
     * @param qlcDocument {@link QlcDocument}
     */

    private void manageImageExist(DocumentViewHolder documentViewHolder, QlcDocument qlcDocument) {
        documentViewHolder.progressBar.setEnabled(false);
        documentViewHolder.progressBar.setVisibility(View.INVISIBLE);
        documentViewHolder.fileImage.setVisibility(View.VISIBLE);

        ImageView imageView = documentViewHolder.fileImage;
        // Cancelling first stops an earlier Picasso load for a recycled holder from landing on
        // this row.
        Picasso.get().cancelRequest(imageView);
        if (qlcDocument.getLocalFileName() != null) {
            File file = new File(qlcDocument.getLocalFileName());
            if (file.exists()) {
                String mimeType = FileUtils.getMimeType(file);
                // Files whose MIME type contains "image" are loaded by Picasso, cropped to fill
                // the view. Any other existing file gets a bitmap from FileUtils.getThumbnail,
                // computed within this bind call.
                if (mimeType != null && mimeType.contains("image")) {

                    // Clearing the background removes the download circle that a recycled holder
                    // may still carry.
                    imageView.setImageBitmap(null);
                    imageView.setBackground(null);
                    Picasso.get()
                            .load(file)
                            .fit().centerCrop()
                            .into(imageView);

                } else {
                    imageView.setImageBitmap(null);
                    Bitmap thumbnail = FileUtils.getThumbnail(mContext, new File(qlcDocument.getLocalFileName()));
                    imageView.setImageMatrix(imageView.getImageMatrix());
                    imageView.setBackground(null);
                    imageView.setImageBitmap(thumbnail);
                    imageView.invalidate();
                }

            } else {
                // A local name that points to a missing file is shown the same way as no local
                // file: a download icon on a circle.
                imageView.setImageBitmap(null);
                imageView.invalidate();
                imageView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_card_circle_icon_background));
                imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_download));
                imageView.invalidate();
            }

        } else {
            imageView.setImageBitmap(null);
            imageView.invalidate();
            imageView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_card_circle_icon_background));
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_download));
            imageView.invalidate();
        }

    }

    /**
     * Displays a menu options button when document is editable
     * @param documentViewHolder {@link DocumentViewHolder}
     * @param qlcDocument {@link QlcDocument}
     */
    private void manageEditable(DocumentViewHolder documentViewHolder, QlcDocument qlcDocument) {

        // Each bind replaces the handler, which captures this bind's document. Every menu item
        // reports a deletion, because the item picked is not checked.
        documentViewHolder.fileMore.setOnClickListener(view -> {
            PopupMenu popup = new PopupMenu(mContext, view);
            popup.setOnMenuItemClickListener(item -> {
                listener.onDocumentDeleted(qlcDocument);
                return true;
            });
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.menu_file, popup.getMenu());
            popup.show();
        });
    }


    @Override
    public int getItemCount() {
        // Counts the live results, so the count matches the ranges the change listener reports.
        return documentList.size();
    }


    /**
     * Does not notify the adapter, so visible rows change only after they are rebound.
     */
    public void setEditable(boolean isEditable) {
        this.mIsEditable = isEditable;
    }

    public interface OnDocumentAdapterListener {
        void onDocumentDeleted(QlcDocument qlcDocument);

        void onDocumentSelected(QlcDocument qlcDocument);
    }

    /**
     * An inner class, so its tap handler can read the owning adapter's documentList and listener.
     */
    class DocumentViewHolder extends RecyclerView.ViewHolder {
        ImageView fileImage;
        TextView fileTitle;
        TextView fileDate;
        TextView fileType;
        ImageView fileMore;
        ProgressBar progressBar;
        TextView fileState;

        DocumentViewHolder(@NonNull final View itemView) {
            super(itemView);
            fileImage = itemView.findViewById(R.id.file_item_image);
            fileTitle = itemView.findViewById(R.id.file_item_title);
            fileDate = itemView.findViewById(R.id.file_item_date);
            fileType = itemView.findViewById(R.id.file_item_type);
            fileMore = itemView.findViewById(R.id.file_item_more);
            progressBar = itemView.findViewById(R.id.file_item_progress);
            fileState = itemView.findViewById(R.id.file_item_state);

            itemView.setOnClickListener(view -> {
                // The position is NO_POSITION (-1) while the holder is being removed, and the live
                // results may have shrunk since binding. The range check drops such taps.
                int position = getBindingAdapterPosition();
                if (position >= 0 && position < documentList.size()) {
                    QlcDocument qlcDocument = documentList.get(position);
                    if (listener != null) {
                        listener.onDocumentSelected(qlcDocument);
                    }
                }

            });
        }
    }
}
