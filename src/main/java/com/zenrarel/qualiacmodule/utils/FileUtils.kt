/*
 * Static helpers, also callable from Java, for cached document files and for uris the user picks.
 * Type checks all go through getMimeType, which the thumbnail, the image check and the viewer
 * intent share. Compression reads an image and rewrites it at the same path. Both copy overloads
 * close the source stream, and the move deletes the source only after the copy has succeeded.
 */
package com.zenrarel.qualiacmodule.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.pdf.PdfRenderer
import android.media.ExifInterface
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.zenrarel.qualiacmodule.ZenrarelPackagesUtils
import com.zenrarel.qualiacmodule.asyncTask.WriteDownloadFileAsyncTask
import com.zenrarel.qualiacmodule.model.QlcDocument
import okhttp3.ResponseBody
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URLConnection
import java.util.concurrent.ExecutionException

/**
 * Files of the documents kept under [externalCacheDir]/[documents root folder]/..., next to the
 * logs folder, which the clearing leaves in place.
 */
object FileUtils {

    private const val LOGS_FOLDER = "logs"
    private const val MAX_IMAGE_SIZE = 1920
    private const val JPEG_QUALITY = 80

    /**
     * Deletes the cached documents of the package's root folder, or of every root folder when no
     * package is given.
     */
    @JvmStatic
    @JvmOverloads
    fun clearQlcDocumentFiles(externalCacheDir: File?, packageName: String? = null) {
        // A null package clears the whole cache directory, sparing only folders named logs, at any
        // depth.
        val folder = if (packageName == null) externalCacheDir
        else File(externalCacheDir, ZenrarelPackagesUtils.getDocumentsRootFolderNameFromPackageName(packageName))
        clearFolder(folder)
    }

    private fun clearFolder(folder: File?) {
        // A null folder, or one that cannot be listed, is skipped.
        folder?.listFiles()?.forEach {
            if (!it.isDirectory) it.delete()
            else if (it.name != LOGS_FOLDER) {
                clearFolder(it)
                // Deleted after its content, because File.delete fails on a directory that is not
                // empty.
                it.delete()
            }
        }
    }

    @JvmStatic
    fun getMimeType(file: File): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
            ?: URLConnection.guessContentTypeFromName(file.name)

    @JvmStatic
    fun isImage(context: Context, uri: Uri): Boolean {
        // The resolver's type wins. Otherwise the uri's path is matched by extension, so
        // .../photo.JPG gives image/jpeg.
        val type = context.contentResolver.getType(uri) ?: uri.path?.let { getMimeType(File(it)) }
        return type?.startsWith("image/") == true
    }

    /**
     * First page of a PDF drawn on white, or null for other files.
     */
    @JvmStatic
    fun getThumbnail(context: Context?, file: File): Bitmap? {
        if (getMimeType(file) != "application/pdf") return null
        return try {
            // use closes the page, then the renderer, which closes the file descriptor.
            PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
                renderer.openPage(0).use { page ->
                    val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                    // A new bitmap is transparent, so it is filled white first to give pages
                    // without a background a white one.
                    bitmap.eraseColor(Color.WHITE)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    bitmap
                }
            }
        } catch (e: Exception) {
            // Any failure gives null rather than an exception.
            Timber.e(e, "CGDLOG_FileUtils thumbnail of %s", file.name)
            null
        }
    }

    /**
     * Rewrites the image as a JPEG no larger than [MAX_IMAGE_SIZE] on its longest side, turned
     * upright from its EXIF orientation. Returns the path, or null when it cannot be read or written.
     */
    @JvmStatic
    fun compressImage(filePath: String): String? {
        return try {
            // The first pass reads only the dimensions and allocates no pixels.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(filePath, bounds)
            var sampleSize = 1
            // Doubles the sample size until the longest side fits. For 4000x3000: 4000 > 1920,
            // then 2000 > 1920, then 1000 fits, so sampleSize is 4 and the decode is 1000x750.
            while (maxOf(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_IMAGE_SIZE) sampleSize *= 2
            val decoded = BitmapFactory.decodeFile(filePath, BitmapFactory.Options().apply { inSampleSize = sampleSize })
                ?: return null
            // Mirrored and transposed orientations fall to the else branch and are not rotated.
            val degrees = when (ExifInterface(filePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }
            val bitmap = if (degrees == 0f) decoded
            else Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, Matrix().apply { postRotate(degrees) }, true)
            // Overwrites the source path, so the original bytes are lost once writing starts.
            FileOutputStream(filePath).use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
            filePath
        } catch (e: IOException) {
            Timber.e(e, "CGDLOG_FileUtils compression of %s", filePath)
            null
        }
    }

    /**
     * Chooser opening the file through the given FileProvider authority.
     */
    @JvmStatic
    fun createViewFileIntentChooser(context: Context, file: File, fileProviderAuthority: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(FileProvider.getUriForFile(context, fileProviderAuthority, file), getMimeType(file))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return Intent.createChooser(intent, null)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun copyFile(sourcePath: String, destinationPath: String) {
        // The stream overload already closes the stream; closing it again has no further effect.
        File(sourcePath).inputStream().use { copyFile(it, destinationPath) }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun copyFile(inputStream: InputStream, destinationPath: String) {
        // Closes the stream it is given, so callers must not reuse it. The destination is created
        // or truncated.
        inputStream.use { input -> FileOutputStream(destinationPath).use { input.copyTo(it) } }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun copyFileAndDeletePrevious(sourcePath: String, destinationPath: String) {
        // Copying a file onto itself would truncate it before it is read, and the source would
        // then be deleted.
        if (sourcePath == destinationPath) return
        copyFile(sourcePath, destinationPath)
        // Reached only when the copy did not throw, so a failed copy keeps the source.
        deleteFile(sourcePath)
    }

    @JvmStatic
    fun deleteFile(filePath: String?): Boolean = filePath != null && File(filePath).delete()

    /**
     * Writes the downloaded body to the document's local file and returns that path (null on a
     * write failure).
     */
    @JvmStatic
    @Throws(InterruptedException::class, ExecutionException::class)
    fun saveFileToExternalCacheDir(body: ResponseBody, document: QlcDocument): String? =
        WriteDownloadFileAsyncTask(body).execute(document.localFileName).get()

    /**
     * File system path of a picked uri, or null when only its content can be read (the caller then
     * copies the stream).
     */
    @JvmStatic
    fun getPath(context: Context, uri: Uri, authority: String?): String? {
        // A file uri already carries the path.
        if ("file".equals(uri.scheme, true)) return uri.path
        // Other schemes, and uris of the given authority, get null without a query.
        if (!"content".equals(uri.scheme, true) || uri.authority == authority) return null
        // A provider without the DATA column gives index -1 and so null; an empty cursor also
        // gives null.
        return context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            val index = it.getColumnIndex(MediaStore.MediaColumns.DATA)
            if (index >= 0 && it.moveToFirst()) it.getString(index) else null
        }
    }
}
