/*
 * Captures the current screen and saves it under the given name through a ScreenCaptureProcessor
 * rooted at the given subfolder. An IOException while saving is logged and swallowed, so a failed
 * capture never fails the calling test.
 */
package brivotra.xrpu.androidfmwktest.uiutils

import android.util.Log

import androidx.test.runner.screenshot.ScreenCapture
import androidx.test.runner.screenshot.Screenshot

import java.io.IOException

private const val TAG = "Screenshots"

/**
 * Takes a screenshot for error handling instrumented tests
 */
fun takeScreenshot(parentFolderPath: String = "", screenShotName: String) {
    Log.d("ScreenshotTaker", "Taking screenshot of '$screenShotName'")
    val screenCapture: ScreenCapture = Screenshot.capture()
    val processors: MutableSet<androidx.test.runner.screenshot.ScreenCaptureProcessor> = HashSet()
    processors.add(ScreenCaptureProcessor(parentFolderPath))
    try {
        screenCapture.name = screenShotName
        screenCapture.process(processors)
        Log.d("ScreenshotTaker", "Screenshot taken")
    } catch (ioException: IOException) {
        Log.d("ScreenshotTaker", "Could not take a screenshot")
    }
}
