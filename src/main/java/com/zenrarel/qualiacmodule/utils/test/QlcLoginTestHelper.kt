/*
 * Provides an abstract base for Espresso tests of the login screen, driving LoginActivity and
 * asserting on its fields, button, texts and icons. setup must run before any other member,
 * because it assigns the shared instrumentationCtx and can start a MockWebServer on port 8090 with
 * the given dispatcher. Each scenario method clears the stored account, may seed shared
 * preferences, launches LoginActivity, waits a fixed time and then checks views through the
 * private onView lookup helpers. Subclasses supply the account manager and the burger-menu view.
 * after and tearDown shut the server down only if it was started, and remove the account when
 * asked.
 */
package com.zenrarel.qualiacmodule.utils.test

import android.app.Activity
import android.content.Context

import androidx.test.core.app.ActivityScenario
import androidx.test.espresso.Espresso
import androidx.test.espresso.Espresso.onView
import androidx.test.espresso.ViewInteraction
import androidx.test.espresso.action.ViewActions.clearText
import androidx.test.espresso.action.ViewActions.click
import androidx.test.espresso.action.ViewActions.closeSoftKeyboard
import androidx.test.espresso.action.ViewActions.replaceText
import androidx.test.espresso.action.ViewActions.scrollTo
import androidx.test.espresso.assertion.ViewAssertions.matches
import androidx.test.espresso.matcher.ViewMatchers.isDisplayed
import androidx.test.espresso.matcher.ViewMatchers.isEnabled
import androidx.test.espresso.matcher.ViewMatchers.withHint
import androidx.test.espresso.matcher.ViewMatchers.withId
import androidx.test.espresso.matcher.ViewMatchers.withText
import androidx.test.platform.app.InstrumentationRegistry

import com.zenrarel.qualiacmodule.ZenrarelPackagesUtils
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.manager.ZenrarelSharedPreferencesManager
import com.zenrarel.qualiacmodule.qualiacaccountmanager.CgdAccountManager
import com.zenrarel.qualiacmodule.qualiacaccountmanager.LoginActivity
import com.zenrarel.qualiacmodule.utils.StringUtils
import brivotra.xrpu.androidfmwktest.mock.QlcBaseMockServerDispatcher

import okhttp3.mockwebserver.MockWebServer

import org.hamcrest.Matchers.allOf
import org.hamcrest.Matchers.not

import timber.log.Timber

import tools.fastlane.screengrab.Screengrab

/**
 * Helper for LoginActivity tests.
 */
abstract class QlcLoginTestHelper {

    /**
     * TST_ACCOUNT_ID and TST_ACCOUNT_URL equal the values seeded in
     * loginWithAccountInformationInCache, so the assertions on the user and url fields expect
     * exactly what was stored.
     */
    companion object {
        const val TST_ACCOUNT_NAME = "NameTest"
        const val TST_ACCOUNT_FIRST_NAME = "FirstNameTest"

        const val TST_ACCOUNT_ID = "TST"
        const val TST_ACCOUNT_URL = "https://testtest/dvtTest/restTest"
        const val TST_NUMBER_IDENTIFIER = "12134"
    }

    /**
     * Assigned in setup. Reading it before setup runs throws UninitializedPropertyAccessException,
     * so removeUserAccount and every scenario method depend on setup having been called first.
     */
    protected lateinit var instrumentationCtx: Context

    /**
     * Local MockWebServer
     */
    protected lateinit var server: MockWebServer

    /**
     * The target context is assigned first because removeUserAccount reads it. The permission
     * grant runs last and on every call, whether or not the server was started.
     */
    protected fun setup(
        removeUserAccountInformation: Boolean = true,
        startMockServer: Boolean,
        dispatcher: QlcBaseMockServerDispatcher,
        accountManager: CgdAccountManager
    ) {
        /**
         * Context of the app under test.
         */
        instrumentationCtx = InstrumentationRegistry.getInstrumentation().targetContext

        if (removeUserAccountInformation) {
            removeUserAccount(accountManager)
        }

        // If startMockServer is false, server stays uninitialized. In that case tearDown and after
        // skip server.shutdown().
        if (startMockServer) {
            server = MockWebServer()
            server.start(8090)
            server.dispatcher = dispatcher
        }

        QlcAndroidTestUtils.grantWriteExternalStoragePermission(instrumentationCtx)
    }

    /**
     * Unlike instrumentationCtx, this getter fetches the target context on each access, so it
     * works even before setup has run.
     */
    protected val contextForDispatcher: Context get() = InstrumentationRegistry.getInstrumentation().targetContext

