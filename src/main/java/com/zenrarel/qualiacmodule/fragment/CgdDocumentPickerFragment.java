/*
 * Shows and edits one document attached to an entity, using state kept in entityDocumentViewModel.
 * onCreate opens a Realm and registers for EventBus events. onViewCreated binds the views and
 * observes the edition flag. Picking a document, the delete button and download, upload or delete
 * results all first update the view model, then call initDocumentZone. That call redraws the
 * preview, label, delete button, empty icon and click behaviour. Teardown resets the view model
 * state when the view goes away. It then deletes any managed pending upload, closes the Realm and
 * unregisters. Subclasses pick the layout height.
 */
package com.zenrarel.qualiacmodule.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.event.document.OnPostDeleteDocument;
import com.zenrarel.qualiacmodule.event.document.OnPostUploadDocument;
import com.zenrarel.qualiacmodule.model.QlcDocument;
import com.zenrarel.qualiacmodule.utils.FileUtils;
import com.zenrarel.qualiacmodule.utils.QlcDocumentActivityUtils;
import com.zenrarel.qualiacmodule.utils.TouchAreaUtils;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.io.File;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base fragment that contains the filepicker and everything needed to upload, display documents
 */
public abstract class CgdDocumentPickerFragment extends CgdDocumentPickerUtilsFragment implements QlcDocumentActivityUtils.OnGetDocumentsRequestListener {

    private ImageView emptyIcon;
    private View documentLayout;
    private TextView tvChoosePicture;
    private ImageView pictureLayout;
    private ImageView btnDeletePicture;
    /**
     * Opened in onCreate and closed in onDestroy, so it lasts as long as the fragment, not just
     * its view.
     */
    private Realm realm;

    public QlcDocument getDeletedQlcDocument(boolean onlyOneDocumentAllowedPerEntity) {
        return entityDocumentViewModel.getDeletedQlcDocument(onlyOneDocumentAllowedPerEntity);
    }

    public QlcDocument getToUploadQlcDocument() {
        return entityDocumentViewModel.getToUploadQlcDocument();
    }

    protected void setDocumentPickerEdition(boolean mIsEdition) {
        entityDocumentViewModel.setIsEdition(mIsEdition);
    }

    protected abstract boolean isMatchParentHeight();

    // region Override Fragment
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realm = Realm.getDefaultInstance();

