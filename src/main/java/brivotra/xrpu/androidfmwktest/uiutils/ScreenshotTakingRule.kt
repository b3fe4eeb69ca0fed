/*
 * When a test fails, screenshots the screen under failures/<class name>, named after the test
 * method.
 */
package brivotra.xrpu.androidfmwktest.uiutils

import org.junit.rules.TestWatcher
import org.junit.runner.Description

class ScreenshotTakingRule : TestWatcher() {
    override fun failed(e: Throwable?, description: Description) {
        takeScreenshot("failures/${description.className}", description.methodName)
    }
}
