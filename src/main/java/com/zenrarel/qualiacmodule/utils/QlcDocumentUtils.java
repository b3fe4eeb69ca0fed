package com.zenrarel.qualiacmodule.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.zenrarel.qualiacmodule.ZenrarelPackagesUtils;
import com.zenrarel.qualiacmodule.asyncTask.CompressAndRotateImageAsyncTask;
import com.zenrarel.qualiacmodule.model.QlcDocument;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;

import timber.log.Timber;

public class QlcDocumentUtils {
    public static final String DEBUG_TAG = "CGDLOG_QlcDocumentUtils";

    private QlcDocumentUtils() {
    }

    public static String createBaseQlcObjectToCreate(
            final Context context,
            final boolean isFromGallery,
            final String documentSelectedData,
            final String rootFolderName,
            final QlcDocument qlcDocument) {

        qlcDocument.setCreationDate(DateTimeUtils.INSTANCE.getDateOfDay());
        qlcDocument.setDocumentSelectedData(documentSelectedData);
        // set mime type and fileName
        if (!isFromGallery) {
            qlcDocument.setContentType("image/jpg");
            qlcDocument.setExtension("jpg");
        }

        // The name is rebuilt from the current file name and extension, so the gallery branch
        // keeps the type set by the caller while the camera branch always gets "jpg".
        String fileName = QlcDocument.createFileName(qlcDocument.getFileName(), qlcDocument.getExtension());
        qlcDocument.setFileName(fileName);
        // The directory is created here as a side effect, so the returned path can be written to
        // straight away.
        String filePath = createFilePathForExternalCacheStorage(context, qlcDocument, rootFolderName, fileName);
        qlcDocument.setLocalFileName(filePath);
        return filePath;
    }

    /**
     * Create the path string of the file into external app storage.
     *
     * @param context          Context.
     * @param qlcDocument      QlcDocument.
     * @param rootFolderName   Root folder name to use.
     * @return Path string.
     */
    public static String createFilePathForExternalCacheStorage(Context context, QlcDocument qlcDocument, String rootFolderName) {
        File fileStorageDir = getExternalCacheStorageDir(
                context, qlcDocument.getLocalDataIdentifier(), rootFolderName);

        createIfNotExistsExternalCacheStorageDir(fileStorageDir);

        return fileStorageDir.getAbsolutePath() +
                "/" + QlcDocument.createFileName(qlcDocument.getFileName(), qlcDocument.getExtension());
    }

    /**
     * Create the path string of the file into external app storage.
     *
     * @param context               Context.
     * @param qlcDocument           QlcDocument.
     * @param rootFolderName        Root folder name to use.
     * @param fileNameWithExtension File name (including extension) to use.
     * @return Path string.
     */
    public static String createFilePathForExternalCacheStorage(Context context,
                                                               QlcDocument qlcDocument,
                                                               String rootFolderName,
                                                               String fileNameWithExtension) {
        File fileStorageDir = getExternalCacheStorageDir(
                context, qlcDocument.getLocalDataIdentifier(), rootFolderName);

        createIfNotExistsExternalCacheStorageDir(fileStorageDir);

        return fileStorageDir.getAbsolutePath() + "/" + fileNameWithExtension;
    }

    /**
     * Create the file directory path. The directory path is like this : [EXTERNAL_CACHE_DIR]/[ROOT_FOLDER_NAME]/[DocumentIdentifier]
     *
     * @param documentDataIdentifier Document identifier.
     * @param rootFolderName         Root folder name to use.
     * @return Path file.
     */
    private static File getExternalCacheStorageDir(Context context, String documentDataIdentifier, String rootFolderName) {
        // If the external cache directory is unavailable, getExternalCacheDir() returns null and
        // the path starts with "null/".
        return new File(context.getExternalCacheDir() + "/" + rootFolderName + "/" + documentDataIdentifier);
    }

    /**
     * Create the directory associated to the input path, if it doesn't already exists.
     *
     * @param pathFile Path directory to create, if it doesn't already exists.
     * @return true if the directory already exists or was created properly, or false otherwise.
     */
    private static boolean createIfNotExistsExternalCacheStorageDir(File pathFile) {
        // The result is ignored by both callers, so a failed mkdirs only shows up later when the
        // file is written.
        return pathFile.exists() || pathFile.mkdirs();
    }

    /**
     * Compress the document.
     *
     * @param documentLocalFileName The document local filename.
     * @return The result of the compression task, or null if it failed.
     */
    public static String compressAndAddFile(String documentLocalFileName) {
        try {
            // get() blocks the calling thread until the task finishes, so calling this on the main
            // thread freezes the UI for the whole compression.
            return (new CompressAndRotateImageAsyncTask()).execute(documentLocalFileName).get();
        } catch (ExecutionException e) {
            Timber.e(e, "%s ExecutionException while compressing file.", DEBUG_TAG);
            return null;
        } catch (InterruptedException e) {
            Timber.w(e, "%s InterruptedException while compressing file.", DEBUG_TAG);
            // Restores the interrupt flag that get() cleared, so callers further up can still see
            // the interruption.
            Thread.currentThread().interrupt();
            return null;
        }
    }

