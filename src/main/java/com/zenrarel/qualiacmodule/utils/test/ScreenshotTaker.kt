package com.zenrarel.qualiacmodule.utils.test

import androidx.test.runner.screenshot.Screenshot
import timber.log.Timber
import java.io.IOException

private const val TAG = "Screenshots"

/**
 * Take a screenshot.
 *
 * @param parentFolderPath The name of the parent folder to use in the screenshot path.
 * @param screenShotName   The name of the screenshot.
 */

fun takeScreenshot(
    parentFolderPath : String = "",
    screenShotName : String
) {

    Timber.d("%s Taking screenshot of '$screenShotName'", "CGDLOG_")

    // Capture the device screen.
    val captureScreen = Screenshot.capture()

    // Set screenshot processors.
    val requiredScreenshotProcessors = setOf(
        ScreenCaptureProcessor(parentFolderPath)
    )

    // Only an IOException from naming or processing is caught; a failure inside
    // Screenshot.capture() above is not, and reaches the caller.
    try {

        // Define screenshot's output name.
        captureScreen.name = screenShotName

        // Store the screenshot.
        captureScreen.process(requiredScreenshotProcessors)

        Timber.d("%s Screenshot taken", "CGDLOG_")

    } catch (e: IOException) {
        Timber.e(e, "%s Could not take a screenshot", "CGDLOG_")
    }
}
