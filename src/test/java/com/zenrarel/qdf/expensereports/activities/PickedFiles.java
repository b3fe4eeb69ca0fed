/*
 * A content provider for tests that answers the way a document picker's source app does. uri puts
 * a file's absolute path into a content URI, and query and getType read everything back from that
 * path. Nothing can be written through it: insert, delete and update throw.
 */
package com.zenrarel.qdf.expensereports.activities;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;

/** A documents app of the device, as the document picker returns its files: content://AUTHORITY/path, with their path and name. */
public class PickedFiles extends ContentProvider {
    static final String AUTHORITY = "com.example.documents";

    static Uri uri(File file) {
        return new Uri.Builder().scheme("content").authority(AUTHORITY).path(file.getAbsolutePath()).build();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // One row is always returned, whatever the projection, selection or sort. DATA holds the
        // path and DISPLAY_NAME the last segment, such as a.pdf.
        MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME});
        cursor.addRow(new Object[] {uri.getPath(), new File(uri.getPath()).getName()});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // The MIME type comes from the extension alone and is null when the extension is missing
        // or unknown.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.getPath()));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
