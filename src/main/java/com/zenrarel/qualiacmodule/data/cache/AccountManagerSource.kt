/*
 * Keeps one login session for the module. Account-bound values such as the access token,
 * lifetimes, user names, codes, auth type and currency are stored as user data on the first
 * Android account of ACCOUNT_TYPE, while device-level flags are kept in a private
 * SharedPreferences file. Every account-bound read and write goes through getBrivotraAccount(), so
 * with no account, writes are silently dropped and reads return null or a fixed default. The login
 * hint and entry point are written to both stores and read from the account first, then from
 * preferences. Account-bound saves made before createAccount has added the account have no effect.
 */
package com.zenrarel.qualiacmodule.data.cache

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.domain.AuthType
import com.zenrarel.qualiacmodule.pojo.AuthenticationResponse
import com.zenrarel.qualiacmodule.utils.LoginLogoutUtils

class AccountManagerSource(val context: Context) : CacheSource {

    private val accountManager: AccountManager = AccountManager.get(context)
    /**
     * Holds values that must be readable without an account: the login hint and entry point
     * copies, the biometric flags and the debug-log settings.
     */
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override fun userHasAccount(): Boolean = accountManager.getAccountsByType(ACCOUNT_TYPE).isNotEmpty()

    /**
     * Each call queries AccountManager afresh rather than caching the account; when several
     * accounts of the type exist, the first one returned is the one every getter and setter uses.
     */
    override fun getBrivotraAccount(): Account? {
        return if (userHasAccount()) {
            // Now that UserHasAccount => accountsByType is not empty
            val accounts = accountManager.getAccountsByType(ACCOUNT_TYPE)
            accounts[0]
        } else
            null
    }

    override fun saveAuthType(authType: AuthType) {
        // Stores the enum constant's name, so getAuthType hands back that plain string rather than
        // an AuthType.
        getBrivotraAccount()?.let { accountManager.setUserData(it, AccountManagerSource.PREF_AUTH_TYPE, authType.name) }
    }

    override fun getAuthType(): String? {
        return getBrivotraAccount()?.let { accountManager.getUserData(it, AccountManagerSource.PREF_AUTH_TYPE) }
    }

    override fun saveLoginHint(loginHint: String) {
        getBrivotraAccount()?.let { accountManager.setUserData(it, AccountManagerSource.PREF_LOGIN_HINT, loginHint) }
        // The duplicate in preferences lets getLoginHint answer even when no account exists or the
        // account has no hint stored.
        sharedPreferences.edit().putString(AccountManagerSource.PREF_LOGIN_HINT, loginHint).apply()
    }

    override fun getLoginHint(): String? {
        // A null from the account side, whether there is no account or no stored value, falls
        // through the elvis to the preferences copy.
        return getBrivotraAccount()?.let { accountManager.getUserData(it, AccountManagerSource.PREF_LOGIN_HINT)}
                ?: sharedPreferences.getString(AccountManagerSource.PREF_LOGIN_HINT, null)
    }

    override fun saveLoginEntryPoint(entryPoint: String) {
        // An entry point failing checkUrlFormat is dropped from both stores without any error,
        // leaving any earlier value in place.
        if (LoginLogoutUtils.checkUrlFormat(entryPoint)) {
            getBrivotraAccount()?.let {
                accountManager.setUserData(it, AccountManagerSource.PREF_LOGIN_ENTRY_POINT, entryPoint)
            }
            sharedPreferences.edit().putString(AccountManagerSource.PREF_LOGIN_ENTRY_POINT, entryPoint).apply()
        }
    }

    override val loginEntryPoint: String? get() {
        return getBrivotraAccount()?.let { accountManager.getUserData(it, AccountManagerSource.PREF_LOGIN_ENTRY_POINT) }
                ?: sharedPreferences.getString(AccountManagerSource.PREF_LOGIN_ENTRY_POINT, null)
    }

    override fun getUserFirstName(): String? {
        return getBrivotraAccount()?.let { accountManager.getUserData(it, AccountManagerSource.PREF_USER_FIRST_NAME) }
    }

