/*
 * Backs the server-choice sign-in screen. It keeps the server URL the user types and recomputes
 * the `loggable` flag on every change. Each repository call builds a fresh `SignInRepository`
 * aimed at that URL. `getEntryPointsDiscovery` clears every provider flag, and the caller must
 * then pass the fetched list to `onPostGetDiscoveryUrl`. That call stores the list, derives one
 * availability flag per provider code and writes the default auth type into the shared
 * `LoginEntryPointDataHandler`. The query helpers read `signInEntryPoints`, which is an empty list
 * until that call, so they report no providers before discovery.
 */
package com.zenrarel.qualiacmodule.signin

import android.app.Application
import android.net.Uri

import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.zenrarel.qualiacmodule.ZenrarelPackagesUtils
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.data.cache.CacheSource
import com.zenrarel.qualiacmodule.di.CgdAppVersion
import com.zenrarel.qualiacmodule.di.CgdNetworkModule
import com.zenrarel.qualiacmodule.domain.AuthType
import com.zenrarel.qualiacmodule.qualiacaccountmanager.AccessTokenManager
import com.zenrarel.qualiacmodule.repository.InitDataSource
import com.zenrarel.qualiacmodule.repository.SignInRepository
import com.zenrarel.qualiacmodule.utils.LoginLogoutUtils
import com.zenrarel.qualiacmodule.utils.RegexUtils
import com.zenrarel.qualiacmodule.utils.StringUtils
import com.zenrarel.qualiacmodule.utils.network.Resource
import com.zenrarel.qualiacmodule.viewmodel.ObservableAndroidViewModel

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.security.NoSuchAlgorithmException

import kotlinx.coroutines.launch

