/*
 * Drives a sign-in screen with an on-premise login form, three external provider buttons, a
 * lost-password flow and a link to a help screen. Login and lost-password requests each come from
 * the screen's own view model as an observed Resource stream. LOADING disables the login button,
 * and SUCCESS or ERROR re-enables it before a dialog, snackbar or result follows. A login whose
 * version comparison passes writes a success marker into the previous back-stack entry's saved
 * state and navigates up. Provider buttons record the auth type on the activity-scoped view model,
 * then pass a custom-tab intent carrying the provider's authorization URL to
 * AuthorizationManagementActivity.
 */
package com.zenrarel.qualiacmodule.signin

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.activity.DifficultyActivity
import com.zenrarel.qualiacmodule.activity.LostPasswordActivity
import com.zenrarel.qualiacmodule.databinding.FragmentSignInBinding
import com.zenrarel.qualiacmodule.domain.AuthType
import com.zenrarel.qualiacmodule.model.managers.module.QlcHttpDomainManager
import com.zenrarel.qualiacmodule.pojo.foundationsMobile.MobileAuthenticationResponse
import com.zenrarel.qualiacmodule.utils.ErrorDialog
import com.zenrarel.qualiacmodule.utils.ErrorUtils
import com.zenrarel.qualiacmodule.utils.KeyboardUtils
import com.zenrarel.qualiacmodule.utils.StringUtils
import com.zenrarel.qualiacmodule.utils.network.Resource
import com.zenrarel.qualiacmodule.utils.ui.QlcSnackBarUtils
import com.zenrarel.qualiacmodule.utils.ui.buildCustomTabIntent
import dagger.hilt.android.AndroidEntryPoint
import io.realm.Realm
import java.net.MalformedURLException
import java.net.URL
import javax.inject.Inject
import retrofit2.Response
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
internal class SignInFragment : Hilt_SignInFragment() {

    companion object {
        /**
         * Prefix put in front of every Timber message from this screen.
         */
        private const val DEBUG_TAG = "CGDLOG_OpenIdConnectFragment"
    }

    /**
     * Hilt fills this before onCreateView first reads viewModel, whose lazy factory builds the
     * view model from it.
     */
    @Inject
    lateinit var  openIdConnectViewModelFactory: SignInViewModelFactory

    private var _binding: FragmentSignInBinding? = null
    /**
     * Replaced with a fresh custom tab on each provider click in handleOpenIdConnect.
     */
    private var customTabsIntent: CustomTabsIntent? = null