    /**
     * Create document from gallery.
     *
     * @param context    Context.
     * @param dataIntent Data intent.
     * @param document   Document.
     * @return true.
     */
    public static boolean createDocumentFromGalleryFile(final Activity context,
                                                        Intent dataIntent,
                                                        final QlcDocument document,
                                                        final String authority) {

        // A null intent or null data makes getType and toString throw before anything is copied.
        Uri uri = dataIntent.getData();
        Timber.d("%s Creating file in application external storage from document picked from gallery.\n Document picked URI: %s", DEBUG_TAG, uri);

        String displayName = null;
        String filePath = null;
        String extension = null;
        final Uri fileUri = uri;
        final QlcDocument qlcDocument = document;

        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME};

        String contentType = context.getContentResolver().getType(uri);
        document.setContentType(contentType);
        if (contentType != null)
            extension = contentType.substring(contentType.lastIndexOf("/") + 1);
        document.setExtension(extension);
        String fileName = QlcDocument.createFileName(null, extension);
        document.setFileName(fileName);
        String rootFolderName = ZenrarelPackagesUtils.Companion.getDocumentsRootFolderNameFromPackageName(context.getApplicationInfo().packageName);
        // The local path is fixed here from the generated name; renaming the document later to its
        // display name does not move the file.
        document.setLocalFileName(QlcDocumentUtils.createFilePathForExternalCacheStorage(context, document, rootFolderName, fileName));
        document.setState(QlcDocument.STATE_TO_UPLOAD);

        Timber.d("%s File information: type: %s, rootFolderName: %s", DEBUG_TAG, extension, rootFolderName);
        if (uri.toString().startsWith("content://")) {
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    // getColumnIndex returns -1 when the provider lacks DISPLAY_NAME, and
                    // getString(-1) throws, which is caught below.
                    displayName = cursor.getString(cursor.getColumnIndex(projection[1]));
                    Timber.d("%s File information: displayName: %s", DEBUG_TAG, displayName);
                    filePath = FileUtils.getPath(context, uri, authority);
                    Timber.d("%s File information: picture path: %s", DEBUG_TAG, filePath);
                    if (!TextUtils.isEmpty(displayName)) {
                        qlcDocument.setFileName(displayName);
                    }
                    // No file system path could be resolved, so the bytes are streamed from the
                    // provider instead of copied by path.
                    if (filePath == null) {
                        InputStream inputStream = context.getContentResolver().openInputStream(fileUri);
                        // The copy and compression run later on the UI thread, so this method
                        // returns before the file exists.
                        context.runOnUiThread(() -> {
                            final String exportFilePath = qlcDocument.getLocalFileName();

                            try {
                                Timber.d("%s Trying to copy file to external storage", DEBUG_TAG);
                                FileUtils.copyFile(inputStream, exportFilePath);
                                Timber.d("%s File copied to %s", DEBUG_TAG, fileName);
                                compressFileIfNeeded(context, fileUri, exportFilePath);
                            } catch (IOException e) {
                                Timber.e(e, "%s Error while copying file", DEBUG_TAG);
                            }
                        });
                        // Returning here skips the path-based copy below, so the same file is not
                        // copied twice.
                        return true;
                    }
                }
            } catch (Exception e) {
                // Any failure while querying is only logged; execution continues to the path-based
                // copy, which then gets a null source.
                Timber.e(e, "%s Error while copying file", DEBUG_TAG);
            }
        } else if (uri.toString().startsWith("file://")) {
            // Using the URI string keeps any percent-encoding in the name, for example
            // "a%20b.jpg".
            displayName = new File(uri.toString()).getName();
        }

        // This overwrites the name set from DISPLAY_NAME, and sets it to null when neither branch
        // found one.
        qlcDocument.setFileName(displayName);

        // The lambda needs an effectively final copy of filePath.
        String filePathFinal = filePath;
        context.runOnUiThread(() -> {
            final String exportFilePath = qlcDocument.getLocalFileName();
            try {
                Timber.d("%s Trying to copy file to external storage", DEBUG_TAG);
                FileUtils.copyFile(filePathFinal, exportFilePath);
                compressFileIfNeeded(context, fileUri, exportFilePath);
            } catch (IOException e) {
                Timber.e(e, "%s Error while copying file", DEBUG_TAG);
            }
        });
        // Always true; copy errors are only logged inside the posted task.
        return true;
    }

    /**
     * Compress the image file if necessary.
     *
     * @param context      Context.
     * @param fileUri      File URI.
     * @param exportPath   File export path.
     */
    private static void compressFileIfNeeded(Context context, Uri fileUri, String exportPath) {
        // The type is checked on the source URI, not the copied file.
        if (FileUtils.isImage(context, fileUri)) { // only compress if it's an image
            Timber.d("%s File is image and will be compressed", DEBUG_TAG);
            String res = FileUtils.compressImage(exportPath);
            if (!TextUtils.isEmpty(res)) {
                Timber.d("%s Image has been compressed successfully", DEBUG_TAG);
            } else {
                Timber.d("%s Error while compressing image", DEBUG_TAG);
            }
        }
    }
}