    /**
     * Removes the account through the given manager and then clears all shared preferences, so the
     * login screen finds no cached user or url.
     */
    protected fun removeUserAccount(accountManager: CgdAccountManager) {
        accountManager.removeUserAccount(instrumentationCtx)
        ZenrarelSharedPreferencesManager.getInstance(instrumentationCtx).clear()
    }

    /**
     * Thin wrapper over ActivityScenario.launch. Callers can use the returned scenario to drive or
     * close the activity.
     */
    protected fun <T : Activity?> launchActivity(activityClass: Class<T>): ActivityScenario<T> = ActivityScenario.launch<T>(activityClass)

    /**
     * Screenshots of the LoginActivity screen.
     * 1. Click Lost Password Button
     * 2. Set UI elements
     * 3. Click Login Button
     */
    protected fun <T : Activity?> loginForSpoonScreenShots(activityClass: Class<T>) {
        launchActivity(activityClass)

        // Waits a fixed 3 seconds for the login screen to render before the first capture.
        Thread.sleep(3000)

        Screengrab.screenshot("00_login")

        // **** Go to lost password ****
        getLoginButtonLostPassword().perform(click())

        Thread.sleep(1000)
        Screengrab.screenshot("00_lost_password")

        // Back returns from the lost-password screen to the login form, so the field lookups below
        // find their views.
        Espresso.pressBack()

        Thread.sleep(500)

        // **** Login! ****
        val userEditText = getLoginZenrarelIdEditText()
        val passEditText = getLoginPasswordEditText()
        val urlEditText = getLoginServerUrlEditText()
        val loginButton = getLoginButtonLogin()

        // Points the login at the local mock server that setup started on port 8090. scrollTo
        // brings each field into view before its text is replaced.
        urlEditText.perform(scrollTo(), replaceText("http://localhost:8090/"))

        userEditText.perform(scrollTo(), replaceText("TSTMOB"))

        // The keyboard is closed before the click so it cannot cover the login button.
        passEditText.perform(scrollTo(), replaceText("tstmob"), closeSoftKeyboard())
        loginButton.perform(scrollTo(), click()) // Login!

        // wait for login
        Thread.sleep(2000)
    }

