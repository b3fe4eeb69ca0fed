package com.zenrarel.qualiacmodule.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.biometric.BiometricManager
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.databinding.ActivitySettingsBinding
import com.zenrarel.qualiacmodule.model.QlcDocumentManager
import com.zenrarel.qualiacmodule.ui.profile.ProfileViewModel
import com.zenrarel.qualiacmodule.ui.profile.ProfileViewModelFactory
import com.zenrarel.qualiacmodule.utils.FileUtils
import com.zenrarel.qualiacmodule.utils.extensions.showBiometricSystemPrompt
import com.zenrarel.qualiacmodule.utils.ui.QlcSnackBarUtils
import dagger.hilt.android.AndroidEntryPoint
import io.realm.Realm
import javax.inject.Inject

@AndroidEntryPoint(AbstractSimpleActivity::class)
abstract class AbstractSettingsActivity : Hilt_AbstractSettingsActivity() {

    private lateinit var binding: ActivitySettingsBinding
    protected lateinit var btnSaveSettings : Button


    @Inject
    lateinit var profileViewModelFactory: ProfileViewModelFactory

    /**
     * The view model is created lazily on first access, so the injected factory is already set
     * when onCreate binds it.
     */
    private val profileViewModel: ProfileViewModel by viewModels {
        ProfileViewModel.provideFactory(this.externalCacheDir, this.applicationInfo.packageName, profileViewModelFactory)
    }

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED; registering later throws.
     */
    private val changePasswordActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            // Checks whether the password has been changed (result code 7001).
            if (resultCode == ChangePasswordActivity.key_result_password_changed) {

                // Shows password updated success message.
                val anchor = findViewById<View>(R.id.settings_parent)!!
                val snackbar = QlcSnackBarUtils.getQlcSnackBar(
                    this,
                    anchor,
                    getString(R.string.success_update_password),
                    QlcSnackBarUtils.QlcSnackBarType.NORMAL
                )
                // The snackbar is raised above the save button so the message does not cover it.
                snackbar.anchorView = btnSaveSettings
                snackbar.show()
            }
        }

    override fun getToolbarId(): Int? {
        return R.id.tool_settings
    }

    override fun getToolbarTitle(): String? {
        return getString(R.string.preferences)
    }

    /**
     * Settings activity in charge to set settings implemented by client side application
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before initApplicationSettings and the click listeners, which all
        // read its views.
        binding = ActivitySettingsBinding.inflate(layoutInflater)

        binding.profileViewModel = profileViewModel
        setContentView(binding.root)

        // Assigned before initApplicationSettings and the listeners, which read the save button
        // and would otherwise hit an uninitialized lateinit property.
        btnSaveSettings = binding.settingsBtnSave

        // initializes settings specific to client side application
        initApplicationSettings()

        setClickListenerSaveSettings()
        setClickListenerBtnClearDocuments()
        setClickListenerBtnChangePassword()
        setClickListenerButtonEnabledBiometric()

        // lifecycle should be explicit if the observer is registered with data binding else
        // observer won't be detached
        binding.lifecycleOwner = this
        // Applies the view model binding immediately, so the first frame shows bound values rather
        // than waiting for the next frame.
        binding.executePendingBindings()
    }

    /**
     * Initializes client application settings if exists inside layout inflated on activity created
     */
    private fun initApplicationSettings() {
        // Without client settings, the settings title and save button keep their layout visibility
        // and the container keeps its layout content.
        if(hasSettings()) {
            binding.settingsApplicationTitle.visibility = View.VISIBLE
            btnSaveSettings.visibility = View.VISIBLE
            // Inflated with no parent, so layout parameters on the root of the client layout are
            // not applied when it is added below.
            val optionsLinearLayout = LayoutInflater.from(this).inflate(
                getSettingsLayoutId(),
                null,
                false
            )
            // Cleared first so the container only ever holds the client layout once.
            binding.settingsApplicationLinearLayout.removeAllViews()
            binding.settingsApplicationLinearLayout.addView(optionsLinearLayout)
        }
    }

    /**
     * Returns layout defined by client application to set application settings
     */
    protected abstract fun getSettingsLayoutId() : Int

    /**
     * Returns whether the client application provides its own settings
     */
    protected abstract fun hasSettings() : Boolean

    /**
     * Called when settings save button is clicked
     */
    protected abstract fun onClickSaveSettings()

    /**
     * Sets click listener on save settings button
     */
    private fun setClickListenerSaveSettings() {
        // On click on save settings button provided by each application
        btnSaveSettings.setOnClickListener {
            onClickSaveSettings()
        }
    }

    /**
     * Sets click listener on clear all cached downloaded documents
     */
    private fun setClickListenerBtnClearDocuments() {
        binding.settingsAdvancedButtonRemoveDocuments.setOnClickListener {
            // Clears all cached downloaded documents
            FileUtils.clearQlcDocumentFiles(externalCacheDir)
            // Files on disk are removed before the stored document records, and both happen on the
            // main thread inside the click.
            QlcDocumentManager.clearDocuments(Realm.getDefaultInstance())
            val anchor = findViewById<View>(R.id.settings_parent)!!
            val snackbar = QlcSnackBarUtils.getQlcSnackBar(
                this,
                anchor,
                getString(R.string.documents_cache_cleared),
                QlcSnackBarUtils.QlcSnackBarType.NORMAL
            )
            snackbar.anchorView = btnSaveSettings
            snackbar.show()
        }
    }

    /**
     * Sets click listener on button to enable/disable biometrics
     */
    private fun setClickListenerButtonEnabledBiometric() {
        binding.settingsBiometricEnabled.setOnClickListener {
            val biometricManager = BiometricManager.from(this)

            val biometricsAllowedTypes = BiometricManager.Authenticators.BIOMETRIC_STRONG
            // Only strong biometrics are accepted; any status not listed below falls through
            // without a message and leaves the switch as the user set it.
            when (biometricManager.canAuthenticate(biometricsAllowedTypes)) {
                // Changing the preference requires a successful authentication; the value is saved
                // only in the success callback.
                BiometricManager.BIOMETRIC_SUCCESS -> attemptAccessWithBiometric()
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE,
                BiometricManager.BIOMETRIC_STATUS_UNKNOWN,
                BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED,
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE,
                BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> {
                    QlcSnackBarUtils.getQlcSnackBar(this, binding.root, getString(R.string.biometric_available), QlcSnackBarUtils.QlcSnackBarType.NORMAL).show()
                    // The switch is reset because the tap has already toggled it and no prompt
                    // will run to confirm the change.
                    binding.settingsBiometricEnabled.isChecked = false
                }
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                    QlcSnackBarUtils.getQlcSnackBar(this, binding.root, getString(R.string.biometric_not_associated), QlcSnackBarUtils.QlcSnackBarType.NORMAL).show()
                    binding.settingsBiometricEnabled.isChecked = false
                }
            }
        }
    }

    /**
     * Launch biometric authentication with allowed mechanisms
     */
    private fun attemptAccessWithBiometric() {
        val title = getString(R.string.alert_confirmation_title)
        this.showBiometricSystemPrompt(title, null, onAuthenticated = {
            // saves the new biometric enabled value
            profileViewModel.saveBiometricEnabled(binding.settingsBiometricEnabled.isChecked)
            QlcSnackBarUtils.getQlcSnackBar(
                this,
                binding.root,
                if (binding.settingsBiometricEnabled.isChecked) {
                    getString(R.string.biometric_unlock_enabled)
                } else {
                    getString(R.string.biometric_unlock_disabled)
                },
                QlcSnackBarUtils.QlcSnackBarType.NORMAL
            ).show()
        }, onAuthenticationCancelled = {
            binding.settingsBiometricEnabled.isChecked = !binding.settingsBiometricEnabled.isChecked
        })
    }

    /**
     * Sets click listener to change password button and start new activity with request result
     * to know if password has been changed
     */
    private fun setClickListenerBtnChangePassword() {
        // On click on change password button
        binding.settingsAdvancedButtonChangePassword.setOnClickListener {

            // redirects user to change password activity
            val intent = ChangePasswordActivity.getIntent(this)
            changePasswordActivityLauncher.launch(intent)
        }
    }
}
