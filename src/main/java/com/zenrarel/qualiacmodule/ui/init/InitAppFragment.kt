/*
 * Drives the startup screen: on each resume it refreshes the init state held by the
 * activity-scoped InitViewModel and picks one path, which is sign-in navigation, a registration
 * request, or the biometric steps. It then hands control back to the host activity through
 * InitAppListener. Sign-in results come back through the back-stack saved-state handle observed
 * from onViewCreated, and registration results through the LiveData returned by the view model's
 * initApp. If the host does not implement InitAppListener, the failed cast is logged and every
 * listener call becomes a no-op. Each resume also starts a logout through a custom tab when the
 * view model holds a logout URI.
 */
package com.zenrarel.qualiacmodule.ui.init

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.activity.BaseInitialisationActivity
import com.zenrarel.qualiacmodule.biometric.BiometricUtils
import com.zenrarel.qualiacmodule.databinding.FragmentInitAppBinding
import com.zenrarel.qualiacmodule.signin.LogoutManagementActivity
import com.zenrarel.qualiacmodule.utils.ErrorDialog
import com.zenrarel.qualiacmodule.utils.StringUtils
import com.zenrarel.qualiacmodule.utils.extensions.showBiometricSystemPrompt
import com.zenrarel.qualiacmodule.utils.network.Resource
import com.zenrarel.qualiacmodule.utils.ui.buildCustomTabIntent
import com.zenrarel.qualiacmodule.viewmodel.InitViewModel
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Response
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class InitAppFragment : Hilt_InitAppFragment() {

    /**
     * activityViewModels shares one InitViewModel instance with the host activity, so flags set
     * here, such as registration done or the biometric option screen shown, outlive this
     * fragment's navigation.
     */
    private val viewModel: InitViewModel by activityViewModels()

    private var _binding: FragmentInitAppBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private var listener: InitAppListener? = null
    /**
     * Passed to the biometric prompt, so a successful authentication hands control straight to the
     * host, while a cancelled one leaves the user on this screen.
     */
    private val onAuthenticated: () -> Unit = { listener?.onPostUserRegistration() }
    private val onAuthenticationCancelled: () -> Unit = { /*NOP*/ }

    interface InitAppListener {
        fun logoutAndRestart()

        fun registerUserToFirebase(userId: String)

        fun onInitTechnicalError(error: Throwable)

        fun onInitFunctionalError(response: Response<*>?)

        fun onPostUserRegistration()

        fun onSignInNavigateUp()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A context that does not implement InitAppListener throws ClassCastException, which
            // is caught and logged, leaving listener null.
            listener = context as InitAppListener
        } catch (error: Exception) {
            Timber.e("%s must implements InitAppListener", context.toString())
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Binding the view model with viewLifecycleOwner lets the layout observe its LiveData only
        // while the view exists, and executePendingBindings applies the values before the view is
        // returned.
        _binding = DataBindingUtil.inflate<FragmentInitAppBinding>(inflater, R.layout.fragment_init_app, container, false).apply {
            viewModel = this@InitAppFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            executePendingBindings()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeResult()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than once, so coming back from the sign-in or biometric
        // screens re-evaluates the whole flow.
        checkInitState()
        attemptLogout()
    }

    private fun checkInitState() {
        // View model init processing
        val initState = viewModel.initState
        // setUp is called first, before any of the checks below read initState.
        initState.setUp()

        // Updating user registration
        when {
            initState.isSignInRequired() -> navigateToSignIn()
            viewModel.initState.getRegistrationNeeded() -> {
                // onRegistrationDone is called before userRegistration sends the request, not
                // after it succeeds.
                viewModel.onRegistrationDone()
                userRegistration()
            }
            else -> onPostUserRegistration()
        }
    }

    /**
     * The sign-in flow writes its result under KEY_RESULT_SIGN_IN into this entry's saved-state
     * handle. Success registers the Firebase identifier with the host. The entry-point navigate-up
     * result lets the host react, or finishes the activity when there is no listener.
     */
    private fun subscribeResult() {
        // SignIn Fragment result
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Int>("KEY_RESULT_SIGN_IN")?.observe(viewLifecycleOwner) { result ->
            when (result) {
                // Sign in succeeded
                BaseInitialisationActivity.KEY_RESULT_SIGN_IN_SUCCEEDED -> {
                    Timber.d("%s SIGN IN Succeeded -> navigate up", DEBUG_TAG)
                    listener?.registerUserToFirebase(viewModel.setUpFirebaseUserIdentifier())
                }
                // Sign in cancelled
                BaseInitialisationActivity.KEY_RESULT_SIGN_IN_ENTRY_POINT_NAVIGATE_UP -> {
                    Timber.d("%s SIGN IN entry point Cancelled -> navigate UP", DEBUG_TAG)

                    // authenticate process fail, close the app
                    viewModel.onBackPressedSignIn()
                    if (listener != null) {
                        listener!!.onSignInNavigateUp()
                    } else {
                        requireActivity().finish()
                    }
                }
            }
        }
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<Int>("KEY_RESULT_SIGN_IN")
    }

    private fun navigateToSignIn() {
        Timber.d("%s No brivotra account, navigate to SignIn", DEBUG_TAG)
        viewModel.onNavigateToSignIn()
        // The FCM token from the view model is passed as a navigation argument to the sign-in
        // entry point.
        val action = InitAppFragmentDirections.actionLoadingToSignInEntryPointFragment(viewModel.getFcmToken())
        findNavController().navigate(action)
    }

    private fun userRegistration() {
        Timber.d("%s Brivotra account exists, registering app...", DEBUG_TAG)

        // The Firebase identifier is registered before the initApp call, whatever that call's
        // outcome.
        listener?.registerUserToFirebase(viewModel.setUpFirebaseUserIdentifier())

        // Service call
        initAppRequest()
    }

    private fun initAppRequest() {
        // Each call gets its own LiveData observed with viewLifecycleOwner; any status other than
        // SUCCESS or ERROR falls into the no-op branch.
        viewModel.initApp().observe(viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // A SUCCESS with null data is treated as a functional error and forwarded with
                    // the raw response; a compareResult other than -1 or -2, for example 0, goes
                    // on to the biometric steps.
                    resource.data?.let { response ->
                        when (response.versionResponse.compareResult) {
                            // Server version is higher than the app supports
                            -1 -> {
                                // StringUtils fills the client and server versions into the
                                // localized message shown in the blocking dialog.
                                onErrorCompatibility(StringUtils.getStringWithValue(getString(R.string.webservice_invalid_version_server_higher), response.versionResponse.clientVersion, response.versionResponse.serverVersion))
                            }
                            // Server version is lower than the app requires
                            -2 -> {
                                onErrorCompatibility(StringUtils.getStringWithValue(getString(R.string.webservice_invalid_version_server_lower), response.versionResponse.clientVersion, response.versionResponse.serverVersion))
                            }
                            else -> {
                                Timber.d("%s Registering app succeeded", DEBUG_TAG)
                                onPostUserRegistration()
                            }
                        }

                    } ?: run {
                        Timber.d("%s Registering app failed, functional error", DEBUG_TAG)
                        listener?.onInitFunctionalError(resource.response)
                    }

                }
                Resource.Status.ERROR -> {
                    // The two checks are independent, so an ERROR that carries both an exception
                    // and a response reports both a technical and a functional error to the
                    // listener.
                    resource.error?.let {
                        Timber.e("%s Registering app failed, technical error %s", DEBUG_TAG, it.stackTrace)
                        listener?.onInitTechnicalError(it)
                    }
                    resource.response?.let { functionalError ->
                        Timber.e("%s Registering app failed, functional error %s", DEBUG_TAG, functionalError.errorBody()?.string())
                        listener?.onInitFunctionalError(functionalError)
                    }
                }
                else -> {
                    // no-op
                }
            }
        })
    }

    private fun onPostUserRegistration() {
        // When biometrics are unavailable, every biometric screen is skipped and the host
        // continues directly.
        if (BiometricUtils.isBiometricAvailable(requireContext())) {
            when {
                // Checked in order: option screen, then confirmation screen, then system prompt.
                // Only the first match runs per call, and the option screen's shown flag is
                // recorded before navigating.
                viewModel.initState.isBiometricOptionScreenRequired() -> {
                    Timber.d("%s INIT biometric option required", DEBUG_TAG)
                    viewModel.updateBiometricOptionScreenShown()
                    navigateToBiometricOption()
                }
                viewModel.initState.getShowBiometricConfirmation() -> {
                    Timber.d("%s INIT biometric confirmation required", DEBUG_TAG)
                    navigateToBiometricConfirmation()
                    // Unlike the option branch, the confirmation flag is cleared only after
                    // navigate is called.
                    viewModel.onBiometricConfirmationDone()
                }
                viewModel.initState.isBiometricConfirmationRequired() -> {
                    openBiometricDialog()
                }
                else -> listener?.onPostUserRegistration()
            }
        } else {
            listener?.onPostUserRegistration()
        }
    }

    private fun openBiometricDialog() {
        val title = getString(R.string.alert_confirmation_title)
        // No subtitle is shown; success forwards to the host through onAuthenticated, and
        // cancellation is ignored.
        showBiometricSystemPrompt(
                context = requireContext(),
                title = title,
                subtitle = null,
                onAuthenticated = onAuthenticated,
                onAuthenticationCancelled = onAuthenticationCancelled
        )
    }

    private fun onErrorCompatibility(messageContent: String) {
        // Because the dialog is not cancellable, its button is the only way out, and it asks the
        // host to log out and restart.
        ErrorDialog.getErrorDialogBuilder(
                context = requireContext(),
                title = getString(R.string.business_error),
                content = messageContent,
                listener = { _, _ ->
                    listener?.logoutAndRestart()
                }
        ).apply {
            setCancelable(false)
            show()
        }
    }

    private fun attemptLogout() {
        // Runs on each resume while logoutUri is set; the custom tab intent gets the URI and is
        // wrapped in LogoutManagementActivity's start intent rather than launched directly.
        viewModel.logoutUri?.let { logoutUri ->
            val intent = buildCustomTabIntent().apply {
                intent.data = logoutUri
            }
            startActivity(LogoutManagementActivity.createStartLogoutIntent(requireContext(), intent.intent))
        }
    }

    /* Navigation */
    private fun navigateToBiometricOption() {
        val action = InitAppFragmentDirections.actionLoadingToBiometricOptionFragment()
        findNavController().navigate(action)
    }

    private fun navigateToBiometricConfirmation() {
        val action = InitAppFragmentDirections.actionLoadingToBiometricConfirmationFragment()
        findNavController().navigate(action)
    }

    companion object {
        private const val DEBUG_TAG = "InitAppFragment"
    }
}
