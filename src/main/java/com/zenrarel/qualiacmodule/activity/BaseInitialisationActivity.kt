/*
 * Hosts the app's start-up and sign-in flow. onCreate inflates the layout and logs the version. If
 * the deep link carries both KEY and PARAM, it hands off to the change-password screen; otherwise
 * it starts log recording when debug mode is on. Callbacks from the init and sign-in fragments end
 * in either the subclass's onPostRegistration or disconnectAndStartInitActivity(null). A finished
 * password change ends in that same restart, after an optional snackbar.
 */
package com.zenrarel.qualiacmodule.activity

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.databinding.ActivityInitBinding
import com.zenrarel.qualiacmodule.signin.SignInEntryPointFragment
import com.zenrarel.qualiacmodule.ui.init.InitAppFragment
import com.zenrarel.qualiacmodule.ui.profile.ProfileViewModel
import com.zenrarel.qualiacmodule.ui.profile.ProfileViewModelFactory
import com.zenrarel.qualiacmodule.utils.IntentUtils
import com.zenrarel.qualiacmodule.utils.ui.QlcSnackBarUtils
import com.zenrarel.qualiacmodule.viewmodel.InitViewModel
import com.zenrarel.qualiacmodule.viewmodel.InitViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import retrofit2.Response
import timber.log.Timber

