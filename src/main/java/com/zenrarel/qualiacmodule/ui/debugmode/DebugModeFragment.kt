/*
 * Drives log recording from a maintenance-mode flag held by the activity-scoped difficulty view
 * model, which the data-bound layout also reads. A property callback on that flag routes each
 * change to the profile view model. Turning the flag on goes through a biometric prompt when
 * biometric unlock is enabled and biometrics are available. Cancelling that prompt unchecks the
 * debug switch, while turning the flag off stops recording directly. The callback is added in
 * onCreateView and removed in onDestroyView, so it lives exactly as long as the binding.
 */
package com.zenrarel.qualiacmodule.ui.debugmode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.biometric.BiometricUtils
import com.zenrarel.qualiacmodule.databinding.FragmentDebugModeBinding
import com.zenrarel.qualiacmodule.ui.profile.ProfileViewModel
import com.zenrarel.qualiacmodule.ui.profile.ProfileViewModelFactory
import com.zenrarel.qualiacmodule.utils.extensions.showBiometricSystemPrompt
import com.zenrarel.qualiacmodule.utils.ui.QlcSnackBarUtils
import com.zenrarel.qualiacmodule.viewmodel.DifficultyActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class DebugModeFragment : Hilt_DebugModeFragment() {
    private val difficultyViewModel: DifficultyActivityViewModel by activityViewModels()

    /**
     * Scoped to this fragment and created lazily on first access, so requireContext in the factory
     * runs only once the fragment is attached.
     */
    private val profileViewModel: ProfileViewModel by viewModels({ this }) {
        ProfileViewModel.provideFactory(
            requireContext().externalCacheDir,
            requireContext().applicationInfo.packageName,
            profileViewModelFactory
        )
    }

    /**
     * Runs only after the prompt succeeds, so it always enables.
     */
    private val onAuthenticated: () -> Unit = {
        startOrStopDebugMode(true)
    }

    /**
     * Reads binding, so it must only fire while the view exists; binding throws once _binding is
     * cleared.
     */
    private val onAuthenticationCancelled: () -> Unit = {
        binding.debugModeSwitch.isChecked = false
    }

    @Inject
    lateinit var profileViewModelFactory: ProfileViewModelFactory

    private var maintenanceCallback: Observable.OnPropertyChangedCallback? = null

    private var _binding: FragmentDebugModeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_debug_mode, container, false)
        binding.apply {
            // Ties LiveData-driven layout expressions to the view lifecycle rather than the
            // fragment's, which can outlive its view.
            lifecycleOwner = viewLifecycleOwner
            viewModel = difficultyViewModel
            // Applies bindings immediately so views show current values before the root is
            // returned.
            executePendingBindings()
        }

        setUpMaintenanceSwitch()
        binding.setUpBtnSendReport()
        return binding.root
    }

    override fun onDestroyView() {
        // The activity-scoped flag outlives this view, so without removal it would keep calling
        // into a fragment whose binding is null.
        maintenanceCallback?.let {
            difficultyViewModel.isMaintenanceModeEnabled.removeOnPropertyChangedCallback(it)
        }
        maintenanceCallback = null
        super.onDestroyView()
    }

    private fun setUpMaintenanceSwitch() {
        // The callback reacts to every change of the shared activity-scoped flag, including
        // changes made outside this fragment, and it is removed when the view is destroyed.
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The flag's new value decides between enabling and disabling.
                attemptToStartDebugMode((sender as ObservableBoolean).get())
            }
        }
        maintenanceCallback = callback
        difficultyViewModel.isMaintenanceModeEnabled.addOnPropertyChangedCallback(callback)
    }

    // Enabling requires biometric confirmation when biometric unlock is turned on
    private fun attemptToStartDebugMode(isEnabling: Boolean) {
        // Disabling never prompts, and a null biometricUnlockEnabled value counts as off. For
        // example, true with a null value starts recording without a prompt.
        if (isEnabling && profileViewModel.biometricUnlockEnabled.value == true)
            createOrPromptBiometricCredentialsAndStartOrStopDebugMode()
        else startOrStopDebugMode(isEnabling)
    }

    private fun createOrPromptBiometricCredentialsAndStartOrStopDebugMode() {
        // Without available biometrics, recording is enabled with no confirmation step.
        if (BiometricUtils.isBiometricAvailable(requireContext()))
            promptUserBiometricToEnableDebugMode()
        else startOrStopDebugMode(true)
    }

    private fun startOrStopDebugMode(isEnabling: Boolean) {
        if (isEnabling) startDebugMode()
        else profileViewModel.stopRecordingLogs()
    }

    private fun startDebugMode() {
        // Plants a DebugTree so Timber output goes to Logcat before recording starts.
        Timber.plant(Timber.DebugTree())
        profileViewModel.startRecordingLogs()
    }

    /**
     * The title comes from alert_confirmation_title. Success enables recording through
     * onAuthenticated, and cancellation unchecks the switch through onAuthenticationCancelled.
     */
    private fun promptUserBiometricToEnableDebugMode() = showBiometricSystemPrompt(
        requireContext(),
        getString(R.string.alert_confirmation_title),
        null,
        onAuthenticated = onAuthenticated,
        onAuthenticationCancelled = onAuthenticationCancelled
    )

    /**
     * Written as an extension on the binding so root and the button resolve against this binding
     * instance.
     */
    private fun FragmentDebugModeBinding.setUpBtnSendReport() = debugModeButtonSendFile.setOnClickListener {
        try {
            val intent = profileViewModel.getSendFileIntent(requireContext())
            // A null intent shows a snackbar anchored to the root view instead of launching an
            // activity.
            if (intent == null) {
                QlcSnackBarUtils.getQlcSnackBar(
                    context = requireContext(),
                    view = root,
                    message = getString(R.string.enable_to_access_log_file),
                    type = QlcSnackBarUtils.QlcSnackBarType.NORMAL
                ).show()
            } else startActivity(intent)
        } catch (e: Exception) {
            // Any exception while building or starting the intent is logged, and the click
            // otherwise has no effect.
            Timber.e(e)
        }
    }
}
