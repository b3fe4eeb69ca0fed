/*
 * Gives every screen a shared base: portrait lock on phones, toolbar setup on resume, one progress
 * dialog and one alert dialog, and a set of error handlers that turn failed responses, throwables
 * or messages into dialogs. Each handler first checks that the activity is not finishing and
 * dismisses whatever is open. It then builds a new alert into alertDialog and shows it, and most
 * handlers also pass an exception to the abstract logging hooks that subclasses implement. Init or
 * logout failures and session expiry go through disconnectAndStartInitActivity, which removes the
 * cached account before starting the restart intent and finishing. Rx subscriptions added to
 * compositeDisposable are cleared in onDestroy, and the companion factories let streams drive the
 * progress dialog and error handling.
 */
package com.zenrarel.qualiacmodule.activity

import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.Window
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.data.cache.CacheSource
import com.zenrarel.qualiacmodule.exceptions.QlcServiceFunctionalException
import com.zenrarel.qualiacmodule.exceptions.QlcServiceTechnicalException
import com.zenrarel.qualiacmodule.utils.APIError
import com.zenrarel.qualiacmodule.utils.ErrorDialog
import com.zenrarel.qualiacmodule.utils.ErrorUtils
import com.zenrarel.qualiacmodule.utils.IntentUtils
import com.zenrarel.qualiacmodule.utils.network.CgdResponse
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import javax.inject.Inject
import retrofit2.Response
import timber.log.Timber

/**
 * Base activity to centralise common actions completing [AppCompatActivity]
 */
@AndroidEntryPoint(AppCompatActivity::class)
abstract class BaseAbstractActivity : Hilt_BaseAbstractActivity() {

    /**
     * Holds the one alert built by the handlers; each handler dismisses it before replacing it,
     * and onPause dismisses it. The reference is kept after dismissal, so later close calls
     * dismiss the same dialog again.
     */
    protected var alertDialog: AlertDialog? = null
    /**
     * Single progress dialog shared by the show methods and closeProgressDialog; like alertDialog,
     * it is not set back to null after dismissal.
     */
    protected var progressDialog: ProgressDialog? = null
    protected var isLoginActivityAlreadyLaunch = false

    /**
     * Injected account cache: removeAccount runs before every logout restart, and userAccountCode
     * is attached to logged service errors. Being lateinit, it must not be read before injection
     * has run.
     */
    @Inject
    lateinit var cacheSource: CacheSource

    /**
     * Set by setUpToolbar from the id the subclass returns; stays null on screens whose
     * getToolbarId returns null.
     */
    protected var mToolbar: Toolbar? = null
    /**
     * Subclasses add their subscriptions here; clear in onDestroy disposes them but leaves the
     * container able to accept new ones.
     */
    var compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Returning null skips toolbar setup entirely, both in onResume and in setUpToolbar.
     */
    abstract protected fun getToolbarId(): Int?

    abstract protected fun getToolbarTitle(): String?

    protected open fun idDisplayBackInToolbar(): Boolean {
        // The default shows the up arrow; onOptionsItemSelected turns a tap on it into a back
        // press.
        return true
    }

    /**
     * Registered as a property initialiser so the launcher exists before the activity starts, as
     * the result API requires. Whatever result comes back, the user is logged out and sent to the
     * initial screen.
     */
    private val logoutManagementActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { _ -> disconnectAndStartInitActivity(null) }

    /**
     * {@inheritDoc}
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Phones are locked to portrait, while devices where the isTablet resource is true keep
        // the default orientation.
        if (!resources.getBoolean(R.bool.isTablet)) {
            requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Logs only whether extras exist, as true or false, never their content.
        Timber.d("%s -> onCreate %s, with extras : %s", "CGDLOG_", javaClass.toString(), (intent?.extras != null).toString())
    }

    /**
     * {@inheritDoc}
     */
    override fun onResume() {
        super.onResume()
        // The toolbar is set up again on every resume, so a title that changed while the screen
        // was paused is reapplied.
        if (getToolbarId() != null) {
            setUpToolbar()
        }
        Timber.d("%s -> onResume %s", "CGDLOG_", javaClass.toString())
    }

