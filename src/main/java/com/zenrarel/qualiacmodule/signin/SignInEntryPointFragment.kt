/*
 * Collects a server URL, either typed or scanned, validates and normalises it, and runs
 * entry-point discovery through the activity-scoped SignInEntryPointViewModel. The discovery
 * result picks one sign-in route: passport, on-premise SSO, a single social provider, or the
 * sign-in form fragment. Browser-based routes open a custom tab through
 * AuthorizationManagementActivity. The redirect URI's query parameters are then exchanged for a
 * token by RedirectUriReceiverViewModel, and the host listener is told on success. Outcomes go
 * back to the previous back-stack entry's SavedStateHandle under "KEY_RESULT_SIGN_IN", followed by
 * navigateUp. The shared view model holds the input URL, the default sign-in type and the provider
 * URLs across these steps.
 */
package com.zenrarel.qualiacmodule.signin

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenrarel.qualiacmodule.ModuleConstants
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.activity.BaseInitialisationActivity
import com.zenrarel.qualiacmodule.activity.DifficultyActivity
import com.zenrarel.qualiacmodule.data.cache.CacheSource
import com.zenrarel.qualiacmodule.databinding.FragmentSignInEntryPointBinding
import com.zenrarel.qualiacmodule.domain.AuthType
import com.zenrarel.qualiacmodule.pojo.AuthenticationResponse
import com.zenrarel.qualiacmodule.qualiacbarcodereader.ScanActivity
import com.zenrarel.qualiacmodule.utils.ErrorUtils
import com.zenrarel.qualiacmodule.utils.KeyboardUtils
import com.zenrarel.qualiacmodule.utils.LoginLogoutUtils
import com.zenrarel.qualiacmodule.utils.RegexUtils
import com.zenrarel.qualiacmodule.utils.StringUtils
import com.zenrarel.qualiacmodule.utils.network.Resource
import com.zenrarel.qualiacmodule.utils.ui.QlcSnackBarUtils
import com.zenrarel.qualiacmodule.utils.ui.buildCustomTabIntent
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Response
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class SignInEntryPointFragment : Hilt_SignInEntryPointFragment() {
    @Inject
    lateinit var signInEntryPointViewModelFactory: SignInEntryPointViewModelFactory
    /**
     * Assigned from the host context in onAttach and used only after a token has been fetched.
     */
    private lateinit var listener: SignInEntryPointFragmentListener

    /**
     * Fragment-scoped and used for every token exchange: OIDC, passport and on-premise SSO.
     */
    private val authViewModel: RedirectUriReceiverViewModel by viewModels()

    /**
     * Supplies notificationToken, which is forwarded unchanged to the sign-in form fragment.
     */
    private val args: SignInEntryPointFragmentArgs by navArgs()

    /**
     * Activity-scoped, so any fragment of the same activity that asks with activityViewModels gets
     * this same instance and its URL and provider state; it is built lazily with the injected
     * factory.
     */
    private val viewModel: SignInEntryPointViewModel by activityViewModels {
        SignInEntryPointViewModel.provideFactory(
            requireActivity().application,
            signInEntryPointViewModelFactory
        )
    }

    @Inject
    lateinit var cacheSource: CacheSource

    /**
     * Holds the binding from onCreateView onward.
     */
    private var _binding: FragmentSignInEntryPointBinding? = null

    /**
     * Throws if used before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /*
     * Called before onCreate(Bundle)
     * Attach listeners, all data is available only after onCreate(Bundle)
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity must implement SignInEntryPointFragmentListener; if the cast
            // fails, the failure is only logged.
            listener = context as SignInEntryPointFragmentListener
        } catch (ex: Exception) {
            Timber.e("%s must implements InitAppListener", context.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this fragment as lifecycle owner removes the callback automatically
        // when the fragment is destroyed.
        addBackPressedCallBack()
    }

    private fun addBackPressedCallBack() {
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Disables itself first so this callback handles only one back press and does
                    // not intercept later ones.
                    isEnabled = false
                    onNavigateUp()
                }
            }
        )
    }

    private fun onNavigateUp() {
        // Tells the destination below that the user backed out rather than signed in. The key is
        // the plain string "KEY_RESULT_SIGN_IN", not the companion constant this fragment observes
        // on its own entry.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "KEY_RESULT_SIGN_IN",
            BaseInitialisationActivity.KEY_RESULT_SIGN_IN_ENTRY_POINT_NAVIGATE_UP
        )
        findNavController().navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false; the local binding is configured fully before being
        // stored in _binding.
        val binding: FragmentSignInEntryPointBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_sign_in_entry_point, container, false
        )
        binding.viewModel = viewModel
        // Lets LiveData bound in the layout follow the view lifecycle; executePendingBindings then
        // applies the initial values at once.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.executePendingBindings()

        // Setup click listener on difficulty
        binding.fragmentLoginEntryPointForm.setDifficultyClickListener {
            onClickDifficulty()
        }
        _binding = binding
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The Next button validates the URL and, if it passes, starts discovery.
        binding.fragmentLoginEntryPointForm.loginEntryPointLoginButton.setOnClickListener {
            Timber.d("%s \"Next\" button tapped", DEBUG_TAG)
            checkInputUrl()
        }

        binding.fragmentLoginEntryPointForm.loginEntryPointScanServerUrlButton.setOnClickListener {
            Timber.d("%s Scan server url button tapped", DEBUG_TAG)

            // The server_url string is handed to ScanActivity, and the scanned value comes back
            // through scanUrlLauncher.
            val intent = ScanActivity.getIntent(
                requireContext(),
                getString(R.string.server_url)
            )
            scanUrlLauncher.launch(intent)
        }

        // Keyboard "go" action triggers the login button
        binding.fragmentLoginEntryPointForm.loginEntryPointEditServerUrl.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_GO) {
                Timber.d("%s EditText server URL IME_ACTION_GO", DEBUG_TAG)
                // Routing through performClick gives the keyboard action the same logging and
                // validation as a tap.
                binding.fragmentLoginEntryPointForm.loginEntryPointLoginButton.performClick()
                true // handled
            } else {
                false
            }
        }

        // Scroll to the bottom on open
        binding.fragmentLoginEntryPointScrollView.post {
            binding.fragmentLoginEntryPointScrollView.fullScroll(View.FOCUS_DOWN)
        }

        // Called on every view creation because the observer is bound to viewLifecycleOwner.
        subscribeResult()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including returns from ScanActivity, DifficultyActivity and the
        // authorization activity. An account already in the cache ends this screen at once with a
        // success result.
        Timber.d("%s OnResume, has user account ? %s", DEBUG_TAG, cacheSource.userHasAccount())
        if (cacheSource.userHasAccount()) {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "KEY_RESULT_SIGN_IN",
                BaseInitialisationActivity.KEY_RESULT_SIGN_IN_SUCCEEDED
            )
            findNavController().navigateUp()
        }
    }

    /**
     * Declared as a field initializer because the Activity Result API requires registration before
     * the fragment reaches STARTED.
     */
    private val scanUrlLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
            // The scanner returns the barcode with result code 0
            if (result?.resultCode == 0) {
                // 0 is the value of Activity.RESULT_CANCELED, so the null check on the "Barcode"
                // extra is what filters out a plain cancel.
                val intent = result.data
                intent?.getStringExtra("Barcode")?.let { barcode ->
                    Timber.d("%s Server url scanned : %s", DEBUG_TAG, barcode)
                    binding.fragmentLoginEntryPointForm.loginEntryPointEditServerUrl.setText(
                        barcode
                    )
                    // Moves the cursor to the end of the scanned text; checkInputUrl then runs
                    // without a tap on Next.
                    binding.fragmentLoginEntryPointForm.loginEntryPointEditServerUrl.setSelection(
                        barcode.length
                    )
                    checkInputUrl()
                }
            }
        }

    /**
     * Order matters: validate the raw input, write the normalised URL back to the view model so
     * later getInputUrl calls use it, clear any old error, then discover.
     */
    private fun checkInputUrl() {
        if (checkUrl()) {
            viewModel.setInputUrl(LoginLogoutUtils.formatUrlForRetrofit(viewModel.getInputUrl()))
            removeEditTextUrlError()
            attemptEntryPointsDiscovery()
        } else {
            // An invalid URL leaves the stored input as typed and shows the error on the field.
            handleBadUrlFormat()
        }
    }

    private fun checkUrl(): Boolean =
        RegexUtils.matchHttpUrl(viewModel.getInputUrl())

    private fun handleBadUrlFormat() {
        // The error text is the bad_url_format template filled with the rejected input.
        binding.fragmentLoginEntryPointForm.loginEntryPointTextInputServerUrl.apply {
            isErrorEnabled = true
            error = StringUtils
                .getStringWithValue(
                    getString(R.string.bad_url_format),
                    viewModel.getInputUrl()
                )
            requestFocus()
            // Hiding the keyboard keeps the error message in view.
            KeyboardUtils.hideKeyboard(binding.root, requireContext())
        }
    }

    private fun removeEditTextUrlError() {
        // remove bad url error on edit text
        val editTextLayout =
            binding.fragmentLoginEntryPointForm.loginEntryPointTextInputServerUrl
        // Only touches the layout when an error is actually shown.
        if (editTextLayout.error != null) {
            editTextLayout.isErrorEnabled = false
            editTextLayout.error = null
        }
    }

    private fun attemptEntryPointsDiscovery() {
        // Disabled to block repeated discovery requests; the success and technical-error handlers
        // enable it again.
        binding.fragmentLoginEntryPointForm.loginEntryPointLoginButton.isEnabled = false
        viewModel.startLoading()
        // The entry point is saved before the request starts.
        viewModel.saveEntryPoint()

        Timber.i("%s Attempt EntryPoints discovery", DEBUG_TAG)
        viewModel.getEntryPointsDiscovery().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    binding.fragmentLoginEntryPointForm.loginEntryPointLoginButton.isEnabled = false
                }
                Resource.Status.SUCCESS -> {
                    viewModel.stopLoading()
                    handleEntryPointsDiscoveryRequestSuccess(it)
                }
                Resource.Status.ERROR -> {
                    // An exception means a technical failure and shows a dialog. A null exception
                    // means the server answered with an error.
                    if (it.error != null) {
                        handleEntryPointsDiscoveryRequestTechnicalError(it.error)
                    } else {
                        // Reading the OkHttp error body consumes its stream, so it can be read
                        // only this once.
                        val responseString = it.response?.errorBody()?.string() ?: ""
                        (
                            "%s functional error during EntryPoints discovery call" +
                                " (WS security/IDProviders) %s"
                            )
                            .apply {
                                // The first %s receives DEBUG_TAG and the second receives the
                                // error body.
                                Timber.e(this, DEBUG_TAG, responseString)
                            }
                        /*
                         * Fall back to the default sign in form
                         */
                        handleEntryPointsDiscoveryRequestSuccess(it)
                    }
                    // Runs after both error branches, so loading always stops on ERROR.
                    viewModel.stopLoading()
                }
                else -> {}
            }
        }
    }

    /**
     * Shows the technical-error dialog when ErrorUtils returns a builder, then re-enables Next so
     * the user can retry.
     */
    private fun handleEntryPointsDiscoveryRequestTechnicalError(exception: Exception) {
        "%s technical error during EntryPoints discovery call (WS security/IDProviders) %s"
            .apply {
                Timber.e(this, DEBUG_TAG, exception.message)
            }

        ErrorUtils
            .handleTechnicalError(
                requireActivity(),
                exception
            )
            ?.show()

        binding.fragmentLoginEntryPointForm.loginEntryPointLoginButton.isEnabled = true
    }

    /**
     * The view model receives the discovery data before defaultSignIn and isOnlyOnPremiseSignIn
     * are read. Priority then runs PASSEPORT, ONPREMISESSO, only-on-premise, then providers. For
     * example, defaultSignIn "PASSEPORT" wins even when isOnlyOnPremiseSignIn is true.
     */
    private fun handleEntryPointsDiscoveryRequestSuccess(it: Resource<List<OpenIdProviderPojo>>) {
        if (it.data != null) {
            Timber.d("%s EntryPoints discovery succeeded", DEBUG_TAG)
            viewModel.onPostGetDiscoveryUrl(it.data)

            val onlyOnPremiseSignIn = viewModel.isOnlyOnPremiseSignIn() // on premise sign in
            val defaultSignIn = viewModel.defaultSignIn

            if (defaultSignIn == "PASSEPORT") { // Passeport sign in
                onPasseportDefaultSignIn()
            } else if (defaultSignIn == "ONPREMISESSO") { // On Premise SSO sign in
                onOnPremiseSSODefaultSignIn()
            } else if (onlyOnPremiseSignIn) { // On Premise Unique Sign In
                onOnPremiseUniqueSignIn()
            } else { // OIDC and/or social sign in(s)
                onPostFetchSignInEntryPoints()
            }
        } else {
            Timber.e(
                "%s EntryPoints discovery empty response (WS security/IDProviders)",
                DEBUG_TAG
            )

            /*
             * Fall back to the default sign in form
             */
            onOnPremiseUniqueSignIn()
        }
        // Re-enabled whichever route was taken, including the empty-data fallback.
        binding.fragmentLoginEntryPointForm.loginEntryPointLoginButton.isEnabled = true
    }

    /**
     * Listens on this fragment's own back-stack entry for key_result_sign_in, which a destination
     * above it can set on return. Only key_result_sign_in_succeeded triggers onPostSignIn.
     */
    private fun subscribeResult() {
        findNavController().currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<String>(
                key_result_sign_in
            )
            ?.observe(viewLifecycleOwner) { result ->
                if (result == key_result_sign_in_succeeded) {
                    onPostSignIn()
                }
            }
        // Removing the key right after subscribing keeps a delivered result from being read again
        // when the view is recreated.
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>(key_result_sign_in)
    }

    private fun onClickDifficulty() {
        // Started without expecting a result.
        val intent = DifficultyActivity.getIntent(requireContext())
        startActivity(intent)
    }

    private fun onPostSignIn() {
        // Reports success to the destination below, using the same plain key as onNavigateUp, then
        // pops this screen.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "KEY_RESULT_SIGN_IN",
            BaseInitialisationActivity.KEY_RESULT_SIGN_IN_SUCCEEDED
        )
        findNavController().navigateUp()
    }

    private fun onPostFetchSignInEntryPoints() {
        // With no unique social provider, the form is shown. Otherwise the first non-null URL wins
        // in the order Google, Apple, Microsoft. For example, a null Google URL and a set Apple
        // URL give Apple; all three null give the form.
        if (viewModel.uniqueSocialSignInAvailable() == null) {
            navigateToOpenIdConnectFragment()
        } else {
            viewModel.googleSignInUrl.value
                ?.let { url -> handleGoogleSignIn(url) }
                ?: run {
                    viewModel.appleSignInUrl
                        .value
                        ?.let { url -> handleAppleSignIn(url) }
                        ?: run {
                            viewModel.microsoftSignInUrl
                                .value
                                ?.let { url -> handleMicrosoftSignIn(url) }
                                ?: run {
                                    navigateToOpenIdConnectFragment()
                                }
                        }
                }
        }
    }

    private fun navigateToOpenIdConnectFragment() {
        // Passes the normalised input URL and the notification token from args.
        findNavController().navigate(
            SignInEntryPointFragmentDirections.actionSignInEntryPointFragmentToSignInFormFragment(
                viewModel.getInputUrl(),
                args.notificationToken
            )
        )
    }

    private fun handleGoogleSignIn(url: String) {
        // Records the provider type before the custom tab opens; the Apple and Microsoft handlers
        // below do the same with their own type.
        viewModel.setUpAuthType(AuthType.GOOGLE)
        handleOpenIdConnect(url)
    }

    private fun handleAppleSignIn(url: String) {
        viewModel.setUpAuthType(AuthType.APPLE)
        handleOpenIdConnect(url)
    }

    private fun handleMicrosoftSignIn(url: String) {
        viewModel.setUpAuthType(AuthType.MICROSOFT)
        handleOpenIdConnect(url)
    }

    private fun onPasseportDefaultSignIn() {
        handleBrivotraPassportSignIn()
    }

    private fun onOnPremiseSSODefaultSignIn() {
        handleOnPremiseSSOSignIn()
    }

    /**
     * Only SUCCESS and ERROR are handled; LOADING emissions are ignored. A SUCCESS with null data,
     * or with a null or empty signInUrl, goes to the same error handler as ERROR.
     */
    private fun handleBrivotraPassportSignIn() {
        viewModel
            .brivotraPassportSignInUrl()
            .observe(viewLifecycleOwner) {
                if (it.status == Resource.Status.SUCCESS) {
                    it.data?.let { passportResponse ->
                        passportResponse.signInUrl
                            ?.takeIf { url -> url.isNotEmpty() }
                            ?.run {
                                Timber.d("%s brivotra passport login URL : %s", DEBUG_TAG, this)
                                handleOpenIdConnect(this)
                            }
                            ?: handleBrivotraPassportSignInError(it.error, it.response)
                    } ?: run {
                        Timber.e("%s Brivotra passeport SignIn empty response", DEBUG_TAG)
                        handleBrivotraPassportSignInError(it.error, it.response)
                    }
                } else if (it.status == Resource.Status.ERROR) {
                    Timber.e("%s Brivotra passeport SignIn error : %s", DEBUG_TAG, it.error?.message)
                    handleBrivotraPassportSignInError(it.error, it.response)
                }
            }
    }

    /**
     * An exception gives a technical dialog; otherwise a response gives a functional dialog; with
     * neither, no dialog is shown. Every path then falls back to the form.
     */
    private fun handleBrivotraPassportSignInError(error: Exception?, response: Response<*>?) {
        var alertDialogBuilder: MaterialAlertDialogBuilder? = null

        if (error != null) {
            Timber.e(
                "%s Brivotra passeport SignIn technical error : %s",
                DEBUG_TAG,
                error.message
            )
            alertDialogBuilder = ErrorUtils.handleTechnicalError(
                requireActivity(),
                error
            )
        } else if (response != null) {
            Timber.e(
                "%s Brivotra passeport SignIn functional error : %s",
                DEBUG_TAG,
                response.errorBody()?.string()
            )
            alertDialogBuilder = ErrorUtils.handleError(
                requireActivity(),
                response
            )
        }
        alertDialogBuilder?.show()
        /*
         * Try default sign in
         */
        viewModel.onPremiseSignInAvailable.value = true
        navigateToOpenIdConnectFragment()
    }
    private fun handleOnPremiseSSOSignIn() {
        // The SSO URI is built entirely by the view model; this method only opens it in the custom
        // tab.
        val uri = viewModel.buildOnPremiseSSOSignInUrl()
        Timber.d("%s On Premise SSO Sign in URI use for custom tabs : %s", DEBUG_TAG, uri)
        handleOpenIdConnect(uri.toString())
    }

    private fun handleOpenIdConnect(url: String) {
        // Open the sign in url in a custom tab through the authorization management activity
        val customTabsIntent = buildCustomTabIntent()
        // The custom tab's inner intent carries the sign-in URL and is wrapped as the payload of
        // the authorization activity's start intent.
        customTabsIntent.intent.data = Uri.parse(url)

        val authIntent = AuthorizationManagementActivity.createStartAuthenticationIntent(
            requireContext(),
            customTabsIntent.intent
        )

        // The outcome arrives in authAuthorizationManagementActivity.
        authAuthorizationManagementActivity.launch(authIntent)
    }

    /**
     * result is processed for a completed authorization
     */
    private val authAuthorizationManagementActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        // 1001: authorization completed
        if (result.resultCode == AuthorizationManagementActivity.RESULT_AUTHORIZATION_COMPLETED) {
            Timber.d("%s Authorization completed", DEBUG_TAG)
            val data = result.data!!
            val uri = data.data
            Timber.d(
                "%s Authorization completed, redirect URI %s",
                DEBUG_TAG,
                uri?.path ?: ""
            )

            val state: String? = uri?.getQueryParameter("state")
            val code: String? = uri?.getQueryParameter("code")
            // Only the ONPREMISESSO branch of fetchOauthToken uses codeAuth.
            val codeAuth: String? = uri!!.getQueryParameter("codeAuth")
            fetchOauthToken(code, state, codeAuth)
        }
    }

    private fun onOnPremiseUniqueSignIn() {
        navigateToOpenIdConnectFragment()
    }

    /**
     * Branches on the same defaultSignIn as discovery. PASSEPORT needs both code and state,
     * ONPREMISESSO needs a non-empty codeAuth, and any other value runs the OIDC exchange with
     * ModuleConstants.codeVerifier. A missing parameter shows the snackbar.
     */
    private fun fetchOauthToken(code: String?, state: String?, onPremiseSSOCodeAuth: String?) {
        val defaultSignIn = viewModel.defaultSignIn
        if (defaultSignIn == "PASSEPORT") {
            if (code != null && state != null) fetchBrivotraPassportToken(code, state)
            else handleError()
        } else if (defaultSignIn == "ONPREMISESSO") {
            Timber.d("%s Redirect from ONPREMISESSO, token : %s", DEBUG_TAG, onPremiseSSOCodeAuth)
            if (!onPremiseSSOCodeAuth.isNullOrEmpty()) {
                // Fetch a valid access token
                fetchOnPremiseSSOToken(onPremiseSSOCodeAuth)
            } else {
                handleError()
            }
        } else {
            if (code != null && state != null) {
                // Observed with the fragment as owner, not the view, so the observer lasts until
                // the fragment is destroyed.
                authViewModel.oauth2(
                    requireContext(),
                    code,
                    state,
                    ModuleConstants.codeVerifier
                ).observe(this) {
                    // A SUCCESS with null data does nothing, and LOADING is ignored.
                    if (it.status == Resource.Status.SUCCESS) {
                        it.data?.let { authResponse ->
                            Timber.d(
                                "%s security/oauth2 response accessToken: %s", DEBUG_TAG,
                                "*********"
                            )

                            handleFetchAuthTokenSucceeded(authResponse)
                        }
                    } else if (it.status == Resource.Status.ERROR) {
                        handleFetchAuthTokenFailed(it)
                    }
                }
            } else {
                handleError()
            }
        }
    }

    private fun fetchBrivotraPassportToken(code: String, state: String) {
        // Same exchange pattern as the OIDC branch, but the input URL is also sent.
        authViewModel.brivotraPassportOauth(
            requireContext(),
            code,
            state,
            ModuleConstants.codeVerifier,
            viewModel.getInputUrl()
        ).observe(this) {
            if (it.status == Resource.Status.SUCCESS) {
                it.data?.let { authResponse ->
                    Timber.d(
                        "%s PASSPORT SIGNIN security/oauth2 response accessToken: %s", DEBUG_TAG,
                        "*********"
                    )

                    handleFetchAuthTokenSucceeded(authResponse)
                }
            } else if (it.status == Resource.Status.ERROR) {
                handleFetchAuthTokenFailed(it)
            }
        }
    }

    /**
     * An exception gives a technical dialog; otherwise the response gives a functional dialog with
     * three no-op callbacks. With neither, the builder stays null and nothing is shown.
     */
    private fun handleFetchAuthTokenFailed(it: Resource<AuthenticationResponse>) {
        var materialAlertDialogBuilder: MaterialAlertDialogBuilder? = null
        if (it.error != null) {
            materialAlertDialogBuilder = ErrorUtils.handleTechnicalError(
                requireActivity(),
                it.error
            )
        } else {
            it.response?.let { r ->
                materialAlertDialogBuilder = ErrorUtils.handleError(
                    requireActivity(),
                    r,
                    { _, _ -> },
                    { _, _ -> },
                    { _, _ -> }
                )
            }
        }

        // Adds an OK button that simply dismisses the dialog.
        materialAlertDialogBuilder?.setPositiveButton(R.string.ok) { _, _ -> }

        materialAlertDialogBuilder?.show()
    }

    private fun handleFetchAuthTokenSucceeded(it: AuthenticationResponse) {
        // The token is stored with the input URL and the current auth type before the host is
        // notified.
        authViewModel.onPostFetchAuthTokenSucceeded(
            viewModel.getInputUrl(),
            it,
            LoginEntryPointDataHandler.authType
        )
        // Requires onAttach to have assigned listener.
        listener.onSignInSucceeded()
    }

    private fun fetchOnPremiseSSOToken(onPremiseSSOCodeAuth: String) {
        // Exchanges the on-premise SSO code for a token and handles the result like the other
        // exchanges.
        authViewModel.onPremiseSSOOauth(requireContext(), onPremiseSSOCodeAuth).observe(this) {
            if (it.status == Resource.Status.SUCCESS) {
                it.data?.let { authResponse ->
                    Timber.d(
                        "%s PASSPORT SIGNIN security/validCCForMobileApp response accessToken: %s",
                        DEBUG_TAG,
                        "*********"
                    )

                    handleFetchAuthTokenSucceeded(authResponse)
                }
            } else if (it.status == Resource.Status.ERROR) {
                handleFetchAuthTokenFailed(it)
            }
        }
    }

    private fun handleError() {
        // The snackbar is attached to the root view of the scroll view's window.
        QlcSnackBarUtils.getQlcSnackBar(
            requireContext(),
            binding.fragmentLoginEntryPointScrollView.rootView,
            "Failed to extract OAuth2 response from redirect"
        ).show()
    }

    companion object {
        /**
         * Public so another destination can set this value on this fragment's entry; these keys
         * differ from "KEY_RESULT_SIGN_IN", used toward the previous entry.
         */
        const val key_result_sign_in =
            "com.brivotra.SignInEntryPointFragment.KEY_RESULT_SIGN_IN"

        const val key_result_sign_in_succeeded =
            "com.brivotra.SignInEntryPointFragment.KEY_RESULT_SIGN_IN_SUCCEEDED"

        /**
         * Prefix given as the first argument of every log line in this fragment.
         */
        private const val DEBUG_TAG = "CGDLOG_SignInEntryPointFragment"
    }

    // region public interface
    interface SignInEntryPointFragmentListener {
        /**
         * Called once a token exchange succeeds and the token has been handed to
         * RedirectUriReceiverViewModel.
         */
        fun onSignInSucceeded()
    }
    // endregion
}
