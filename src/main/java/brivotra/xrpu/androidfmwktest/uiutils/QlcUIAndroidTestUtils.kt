/*
 * Provides Espresso helpers for assertions on toolbars and menus, and a matcher that selects a
 * view by its index inside a matched parent. The toolbar checks find the TextView that is a direct
 * child of the given toolbar id and assert its text, given either as a string resource or as a
 * literal.
 */
package brivotra.xrpu.androidfmwktest.uiutils

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.test.espresso.Espresso
import androidx.test.espresso.Espresso.onView
import androidx.test.espresso.assertion.ViewAssertions.matches
import androidx.test.espresso.matcher.ViewMatchers.withId
import androidx.test.espresso.matcher.ViewMatchers.withParent
import androidx.test.espresso.matcher.ViewMatchers.withText
import androidx.test.platform.app.InstrumentationRegistry

import org.hamcrest.Description
import org.hamcrest.Matcher
import org.hamcrest.Matchers.allOf
import org.hamcrest.Matchers.instanceOf
import org.hamcrest.TypeSafeMatcher

object QlcUIAndroidTestUtils {
    fun testToolbarTitle(toolbarIdRes : Int, @StringRes title : Int) {
        // If more than one TextView child matches, Espresso fails with an ambiguous-match error
        // rather than checking the first one.
        onView(
            allOf(
                instanceOf(TextView::class.java),
                withParent(withId(toolbarIdRes))
            )
        )
            .check(
                matches(
                    withText(title)
                )
            )
    }

    fun testToolbarTitle(toolbarIdRes : Int, title : String) {
        onView(
            allOf(
                instanceOf(TextView::class.java),
                withParent(withId(toolbarIdRes))
            )
        )
            .check(
                matches(
                    withText(title)
                )
            )
    }

    fun openActionBarOverflowOptionsMenu() {
        Espresso.openActionBarOverflowOrOptionsMenu(
            InstrumentationRegistry.getInstrumentation().targetContext
        )
    }

    /**
     * Used inside onView; for example, childAtPosition(withId(someListId), 0) matches only the
     * first child of that parent.
     */
    fun childAtPosition(
        parentMatcher: Matcher<View>,
        position: Int): Matcher<View> {

        return object : TypeSafeMatcher<View>() {
            override fun describeTo(description: Description) {
                description.appendText("Child at position $position in parent ")
                parentMatcher.describeTo(description)
            }

            public override fun matchesSafely(view: View): Boolean {
                val parent = view.parent
                // A position out of range makes getChildAt return null, which never equals the
                // view, so the match fails.
                return parent is ViewGroup && parentMatcher.matches(parent)
                        && view == parent.getChildAt(position)
            }
        }
    }
}
