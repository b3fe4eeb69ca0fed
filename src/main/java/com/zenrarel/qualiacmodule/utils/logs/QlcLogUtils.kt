/*
 * Manages timestamped log files in the external cache: creates one, wraps an existing one in a
 * mail chooser intent through a FileProvider, and decides from its name whether it is too old. The
 * shared dateFormat both writes the timestamp into each file name and parses it back, so names
 * stay in the logs_yyyy-MM-dd_HH-mm-ss.log form that isLogFileExpired expects.
 */
package com.zenrarel.qualiacmodule.utils.logs

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.zenrarel.qualiacmodule.ZenrarelPackagesUtils
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.utils.IntentUtils
import java.io.File
import java.io.IOException
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import timber.log.Timber

object QlcLogUtils {
    private val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.FRANCE)

    /**
     * Compared with millisecond differences: 10*60*1000*1000 = 600,000,000 ms, about 6.9 days, and
     * it still fits in an Int.
     */
    const val logFileLifeTime: Long = 10 * 60 * 1000 * 1000

    @Throws(IOException::class)
    fun createLogsFile(externalCacheDir: File?, packageName: String): File {
        val folderName = getLogFolderName(externalCacheDir, packageName)
        if (!File(folderName).exists()) {
            // Create the folder
            File(folderName).mkdirs()
        }

        // Names have one-second precision, so a second call in the same second finds the file
        // already there; createNewFile then leaves it alone and that existing file is returned.
        return File(buildLogsFileName(folderName)).apply { createNewFile() }
    }

    private fun getLogFolderName(externalCacheDir: File?, packageName: String): String {
        return "$externalCacheDir/${ZenrarelPackagesUtils.getDocumentsRootFolderNameFromPackageName(packageName)}/logs"
    }

    private fun buildLogsFileName(rootFolderName: String): String {
        val calendar: Calendar = Calendar.getInstance()
        val fileName = "logs_${dateFormat.format(calendar.time)}.log"
        return "${File(rootFolderName).absolutePath}/$fileName"
    }

    @Throws(Exception::class)
    fun sendLogFileByMail(context: Context, file: File?): Intent? {
        // A null or missing file yields null instead of an intent.
        if (file == null) return null
        if (file.exists()) {
            // The authority must match a provider declared as the package name plus
            // ".fileprovider", and the file must lie under that provider's configured paths, or
            // this call throws.
            val uri: Uri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                file
            )
            val intent = IntentUtils.getMailIntent(null, null, null)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            // NEW_TASK is set on both the mail intent and the chooser so they can be started from
            // a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return Intent.createChooser(intent, context.getString(R.string.send_file))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return null
    }

    fun isLogFileExpired(file: File?): Boolean {
        if (file == null) return false
        if (file.exists()) {
            // Strips the prefix and extension to get back the timestamp that buildLogsFileName
            // wrote.
            val fileName = file.name.replace("logs_", "").replace(".log", "")
            try {
                // A name that does not fit the pattern throws ParseException, which is logged, and
                // the file counts as not expired.
                val fileDate: Date? = dateFormat.parse(fileName)
                val time: Long = fileDate?.time ?: return false
                // Expired only when the file is older than logFileLifeTime: a file stamped 7 days
                // ago gives 604,800,000 ms, which is above 600,000,000.
                if (System.currentTimeMillis() - time > logFileLifeTime) { // log file has expired
                    return true
                }
            } catch (e: ParseException) {
                Timber.e(e)
            }
        }
        return false
    }
}
