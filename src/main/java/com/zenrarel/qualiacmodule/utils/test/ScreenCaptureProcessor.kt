package com.zenrarel.qualiacmodule.utils.test

import android.os.Environment

import androidx.test.runner.screenshot.BasicScreenCaptureProcessor

import java.io.File

/**
 * A custom screen capture processor that saves the screenshot with the provided file name
 */
class ScreenCaptureProcessor constructor(parentFolderPath: String) : BasicScreenCaptureProcessor() {

    /**
     * Screenshots are written under Pictures/acme/screenshots/<parentFolderPath> in public
     * external storage. This needs the write permission that the login helper grants in setup.
     */
    init {
        mDefaultScreenshotPath = File(File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "acme").absolutePath, "screenshots/$parentFolderPath")
    }

    // do not modify file name
    override fun getFilename(prefix: String): String {
        // The prefix is returned unchanged, so repeated captures with the same prefix overwrite
        // each other.
        return prefix
    }
}
