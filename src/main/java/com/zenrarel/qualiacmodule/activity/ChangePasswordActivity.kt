/*
 * Changes a user's password in one of two modes. Normal mode uses the cached login and entry
 * point. Lost-password mode starts when the launching intent carries the lost-password key: it
 * hides the old-password field, shows a server URL field that can be typed or scanned, and builds
 * the security service from that URL. Each text change re-checks whether the submit button may be
 * enabled. A click collects the fields and sends them through an Rx call, which either finishes
 * the screen with a result code or shows an error dialog. Each resume may show a biometric prompt,
 * and cancelling it closes the screen.
 */
package com.zenrarel.qualiacmodule.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.biometric.BiometricUtils
import com.zenrarel.qualiacmodule.data.cache.CacheSource
import com.zenrarel.qualiacmodule.databinding.ActivityChangePasswordBinding
import com.zenrarel.qualiacmodule.qualiacbarcodereader.ScanActivity
import com.zenrarel.qualiacmodule.services.QlcSecurityService
import com.zenrarel.qualiacmodule.services.ServiceManager
import com.zenrarel.qualiacmodule.utils.ErrorUtils
import com.zenrarel.qualiacmodule.utils.LoginLogoutUtils
import com.zenrarel.qualiacmodule.utils.extensions.showBiometricSystemPrompt
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import java.util.HashMap
import javax.inject.Inject
import retrofit2.Response
import retrofit2.adapter.rxjava2.Result

/**
 * Hilt fills the two injected fields during super.onCreate, so they can be used from the line
 * after it onward.
 */
@AndroidEntryPoint(BaseActivity::class)
class ChangePasswordActivity : Hilt_ChangePasswordActivity() {

    private lateinit var binding: ActivityChangePasswordBinding

    @Inject
    lateinit var qlcSecurityService: QlcSecurityService

    @Inject
    lateinit var cacheSource: CacheSource

    /**
     * Becomes true only when the key extra is present; a user extra on its own leaves the screen
     * in normal mode.
     */
    private var mIsOpenAfterLostPassword: Boolean = false

    /**
     * Sent as keyWhenLostPassword, or as an empty string when this is null.
     */
    private var mLostPasswordKey: String? = null

    private var mLostPasswordUser: String? = null

    /**
     * AlertDialog used to show errors
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Kept so that onDestroy can dispose of a request that is still running.
     */
    private var changePasswordDisposable: Disposable? = null