    /**
     * Set a toolbar.
     */
    protected fun setUpToolbar() {
        if (getToolbarId() != null) {
            // The id must exist in the current content view, so setContentView has to have run
            // before the first resume.
            mToolbar = findViewById(getToolbarId()!!)
            setSupportActionBar(mToolbar)
            supportActionBar?.let {
                it.setDisplayHomeAsUpEnabled(idDisplayBackInToolbar())
                // The title is replaced only when the subclass provides one; otherwise the action
                // bar keeps its current title.
                if (getToolbarTitle() != null) {
                    it.title = getToolbarTitle() ?: getString(applicationInfo.labelRes)
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled by idDisplayBackInToolbar is consumed as a back press; every other
        // item gets the default handling.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Create a generic progress dialog.
     * @param title    - Title of the dialog box.
     * @param content      - Content of the dialog box.
     */
    open fun showProgressDialog(title: String?, content: String?) {
        try {
            // A null title or content falls back to the loading string. Any exception while
            // building or showing the dialog is only logged, never rethrown.
            progressDialog = ProgressDialog(this)
            progressDialog?.apply {
                setTitle(title ?: getString(R.string.loading))
                setMessage(content ?: getString(R.string.loading))
                show()
            }
        } catch (e: Exception) {
            Timber.e("%s%s %s", "CGDLOG_", BaseAbstractActivity.DEBUG_TAG, e.stackTrace)
        }
    }

    /**
     * Create a generic progress dialog without title.
     * @param content      - Content of the dialog box.
     */
    open fun showProgressDialogWithoutTitle(content: String?) {
        try {
            // Any previous dialog is dismissed before the reference is replaced, so repeated calls
            // from getDefaultDisposableConsumer leave only one dialog on screen.
            progressDialog?.let {
                closeProgressDialog()
            }
            progressDialog = ProgressDialog(this)
            progressDialog?.apply {
                setMessage(content ?: getString(R.string.loading))
                // The no-title feature has to be requested before show builds the dialog's
                // content, which is why it comes right before show.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                // Tapping outside does not close it, so it stays until closeProgressDialog or
                // onPause dismisses it, unless back cancels it.
                setCanceledOnTouchOutside(false)
                show()
            }
        } catch (e: Exception) {
            Timber.e("%s%s %s", "CGDLOG_", BaseAbstractActivity.DEBUG_TAG, e.stackTrace)
        }
    }

    /**
     * Manage end of user connection.
     */
    fun onRefreshTokenExpiration() {
        // Non-cancelable, so OK is the only way out, and it clears the account and restarts. This
        // dialog is not stored in alertDialog, so closeAlertDialog and onPause leave it alone.
        MaterialAlertDialogBuilder(this).let {
            it.setTitle(getString(R.string.technical_error))
            it.setMessage(getString(R.string.expired_refresh_token))
            it.setCancelable(false)
            it.setPositiveButton(R.string.ok) { _, _ ->
                disconnectAndStartInitActivity(null)
            }
            it.show()
        }
    }

    /**
     * Disconnect the user and start initial activity.
     */
    protected open fun disconnectAndStartInitActivity(logoutUri: Uri?) {
        // The restart runs in the removeAccount callback, so the new screen starts only after the
        // cached account is removed; logoutUri is passed through to the restart intent.
        cacheSource.removeAccount {
            startInitActivity(true, logoutUri)
        }
    }

    /**
     * Starting initial activity.
     *
     */
    protected open fun startInitActivity(logout: Boolean, logoutUri: Uri?) {
        // IntentUtils builds the restart intent from the logout flag and the optional URI; finish
        // then removes this screen so back does not return to it.
        val mStartActivity =
            IntentUtils.setUpRestartIntent(
                packageManager,
                packageName,
                logout,
                logoutUri
            )

        startActivity(mStartActivity)
        finish()
    }

    /**
     * Parse a network error.
     *
     * @param response : response witch contains an error
     */
    open fun handleError(response: Response<*>?) {
        // Skipped once the activity is finishing, so no dialog is shown on a window that is
        // closing.
        if (!this.isFinishing) {
            closeProgressDialog()
            closeAlertDialog()
            val apiError =
                ErrorUtils.parseError(this, response)
            // With both flags false, the detail and positive listeners do nothing beyond the
            // button's default close; only the first listener passed in convertErrorToDialog logs
            // out.
            convertErrorToDialog(
                apiError,
                false,
                false
            )
            // The parsed error, together with the account code from the cache, goes to the
            // subclass's service-error hook.
            logCrashlyticsServiceError(
                QlcServiceFunctionalException.QlcCrashlyticsServiceErrorBuilder.fromApiError(
                    this,
                    apiError,
                    cacheSource.userAccountCode
                )
            )
        }
    }

    /**
     * Parse a network error and add a request to restart the application.
     *
     * @param response : response witch contains an error
     */
    open fun handleErrorRestartApplication(response: Response<*>?) {
        if (!this.isFinishing) {
            closeProgressDialog()
            closeAlertDialog()
            val apiError =
                ErrorUtils.parseError(this, response)
            // With restartApplication true, both positive listeners call startInitActivity(false,
            // null), a restart without logout. Nothing is sent to the logging hooks on this path.
            convertErrorToDialog(
                apiError,
                false,
                true
            )
        }
    }

    /**
     * Parse a technical error.
     *
     * @param throwable throwable with the exception
     */
    open fun handleTechnicalError(throwable: Throwable?) {
        if (!this.isFinishing) {
            closeProgressDialog()
            closeAlertDialog()
            // ErrorUtils supplies a builder for the throwable. A null throwable still gets a
            // dialog, but nothing is logged.
            alertDialog = ErrorUtils.handleTechnicalError(this, throwable).create()
            showAlertDialog()
            throwable?.let {
                logCrashlyticsTechnicalError(
                    QlcServiceTechnicalException(
                        throwable.message, throwable
                    )
                )
            }
        }
    }

    /**
     * Parse a network error.
     *
     * @param throwable throwable with the exception
     */
    open fun handleNetworkError(throwable: Throwable?) {
        if (!this.isFinishing) {
            closeProgressDialog()
            closeAlertDialog()
            // Unlike the technical variant, network failures are shown but never passed to a
            // logging hook.
            alertDialog = ErrorUtils.handleNetworkError(this, throwable).create()
            showAlertDialog()
        }
    }

    /**
     * Manage de WS technical error.
     *
     * @param errorDescription to be shown to the customer
     */
    open fun handleTechnicalError(errorDescription: String?) {
        if (!this.isFinishing) {
            closeProgressDialog()
            closeAlertDialog()
            val title: String = getString(R.string.technical_error)
            // The click listener is empty, so the button only closes the dialog.
            alertDialog =
                ErrorDialog.onErrorDialog(this, title, errorDescription, null) { _, _ ->
                }.create()
            showAlertDialog()
            // Only a non-null description is wrapped and logged; the dialog is shown either way.
            errorDescription?.let {
                logCrashlyticsTechnicalError(
                    QlcServiceTechnicalException(
                        errorDescription
                    )
                )
            }
        }
    }

    /**
     * Manage de WS functional error.
     *
     * @param errorDescription to be shown to the customer
     */
    open fun handleBusinessError(errorDescription: String?) {
        if (!this.isFinishing) {
            closeProgressDialog()
            closeAlertDialog()
            // Business errors get their own title and are shown without being logged.
            val title: String = getString(R.string.business_error)
            alertDialog =
                ErrorDialog.onErrorDialog(this, title, errorDescription, null) { _, _ ->
                }.create()
            showAlertDialog()
        }
    }

    /**
     * Manage WS warnings.
     *
     * @param title title to show
     * @param errorDescription to be shown
     */
    open fun handleError(title: String, errorDescription: String) {
        if (!this.isFinishing) {
            closeProgressDialog()
            closeAlertDialog()
            // Same dialog as handleBusinessError but with the caller's title;
            // handleServiceResponseWarnings uses it for warnings.
            alertDialog =
                ErrorDialog.onErrorDialog(this, title, errorDescription, null) { _, _ -> }.create()
            showAlertDialog()
        }
    }

    /**
     * Builds the message from the response's concatenated codes and texts, codes first and texts
     * on a new line. For example, codes "E1" and texts "Bad" give "E1\nBad", while texts alone
     * give "\nBad". A null response, or one with neither, leaves the string empty, and no dialog
     * is shown. The isFinishing check happens inside handleError.
     */
    open fun handleServiceResponseWarnings(response: CgdResponse<*>?) {
        var additionalInfo = ""
        val errorCodes: String? = response?.getConcatenatedErrorCodes()
        val errorDescriptions: String? = response?.getConcatenatedErrorTexts()
        if (!errorCodes.isNullOrEmpty()) {
            additionalInfo += errorCodes
        }
        if (!errorDescriptions.isNullOrEmpty()) {
            additionalInfo += "\n$errorDescriptions"
        }
        if (additionalInfo.isNotEmpty()) {
            val title: String = getString(R.string.warning)
            handleError(title, additionalInfo)
        }
    }

    /**
     * Parse a network error for init or logout WS.
     *
     * @param response : response witch contains an error
     */
    open fun handleInitOrLogoutError(response: Response<*>?) {
        if (!this.isFinishing) {
            closeProgressDialog()
            closeAlertDialog()
            val apiError =
                ErrorUtils.parseError(this, response)
            // With isInitOrLogout true, every button path of the resulting dialog ends in
            // disconnectAndStartInitActivity.
            convertErrorToDialog(
                apiError,
                true,
                false
            )
            logCrashlyticsServiceError(
                QlcServiceFunctionalException.QlcCrashlyticsServiceErrorBuilder.fromApiError(
                    this,
                    apiError,
                    cacheSource.userAccountCode
                )
            )
        }
    }

    /**
     * Parse a technical error for init or logout WS.
     *
     * @param throwable throwable with the exception
     */
    open fun handleInitOrLogoutTechnicalError(throwable: Throwable?) {
        if (!this.isFinishing) {
            closeProgressDialog()
            closeAlertDialog()
            // Both the builder's own listener and the OK button set below clear the account and
            // restart.
            val alertBuilder = ErrorDialog.onErrorDialog(
                this,
                getString(R.string.technical_error),
                getString(R.string.error_during_web_service_call),
                throwable?.message
            ) { _, _ ->
                disconnectAndStartInitActivity(null)
            }
            alertBuilder.setPositiveButton(
                getString(R.string.ok)
            ) { _, _ -> disconnectAndStartInitActivity(null) }
            alertBuilder.create()
            // Made non-cancelable before the stored dialog is created, so back and outside taps
            // cannot bypass the logout.
            alertBuilder.setCancelable(false)
            alertDialog = alertBuilder.create()
            showAlertDialog()
            throwable?.let {
                logCrashlyticsTechnicalError(
                    QlcServiceTechnicalException(
                        throwable.message, throwable
                    )
                )
            }
        }
    }

    /**
     * Parse a network error for init or logout WS.
     *
     * @param throwable throwable with the exception
     */
    open fun handleInitOrLogoutNetworkError(throwable: Throwable?) {
        if (!this.isFinishing) {
            closeAlertDialog()
            closeProgressDialog()
            // Shows throwable.toString(), which includes the exception class, instead of only the
            // message; the listener logs out and restarts.
            val alertBuilder =
                ErrorDialog.onErrorDialog(
                    this,
                    getString(R.string.technical_error),
                    getString(R.string.network_error),
                    throwable?.toString()
                ) { _, _ ->
                    disconnectAndStartInitActivity(null)
                }
            alertBuilder.create()
            // Non-cancelable, like the technical init or logout dialog; network failures are not
            // logged here.
            alertBuilder.setCancelable(false)
            alertDialog = alertBuilder.create()
            showAlertDialog()
        }
    }

    /**
     *
     * @param apiError - Exception thrown by web service.
     * @param isInitOrLogout - true in the case of init or logout web service.
     * @param restartApplication - true if requested restart of the application
     */
    protected open fun convertErrorToDialog(
        apiError: APIError?,
        isInitOrLogout: Boolean,
        restartApplication: Boolean
    ) {
        // apiError must be non-null here. The first listener always logs out and restarts, while
        // the detail and positive listeners depend on the two flags. The dialog is stored before
        // it is shown, so the next handler or onPause can dismiss it.
        alertDialog = ErrorUtils.convertErrorToDialog(
            this,
            apiError!!,
            { _, _ -> disconnectAndStartInitActivity(null) },
            getDetailPositiveButtonClickListener(isInitOrLogout, restartApplication),
            getPositiveButtonClickListener(isInitOrLogout, restartApplication)
        ).create()

        showAlertDialog()
    }

    /**
     * Returns the  event of the positive button to display the details of an error erroor when calling a web service.
     *
     * @param isInitOrLogout - true in case of init or logout web service.
     * @param restartApplication - true if requested restart of the application
     */
    private fun getDetailPositiveButtonClickListener(
        isInitOrLogout: Boolean,
        restartApplication: Boolean
    ): DialogInterface.OnClickListener {
        // isInitOrLogout is checked first, so if both flags are true the button logs out instead
        // of only restarting.
        return if (isInitOrLogout) {
            DialogInterface.OnClickListener { _, _ ->
                disconnectAndStartInitActivity(null)
            }
        } else if (restartApplication) {
            DialogInterface.OnClickListener { _, _ ->
                startInitActivity(false, null)
            }
        } else {
            // No action: the button only closes the dialog.
            DialogInterface.OnClickListener { _, _ -> }
        }
    }

    /**
     * Returns the  event of the positive button in case of an error.
     *
     * @param isInitOrLogout - true in the case of init or logout web service.
     * @param restartApplication - true if requested restart of the application
     */
    private fun getPositiveButtonClickListener(
        isInitOrLogout: Boolean,
        restartApplication: Boolean
    ): DialogInterface.OnClickListener {
        // Makes the same choice as the detail listener, with the flags checked in the same order.
        return if (isInitOrLogout) {
            DialogInterface.OnClickListener { _, _ ->
                disconnectAndStartInitActivity(null)
            }
        } else if (restartApplication) {
            DialogInterface.OnClickListener { _, _ -> startInitActivity(false, null) }
        } else {
            DialogInterface.OnClickListener { _, _ -> }
        }
    }

    /**
     * Display an alert dialog.
     */
    private fun showAlertDialog() {
        // Does nothing if no alert has been built yet.
        alertDialog?.let {
            (it).show()
        }
    }

    /**
     * Handle end of session after success and error use cases.
     */
    protected fun handleLogout(uri: Uri) {
        // The URI is passed through to the restart intent after the account is removed.
        disconnectAndStartInitActivity(uri)
    }

    /**
     * Manage progress dialog closing.
     */
    open fun closeProgressDialog() {
        // With no dialog, or one that is already dismissed, this has no visible effect.
        progressDialog?.let {
            it.dismiss()
        }
    }

    /**
     * Manage alert dialog closing.
     */
    open fun closeAlertDialog() {
        alertDialog?.let {
            it.dismiss()
        }
    }

    /**
     * Stop progress and Alert dialogs on pause.
     */
    override fun onPause() {
        super.onPause()
        Timber.d("%s -> onPause %s", "CGDLOG_", javaClass.toString())
        // Both dialogs are dismissed when the screen leaves the foreground, so an error shown just
        // before pausing is gone on return. The session-expiry dialog is not stored and stays.
        progressDialog?.dismiss()
        alertDialog?.dismiss()
    }

    /**
     * Subclasses decide where functional service errors go; called by handleError(Response) and
     * handleInitOrLogoutError.
     */
    abstract protected fun logCrashlyticsServiceError(error: QlcServiceFunctionalException)

    /**
     * Receives technical errors from the throwable-based handlers and from the description-based
     * technical handler.
     */
    abstract protected fun logCrashlyticsTechnicalError(error: QlcServiceTechnicalException)

    /**
     * Manage resources release.
     */
    override fun onDestroy() {
        super.onDestroy()
        Timber.d("%s -> onDestroy %s", "CGDLOG_", javaClass.toString())
        // Disposes pending subscriptions so their callbacks no longer reach this activity after it
        // is destroyed.
        compositeDisposable.clear()
    }

    companion object {
        /**
         * Tag inserted into the error logs of the progress dialog methods.
         */
        const val DEBUG_TAG = "BaseAbstractActivity"

        /**
         * For use as an Rx error consumer: every failure goes to handleTechnicalError(Throwable),
         * which shows a dialog and logs.
         */
        fun getDefaultConsumerThrowable(activity: BaseAbstractActivity): Consumer<Throwable> {
            return Consumer { t -> activity.handleTechnicalError(t) }
        }

        /**
         * For use as a completion or terminate action that closes the progress dialog when a
         * stream ends.
         */
        fun getDefaultAction(activity: BaseAbstractActivity): Action {
            return Action {
                // update ui
                activity.closeProgressDialog()
            }
        }

        /**
         * For use on subscribe to show the untitled loading dialog; together with
         * getDefaultAction, it keeps the dialog up for the length of a request.
         */
        fun getDefaultDisposableConsumer(activity: BaseAbstractActivity): Consumer<Disposable> {
            return Consumer {
                activity.showProgressDialogWithoutTitle(null)
            }
        }
    }
}

/** Older names of [BaseAbstractActivity], still extended by the settings, initialisation and bottom-bar screens. */
typealias AbstractSimpleActivity = BaseAbstractActivity
typealias BaseInitAndLoginManagementActivity = BaseAbstractActivity
typealias BaseZenrarelInfoActivity = BaseAbstractActivity
