package brivotra.xrpu.androidfmwktest.uiutils

import android.os.Environment

import androidx.test.runner.screenshot.BasicScreenCaptureProcessor

import java.io.File

class ScreenCaptureProcessor(parentFolderPath: String) : BasicScreenCaptureProcessor() {
    init {
        // Screenshots go under Pictures/brivotra/screenshots/<parentFolderPath> on public external
        // storage, which needs the write storage permission granted above.
        mDefaultScreenshotPath = File(
            File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                ),
                "brivotra"
            ).absolutePath,
            "screenshots/$parentFolderPath"
        )
    }

    /**
     * The file name is the prefix alone, with no extra suffix added, so the same name overwrites
     * the earlier file.
     */
    override fun getFilename(prefix: String) = prefix
}