    companion object {

        const val key_args_lost_password_key = "key_args_lost_password_key"

        const val key_args_lost_password_user = "key_args_lost_password_user"

        /**
         * Passed to setResult on success in place of RESULT_OK, so callers must compare the result
         * code against 7001.
         */
        const val key_result_password_changed = 7001

        fun getIntent(context: Context): Intent {
            return Intent(context, ChangePasswordActivity::class.java)
        }

        /**
         * Intent that opens the screen in lost-password mode, because it carries the key extra
         * that getExtras checks for.
         */
        fun getAfterLostPasswordIntent(
            context: Context,
            lostPasswordKey: String,
            lostPasswordUser: String
        ): Intent {
            val intent = Intent(context, ChangePasswordActivity::class.java)
            intent.putExtra(key_args_lost_password_key, lostPasswordKey)
            intent.putExtra(key_args_lost_password_user, lostPasswordUser)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before the setup steps below, since they all branch on
        // mIsOpenAfterLostPassword.
        getExtras()
        setUpToolBar()
        setUpEditTextsValues()
        setClickListenerButton()
        setEditTextsInputListeners()
        // Runs after the watchers are attached, so its setText refreshes the button state. In
        // lost-password mode it also overwrites the URL that setUpEditTextsValues put in from
        // callingPackage.
        setUpUrlField()
    }

    /**
     * Makes the toolbar navigation icon go back
     */
    private fun setUpToolBar() {
        binding.toolChangePassword.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    private fun getExtras() {
        intent?.extras?.apply {
            if (containsKey(key_args_lost_password_key)) {
                mIsOpenAfterLostPassword = true
                mLostPasswordKey = getString(key_args_lost_password_key)
            }
            if (containsKey(key_args_lost_password_user)) {
                mLostPasswordUser = getString(key_args_lost_password_user)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        promptBiometricIfNecessary()
        binding.changePasswordLogin.requestFocus()
        binding.changePasswordLogin.editText?.run {
            // Assigning the array replaces any filters already on the login field, so login text
            // is forced to upper case on every resume.
            val capsFilter = InputFilter.AllCaps()
            filters = arrayOf(capsFilter)
        }
        // Re-checks the button on resume, because the fields may have changed while the screen was
        // paused.
        setUpButtonState()


        if (mIsOpenAfterLostPassword) {
            binding.changePasswordOldPassword.visibility = View.GONE
            setUpButtonScanUrl()
        }

        binding.changePasswordOldPassword.editText?.requestFocus()
    }

    private fun setUpButtonState() {
        val login = binding.changePasswordLogin.editText?.text
        val oldPassword = binding.changePasswordOldPassword.editText?.text
        val newPassword = binding.changePasswordNewPassword.editText?.text
        val confirmPassword = binding.changePasswordConfirmPassword.editText?.text

        // In normal mode this stays null and the URL check below is left out.
        val urlServer: String? = if (mIsOpenAfterLostPassword) {
            binding.changePasswordServerUrl.editText?.text.toString()
        } else null
        val urlServerOk = if (!urlServer.isNullOrEmpty()) {
            LoginLogoutUtils.formatUrlForRetrofit(urlServer)
        } else urlServer

        // Text that is null counts as filled. Both password sides go through toString, so "abc"
        // and "abc" enable the button while "abc" and "abd" do not. Lost-password mode checks the
        // formatted URL in place of the old password.
        val buttonValidate = if (mIsOpenAfterLostPassword) {
            (login == null || login.isNotEmpty()) &&
                    (newPassword == null || newPassword.isNotEmpty()) &&
                    (confirmPassword == null || confirmPassword.isNotEmpty()) &&
                    (newPassword.toString() == confirmPassword.toString()) &&
                    LoginLogoutUtils.checkUrlFormat(urlServerOk)
        } else {
            (login == null || login.isNotEmpty()) &&
                    (oldPassword == null || oldPassword.isNotEmpty()) &&
                    (newPassword == null || newPassword.isNotEmpty()) &&
                    (confirmPassword == null || confirmPassword.isNotEmpty()) &&
                    (newPassword.toString() == confirmPassword.toString())
        }
        binding.changePasswordButton.isEnabled = buttonValidate
    }

    private fun setEditTextsInputListeners() {
        // Each field gets its own watcher, but all of them call the same refresh.
        binding.changePasswordLogin.editText?.addTextChangedListener(getTextWatcher())
        binding.changePasswordOldPassword.editText?.addTextChangedListener(getTextWatcher())
        binding.changePasswordNewPassword.editText?.addTextChangedListener(getTextWatcher())
        binding.changePasswordConfirmPassword.editText?.addTextChangedListener(getTextWatcher())
        binding.changePasswordServerUrl.editText?.addTextChangedListener(getTextWatcher())
    }

    private fun getTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            /**
             * On each change we refresh the button state
             */
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                setUpButtonState()
            }

            override fun afterTextChanged(s: Editable) {
            }
        }
    }

    /**
     * Registered as a property initializer, so registration happens before the activity is
     * started, as the Activity Result API requires.
     */
    private val scanServerUrlActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val resultCode = result.resultCode
        val data = result.data
        // The "Barcode" extra is read only when the scanner returns RESULT_CANCELED together with
        // a data intent; any other outcome leaves the field unchanged.
        if (resultCode == Activity.RESULT_CANCELED && data != null) {
            val barcodeResult = data.getStringExtra("Barcode")
            binding.changePasswordServerUrl.editText?.setText(barcodeResult)
            binding.changePasswordServerUrl.editText?.requestFocus()
            // Moves the cursor to the end of the scanned text, or to 0 when there is no text.
            binding.changePasswordServerUrl.editText?.setSelection(binding.changePasswordServerUrl.editText?.text?.length ?: 0)
        }
    }

    private fun setUpUrlField() {
        if (mIsOpenAfterLostPassword) {
            binding.changePasswordServerUrl.visibility = View.VISIBLE
            binding.changePasswordServerUrl.editText?.run {
                setText(
                    LoginLogoutUtils.getPreInputURLFieldValue(
                        this@ChangePasswordActivity,
                        cacheSource.loginEntryPoint
                    )
                )
            }
        }
    }

    private fun setUpButtonScanUrl() {
        binding.changePasswordServerUrl.setEndIconOnClickListener {
            // The cast fails if the hint is null or is not a String.
            val hint = binding.changePasswordServerUrl.hint as String
            val intent = ScanActivity.getIntent(applicationContext, hint)
            scanServerUrlActivityLauncher.launch(intent)
        }
    }

