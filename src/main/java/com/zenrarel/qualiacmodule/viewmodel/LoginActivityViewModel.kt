/*
 * Holds the login form for data binding: login, password and server URL, whose setters each
 * re-evaluate isLoggable and notify bound views. The nested factory pre-fills login and URL from
 * LoginLogoutUtils and takes package name and version from intent extras, null when absent, which
 * the two print methods turn into display strings. A scanned value can fill all fields through a
 * debug format or else becomes the URL.
 */
package com.zenrarel.qualiacmodule.viewmodel

import android.app.Application
import android.content.Intent
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenrarel.qualiacmodule.BR
import com.zenrarel.qualiacmodule.ZenrarelPackagesUtils
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.utils.LoginLogoutUtils
import com.zenrarel.qualiacmodule.utils.RegexUtils
import com.zenrarel.qualiacmodule.utils.StringUtils

class LoginActivityViewModel
constructor(
    application: Application,
    login: String,
    url: String,
    val packageName: String?,
    val applicationVersion: String?
) : ObservableAndroidViewModel(application) {

    @Bindable
    var inputLogin: String = login
        set(newValue) {
            field = newValue
            isLoggable.set(computeLoggable())
            notifyPropertyChanged(BR.inputLogin)
        }
    @Bindable
    var inputPassword: String = ""
        set(newValue) {
            field = newValue
            isLoggable.set(computeLoggable())
            notifyPropertyChanged(BR.inputPassword)
        }
    @Bindable
    var inputUrl: String = url
        set(newValue) {
            field = newValue
            isLoggable.set(computeLoggable())
            notifyPropertyChanged(BR.inputUrl)
        }

    // Starting false agrees with computeLoggable at construction, because the password always
    // starts empty.
    var isLoggable: ObservableBoolean =
        ObservableBoolean(false)

    // All three fields must be non-empty and the URL must pass RegexUtils.matchHttpUrl; for
    // example a filled login and password with an empty URL gives false.
    private fun computeLoggable(): Boolean = inputLogin.isNotEmpty() &&
            inputPassword.isNotEmpty() &&
            inputUrl.isNotEmpty() &&
            RegexUtils.matchHttpUrl(inputUrl)


    fun printApplicationVersion(): String? =
        if (applicationVersion != null) {
            StringUtils.getStringWithValue(
                getApplication<Application>().getString(R.string.version_prefix),
                *arrayOf(applicationVersion)
            )
        } else {
            null
        }

    fun printApplicationName(): String? =
        if (packageName != null) {
            getApplication<Application>()
                .getString(
                    ZenrarelPackagesUtils.getInitApplicationNameFromPackageName(
                        packageName
                    )
                )
        } else {
            null
        }



    // A value starting with "debug" is split on commas as debug,login,password,url; for example
    // "debug,user,pw,host" sets login user, password pw and URL formatUrlForRetrofit("host"). Any
    // other value becomes the URL, with null becoming empty.
    fun onScanDebugLoginInformations(scannedValue: String?) {
        if (!scannedValue.isNullOrEmpty() && scannedValue.startsWith("debug")) {
            try {
                val tokens = scannedValue.split(",".toRegex()).toTypedArray()
                inputLogin = tokens[1]
                inputPassword = tokens[2]
                inputUrl = LoginLogoutUtils
                    .formatUrlForRetrofit(
                        tokens[3]
                    )
            } catch (e: Exception) {
                // Reached when there are fewer than four tokens or the URL formatting throws; a
                // login or password assigned before the failure stays set, and the whole scanned
                // string becomes the URL.
                inputUrl = scannedValue
            }
        } else {
            inputUrl = scannedValue ?: ""
        }
    }

    class LoginActivityViewModelFactory(
        private val application: Application,
        private val intent: Intent
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            LoginActivityViewModel(
                application,
                LoginLogoutUtils.getPreInputUserIdFieldValue(
                    application
                ),
                LoginLogoutUtils.getPreInputURLFieldValue(
                    application
                ),
                packageName = if (intent.hasExtra("KEY_APPLICATION_PACKAGE_NAME")) {
                    intent.getStringExtra("KEY_APPLICATION_PACKAGE_NAME")
                } else null,
                applicationVersion = if (intent.hasExtra("KEY_APPLICATION_VERSION")) {
                    intent.getStringExtra("KEY_APPLICATION_VERSION")
                } else null
            ) as T
    }
}