    private val args by navArgs<SignInFragmentArgs>()
    /**
     * The lambda runs on first access to viewModel, so the navigation arguments and the activity
     * must be available then; the server URL and notification token come from the nav args.
     */
    private val viewModel by viewModels<SignInViewModel>{
        SignInViewModel.provideFactory(
            openIdConnectViewModelFactory,
            requireActivity().application,
            args.serverUrlEntryPoint,
            args.notificationToken
        )
    }
    /**
     * Scoped to the hosting activity, so the provider URLs it exposes and the AuthType set here
     * are shared with other fragments of that activity.
     */
    private val loginViewModel: SignInEntryPointViewModel by activityViewModels()

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires. Only LostPasswordActivity's own result code is acted on; a
     * cancel or any other code is ignored.
     */
    private val lostPasswordActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == LostPasswordActivity.result_code_lost_pwd) {
                result.data?.let {
                    // The !! calls expect the lost-password screen to return all three extras; a
                    // missing one throws here.
                    val username = it.getStringExtra("KEY_LOST_PWD_RESULT_USER")!!
                    val mail = it.getStringExtra("KEY_LOST_PWD_RESULT_MAIL")!!
                    val server = it.getStringExtra("KEY_LOST_PWD_RESULT_URL")!!
                    attemptLostPassword(username, mail, server)
                }
            }
        }


    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_sign_in,
            container,
            false
        )
        binding.viewModel = viewModel
        binding.loginViewModel = loginViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Applies the view model bindings now instead of on the next frame, so the form reflects
        // its state before listeners are attached.
        binding.executePendingBindings()
        binding.fragmentOpenIdConnectForm.setDifficultyClickListener {
            onClickDifficulty()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fragmentOpenIdConnectForm.socialLoginOnPremiseLoginButton.setOnClickListener {
            // The input is saved before the attempt, so it is kept whether or not the login
            // succeeds.
            viewModel.saveInputLoginForNextSignIn()
            attemptOnPremiseSignIn()
        }

        // The IME Go action clicks the login button only when isLoggable is true, yet is consumed
        // either way; any other action returns false and falls back to default handling.
        binding.fragmentOpenIdConnectForm.socialLoginOnPremiseEditPassword.setOnEditorActionListener { _, id, _ ->
            if (id == EditorInfo.IME_ACTION_GO) {
                if (viewModel.isLoggable.get()) {
                    binding.fragmentOpenIdConnectForm.socialLoginOnPremiseLoginButton.performClick()
                }
                return@setOnEditorActionListener true
            }
            false
        }

        // Posted so the scroll runs after layout, when the content height is known, leaving the
        // bottom of the form in view.
        binding.fragmentOpenIdConnectScrollView.post {
            binding.fragmentOpenIdConnectScrollView.fullScroll(View.FOCUS_DOWN)
        }

        binding.fragmentOpenIdConnectForm.socialLoginGoogleSignInButton.setOnClickListener {
            // A null URL leaves the click with no effect; the Apple and Microsoft buttons below
            // behave the same way.
            val authorizationRequestUrl = loginViewModel.googleSignInUrl.value
            if (authorizationRequestUrl != null) {
                handleGoogleSignIn(authorizationRequestUrl)
            }
        }

        binding.fragmentOpenIdConnectForm.socialLoginAppleSignInButton.setOnClickListener {
            val authorizationRequestUrl = loginViewModel.appleSignInUrl.value
            if (authorizationRequestUrl != null) {
                handleAppleSignIn(authorizationRequestUrl)
            }
        }

        binding.fragmentOpenIdConnectForm.socialLoginMicrosoftSignInButton.setOnClickListener {
            val authorizationRequestUrl = loginViewModel.microsoftSignInUrl.value
            if (authorizationRequestUrl != null) {
                handleMicrosoftSignIn(authorizationRequestUrl)
            }
        }


        //Forgotten password onPremise
        binding.fragmentOpenIdConnectForm.setLostPasswordClickListener {
            lostPasswordActivityLauncher.launch(
                LostPasswordActivity.getIntent(requireContext())
            )
        }
        KeyboardUtils.hideKeyboard(binding.root, requireContext())
    }

    private fun attemptOnPremiseSignIn() {
        // Each call gets a new LiveData and attaches an observer tied to the view lifecycle, so
        // results stop arriving once the view is destroyed.
        val attemptOnPremiseLogin = viewModel.attemptOnPremiseLogin()
        attemptOnPremiseLogin.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    handleOnPremiseSignInSuccess(resource, resource.data)
                }
                Resource.Status.ERROR -> {
                    handleOnPremiseSignInError(resource, resource.error, resource.response)
                }
                // Keeps the button disabled until SUCCESS or ERROR re-enables it, so the form
                // cannot be submitted again meanwhile.
                Resource.Status.LOADING -> {
                    binding.fragmentOpenIdConnectForm.socialLoginOnPremiseLoginButton.isEnabled =
                        false
                }
                else -> {}
            }
        }
    }

    /**
     * An exception takes precedence over an error response; with neither, no dialog appears, but
     * the button is still re-enabled.
     */
    private fun handleOnPremiseSignInError(
        resource: Resource<MobileAuthenticationResponse>,
        error: Exception?,
        response: Response<*>?
    ) {
        val dialog: MaterialAlertDialogBuilder?
        if (error != null) {
            Timber.e(
                "%s technical error during OnPremise sign in call %s",
                DEBUG_TAG,
                error.message
            )
            // resource.error is the same value passed in as error by both callers.
            dialog = ErrorUtils.handleTechnicalError(requireActivity(), resource.error)
        } else if (response != null) {
            Timber.e(
                "%s functional error during OnPremise sign in call %s",
                DEBUG_TAG,
                response.errorBody()?.string()
            )
            // When the parsed error-cause header marks bad credentials, the password field is
            // cleared and focused before the dialog is shown.
            checkInvalidUserOrPasswordError(response)
            dialog = ErrorUtils.handleError(requireActivity(), response)
        } else {
            dialog = null
        }
        binding.fragmentOpenIdConnectForm.socialLoginOnPremiseLoginButton.isEnabled = true
        dialog?.show()
    }

    private fun handleOnPremiseSignInSuccess(
        resource: Resource<MobileAuthenticationResponse>,
        data: MobileAuthenticationResponse?
    ) {
        binding.fragmentOpenIdConnectForm.socialLoginOnPremiseLoginButton.isEnabled = true
        // Null data on SUCCESS goes to the error handler, which shows a dialog only if the
        // resource carries an exception or a response.
        if (data != null) {
            val serverVersion = data.versionResponse.serverVersion
            val clientVersion = data.versionResponse.clientVersion
            // -1 selects the server-higher message and -2 the server-lower one, and both need
            // non-null versions or !! throws. Any other value, such as 0 or 1, counts as
            // compatible and completes sign-in.
            when (data.versionResponse.compareResult) {
                -1 -> {
                    val errorMessageContent =
                        getString(R.string.webservice_invalid_version_server_higher)
                    onErrorCompatibility(errorMessageContent, clientVersion!!, serverVersion!!)
                }
                -2 -> {
                    val errorMessageContent =
                        getString(R.string.webservice_invalid_version_server_lower)
                    onErrorCompatibility(errorMessageContent, clientVersion!!, serverVersion!!)
                }
                else -> {
                    viewModel.onPostSignIn(data.authResponse)
                    onPostSignInResult()
                }
            }
        } else {
            Timber.e("%s OnPremise sign empty response", DEBUG_TAG)
            handleOnPremiseSignInError(resource, resource.error, resource.response)
        }
    }

    private fun checkInvalidUserOrPasswordError(response: Response<*>) {
        val error = ErrorUtils.parseError(requireContext(), response)
        if (ErrorUtils.isInvalidLoginOrPasswordError(error.errorCauseHeader)) {
            binding.fragmentOpenIdConnectForm.socialLoginOnPremiseEditPassword.setText("")
            binding.fragmentOpenIdConnectForm.socialLoginOnPremiseEditPassword.requestFocus()
        }
    }

    private fun onErrorCompatibility(
        messageContent: String,
        clientVersion: String,
        serverVersion: String
    ) {
        // Fills the message placeholders with clientVersion first and serverVersion second.
        val message = StringUtils.getStringWithValue(
            messageContent,
            *arrayOf(clientVersion, serverVersion)
        )
        val alertDialog = ErrorDialog.getErrorDialogBuilder(
            requireContext(),
            getString(R.string.business_error),
            message
        ) { _, _ -> }
        alertDialog.show()
    }

    private fun onPostSignInResult() {
        // The entry point screen reads this key from its saved state to learn that sign-in
        // succeeded. If there is no previous entry, nothing is written, but navigateUp still runs.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "com.brivotra.SignInEntryPointFragment.KEY_RESULT_SIGN_IN",
            "com.brivotra.SignInEntryPointFragment.KEY_RESULT_SIGN_IN_SUCCEEDED"
        )
        findNavController().navigateUp()
    }

    private fun attemptLostPassword(
        username: String,
        mail: String,
        server: String
    ) {
        try {
            val url = URL(server)
            // The host is looked up among stored domains. The confirmation dialog appears only for
            // a known HTTPS domain that is not authorized and uses a private certificate; a null
            // domain or any other combination sends the request directly.
            val domain = QlcHttpDomainManager.getDomain(Realm.getDefaultInstance(), url.host)
            if (domain != null && domain.isHttps && !domain.isAuthorized && domain.isPrivateCertificate) {
                val builder = MaterialAlertDialogBuilder(requireContext())
                builder.setTitle(getString(R.string.unchecked_server_identity))
                builder.setMessage(getString(R.string.confirm_continue))
                // Accepting stores acceptance for the host and then sends the request. Refusing
                // stores refusal and sends nothing.
                builder.setPositiveButton(getText(R.string.yes)) { _, _ ->
                    QlcHttpDomainManager.acceptDomainCertificates(
                        Realm.getDefaultInstance(),
                        url.host
                    )
                    attemptLostPasswordRequest(username, mail, server)
                }
                builder.setNegativeButton(getText(R.string.no)) { dialog, _ ->
                    QlcHttpDomainManager.refuseDomainCertificates(
                        Realm.getDefaultInstance(),
                        url.host
                    )
                    dialog.cancel()
                }
                builder.show()
            } else {
                attemptLostPasswordRequest(username, mail, server)
            }
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "%s LostPassword request error", DEBUG_TAG)
        } catch (e: MalformedURLException) {
            Timber.e(e, "%s LostPassword request error", DEBUG_TAG)
        }
    }

    /**
     * Reuses the on-premise login button's enabled state as the busy indicator for this request.
     * Any status other than the three handled is ignored.
     */
    private fun attemptLostPasswordRequest(username: String, mail: String, server: String) {
        val attemptOnPremiseLostPassword =
            viewModel.attemptOnPremiseLostPassword(username, mail, server)
        attemptOnPremiseLostPassword.observe(viewLifecycleOwner) { resource ->
            if (resource.status == Resource.Status.SUCCESS) {
                handleLostPasswordRequestSuccess()
            } else if (resource.status == Resource.Status.ERROR) {
                handleLostPasswordRequestError(resource.error, resource.response)
            } else if (resource.status == Resource.Status.LOADING) {
                binding.fragmentOpenIdConnectForm.socialLoginOnPremiseLoginButton.isEnabled = false
            }
        }
    }

    /**
     * Same selection rule as the login error handler: exception first, then response, else no
     * dialog, with the button re-enabled in every case.
     */
    private fun handleLostPasswordRequestError(error: Exception?, response: Response<*>?) {
        val dialog: MaterialAlertDialogBuilder?
        if (error != null) {
            Timber.e("%s error during OnPremise sign in call %s", DEBUG_TAG, error.message)
            dialog = ErrorUtils.handleTechnicalError(requireActivity(), error)
        } else if (response != null) {
            Timber.e(
                "%s error during OnPremise sign in call %s",
                DEBUG_TAG,
                response.errorBody()?.string()
            )
            dialog = ErrorUtils.handleError(requireActivity(), response)
        } else {
            dialog = null
        }
        binding.fragmentOpenIdConnectForm.socialLoginOnPremiseLoginButton.isEnabled = true

        dialog?.show()
    }

    /**
     * On success, the button is re-enabled and a snackbar confirms the change-password request,
     * with no navigation.
     */
    private fun handleLostPasswordRequestSuccess() {
        binding.fragmentOpenIdConnectForm.socialLoginOnPremiseLoginButton.isEnabled = true
        QlcSnackBarUtils.getQlcSnackBar(
            requireContext(),
            binding.root,
            getString(R.string.change_password_send)
        ).show()
    }

    /**
     * Opens the help screen as a separate activity; the sign-in screen stays on the back stack.
     */
    private fun onClickDifficulty() {
        startActivity(DifficultyActivity.getIntent(requireContext()))
    }

    /**
     * The auth type is stored on the shared view model before the browser flow starts, so the
     * provider is known when the result returns. The Apple and Microsoft handlers follow the same
     * order.
     */
    private fun handleGoogleSignIn(authorizationRequestUrl: String) {
        loginViewModel.setUpAuthType(AuthType.GOOGLE)
        handleOpenIdConnect(authorizationRequestUrl)
    }

    private fun handleAppleSignIn(authorizationRequestUrl: String) {
        loginViewModel.setUpAuthType(AuthType.APPLE)
        handleOpenIdConnect(authorizationRequestUrl)
    }

    private fun handleMicrosoftSignIn(authorizationRequestUrl: String) {
        loginViewModel.setUpAuthType(AuthType.MICROSOFT)
        handleOpenIdConnect(authorizationRequestUrl)
    }

    private fun handleOpenIdConnect(authorizationRequestUrl: String) {

        // The tab's intent is not launched here. It carries the authorization URL and is wrapped
        // in the intent that starts AuthorizationManagementActivity.
        customTabsIntent = buildCustomTabIntent()

        val tabIntent = customTabsIntent!!.intent
        tabIntent.data = Uri.parse(authorizationRequestUrl)

        startActivity(AuthorizationManagementActivity.createStartAuthenticationIntent(requireContext(), tabIntent))
    }
}