        setHasOptionsMenu(true);
        // Must be matched by the unregister at the end of onDestroy; until then the @Subscribe
        // methods below receive events.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses choose between a layout that fills the parent's height and the default
        // document layout.
        if (isMatchParentHeight()) {
            return inflater.inflate(R.layout.fragment_entity_document_fragment_match_parent, container, false);
        } else {
            return inflater.inflate(R.layout.fragment_entity_document, container, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        emptyIcon = view.findViewById(R.id.entity_document_empty_icon);
        documentLayout = view.findViewById(R.id.entity_document_layout);
        tvChoosePicture = view.findViewById(R.id.tv_choose_picture);
        pictureLayout = view.findViewById(R.id.picture_layout);
        btnDeletePicture = view.findViewById(R.id.btn_delete_picture);

        // Must run after the views are bound, because the observer calls initDocumentZone, and
        // that uses every view found above.
        subscribeUI();
    }

    // endregion

    private void initDocumentZone() {
        setDocumentToView();
        setUpButtonDeletePicture();
        QlcDocument document = entityDocumentViewModel.getCurrentEditedDocument();

        // requireNonNull runs only when a document is picked, because of short-circuit evaluation;
        // a picked state with a null current document throws here.
        boolean isVisible = isADocumentPicked() && !Objects.requireNonNull(document).isErrorToDownload();
        tvChoosePicture.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        tvChoosePicture.setText(getString(R.string.select_an_image));

        // Status text applies only in read mode. A missing document shows the no-attachment text.
        // Any failed download, or an error on the current document, then overrides it, because
        // that check runs last.
        if (!entityDocumentViewModel.isEdition()) {
            if (document == null) {
                tvChoosePicture.setText(getString(R.string.no_attached_document));
            }

            if (!entityDocumentViewModel.getFailedToDownloadDocument().isEmpty() ||
                    document != null && document.isErrorToDownload()) {
                tvChoosePicture.setText(getString(R.string.error_while_loading_file));
            }
        }

        setUpEmptyIcon();
        setUpClickListenerLayoutZone();
    }

    private void subscribeUI() {
        // Tied to the view lifecycle, so each change of the edition flag redraws the zone while
        // the view exists, and the observer stops when the view is destroyed.
        entityDocumentViewModel.getObservableEdition().observe(getViewLifecycleOwner(), aBoolean -> initDocumentZone());
    }

    // region DocumentPicker methods override

    @Override
    public void onPostDownloadDocument(String localDataIdentifier) {
        entityDocumentViewModel.onPostDownloadDocument(localDataIdentifier);
        initDocumentZone();
    }

    // endregion

    private void setUpEmptyIcon() {
        boolean isVisible = !entityDocumentViewModel.isDocumentVisible();

        emptyIcon.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        if (isVisible) {
            emptyIcon.bringToFront();
        }
    }

    private void setUpClickListenerLayoutZone() {
        // Three cases. A visible document opens its file. An editable empty zone opens the picker.
        // Anything else clears the listener.
        if (entityDocumentViewModel.isDocumentVisible()) {
            // allow click on the document if it exists on the disk only
            File file = new File(entityDocumentViewModel.getCurrentDocumentLocalFileName());

            // When the document is visible but its file is not on disk, the listener is not
            // touched, so whatever was set before stays.
            if (file.exists()) {
                documentLayout.setOnClickListener(v ->
                        openFile(entityDocumentViewModel.getCurrentEditedDocument()));
            }
        } else if (entityDocumentViewModel.isEdition()) {
            // allow click if we edit entity / document
            documentLayout.setOnClickListener(v -> pickDocument());
        } else {
            // disable click if document is not visible / editable
            documentLayout.setOnClickListener(null);
        }
    }

    public void openFile(QlcDocument document) {
        // A null document, or a file that is not on disk, returns without any feedback.
        if (document == null) return;

        // Open the local file through a chooser
        File file = new File(document.getLocalFileName());

        if (file.exists()) {
            startOpenFileChooserActivity(file, requireActivity());
        }
    }

    private void startOpenFileChooserActivity(File file, Activity activity) {
        activity.startActivity(FileUtils.createViewFileIntentChooser(activity, file, entityDocumentViewModel.getFileProvider()));
    }

    protected void onClickDeleteDisplayDocument() {
        // no action in parent method
    }

    private void setUpButtonDeletePicture() {
        boolean isButtonVisible = entityDocumentViewModel.isEdition() && isADocumentPicked();

        btnDeletePicture.setVisibility(isButtonVisible ? View.VISIBLE : View.GONE);
        // The click clears the preview, updates the view model, runs the subclass hook and then
        // redraws. The redraw rebinds this same button from the new state.
        btnDeletePicture.setOnClickListener(isButtonVisible ? v -> {
            pictureLayout.setImageBitmap(null);
            entityDocumentViewModel.onDocumentDeletedFromPicker();
            onClickDeleteDisplayDocument();
            initDocumentZone();
            TouchAreaUtils.increaseTouchArea(btnDeletePicture);
        } : null);

        if (isButtonVisible) {
            btnDeletePicture.bringToFront();
            btnDeletePicture.invalidate();
        }
    }

    private void setDocumentToView() {
        pictureLayout.setVisibility(View.VISIBLE);

        String localFileName = entityDocumentViewModel.getCurrentDocumentLocalFileName();
        if (isADocumentPicked() && localFileName != null) {
            File file = new File(localFileName);
            String type = FileUtils.getMimeType(file);

            // A MIME type containing "image" is loaded and cropped into the view by Picasso. A
            // null or non-image type falls back to a thumbnail from FileUtils.
            if (type != null && type.contains("image")) {
                Picasso.get().load(file).fit().centerCrop().into(pictureLayout);
            } else {
                Bitmap bitmap = FileUtils.getThumbnail(getContext(), file);
                pictureLayout.setImageBitmap(bitmap);
            }
        } else {
            pictureLayout.setImageBitmap(null);
            pictureLayout.invalidate();
        }
    }

    private boolean isADocumentPicked() {
        return entityDocumentViewModel.isADocumentPicked();
    }

    @Override
    public void onPostGetDocuments() {
        // no operations by default in parent method
    }

    @Override
    public void onDocumentPicked(QlcDocument document) {
        entityDocumentViewModel.onDocumentPicked(document);
        initDocumentZone();
    }

    // region EventBus

    /**
     * Refreshes the document zone once an upload has finished
     *
     * @param event OnPostUploadDocument event handled
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostUploadDocument(OnPostUploadDocument event) {
        // ThreadMode.MAIN delivers the event on the main thread, which allows the views to be
        // updated directly here.
        entityDocumentViewModel.onPostUploadDocument(event.getLocalDataIdentifier());
        initDocumentZone();
    }

    /**
     * Refreshes the document zone once a deletion has finished
     *
     * @param event OnPostDeleteDocument event handled
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostDeleteDocument(OnPostDeleteDocument event) {
        // The failure flag goes to the view model with the identifier, so it can decide the
        // document state, for example for the error text shown in read mode.
        boolean deleteFileError = event.getFailedToDeleteFile();
        entityDocumentViewModel.onPostDeleteDocument(event.getLocalDataIdentifier(), deleteFileError);
        initDocumentZone();
    }

    // endregion

    // region destroy

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset along with the view, so a recreated view starts from fresh document state while
        // the fragment itself survives.
        entityDocumentViewModel.resetDocumentsState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            QlcDocument toUploadDoc = entityDocumentViewModel.getToUploadQlcDocument();
            // deleteFromRealm works only on Realm-managed objects, so unmanaged copies are
            // skipped. The delete runs inside a transaction, before the Realm is closed below.
            if (toUploadDoc != null && toUploadDoc.isManaged()) {
                realm.executeTransaction(realm1 -> toUploadDoc.deleteFromRealm());
            }

            if (realm != null) {
                realm.close();
            }
        } catch (Exception e) {
            // Errors are only logged, so the EventBus unregister below still runs even if the
            // cleanup fails.
            Log.e("CGDLOG_CgdDocPickerFgt", "Error while destroying CgdDocumentPickerFragment", e);
        }

        EventBus.getDefault().unregister(this);
    }

    // endregion
}
