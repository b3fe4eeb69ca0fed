/*
 * Drives an Espresso tour of the burger menu and takes a Screengrab screenshot at each screen it
 * reaches. burgerTest is the only entry point. It opens the menu, then visits About and its
 * services tab, Settings and its change-password screen, and the difficulty screen. It presses
 * back after each visit to return to the menu. Fixed Thread.sleep pauses after clicks give each
 * screen time to appear before it is matched or captured.
 */
package com.zenrarel.qualiacmodule.utils.test

import androidx.test.espresso.Espresso
import androidx.test.espresso.ViewInteraction
import androidx.test.espresso.action.ViewActions
import androidx.test.espresso.matcher.ViewMatchers
import com.zenrarel.qualiacmodule.R
import org.hamcrest.Matcher
import org.hamcrest.Matchers
import timber.log.Timber
import tools.fastlane.screengrab.Screengrab

object QlcBurgerTestHelper
{
	private const val DEBUG_TAG = "QlcLoginTestHelper"

	// The back presses match the screens opened: one after About, two after Settings and change
	// password, and one after the difficulty screen. Adding a screen to the tour needs a matching
	// back press, or later matchers will look for drawer items that are not displayed.
	fun burgerTest(burgerMenuAccess: ViewInteraction?)
	{
		openBurger(burgerMenuAccess)
		Screengrab.screenshot("burger")
		Timber.d("%s burger_open", DEBUG_TAG)
		clickAbout()
		Timber.d("%s about open", DEBUG_TAG)
		clickAboutServicesTab()
		Timber.d("%s about services open", DEBUG_TAG)
		Espresso.pressBack()
		Timber.d("%s burger open", DEBUG_TAG)
		clickSettings()
		clickChangePassword()
		Espresso.pressBack()
		Espresso.pressBack()
		clickHaveDifficulty()
		Espresso.pressBack()
	}

	private fun openBurger(burgerMenuAccess: ViewInteraction?)
	{
		// A non-null interaction from the caller is clicked instead of the button found by
		// getBurgerButton.
		if(burgerMenuAccess != null)
		{
			burgerMenuAccess.perform(ViewActions.click())
		}
		else
		{
			getBurgerButton().perform(ViewActions.click())
		}
		// This two-second wait lets the drawer open before its footer items are matched.
		Thread.sleep(2000)
	}

	private fun getBurgerButton(): ViewInteraction
	{
		return Espresso.onView(
			Matchers.allOf(
				QlcAndroidTestUtils.childAtPosition(Matchers.allOf(ViewMatchers.withId(R.id.bottom_app_bar), QlcAndroidTestUtils.childAtPosition(ViewMatchers.withId(R.id.bottom_app_bar_layout_id), 1)), 0), ViewMatchers.isDisplayed()))
	}

	private fun clickAbout()
	{
		getBurgerAboutButton().perform(ViewActions.click())
		Thread.sleep(1000)
		Screengrab.screenshot("about_library")
	}

	private fun clickSettings()
	{
		getBurgerSettingsButton().perform(ViewActions.click())
		Thread.sleep(1000)
		Screengrab.screenshot("settings")
	}

	private fun clickHaveDifficulty()
	{
		getBurgerDifficultyButton().perform(ViewActions.click())
		Thread.sleep(1000)
		val viewInteraction = Espresso.onView(
			Matchers.allOf(ViewMatchers.withId(R.id.debug_mode_switch), ViewMatchers.isDisplayed()))
		// The switch is clicked twice, so the screenshot shows it toggled and it ends in its
		// starting state.
		viewInteraction.perform(ViewActions.click())
		Screengrab.screenshot("you_have_difficulty")
		Thread.sleep(500)
		viewInteraction.perform(ViewActions.click())
	}

	private fun clickChangePassword()
	{
		Espresso.onView(
			Matchers.allOf(
				ViewMatchers.withId(R.id.settings_advanced_button_change_password), ViewMatchers.isDisplayed())).perform(ViewActions.click())
		Thread.sleep(1000)
		Screengrab.screenshot("change_password")
	}

	private fun clickAboutServicesTab()
	{
		getAboutServicesTab().perform(ViewActions.click())
		Screengrab.screenshot("about_services")
	}

	// All three footer items are matched under child 2 of the drawer recycler. Within that child,
	// Settings is at index 0, About at 1 and difficulty at 2, alongside the id and text checks.
	private fun getBurgerAboutButton(): ViewInteraction
	{
		return Espresso.onView(
			Matchers.allOf(
				ViewMatchers.withId(R.id.footer_about), ViewMatchers.withText(R.string.about), QlcAndroidTestUtils.childAtPosition(
					QlcAndroidTestUtils.childAtPosition(ViewMatchers.withId(R.id.bottom_navigation_drawer_recycler), 2), 1), ViewMatchers.isDisplayed()))
	}

	fun getBurgerSettingsButton(): ViewInteraction
	{
		return Espresso.onView(
			Matchers.allOf(
				ViewMatchers.withId(R.id.footer_settings), ViewMatchers.withText(R.string.preferences), QlcAndroidTestUtils.childAtPosition(
					QlcAndroidTestUtils.childAtPosition(ViewMatchers.withId(R.id.bottom_navigation_drawer_recycler), 2), 0), ViewMatchers.isDisplayed()))
	}

	fun getBurgerDifficultyButton(): ViewInteraction
	{
		return Espresso.onView(
			Matchers.allOf(
				ViewMatchers.withId(R.id.footer_difficulty), ViewMatchers.withText(R.string.you_have_difficulty), QlcAndroidTestUtils.childAtPosition(
					QlcAndroidTestUtils.childAtPosition(ViewMatchers.withId(R.id.bottom_navigation_drawer_recycler), 2), 2), ViewMatchers.isDisplayed()))
	}

	fun getAboutServicesTab(): ViewInteraction
	{
		return Espresso.onView(
			Matchers.allOf(
				QlcAndroidTestUtils.childAtPosition(QlcAndroidTestUtils.childAtPosition(ViewMatchers.withId(R.id.about_tab_layout), 0), 1), ViewMatchers.isDisplayed()))
	}
}