    private fun setUpEditTextsValues() {

        if (mIsOpenAfterLostPassword) {
            binding.changePasswordLogin.editText?.setText(mLostPasswordUser)
            // In lost-password mode the login is fixed to the user from the intent and cannot be
            // edited.
            binding.changePasswordLogin.editText?.isEnabled = false

            binding.changePasswordServerUrl.editText?.setText(
                LoginLogoutUtils.getPreInputURLFieldValue(
                    this,
                    callingPackage.toString()
                )
            )
        } else {
            // In normal mode the login is filled with the cached account code and stays editable.
            binding.changePasswordLogin.editText?.setText(
                cacheSource.userAccountCode
            )
        }
    }

    private fun setClickListenerButton() {

        binding.changePasswordButton.setOnClickListener {
            // In lost password mode the call goes to the server URL typed or scanned on this screen.
            val entryPoint = if (mIsOpenAfterLostPassword) {
                // Formatted with the same helper as the button-state check, so the URL that passed
                // validation is the one used.
                LoginLogoutUtils.formatUrlForRetrofit(binding.changePasswordServerUrl.editText?.text.toString())
            } else {
                cacheSource.loginEntryPoint
            }
            val login = binding.changePasswordLogin.editText?.text.toString()
            val oldPassword = binding.changePasswordOldPassword.editText?.text.toString()
            val newPassword = binding.changePasswordNewPassword.editText?.text.toString()
            val confirmPassword = binding.changePasswordConfirmPassword.editText?.text.toString()
            // The old password is read even in lost-password mode, where its field is hidden and
            // so normally empty.
            changePassword(entryPoint, login, oldPassword, newPassword, confirmPassword)
        }
    }

    private fun promptBiometricIfNecessary() {
        // Without biometric support no confirmation is asked for, and the screen stays open.
        if (BiometricUtils.isBiometricAvailable(this))
            promptUserBiometric()
    }

    private fun promptUserBiometric() {
        showBiometricSystemPrompt(
            title = getString(R.string.alert_confirmation_title),
            subtitle = null,
            onAuthenticated = onAuthenticated,
            onAuthenticationCancelled = onAuthenticationCancelled
        )
    }

    /**
     * A successful authentication simply leaves the user on the screen.
     */
    private val onAuthenticated = {
        //Do nothing
    }

    /**
     * Cancelling the prompt closes the screen without setting a result.
     */
    private val onAuthenticationCancelled = {
        finish()
    }

    private fun changePassword(
        entryPoint: String?,
        login: String,
        oldPassword: String,
        newPassword: String,
        confirmNewPassword: String
    ) {
        // Field names of the request body sent to changePassword; all five keys are always
        // present.
        val data: MutableMap<String, String> = HashMap()
        data["login"] = login
        data["oldPassword"] = oldPassword
        data["newPassword"] = newPassword
        data["confirmNewPassword"] = confirmNewPassword
        data["keyWhenLostPassword"] = mLostPasswordKey ?: ""
        val securityService = if (mIsOpenAfterLostPassword) {
            // The cached security service is removed, and a lost-password service is built for the
            // chosen entry point. Normal mode reuses the injected service.
            ServiceManager.removeSecurityService()
            ServiceManager.getLostPasswordServiceWithoutInterceptor(null, entryPoint)
        } else qlcSecurityService
        // Results are observed on the main thread because the callbacks touch dialogs and call
        // finish.
        changePasswordDisposable = securityService.changePassword(data)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<Result<Void?>?>() {
                override fun onNext(value: Result<Void?>) {
                    // A Retrofit Result error means no HTTP response arrived; its throwable is
                    // routed to this observer's onError, which shows the technical dialog.
                    if (value.isError) {
                        value.error()?.let { onError(it) }
                    } else {
                        // A successful HTTP response sets the custom result code and closes the
                        // screen; any other response goes to handleError, which shows the server's
                        // error.
                        if (value.response() != null && value.response()!!.isSuccessful) {
                            setResult(key_result_password_changed)
                            finish()
                        } else {
                            value.response()?.let { handleError(it) }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    handleTechnicalError(e)
                }

                override fun onComplete() {}
            })

    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops callbacks from reaching a destroyed activity, and the open dialog is
        // dismissed along with it.
        changePasswordDisposable?.dispose()
        alertDialog?.dismiss()
    }

    /**
     * Handle an error from calling the server.
     * @param response [Response]
     */
    fun handleError(response: Response<*>) {
        // Only the latest dialog is kept in alertDialog, and that is the one onDestroy dismisses.
        alertDialog = ErrorUtils.handleError(this, response).create()
        alertDialog?.show()
    }

    /**
     * Handle a technical error
     * @param throwable [Throwable]
     */
    fun handleTechnicalError(throwable: Throwable) {
        // Builds the dialog from the throwable rather than from a server response and keeps it in
        // the same field.
        alertDialog = ErrorUtils.handleTechnicalError(this, throwable).create()
        alertDialog?.show()
    }
}
