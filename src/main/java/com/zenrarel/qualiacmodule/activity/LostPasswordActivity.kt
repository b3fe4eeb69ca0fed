/*
 * Collects a login, an email address and a server URL for a lost-password request and returns them
 * to the caller as an activity result. The login and URL fields are prefilled from CacheSource,
 * and the URL can also be filled by scanning a code with ScanActivity. Every text change in any of
 * the three fields re-runs the validation that enables or disables the submit button. Pressing the
 * button formats the URL, packs the three values into an intent under the KEY_LOST_PWD_RESULT_*
 * keys and finishes with result_code_lost_pwd.
 */
package com.zenrarel.qualiacmodule.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Patterns
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.zenrarel.qualiacmodule.data.cache.CacheSource
import com.zenrarel.qualiacmodule.databinding.ActivityLostPasswordBinding
import com.zenrarel.qualiacmodule.qualiacbarcodereader.ScanActivity
import com.zenrarel.qualiacmodule.utils.LoginLogoutUtils
import com.zenrarel.qualiacmodule.utils.UrlUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class LostPasswordActivity : Hilt_LostPasswordActivity() {

    private lateinit var binding: ActivityLostPasswordBinding

    /**
     * Supplied by Hilt before onCreate runs, so the cached login hint and entry point can be read
     * in setUpEditTextsValues.
     */
    @Inject
    lateinit var cacheSource: CacheSource

    /**
     * Declared as a field initializer so that it is registered before the activity starts, which
     * the Activity Result API requires. The scanned text is read from the "Barcode" extra only
     * when the result code is RESULT_CANCELED and an intent came back.
     */
    private val scanServerUrl: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == RESULT_CANCELED) {
            activityResult.data?.let { data ->
                val url = data.getStringExtra("Barcode")
                binding.lostPasswordUrl.editText?.setText(url)
                binding.lostPasswordUrl.editText?.requestFocus()
                // Places the cursor after the scanned text; falls back to 0 when there is no text.
                binding.lostPasswordUrl.editText?.setSelection(binding.lostPasswordUrl.editText?.text?.length ?: 0)
            }
        }
    }

    companion object {
        const val KEY_LOST_PWD_RESULT_USER = "KEY_LOST_PWD_RESULT_USER"
        const val KEY_LOST_PWD_RESULT_URL = "KEY_LOST_PWD_RESULT_URL"
        const val KEY_LOST_PWD_RESULT_MAIL  = "KEY_LOST_PWD_RESULT_MAIL"

        /**
         * The caller compares its result code against this value to recognise a submitted
         * lost-password form.
         */
        const val result_code_lost_pwd = 8001

        fun getIntent(context: Context): Intent =
            Intent(context, LostPasswordActivity::class.java)
    }


    /**
     * Empty input is rejected before the platform email pattern is checked.
     */
    private fun isValidEmail(target: String): Boolean {
        return target.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    private fun isValidUrl(url: String): Boolean {
        return LoginLogoutUtils.checkUrlFormat(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLostPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpToolbar()

        // Insert fields values
        setUpEditTextsValues()

        setClickListenerButton()

        setEditTextsInputListeners()
    }

    override fun onResume() {
        super.onResume()
        binding.lostPasswordLogin.requestFocus()
        // The AllCaps filter is set again on every resume, so any text typed into the login field
        // is upper-cased.
        binding.lostPasswordLogin.editText?.filters = arrayOf<InputFilter>(
            InputFilter.AllCaps()
        )
        // Recomputes the button state on resume because the fields may have changed while the
        // activity was paused, for example after a scan.
        setUpButtonState()
        setClickListenerButton()
        setListenerButtonScan()
    }

    private fun setUpEditTextsValues() {
        // Insert login value and entry point url from cache
        binding.lostPasswordLogin.editText?.setText(cacheSource.getLoginHint())
        binding.lostPasswordUrl.editText?.setText(cacheSource.loginEntryPoint)

    }

    private fun setUpButtonState() {
        // The button is enabled only when the login has at least 3 characters, the email matches
        // the email pattern and the URL passes LoginLogoutUtils.checkUrlFormat; for example, login
        // "AB" disables it whatever the other two fields hold.
        val buttonActivation: Boolean = if (binding.lostPasswordLogin.editText?.text?.isNotEmpty() != false) {
            if (binding.lostPasswordLogin.editText?.text?.length!! >= 3) {
                if (binding.lostPasswordMail.editText?.text?.isNotEmpty() != false) {
                    if (isValidEmail(binding.lostPasswordMail.editText?.text?.toString() ?: "")) {
                        isValidUrl(binding.lostPasswordUrl.editText?.text?.toString() ?: "")
                    } else {
                        false
                    }
                } else {
                    false
                }
            } else {
                false
            }
        } else {
            false
        }

        binding.lostPasswordButton.isEnabled = buttonActivation
    }

    private fun setUpToolbar() {
        // Set up Toolbar behavior
        binding.toolLostPassword.setNavigationOnClickListener {
            setResult(RESULT_CANCELED)
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setListenerButtonScan() {
        // The URL field's hint is passed to ScanActivity, so the hint must be a String or the cast
        // throws.
        binding.lostPasswordUrl.setEndIconOnClickListener {
            val intent = ScanActivity.getIntent(
                this.applicationContext,
                binding.lostPasswordUrl.hint as String
            )
            scanServerUrl.launch(intent)
        }
    }

    private fun setEditTextsInputListeners() {
        // Each field gets its own watcher instance, and a change in any one of them re-evaluates
        // all three fields together.
        binding.lostPasswordLogin.editText?.addTextChangedListener(getTextWatcher())
        binding.lostPasswordMail.editText?.addTextChangedListener(getTextWatcher())
        binding.lostPasswordUrl.editText?.addTextChangedListener(getTextWatcher())
    }

    private fun getTextWatcher(): TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

        override fun afterTextChanged(s: Editable) { }

        // Validation runs on every keystroke, so the button state always follows the current text.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            setUpButtonState()
        }
    }

    private fun setClickListenerButton() {
        binding.lostPasswordButton.setOnClickListener {
            // Collect lost password data
            val url = UrlUtils.formatUrlForRetrofit(binding.lostPasswordUrl.editText?.text.toString())

            val login = binding.lostPasswordLogin.editText?.text.toString()

            val mail = binding.lostPasswordMail.editText?.text.toString()

            // Send result
            setResult(result_code_lost_pwd, getLostPasswordResultIntent(login, mail, LoginLogoutUtils.formatUrlForRetrofit(url!!)))
            // setResult comes before finish so the caller receives the code and the data when this
            // activity closes.
            finish()
        }
    }

    /**
     * The caller reads the login, email and URL back from these extras.
     */
    private fun getLostPasswordResultIntent(login: String, mail: String, url: String): Intent {
        val intent = Intent()
        intent.putExtra(KEY_LOST_PWD_RESULT_USER, login)
        intent.putExtra(KEY_LOST_PWD_RESULT_MAIL, mail)
        intent.putExtra(KEY_LOST_PWD_RESULT_URL, url)
        return intent
    }

}