class SignInEntryPointViewModel @AssistedInject constructor(

    @CgdAppVersion val applicationVersion: String,

    private val cacheSource: CacheSource,

    @Assisted application: Application) : ObservableAndroidViewModel(application) {

    /**
     * Toggled only through `startLoading` and `stopLoading`, so the bound view can show progress.
     */
    var loading: ObservableBoolean = ObservableBoolean(false)

    private var inputUrl: String
    private val loggable: MutableLiveData<Boolean>

    private val signInEntryPoints: MutableLiveData<List<OpenIdProviderPojo>>

    val microsoftSignInUrl: MutableLiveData<String?> = MutableLiveData(null)
    val googleSignInUrl: MutableLiveData<String?> = MutableLiveData(null)
    val appleSignInUrl: MutableLiveData<String?> = MutableLiveData(null)

    val brivotraPassportSignInAvailable = MutableLiveData(false)
    val googleSignInAvailable = MutableLiveData(false)
    val microsoftSignInAvailable = MutableLiveData(false)
    val appleSignInAvailable = MutableLiveData(false)
    /**
     * Starts true so the on-premise form shows before any discovery; `resetEntryPoints` restores
     * this default.
     */
    val onPremiseSignInAvailable = MutableLiveData(true)
    val onPremiseSSOSignInAvailable = MutableLiveData(false)

    fun startLoading() {
        loading.set(true)
    }

    fun stopLoading() {
        loading.set(false)
    }

    /**
     * Resets the flags first so providers from a previously queried server do not stay visible
     * while the new request is pending.
     */
    fun getEntryPointsDiscovery(): LiveData<Resource<List<OpenIdProviderPojo>>> {
        resetEntryPoints()
        return signInRepository.getEntryPointsDiscovery()
    }

    @Throws(NoSuchAlgorithmException::class)
    fun brivotraPassportSignInUrl(): LiveData<Resource<OpenIdDiscoveryEntryPoint>> {
        // Sends the device id, the app name derived from the package and a freshly built code
        // challenge; it throws `NoSuchAlgorithmException` if building the challenge fails.
        return signInRepository.getBrivotraPassportOpenIdURL(getDeviceUniqueId(),
                ZenrarelPackagesUtils.getOpenIdAppNameFromPackage(getApplication<Application>().packageName),
                generateCodeChallenge())
    }

    /**
     * This is a getter, so each access creates a new repository and service bound to `inputUrl` at
     * that moment. Changing the URL therefore affects the next call but not a request already
     * made.
     */
    private val signInRepository
        get() = SignInRepository(
                InitDataSource(
                        CgdNetworkModule.provideSignInService(
                                getApplication(),
                                inputUrl,
                                cacheSource.isDebugModeEnabled
                        )
                )
        )

    @Bindable
    fun getInputUrl() = inputUrl

    /**
     * Recomputes `loggable` on every edit so the bound view tracks validity as the user types.
     */
    fun setInputUrl(value: String) {
        inputUrl = value
        loggable.value = isLoggable()
    }

    fun loggable() = loggable

    private fun setUpPreInputURL(): String {
        return LoginLogoutUtils.getPreInputURLFieldValue(getApplication(), cacheSource.loginEntryPoint)
    }

    private fun isLoggable(): Boolean {
        // The URL is accepted only if it is non-empty and passes both the format check and the
        // HTTP regex; failing either one yields false.
        return inputUrl.isNotEmpty() && LoginLogoutUtils.checkUrlFormat(inputUrl) && RegexUtils.matchHttpUrl(inputUrl)
    }

    private fun getDeviceUniqueId(): String {
        return LoginLogoutUtils.getDeviceUniqueId(getApplication())
    }

    fun printApplicationName(): String? {
        val packageName = getApplication<Application>().packageName
        // Returns null instead of a name when the package name is null.
        return if (packageName != null)
            getApplication<Application>().getString(ZenrarelPackagesUtils.getInitApplicationNameFromPackageName(packageName))
        else null
    }

    fun getTitle(): String {
        return getApplication<Application>().getString(R.string.server_choice)
    }

    fun printApplicationVersion(): String {
        return StringUtils.getStringWithValue(
                getApplication<Application>().getString(R.string.version_prefix),
                applicationVersion
        )
    }

    @Throws(NoSuchAlgorithmException::class)
    private fun generateCodeChallenge(): String {
        return AccessTokenManager(getApplication(), cacheSource).buildCodeChallenge()
    }

    private fun resetEntryPoints() {
        microsoftSignInUrl.value = null
        googleSignInUrl.value = null
        appleSignInUrl.value = null
        brivotraPassportSignInAvailable.value = false
        googleSignInAvailable.value = false
        microsoftSignInAvailable.value = false
        appleSignInAvailable.value = false
        onPremiseSignInAvailable.value = true
        onPremiseSSOSignInAvailable.value = false
    }

    private fun isSocialSignInAvailable(): Boolean {
        // The `!!` holds because the list starts empty and is only replaced by a non-null list;
        // with no entries this returns false.
        return signInEntryPoints.value!!.any { it.isSocialSignIn }
    }

    fun isOnlyOnPremiseSignIn(): Boolean {
        // Example: [ONPREMISE] gives true, while [ONPREMISE, GOOGLE] or an empty list gives false.
        return signInEntryPoints.value!!.size == 1 && signInEntryPoints.value!![0].code == "ONPREMISE"
    }

    /**
     * Reads the shared auth type set by `setUpDefaultAuthType` or `setUpAuthType` and returns its
     * enum constant name.
     */
    val defaultSignIn: String get() {
        return LoginEntryPointDataHandler.authType.name
    }

    fun uniqueSocialSignInAvailable(): String? {
        val socials = signInEntryPoints.value!!.count { it.isSocialSignIn }
        // Returns a code only when exactly one social entry exists and it is marked default.
        // Example: one non-default social gives null, and two socials give null even if one is the
        // default.
        return if (socials == 1) signInEntryPoints.value!!.find { it.isSocialSignIn && it.isDefault }?.code else null
    }

    fun mustUseLoginDivider(): Boolean {
        // The divider is needed only when social buttons and the on-premise form are both shown.
        return isSocialSignInAvailable() && onPremiseSignInAvailable.value == true
    }

    fun onPostGetDiscoveryUrl(entryPoints: List<OpenIdProviderPojo>) {
        // Each entry gets `setUp()` before the list is stored and flags are derived.
        entryPoints.forEach { it.setUp() }
        signInEntryPoints.value = entryPoints
        // Flags match codes exactly; a code not listed here sets no flag, but it still counts
        // toward the social and default checks.
        googleSignInAvailable.value = entryPoints.firstOrNull { it.code == "GOOGLE" } != null
        microsoftSignInAvailable.value = entryPoints.firstOrNull { it.code == "MICROSOFT" } != null
        appleSignInAvailable.value = entryPoints.firstOrNull { it.code == "APPLE" } != null
        brivotraPassportSignInAvailable.value = entryPoints.firstOrNull { it.code == "PASSEPORT" } != null
        onPremiseSignInAvailable.value = entryPoints.firstOrNull { it.code == "ONPREMISE" } != null
        onPremiseSSOSignInAvailable.value = entryPoints.firstOrNull { it.code == "ONPREMISESSO" } != null

        // Runs in `viewModelScope`, so it is cancelled if the ViewModel is cleared first.
        viewModelScope.launch { setUpDefaultAuthType(entryPoints) }
    }

    // Falls back to on-premise sign-in when no provider is marked as default
    private fun  setUpDefaultAuthType(entryPoints: List<OpenIdProviderPojo>) {
        // `AuthType.valueOf` throws `IllegalArgumentException` if the default entry's code is not
        // an `AuthType` constant name; if several entries are default, the first one wins.
        LoginEntryPointDataHandler.authType = AuthType.valueOf(entryPoints.firstOrNull { it.isDefault == true }?.code ?: "ONPREMISE")
    }

    fun setUpAuthType(authType: AuthType) {
        LoginEntryPointDataHandler.authType = authType
    }

    @Throws(NoSuchAlgorithmException::class)
    fun buildOnPremiseSSOSignInUrl(): Uri {
        return Uri.parse(inputUrl).buildUpon()
            .appendPath("security")
            .appendPath("authenticationSSOMobile").appendQueryParameter("CC", generateCodeChallenge())
            .appendQueryParameter("mobileAppName", ZenrarelPackagesUtils.getOpenIdAppNameFromPackage(getApplication<Application>().packageName))
            .appendQueryParameter("UID", getDeviceUniqueId())
            .build()
    }

    fun saveEntryPoint() {
        // Saves `inputUrl` exactly as it stands; `isLoggable` is not checked here.
        viewModelScope.launch { cacheSource.saveLoginEntryPoint(inputUrl) }
    }

    /**
     * `inputUrl` must be assigned before `isLoggable()` runs, because that check reads it.
     */
    init {
        inputUrl = setUpPreInputURL()
        loggable = MutableLiveData(isLoggable())
        signInEntryPoints = MutableLiveData(mutableListOf())
    }

    companion object {
        /**
         * Ignores `modelClass` and always builds a `SignInEntryPointViewModel`, so the unchecked
         * cast succeeds only when that type is requested.
         */
        fun provideFactory(
                application: Application,
                assistedFactory: SignInEntryPointViewModelFactory
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(application) as T
            }
        }
    }
}