    override fun getUserLastName(): String? {
        return getBrivotraAccount()?.let { accountManager.getUserData(it, AccountManagerSource.PREF_USER_LAST_NAME) }
    }

    override fun getUserInternalNumber(): String? {
        return getBrivotraAccount()?.let { accountManager.getUserData(it, AccountManagerSource.PREF_USER_INTERNAL_NUMBER) }
    }

    override fun saveUserAccountCode(accountCode: String) {
        getBrivotraAccount()?.let { accountManager.setUserData(it, AccountManagerSource.PREF_USER_ACCOUNT_CODE, accountCode) }
    }

    override val userAccountCode: String? get() {
        return getBrivotraAccount()?.let {
            accountManager.getUserData(it, AccountManagerSource.PREF_USER_ACCOUNT_CODE)
        }

    }

    override fun saveAuthState(response: AuthenticationResponse) {
        getBrivotraAccount()?.let {
            // The access token goes into AccountManager's auth-token slot, which getAccessToken
            // reads back with peekAuthToken; everything else is saved as string user data.
            accountManager.setAuthToken(it, AccountManagerSource.AUTH_TOKEN_TYPE, response.accessToken)

            // The creation time is the local clock at save time in epoch milliseconds, not a value
            // taken from the response.
            accountManager.setUserData(it, AccountManagerSource.KEY_AM_TOKENS_DATETIME, System.currentTimeMillis().toString())
            accountManager.setUserData(it, AccountManagerSource.KEY_AM_ACCESS_TOKEN_LIFETIME, response.lifeTime.toString())
            // With a null or empty refresh token, neither refresh entry is touched, so the
            // previous refresh token and its lifetime stay stored.
            if (!response.refreshToken.isNullOrEmpty()) {
                accountManager.setUserData(it, AccountManagerSource.KEY_AM_REFRESH_TOKEN, response.refreshToken)
                accountManager.setUserData(it, AccountManagerSource.KEY_AM_REFRESH_TOKEN_LIFETIME, response.refreshTokenLifeTime.toString())
            }

            // getMustUseDashInHeader treats only the exact stored string "true" as true.
            accountManager.setUserData(it, AccountManagerSource.KEY_AM_MUST_USE_DASH_IN_LOGIN_HEADERS, response.mustUseDashInHeader)
        }
    }

    override fun getAccessToken(): String? {
        return getBrivotraAccount()?.let { accountManager.peekAuthToken(it, AccountManagerSource.AUTH_TOKEN_TYPE) }
    }

    /**
     * Returns null only when there is no account; with one, a stored "3600" gives 3600.
     */
    override fun getAccessTokenLifetime(): Long? {
        return getBrivotraAccount()?.let {
            val accessTokenLifetime = accountManager.getUserData(it, AccountManagerSource.KEY_AM_ACCESS_TOKEN_LIFETIME)
            // A missing or empty stored lifetime falls back to 60, and so does an unparsable one.
            if (accessTokenLifetime.isNullOrEmpty()) {
                60
            } else {
                try {
                    accessTokenLifetime.toLong()
                } catch (nfe: NumberFormatException) {
                    60
                }

            }
        }
    }

    override fun getRefreshToken(): String? {
        return getBrivotraAccount()?.let { accountManager.getUserData(it, AccountManagerSource.KEY_AM_REFRESH_TOKEN) }
    }

    /**
     * Same parsing as the access lifetime but with 0 as the fallback: a missing, empty or
     * non-numeric value such as "x" gives 0, while "86400" gives 86400.
     */
    override fun getRefreshTokenLifetime(): Long? {
        return getBrivotraAccount()?.let {
            val refreshTokenLifetime = accountManager.getUserData(it, AccountManagerSource.KEY_AM_REFRESH_TOKEN_LIFETIME)
            if (refreshTokenLifetime.isNullOrEmpty()) {
                0
            } else {
                try {
                    refreshTokenLifetime.toLong()
                } catch (nfe: NumberFormatException) {
                    0
                }

            }
        }
    }

