/*
 * Builds OkHttp multipart parts for uploading a document. One kind is a "file" part taken from the
 * document's local path, which can be re-encoded as JPEG to fit under a byte limit. The other is a
 * "GedInfosAsJson" text part that carries the document's metadata serialized to JSON. The file
 * builders and the metadata builders are independent, so a caller picks one of each to assemble a
 * request. The compress path falls back to the plain file part when the file is already small
 * enough or cannot be decoded as a bitmap.
 */
package com.zenrarel.qualiacmodule.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;
import com.zenrarel.qualiacmodule.model.QlcDocument;
import com.zenrarel.qualiacmodule.model.ged.FoundationsGedInfoAsJson;
import com.zenrarel.qualiacmodule.pojo.maintenance.MaintenanceDocumentsReferencing;

import java.io.ByteArrayOutputStream;
import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MultipartUtils {

    private MultipartUtils() {
    }

    /**
     * The part is named "file" and uses the last path segment of getLocalFileName as its file
     * name, with the document's content type as the media type. The file body is read when the
     * request is written, not here.
     */
    public static MultipartBody.Part createMultipartFilePart(QlcDocument document) {
        File fileTmp = new File(document.getLocalFileName());
        RequestBody requestFile =
                RequestBody.create(fileTmp, MediaType.parse(document.getContentType()));
        return MultipartBody.Part
                .createFormData("file", fileTmp.getName(), requestFile);
    }

    /**
     * Compress file if it is bigger than max bytes file size
     */
    @Deprecated
    public static MultipartBody.Part createMultipartCompressFilePart(QlcDocument document,
                                                                     long maxBytesFileSize) {
        File fileTmp = new File(document.getLocalFileName());
        RequestBody requestFile;
        // Only files strictly larger than the limit are re-encoded, so a file exactly at the limit
        // goes up unchanged.
        if (fileTmp.length() > maxBytesFileSize) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Bitmap bm = BitmapFactory.decodeFile(fileTmp.getPath());
            // decodeFile returns null for content it cannot decode as an image. Such files are
            // sent as they are, even when they are over the limit.
            if (bm == null) {
                return createMultipartFilePart(document);
            }
            int quality = 90;
            // Quality drops by 5 after each attempt (90, 85, … 5), which allows at most 18
            // encodings. The loop stops at the first output under the limit. If even quality 5 is
            // too large, that last output is sent anyway, so the part can still exceed
            // maxBytesFileSize.
            do {
                // keep only the output of the current quality level
                baos.reset();
                bm.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                quality -= 5;
            } while (baos.toByteArray().length >= maxBytesFileSize && quality > 0);
            // The body is the in-memory JPEG bytes, while the part keeps the original file name.
            requestFile =
                    RequestBody.create(baos.toByteArray(), MediaType.parse(document.getContentType()));
            return MultipartBody.Part
                    .createFormData("file", fileTmp.getName(),
                            requestFile);
        } else {
            return createMultipartFilePart(document);
        }
    }

    /**
     * MaintenanceDocumentsReferencing builds the metadata from the three identifiers and the
     * document. A fresh Gson then serializes it into a plain text form field.
     */
    public static MultipartBody.Part createMultipartGedInfoAsJsonPart(QlcDocument document,
                                                                      String dataIdentifier,
                                                                      String documentSelectedData,
                                                                      String identifierEntity) {
        MaintenanceDocumentsReferencing multiPartGedInfoAsJsonInstance = MaintenanceDocumentsReferencing
                .getMultiPartGedInfoAsJsonInstance(dataIdentifier, documentSelectedData,
                        identifierEntity, document);
        return MultipartBody.Part
                .createFormData("GedInfosAsJson",
                        new Gson().toJson(multiPartGedInfoAsJsonInstance));
    }

    /**
     * Passes null for both mnemonique and document type, which makes it equivalent to the longer
     * overloads called with those arguments null.
     */
    @Deprecated
    public static MultipartBody.Part createFoundationsMultipartGedInfoAsJsonPart(QlcDocument document,
                                                                                 String dataIdentifier,
                                                                                 String documentSelectedData) {
        // The document's file name fills both the first and third constructor arguments, and the
        // extension is upper-cased, so "pdf" becomes "PDF".
        FoundationsGedInfoAsJson multiPartGedInfoAsJsonInstance = new FoundationsGedInfoAsJson(
                document.getFileName(),
                document.getExtension().toUpperCase(), document.getFileName(), dataIdentifier,
                documentSelectedData, null, null);

        return MultipartBody.Part
                .createFormData("GedInfosAsJson",
                        FoundationsGedInfoAsJson.Companion.toJson(multiPartGedInfoAsJsonInstance));
    }

    /**
     * Same as the three-argument overload but also sets mnemonique, while the document type stays
     * null.
     */
    public static MultipartBody.Part createFoundationsMultipartGedInfoAsJsonPart(QlcDocument document,
                                                                                 String dataIdentifier,
                                                                     String documentSelectedData, String mnemonique) {
        FoundationsGedInfoAsJson multiPartGedInfoAsJsonInstance = new FoundationsGedInfoAsJson(
                document.getFileName(),
                document.getExtension().toUpperCase(), document.getFileName(), dataIdentifier,
                documentSelectedData, mnemonique, null);

        return MultipartBody.Part
                .createFormData("GedInfosAsJson",
                        FoundationsGedInfoAsJson.Companion.toJson(multiPartGedInfoAsJsonInstance));
    }

    /**
     * The only overload that fills every field, including document type. Serialization goes
     * through FoundationsGedInfoAsJson's own toJson rather than Gson.
     */
    public static MultipartBody.Part createFoundationsMultipartGedInfoAsJsonPart(QlcDocument document,
                                                                                 String dataIdentifier, String documentSelectedData,
                                                                                 String mnemonique, String documentType) {
        FoundationsGedInfoAsJson multiPartGedInfoAsJsonInstance = new FoundationsGedInfoAsJson(
                document.getFileName(),
                document.getExtension().toUpperCase(), document.getFileName(), dataIdentifier,
                documentSelectedData, mnemonique, documentType);

        return MultipartBody.Part
                .createFormData("GedInfosAsJson",
                        FoundationsGedInfoAsJson.Companion.toJson(multiPartGedInfoAsJsonInstance));
    }


}
