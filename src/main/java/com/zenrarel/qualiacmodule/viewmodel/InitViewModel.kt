/*
 * Drives the app start-up flow: it decides whether the sign-in and biometric screens are needed,
 * registers the device with the server, and tracks which start-up steps the user has passed.
 * Screen events arrive through the onX methods, which forward to the inner InitState. InitState
 * keeps the step flags and takes its starting values from the outer checks against cacheSource.
 * Enabling biometrics writes to cacheSource first and then calls InitState.setUp so the cached
 * flags are read again. Dagger assisted injection creates instances, with application, logoutUri
 * and isOpenForLogout supplied through provideFactory.
 */
package com.zenrarel.qualiacmodule.viewmodel

import android.app.Application
import android.content.pm.ApplicationInfo
import android.net.Uri
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenrarel.qualiacmodule.ZenrarelPackagesUtils
import com.zenrarel.qualiacmodule.biometric.BiometricUtils
import com.zenrarel.qualiacmodule.data.cache.CacheSource
import com.zenrarel.qualiacmodule.data.remote.CgdAuthenticateDataSource
import com.zenrarel.qualiacmodule.data.repository.DefaultAuthenticateRepository
import com.zenrarel.qualiacmodule.di.CgdAppServerVersion
import com.zenrarel.qualiacmodule.di.CgdAppVersion
import com.zenrarel.qualiacmodule.di.CgdNetworkModule
import com.zenrarel.qualiacmodule.manager.ZenrarelSharedPreferencesManager
import com.zenrarel.qualiacmodule.pojo.foundationsMobile.MobileAuthenticationBody
import com.zenrarel.qualiacmodule.pojo.foundationsMobile.MobileAuthenticationResponse
import com.zenrarel.qualiacmodule.utils.network.Resource
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor

/**
 * View model for the app initialisation flow
 */