    /**
     * With no stored time, the result is recomputed on each call as now minus 400000 ms; for
     * example, at 1000000 it returns "600000". Nothing is written back.
     */
    override fun getTokenCreationTime(): String? {
        return getBrivotraAccount()?.let {
            val tokenCreationTime = accountManager.getUserData(it, AccountManagerSource.KEY_AM_TOKENS_DATETIME)
            if (tokenCreationTime.isNullOrEmpty()) {
                (System.currentTimeMillis() - 400000).toString()
            } else {
                tokenCreationTime
            }
        }
    }

    override fun getMustUseDashInHeader(): Boolean {
        // Both a missing account and a missing key yield false.
        return getBrivotraAccount()?.let { accountManager.getUserData(it, AccountManagerSource.KEY_AM_MUST_USE_DASH_IN_LOGIN_HEADERS) == "true" }
                ?: false
    }

    override fun saveUserInfo(info: AuthenticationResponse.UserInfos) {
        getBrivotraAccount()?.let {
            accountManager.setUserData(it, AccountManagerSource.PREF_USER_LAST_NAME, info.name)
            accountManager.setUserData(it, AccountManagerSource.PREF_USER_FIRST_NAME, info.firstName)
            // The safe call passes a null resourceUser as null rather than as the text "null".
            accountManager.setUserData(it, AccountManagerSource.PREF_USER_INTERNAL_NUMBER, info.resourceUser?.toString())
        }
    }

