/*
 * Backs a sign-in screen through data binding. It holds the user and password text, with the user
 * field prefilled from the cached login hint, and keeps isLoggable true only while both fields are
 * non-empty. The sign-in and lost-password calls each build a new sign-in service and
 * SignInRepository for a server URL and return the repository's LiveData. The caller then passes a
 * successful response to onPostSignIn to create the cached account, and may call
 * saveInputLoginForNextSignIn to keep the user name. Instances are made through provideFactory,
 * which uses the assisted factory to supply the application, server URL and FCM token.
 */
package com.zenrarel.qualiacmodule.signin

import android.app.Application
import android.provider.Settings
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenrarel.qualiacmodule.ZenrarelPackagesUtils
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.data.cache.CacheSource
import com.zenrarel.qualiacmodule.di.CgdAppServerVersion
import com.zenrarel.qualiacmodule.di.CgdAppVersion
import com.zenrarel.qualiacmodule.di.CgdNetworkModule
import com.zenrarel.qualiacmodule.domain.AuthType
import com.zenrarel.qualiacmodule.pojo.AuthenticationResponse
import com.zenrarel.qualiacmodule.pojo.foundationsMobile.MobileAuthenticationResponse
import com.zenrarel.qualiacmodule.repository.InitDataSource
import com.zenrarel.qualiacmodule.repository.SignInRepository
import com.zenrarel.qualiacmodule.utils.LoginLogoutUtils
import com.zenrarel.qualiacmodule.utils.StringUtils
import com.zenrarel.qualiacmodule.utils.network.Resource
import com.zenrarel.qualiacmodule.viewmodel.ObservableAndroidViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class SignInViewModel @AssistedInject constructor(
        @Assisted application: Application,
        @CgdAppVersion val applicationVersion: String,
        @CgdAppServerVersion private val serverVersion: String,
        private val cacheSource: CacheSource,
        @Assisted("serverUrlEntryPoint") private val serverUrlEntryPoint: String,
        @Assisted("fcmToken") private val fcmToken: String?): ObservableAndroidViewModel(application) {

    /**
     * Starts false even when the user field is prefilled, because the password always starts
     * empty.
     */
    var isLoggable: ObservableBoolean
    private var userInput: String
    private var passwordInput: String

    init {
        userInput = LoginLogoutUtils.getPreInputUserIdFieldValue(getApplication(), cacheSource.getLoginHint())
        passwordInput = ""
        isLoggable = ObservableBoolean(false)
    }

    @Bindable
    fun getInputUser(): String {
        return userInput
    }

    @Bindable
    fun getInputPassword(): String {
        return passwordInput
    }

    /**
     * Each setter recomputes isLoggable, so a view bound to it follows every keystroke.
     */
    fun setInputUser(value: String){
        userInput = value
        isLoggable.set(computeLoggable())
    }


    fun setInputPassword(value: String){
        passwordInput = value
        isLoggable.set(computeLoggable())
    }

    /**
     * Checks the untrimmed text, so a password of "  " counts as filled here but is sent as an
     * empty string after trimming in attemptOnPremiseLogin.
     */
    private fun computeLoggable() = userInput.isNotEmpty() && passwordInput.isNotEmpty()

    fun printApplicationName(): String? {
        val packName = getApplication<Application>().packageName
        return packName?.let {
            getApplication<Application>().getString(ZenrarelPackagesUtils.getInitApplicationNameFromPackageName(it))
        }
    }

    fun getTitle(): String {
        return getApplication<Application>().getString(R.string.connect)
    }

    fun printApplicationVersion(): String {
        // The version is spread as the single value inserted into the version prefix string.
        return StringUtils.getStringWithValue(getApplication<Application>().getString(R.string.version_prefix), *arrayOf(applicationVersion))
    }

    fun saveInputLoginForNextSignIn(){
        cacheSource.saveLoginHint(userInput)
    }

    fun attemptOnPremiseLogin(): LiveData<Resource<MobileAuthenticationResponse>> {
        // A new service and repository are built on every attempt, using the debug flag as it is
        // at call time.
        val initDataSource = InitDataSource(CgdNetworkModule.provideSignInService(getApplication(), serverUrlEntryPoint, cacheSource.isDebugModeEnabled))
        val repository = SignInRepository(initDataSource)
        val trimUserInput = userInput.trim()
        val trimPasswordInput = passwordInput.trim()
        // Pads the server version to three parts, e.g. "5" becomes "5.0.0".
        val serverVersionStatic = serverVersion + ".0.0"
        // The device's ANDROID_ID is sent as the installation identifier.
        val installationId = Settings.Secure.getString(getApplication<Application>().contentResolver, Settings.Secure.ANDROID_ID)
        return repository.onPremiseSignIn(trimUserInput, trimPasswordInput, serverVersionStatic, installationId, fcmToken)
    }

    /**
     * A null response creates no account. The account is stored under the untrimmed user input,
     * not the trimmed value that was sent.
     */
    fun onPostSignIn(mobileAuthenticationResponse: AuthenticationResponse?) {
        mobileAuthenticationResponse?.let {
            cacheSource.createAccount(it, serverUrlEntryPoint, AuthType.ONPREMISE, userInput)
        }
    }

    fun attemptOnPremiseLostPassword(user: String, mail:String, serverUrl : String): LiveData<Resource<String>> {
        // Targets the serverUrl argument rather than the injected serverUrlEntryPoint.
        val initDataSource = InitDataSource(CgdNetworkModule.provideSignInService(getApplication(), serverUrl, cacheSource.isDebugModeEnabled))
        val repository = SignInRepository(initDataSource)
        val packageName = getApplication<Application>().packageName
        // The scheme passed to the server is derived from the app's package name.
        return repository.onPremiseLostPassword(user, mail, ZenrarelPackagesUtils.getSchemeFromPackage(packageName))
    }

    companion object{

        fun provideFactory(
                assistedFactory: SignInViewModelFactory,
                application: Application,
                serverUrlEntryPoint: String,
                fcmToken: String?
        ): ViewModelProvider.Factory {
            // Ignores modelClass and always builds a SignInViewModel, cast to the requested type.
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(application, serverUrlEntryPoint, fcmToken) as T
                }
            }
        }
    }
}
