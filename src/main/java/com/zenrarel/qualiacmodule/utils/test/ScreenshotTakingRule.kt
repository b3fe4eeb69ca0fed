/*
 * JUnit rule that saves a screenshot named after the test method whenever a test fails.
 */
package com.zenrarel.qualiacmodule.utils.test

import org.junit.rules.TestWatcher
import org.junit.runner.Description

class ScreenshotTakingRule : TestWatcher() {

    override fun failed(e: Throwable?, description: Description) {
        takeScreenshot("failures/" + description.className, description.methodName)
    }
}