    protected fun testAndCaptureBurgerMenu() {
        // Any exception from the burger test is logged with Timber and swallowed, so a failing
        // menu check does not fail the calling test.
        try {
            QlcBurgerTestHelper.burgerTest(getBurgerMenuAccessInteraction())
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Subclasses return the interaction for the view that opens the burger menu, which
     * testAndCaptureBurgerMenu passes to QlcBurgerTestHelper.burgerTest.
     */
    protected abstract fun getBurgerMenuAccessInteraction(): ViewInteraction

    /**
     * Login screen without account information in cache:
     * user login: ''
     * password login: ''
     */
    protected fun loginWithoutAccountInformationInCacheTest(packageName: String,
                                                            applicationVersion: String,
                                                            accountManager: CgdAccountManager) {
        // Clearing the account first is what lets the user and password fields be expected empty
        // below.
        removeUserAccount(accountManager)

        // Launches LoginActivity with the same intent arguments as the other scenario methods,
        // varying only the package name and version.
        ActivityScenario.launch<LoginActivity>(LoginActivity.createIntent(instrumentationCtx,
                true, "1", "fcmToken", "release", packageName, applicationVersion))

        Thread.sleep(3000)

        val userEditText = getLoginZenrarelIdEditText()
        val passEditText = getLoginPasswordEditText()
        val urlEditText = getLoginServerUrlEditText()
        val loginButton = getLoginButtonLogin()

        // ### check common data ### (welcome/hints/bottom, icon images)
        loginActivityCommonStaticUiTest(packageName, applicationVersion)

        userEditText
                .check(matches(isDisplayed()))
                .check(matches(withText(""))) // expect empty

        passEditText
                .check(matches(isDisplayed()))
                .check(matches(withText(""))) // expect empty

        // Only visibility is checked for the url field, not its text.
        urlEditText
                .check(matches(isDisplayed()))

        // check login button contains text: Login!
        loginButton.perform(scrollTo())
                .check(matches(isDisplayed()))
                .check(matches(withText(R.string.login)))
    }


    /**
    * Checks the static UI of the login screen:
    * edit text hints, welcome text, bottom text and icons.
    */
    protected fun loginActivityCommonStaticUiTest(packageName: String, applicationVersion: String) {
        // Each lookup builds a fresh ViewInteraction, so these resolve against the current screen
        // rather than reusing the caller's interactions.
        val userEditText = getLoginZenrarelIdEditText()
        val passEditText = getLoginPasswordEditText()
        val urlEditText = getLoginServerUrlEditText()

        // Hints, welcome text, bottom text and both icons are checked in this order, and the first
        // failing assertion stops the rest.
        editTextHintTest(userEditText, passEditText, urlEditText)
        welcomeTextViewTest(packageName)
        bottomTextViewTest(applicationVersion)
        brivotraIconTest()
        brivotraBalloonIconTest()
    }

    /**
     * Seeds the cached login through loginUser before launch, then expects the user and url fields
     * to be prefilled from it while the password stays empty.
     */
    protected fun loginWithAccountInformationInCache(packageName: String,
                                           applicationVersion: String,
                                           accountManager: CgdAccountManager) {
        removeUserAccount(accountManager)
        // The seeded values equal TST_ACCOUNT_ID and TST_ACCOUNT_URL, which the checks below
        // assert.
        ZenrarelSharedPreferencesManager.getInstance(instrumentationCtx)
                .loginUser("TST", "https://testtest/dvtTest/restTest")

        ActivityScenario.launch<LoginActivity>(LoginActivity.createIntent(instrumentationCtx,
                true, "1", "fcmToken", "release", packageName, applicationVersion))

        Thread.sleep(3000)

        val userEditText = getLoginZenrarelIdEditText()
        val passEditText = getLoginPasswordEditText()
        val urlEditText = getLoginServerUrlEditText()
        val loginButton = getLoginButtonLogin()

        // ### check common data ### (welcome/hints/bottom, icon images)
        loginActivityCommonStaticUiTest(packageName, applicationVersion)

        // check username is set
        userEditText
                .check(matches(isDisplayed()))
                .check(matches(withText(TST_ACCOUNT_ID)))

        // check password never set
        passEditText
                .check(matches(isDisplayed()))
                .check(matches(withText(""))) // expect empty

        // check url is set
        urlEditText
                .check(matches(isDisplayed()))
                .check(matches(withText(TST_ACCOUNT_URL)))

        // check login button contains text: Login!
        loginButton.perform(scrollTo())
                .check(matches(isDisplayed()))
                .check(matches(withText(R.string.login)))

        userEditText.perform(closeSoftKeyboard())
        urlEditText
                .check(matches(isDisplayed()))
                .check(matches(withText(TST_ACCOUNT_URL)))

        // After a password is set and the url is cleared, the click must not leave the login
        // screen, and the url field check at the end confirms this.
        passEditText.perform(replaceText("Password"))

        urlEditText.perform(clearText())

        loginButton.perform(scrollTo())
                .perform(click()) // click login button

        // still on the login screen
        urlEditText.check(matches(isDisplayed()))
    }

    /**
     * Login Button
     * enabled only when user, password and a valid server url are set
     */
    fun loginButtonTest(packageName: String, applicationVersion: String, accountManager: CgdAccountManager) {
        // Starts from a cleared account, so no field is prefilled before the button-state
        // sequence.
        removeUserAccount(accountManager)

        // ** Login Activity with clean cache **
        ActivityScenario.launch<LoginActivity>(LoginActivity.createIntent(instrumentationCtx,
                true, "1", "fcmToken", "release", packageName, applicationVersion))

        Thread.sleep(3000)

        val userEditText = getLoginZenrarelIdEditText()
        val passEditText = getLoginPasswordEditText()
        val urlEditText = getLoginServerUrlEditText()
        val loginButton = getLoginButtonLogin()

        // ### check common data ### (welcome/hints/bottom, icon images)
        loginActivityCommonStaticUiTest(packageName, applicationVersion)

        // ### check login button state ###

        // *** Clear All Text ***
        userEditText.perform(scrollTo()).check(matches(isDisplayed())).perform(clearText())
        passEditText.perform(scrollTo()).check(matches(isDisplayed())).perform(clearText())
        urlEditText.perform(scrollTo()).check(matches(isDisplayed())).perform(clearText())

        // *** Check button is not enabled ***
        loginButton.check(matches(not(isEnabled())))

        // *** Modify TextView***
        // url
        urlEditText.perform(scrollTo()).perform(replaceText("server malformed"))
        // A malformed url on its own leaves the button disabled.
        loginButton.check(matches(not(isEnabled()))).perform(closeSoftKeyboard())

        // password : login button must be not enable if user editText is still empty
        // 3 character
        passEditText.perform(scrollTo()).check(matches(isDisplayed())).perform(replaceText("pwd")).perform(closeSoftKeyboard())
        // With password "pwd", an empty user and a malformed url, the button stays disabled.
        loginButton.check(matches(not(isEnabled())))

        // reset password editText
        passEditText.perform(clearText())

        // user
        userEditText.perform(scrollTo()).check(matches(isDisplayed())).perform(replaceText("user")).perform(closeSoftKeyboard())
        loginButton.check(matches(not(isEnabled()))) // not enabled without password

        // set password
        passEditText.perform(replaceText("PWD"))

        // With user "user", password "PWD" and url "server malformed", the button is still
        // disabled, which shows the url must also be valid.
        loginButton.check(matches(not(isEnabled())))

        // url
        // malformed url => login button is still not enabled

        // set correct url
        urlEditText.perform(clearText())
        // Only once the url is a valid one, with user and password already set, is the button
        // expected to become enabled.
        urlEditText.perform(scrollTo()).check(matches(isDisplayed())).perform(replaceText("https://testtest/dvtTest/restTest")).perform(closeSoftKeyboard())
        loginButton.check(matches(isEnabled()))
    }

    /**
     * Welcome textview test
     * text is built from the package name
     */
    private fun welcomeTextViewTest(packageName: String) {
        // The expected text is computed from packageName by
        // ZenrarelPackagesUtils.getInitApplicationNameFromPackageName, so this check follows
        // whatever that helper returns.
        getLoginWelcomeTextView().perform(scrollTo())
                .check(matches(isDisplayed()))
                .check(matches(withText(ZenrarelPackagesUtils.getInitApplicationNameFromPackageName(packageName))))
    }

    /**
     * Bottom textview test
     * text shows the application version
     */
    private fun bottomTextViewTest(applicationVersion: String) {
        // The expected text combines the version_prefix string resource with applicationVersion
        // through StringUtils.getStringWithValue, and a mismatch in either part fails the check.
        getLoginBottomTextView().perform(scrollTo())
                .check(matches(isDisplayed()))
                .check(matches(withText(StringUtils.getStringWithValue(instrumentationCtx.getString(R.string.version_prefix), applicationVersion))))
    }

    /**
     * Product name icon test
     */
    private fun brivotraIconTest() {
        getLoginBrivotraIcon().check(matches(isDisplayed()))
    }

    /**
     * Balloon icon test
     */
    private fun  brivotraBalloonIconTest() {
        getLoginBalloonIcon().check(matches(isDisplayed()))
    }

    /**
     * editText hint text test
     */
    private fun editTextHintTest(userEditText: ViewInteraction,
                         passwordEditText: ViewInteraction,
                         urlEditText: ViewInteraction) {

        // Each hint is matched against a string resource id that is resolved when the check runs.
        userEditText.check(matches(withHint(R.string.user)))
        passwordEditText.check(matches(withHint(R.string.password)))
        urlEditText.check(matches(withHint(R.string.server_url)))
    }

    private fun getLoginZenrarelIdEditText(): ViewInteraction {
        // allOf with a single matcher matches by id alone.
        return onView(allOf(withId(R.id.activity_login_edit_user)))
    }

    private fun getLoginPasswordEditText(): ViewInteraction {
        return onView(allOf(withId(R.id.activity_login_edit_password)))
    }

    private fun getLoginServerUrlEditText(): ViewInteraction {
        return onView(allOf(withId(R.id.activity_login_edit_server_url)))
    }

    private fun getLoginButtonLogin(): ViewInteraction {
        // The button is matched by its id and its login text together, so if the text changes the
        // lookup finds no view and every check on it fails.
        return onView(allOf(withId(R.id.activity_login_login_button), withText(R.string.login)))
    }

    private fun getLoginButtonLostPassword(): ViewInteraction {
        // Uses the same id-plus-text matching as the login button.
        return onView(allOf(withId(R.id.activity_login_button_lost_password), withText(R.string.lost_password)))
    }

    private fun getLoginBottomTextView(): ViewInteraction {
        return onView(allOf(withId(R.id.activity_login_bottom_text)))
    }

    private fun getLoginWelcomeTextView(): ViewInteraction {
        return onView(allOf(withId(R.id.activity_login_welcome)))
    }

    private fun getLoginBrivotraIcon(): ViewInteraction {
        return onView(allOf(withId(R.id.activity_login_product_name)))
    }

    private fun getLoginBalloonIcon(): ViewInteraction {
        return onView(allOf(withId(R.id.activity_login_balloon_image)))
    }

    /**
     * Supplies the account manager that after passes to tearDown.
     */
    abstract fun getCgdAccountManager(): CgdAccountManager

    /**
     * The account is cleaned only when requested. The server is shut down when setup has started
     * it.
     */
    protected fun tearDown(accountManager: CgdAccountManager, removeUserAccountInformation: Boolean = true) {
        // Skips shutting down a server that setup never created, because reading an unassigned
        // lateinit property would throw.
        if (::server.isInitialized) {
            server.shutdown()
        }

        if (removeUserAccountInformation) {
            // Account cleanup is delegated to QlcAndroidTestUtils.tearDown.
            QlcAndroidTestUtils.tearDown(accountManager)
        }
    }

    /**
     * Always removes the account information. Subclasses can override this to keep it or to add
     * steps.
     */
    open fun after() {
        tearDown(getCgdAccountManager(), true)
    }

}