@AndroidEntryPoint(BaseInitAndLoginManagementActivity::class)
abstract class BaseInitialisationActivity : Hilt_BaseInitialisationActivity(), InitAppFragment.InitAppListener,
    SignInEntryPointFragment.SignInEntryPointFragmentListener {

    companion object {
        const val LOG_TAG = "CGDLOG_BaseInitActivity"

        const val KEY_RESULT_SIGN_IN = "KEY_RESULT_SIGN_IN"
        /**
         * The three result codes are distinct integers, so a caller can tell the outcomes apart.
         */
        const val KEY_RESULT_SIGN_IN_ENTRY_POINT_NAVIGATE_UP: Int = 7520
        const val KEY_RESULT_SIGN_IN_NAVIGATE_UP: Int = 7522
        const val KEY_RESULT_SIGN_IN_SUCCEEDED: Int = 7500
    }

    /**
     * Called after a successful sign-in and after user registration.
     */
    protected abstract fun onPostRegistration()

    @Inject
    lateinit var initViewModelFactory: InitViewModelFactory

    @Inject
    lateinit var profileViewModelFactory: ProfileViewModelFactory

    private val viewModel: InitViewModel by viewModels {
        // The URI is passed only for a logout intent and is null otherwise; the logout check is
        // passed again as a flag.
        InitViewModel.provideFactory(application, initViewModelFactory, intent?.data?.takeIf { IntentUtils.isLogoutIntent(intent) }, IntentUtils.isLogoutIntent(intent))
    }

    private val profileViewModel: ProfileViewModel by viewModels {
        // externalCacheDir is nullable, so the factory may receive null.
        ProfileViewModel.provideFactory(this.externalCacheDir, applicationInfo.packageName, profileViewModelFactory)
    }

    private var _binding: ActivityInitBinding? = null

    /**
     * Throws if read before onCreate assigns _binding.
     */
    private val binding: ActivityInitBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityInitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Lets LiveData bound in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.executePendingBindings()

        logApplicationVersion()

        // Returning early skips setUpDebugLogcat, so logs are not recorded on the lost-password
        // path.
        if (manageLostPasswordIntent()) return

        setUpDebugLogcat()
    }

    override fun onResume() {
        super.onResume()
        Timber.tag(LOG_TAG).d("---> Is activity open for logout ? %s", IntentUtils.isLogoutIntent(intent))
    }

    /**
     * The deep link intent can have 2 extra parameters :
     * "KEY" and "PARAM", which are credentials to renew a new password.
     * In this case key and params are different from null, then pass to extra and launch corresponding activity
     * @return True if this method has launched renew password activity, false otherwise
     */
    private fun manageLostPasswordIntent(): Boolean {
        val keyParam = intent?.data?.getQueryParameter("KEY")
        val paramParam = intent?.data?.getQueryParameter("PARAM")
        // Both parameters must be present; if either is missing, the normal start-up continues.
        if (keyParam != null && paramParam != null) {
            changePasswordActivityLauncher.launch(
                ChangePasswordActivity.getAfterLostPasswordIntent(
                    applicationContext, keyParam, paramParam
                )
            )
            return true
        }
        return false
    }

    /**
     * As a property initializer, this registration runs at construction, before onCreate, as
     * registerForActivityResult requires.
     */
    private val changePasswordActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // 7001: password was changed, show a confirmation before restarting
        if (it.resultCode == ChangePasswordActivity.key_result_password_changed) {
            // The snackbar is built at once. Only its emission is delayed by two seconds, then
            // moved to the main thread so show() runs there.
            val rxSnackbar =
                Observable.just(QlcSnackBarUtils.getQlcSnackBar(this, findViewById<View>(R.id.init_app_nav_host)!!,
                    getString(R.string.changed_password),
                    QlcSnackBarUtils.QlcSnackBarType.NORMAL))
                    .delay(2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
            // onNext shows the snackbar, then onComplete follows. On error the show is skipped,
            // but the restart still happens.
            val disposable = object : DisposableObserver<Snackbar>() {
                override fun onComplete() {
                    onPostRenewPassword()
                }

                override fun onError(e: Throwable) {
                    onPostRenewPassword()
                }

                override fun onNext(t: Snackbar) {
                    t.show()
                }
            }
            rxSnackbar.subscribe(disposable)
        } else {
            // Any other result code, including a cancel, restarts without a message.
            onPostRenewPassword()
        }
    }

    override fun onSignInSucceeded() {
        Timber.d("$LOG_TAG onSignInSucceeded")
        onPostRegistration()
    }

    /**
     * Print in logcat the current application version.
     */
    private fun logApplicationVersion() {
        // This is the first read of viewModel in onCreate, so the lazy viewModels delegate builds
        // it here.
        Timber.d("${LOG_TAG} Application version : ${viewModel.applicationVersion}")
    }

    /**
     * Disconnect the user and restart the init activity.
     */
    internal fun onPostRenewPassword() {
        disconnectAndStartInitActivity(null)
    }

    override fun registerUserToFirebase(userId: String) {
        // Tags later Crashlytics reports with this user id.
        FirebaseCrashlytics.getInstance().setUserId(userId)
    }

    override fun onPostUserRegistration() {
        onPostRegistration()
    }

    override fun logoutAndRestart() {
        disconnectAndStartInitActivity(null)
    }

    /**
     * If debug mode is enabled, initialise the capture of logcat.
     */
    private fun setUpDebugLogcat() {
        // Both profileViewModel steps run only in debug mode, and the expired log file is deleted
        // before recording starts.
        if (viewModel.isDebugModeEnabled()) {
            profileViewModel.deleteLogFileIfExpired()
            profileViewModel.startRecordingLogs()
        }
    }

    override fun onSignInNavigateUp() {
        // Closes this activity instead of navigating within it.
        this.finish()
    }

    /**
     * No toolbar id is supplied, and the title below is null as well.
     */
    override fun getToolbarId(): Int? {
        return null
    }

    override fun getToolbarTitle(): String? {
        return null
    }

    /**
     * The response may be null; it is forwarded unchanged.
     */
    override fun onInitFunctionalError(response: Response<*>?) {
        handleInitOrLogoutError(response)
    }

    /**
     * Technical failures carry a Throwable instead of a response and go to a separate handler.
     */
    override fun onInitTechnicalError(error: Throwable) {
        handleInitOrLogoutTechnicalError(error)
    }

}