class InitViewModel @AssistedInject constructor(
    @Assisted application: Application,
    @CgdAppServerVersion private val serverVersion: String,
    @CgdAppVersion val applicationVersion: String,
    private val cacheSource: CacheSource,
    private val authenticationInterceptor: Interceptor,
    @Assisted("logoutUri") val logoutUri: Uri?,
    @Assisted("isOpenForLogout") val isOpenForLogout: Boolean = false
) : ObservableAndroidViewModel(application) {

    /**
     * This is resolved once, at construction: the package name is mapped to a string resource id,
     * which the application turns into the display text.
     */
    @get:Bindable
    val applicationName: String = setUpApplicationName()

    private val _initState = InitState()
    val initState
        get() = _initState

    /*Group for view state*/

    fun onNavigateToSignIn() {
        _initState.onNavigateToSignIn()
    }

    fun onBackPressedSignIn() {
        _initState.onBackPressedSignIn()
    }

    fun onRegistrationDone() {
        _initState.onRegistrationDone()
    }

    fun onBiometricEnabled() {
        // The preference is saved before InitState is told, because saveBiometricEnabled also
        // refreshes InitState's derived flags from the cache.
        saveBiometricEnabled(true)
        _initState.onBiometricEnabled()
    }

    fun onBiometricConfirmationDone() {
        _initState.onBiometricConfirmationDone()
    }

    private fun setUpApplicationName(): String {
        val applicationInfo: ApplicationInfo = getApplication<Application>().applicationInfo
        return getApplication<Application>().getString(
            ZenrarelPackagesUtils.getInitApplicationNameFromPackageName(
                applicationInfo.packageName
            )
        )
    }

    /**
     * Each call builds a new repository and network service, so nothing is reused between calls.
     * The device is identified by the account code, else the login hint, else an empty string, and
     * the FCM token may be null.
     */
    fun initApp(): LiveData<Resource<MobileAuthenticationResponse>> {
        val defaultAuthenticateRepository = DefaultAuthenticateRepository(
            CgdAuthenticateDataSource(
                CgdNetworkModule.provideInitAppService(getApplication(), cacheSource, authenticationInterceptor)
            )
        )

        // The server version gets a fixed suffix, so a value of 3 is sent as 3.0.0.
        val version = serverVersion + ".0.0"

        return defaultAuthenticateRepository.initApp(
            MobileAuthenticationBody.getInitInstance(
                version,
                MobileAuthenticationBody.InitMobileDeviceByUserParams.setUpBody(
                    cacheSource.userAccountCode ?: cacheSource.getLoginHint() ?: "",
                    getFcmToken(),
                    false
                )
            )
        )
    }

    /**
     * This returns null when no token is stored under this key.
     */
    fun getFcmToken(): String? {
        return ZenrarelSharedPreferencesManager.getInstance(getApplication())
            .getString(
                "com.zenrarel.firebase_intance_id",
                null
            )
    }

    /**
     * This is true when the screen was opened for logout or no account is cached. Unlike
     * InitState.isSignInRequired, it ignores whether sign-in was already attempted.
     */
    fun isSignInRequired() = ((isOpenForLogout || !cacheSource.userHasAccount()))

    /**
     * Joins the account code and the entry point with an @ between them. An entry point that
     * parses as an HTTP URL contributes only its host; anything else is used as stored.
     */
    fun setUpFirebaseUserIdentifier(): String {
        var endpoint = cacheSource.loginEntryPoint
        val account = cacheSource.userAccountCode + "@"
        val endpointHost = endpoint?.toHttpUrlOrNull()?.host
        if (endpointHost != null) {
            endpoint = endpointHost
        }
        return (account + endpoint)

    }

    fun isDebugModeEnabled(): Boolean {
        return cacheSource.isDebugModeEnabled
    }

    /**
     * This needs both a usable biometric sensor and an option screen not yet shown;
     * updateBiometricOptionScreenShown sets the second flag.
     */
    fun isBiometricOptionScreenRequired(): Boolean {
        return BiometricUtils.isBiometricAvailable(getApplication()) && !cacheSource.isBiometricOptionScreenShown()
    }

    fun updateBiometricOptionScreenShown() {
        cacheSource.updateBiometricOptionScreenShown(true)
    }

    private fun saveBiometricEnabled(isSave: Boolean) {
        cacheSource.saveBiometricUnlockEnabled(isSave)
        _initState.setUp()
    }

    /**
     * Only the event methods change attemptSignInDone and registrationNeeded. setUp re-reads the
     * two required-flags, while isBiometricConfirmationRequired keeps the value read at
     * construction.
     */
    inner class InitState {

        private var attemptSignInDone: Boolean = false
        private var showBiometricConfirmation: Boolean = false
        /**
         * This resolves to InitState's own isSignInRequired, which at this point sees
         * attemptSignInDone as false.
         */
        private var isSignInRequired: Boolean = isSignInRequired()
        private var registrationNeeded = true
        private var isBiometricOptionScreenRequired = this@InitViewModel.isBiometricOptionScreenRequired()
        private var isBiometricConfirmationRequired = cacheSource.getIfBiometricUnlockEnabled()

        /**
         * This becomes false after onNavigateToSignIn and true again after onBackPressedSignIn, as
         * long as the logout or no-account condition still holds.
         */
        fun isSignInRequired() = (((this@InitViewModel.isOpenForLogout || !cacheSource.userHasAccount()))
                && !attemptSignInDone)

        fun setUp() {
            isSignInRequired = isSignInRequired()
            isBiometricOptionScreenRequired = this@InitViewModel.isBiometricOptionScreenRequired()
        }

        fun getRegistrationNeeded() = registrationNeeded

        fun getShowBiometricConfirmation() = showBiometricConfirmation

        fun isBiometricConfirmationRequired() = isBiometricConfirmationRequired

        fun isBiometricOptionScreenRequired() = isBiometricOptionScreenRequired

        /*Group for view state*/

        fun onBackPressedSignIn() {
            attemptSignInDone = false
            registrationNeeded = true
        }

        fun onBiometricConfirmationDone() {
            showBiometricConfirmation = false
        }

        fun onBiometricEnabled() {
            showBiometricConfirmation = true
        }

        fun onNavigateToSignIn() {
            this.attemptSignInDone = true
            this.registrationNeeded = false
        }

        fun onRegistrationDone() {
            this.registrationNeeded = false
        }
    }


    // Factory for assisted injection
    companion object {
        fun provideFactory(
            application: Application,
            assistedFactory: InitViewModelFactory,
            logoutUri: Uri?,
            isOpenForLogout: Boolean
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                /**
                 * modelClass is not checked, and the assisted factory's InitViewModel is cast to
                 * T, so this factory only serves InitViewModel requests.
                 */
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val model = assistedFactory.create(application, logoutUri, isOpenForLogout)
                    return model as T
                }
            }
        }
    }
}
