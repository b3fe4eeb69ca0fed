/*
 * Offers one-line Espresso helpers for toolbar titles and the action bar overflow menu. The title
 * checks find the TextView that is a direct child of the given toolbar id and compare its text,
 * taking either a string resource id or a literal string. The two menu methods open the overflow
 * or options menu and differ only in which context they pass.
 */
package com.zenrarel.qualiacmodule.utils.test

import android.widget.TextView

import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso.onView
import androidx.test.espresso.Espresso.openActionBarOverflowOrOptionsMenu
import androidx.test.espresso.assertion.ViewAssertions.matches
import androidx.test.espresso.matcher.ViewMatchers.withId
import androidx.test.espresso.matcher.ViewMatchers.withParent
import androidx.test.espresso.matcher.ViewMatchers.withText
import androidx.test.platform.app.InstrumentationRegistry

import kotlin.DeprecationLevel
import kotlin.ReplaceWith

import org.hamcrest.Matchers.allOf
import org.hamcrest.Matchers.instanceOf

object QlcUIAndroidTestUtils {

    fun testToolbarTitle(toolbarIdRes: Int, title: Int) {
        // If the toolbar has more than one direct TextView child, the match is ambiguous and
        // Espresso throws.
        onView(allOf(instanceOf(TextView::class.java), withParent(withId(toolbarIdRes))))
                .check(matches(withText(title)))
    }

    fun testToolbarTitle(toolbarIdRes: Int, title: String) {
        onView(allOf(instanceOf(TextView::class.java), withParent(withId(toolbarIdRes))))
                .check(matches(withText(title)))
    }

    @Deprecated(message = "Use bad context.", replaceWith =
            ReplaceWith("openActionBarOverflowOptionsMenu()"), level = DeprecationLevel.WARNING)
    fun openActionBarOverflowMenu() {
        // Passes the application context from ApplicationProvider, while
        // openActionBarOverflowOptionsMenu passes the instrumentation target context instead.
        openActionBarOverflowOrOptionsMenu(ApplicationProvider.getApplicationContext())
    }

    fun openActionBarOverflowOptionsMenu() {
        openActionBarOverflowOrOptionsMenu(InstrumentationRegistry.getInstrumentation().targetContext)
    }

}