    override fun removeAccount(callback: AccountManagerCallback<Bundle>) {
        getBrivotraAccount()?.let {
            // The two caught exceptions are swallowed, and with no account nothing runs; in both
            // cases the callback is never called.
            try {
                // From API 22, the overload that takes the callback is used; the older overload
                // gets a null callback, so callers on earlier versions never receive one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    AccountManager.get(context).removeAccount(it, null, callback, null)
                } else {
                    AccountManager.get(context).removeAccount(it, null, null)
                }
            } catch (nsee: IllegalArgumentException) {
                // ignore account not found
            } catch (ex: ArrayIndexOutOfBoundsException) {
                // ignore account not found
            }
        }
    }

    override fun createAccount(authResponse: AuthenticationResponse, entryPointURI: String, authType: AuthType, inputUser: String?) {

        val accountName: String
        // The name is the first non-null of userCode, name, inputUser and the string resource; for
        // example, a null userCode with name "Doe" gives "Doe".
        accountName = if (authResponse.userInfos.userCode == null) {
            if (authResponse.userInfos.name == null) {
                inputUser ?: context.getString(R.string.brivotra)
            } else {
                authResponse.userInfos.name
            }
        } else
            authResponse.userInfos.userCode

        // AccountManager account creation
        val account = Account(accountName, ACCOUNT_TYPE)
        // The account is added with no password and no extras, and the Boolean result of
        // addAccountExplicitly is not checked.
        accountManager.addAccountExplicitly(account, null, null)

        // These saves must follow account creation because each one writes through
        // getBrivotraAccount().
        saveUserAccountCode(accountName)
        // The entry point still passes through saveLoginEntryPoint's URL check, so a badly formed
        // URI is not stored.
        saveLoginEntryPoint(entryPointURI)
        saveAuthState(authResponse)
        saveAuthType(authType)
        authResponse.userInfos?.let { userInfo -> saveUserInfo(userInfo) }
    }

    override fun saveUserDefaultCurrency(defaultCurrency: String) {
        getBrivotraAccount()?.let { accountManager.setUserData(it, AccountManagerSource.PREF_USER_DEFAULT_CURRENCY, defaultCurrency) }
    }

    override val userDefaultCurrency: String? get() {
        return getBrivotraAccount()?.let { accountManager.getUserData(it, AccountManagerSource.PREF_USER_DEFAULT_CURRENCY) }
    }

    override fun saveBiometricUnlockEnabled(isEnabled: Boolean) {
        // Biometric and debug settings live only in preferences, so they survive removeAccount and
        // a later createAccount.
        sharedPreferences.edit().putBoolean(AccountManagerSource.BIOMETRIC_UNLOCK_ENABLED, isEnabled).apply()
    }

    override fun getIfBiometricUnlockEnabled() :Boolean {
        return sharedPreferences.getBoolean(AccountManagerSource.BIOMETRIC_UNLOCK_ENABLED, false)
    }

    override fun updateBiometricOptionScreenShown(isBiometricOptionScreenShown: Boolean) {
        sharedPreferences.edit().putBoolean(AccountManagerSource.IS_BIOMETRIC_OPTION_SCREEN_SHOWN, isBiometricOptionScreenShown).apply()
    }

    override fun isBiometricOptionScreenShown(): Boolean {
        return sharedPreferences.getBoolean(AccountManagerSource.IS_BIOMETRIC_OPTION_SCREEN_SHOWN, false)
    }

    override val isDebugModeEnabled: Boolean get() =
            sharedPreferences.getBoolean(AccountManagerSource.KEY_SHARED_PREFERENCES_ENABLE_DEBUG_LOGS, false)

    override fun updateDebugModeEnabled(isEnabled: Boolean) {
        sharedPreferences.edit().putBoolean(AccountManagerSource.KEY_SHARED_PREFERENCES_ENABLE_DEBUG_LOGS, isEnabled).apply()
    }

    override fun getDebugLogsFilePath(): String? =
            sharedPreferences.getString(AccountManagerSource.KEY_SHARED_PREFERENCES_DEBUG_LOGS_FILE_PATH, null)


    override fun saveDebugLogsFilePath(filePath: String?) {
        // Passing null to putString removes the key, after which getDebugLogsFilePath returns
        // null.
        sharedPreferences.edit().putString(AccountManagerSource.KEY_SHARED_PREFERENCES_DEBUG_LOGS_FILE_PATH, filePath).apply()
    }

    companion object {

        /**
         * Public so that other code can refer to the same account type; every other constant is a
         * key private to this class.
         */
        const val ACCOUNT_TYPE = "zenrarel.com"
        private const val KEY_AM_TOKENS_DATETIME = "KEY_AM_TOKENS_DATETIME"
        private const val KEY_AM_ACCESS_TOKEN_LIFETIME = "KEY_AM_ACCESS_TOKEN_LIFETIME"
        private const val KEY_AM_REFRESH_TOKEN_LIFETIME = "KEY_AM_REFRESH_TOKEN_LIFETIME"
        private const val KEY_AM_REFRESH_TOKEN = "KEY_AM_REFRESH_TOKEN"
        private const val KEY_AM_MUST_USE_DASH_IN_LOGIN_HEADERS = "KEY_AM_MUST_USE_DASH_IN_LOGIN_HEADERS"
        private const val PREF_USER_LAST_NAME = "KEY_AM_USER_LAST_NAME"
        private const val PREF_USER_FIRST_NAME = "KEY_AM_USER_FIRST_NAME"
        private const val PREF_USER_INTERNAL_NUMBER = "KEY_AM_USER_RESOURCE_USER"
        private const val PREF_USER_ACCOUNT_CODE = "KEY_AM_USER_ZENRAREL_ID"
        private const val PREF_USER_DEFAULT_CURRENCY = "KEY_AM_DEFAULT_CURRENCY"
        private const val AUTH_TOKEN_TYPE = "ZENRAREL_JWT_TOKEN"
        private const val PREF_LOGIN_ENTRY_POINT = "KEY_AM_SERVER_URL"
        private const val PREF_LOGIN_HINT = "PREF_LOGIN_HINT"
        private const val PREF_AUTH_TYPE = "PREF_AUTH_TYPE"
        /**
         * Names the preference file opened in MODE_PRIVATE for the sharedPreferences field.
         */
        private const val PREFS_NAME = "XRPU_PREFERENCES"
        private const val BIOMETRIC_UNLOCK_ENABLED = "BIOMETRIC_UNLOCK_ENABLED"
        private const val IS_BIOMETRIC_OPTION_SCREEN_SHOWN = "PREF_IS_BIOMETRIC_OPTION_SCREEN_SHOWN"

        private const val KEY_SHARED_PREFERENCES_ENABLE_DEBUG_LOGS = "KEY_SHARED_PREFERENCES_ENABLE_DEBUG_LOGS"
        private const val KEY_SHARED_PREFERENCES_DEBUG_LOGS_FILE_PATH = "KEY_SHARED_PREFERENCES_DEBUG_LOGS_FILE_PATH"
    }
}
