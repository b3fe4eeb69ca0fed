package com.zenrarel.qualiacmodule.data.cache

import android.accounts.Account
import android.accounts.AccountManagerCallback
import android.os.Bundle
import com.zenrarel.qualiacmodule.domain.AuthType
import com.zenrarel.qualiacmodule.pojo.AuthenticationResponse

/**
 * Persistence contract for the signed-in account, its tokens and related app settings.
 */
interface CacheSource {

    /**
     * Indicates if the Account Manager contains the Brivotra Account type
     */
    fun userHasAccount(): Boolean

    /**
     * Returns the Brivotra account, or null if there is none
     */
    fun getBrivotraAccount(): Account?

    /**
     * Saves the type of authentication
     */
    fun saveAuthType(authType: AuthType)

    /**
     * Retrieves the type of authentication
     */
    fun getAuthType(): String?

    /**
     * Saves the user login hint
     */
    fun saveLoginHint(loginHint: String)

    /**
     * Retrieves the user login hint
     */
    fun getLoginHint(): String?

    /**
     * [String] Saves the login entry point
     */
    fun saveLoginEntryPoint(entryPoint: String)

    /**
     * Retrieves the login entry point
     * @return [String]
     */
    val loginEntryPoint: String?

    /**
     * Retrieves the first name of the Zenrarel account user
     * @return [String]
     */
    fun getUserFirstName(): String?
    /**
     * Retrieves the last name of the Zenrarel account user
     * @return [String]
     */
    fun getUserLastName(): String?
    /**
     * Retrieves the internal number of the Zenrarel account user
     * @return [String]
     */
    fun getUserInternalNumber(): String?

    /**
     * Stores the user account code
     */
    fun saveUserAccountCode(accountCode: String)

    /**
     * Retrieves the user account code
     * @return [String]
     */
    val userAccountCode: String?

    /**
     * Persists an [com.zenrarel.qualiacmodule.pojo.AuthenticationResponse] tied to the current account
     * @param response The [com.zenrarel.qualiacmodule.pojo.AuthenticationResponse] to persist
     */
    fun saveAuthState(response: AuthenticationResponse)

    /**
     * Returns the stored access token of the Zenrarel account.
     */
    fun getAccessToken(): String?

    /**
     * Returns the stored access token lifetime of the Zenrarel account.
     */
    fun getAccessTokenLifetime(): Long?

    /**
     * Returns the stored refresh token of the Zenrarel account.
     */
    fun getRefreshToken(): String?

    /**
     * Returns the stored refresh token lifetime of the Zenrarel account.
     */
    fun getRefreshTokenLifetime(): Long?

    /**
     * Returns the tokens creation time.
     */
    fun getTokenCreationTime(): String?

    /**
     * Returns the "Must Use Dash In Header" property for login to Zenrarel
     */
    fun getMustUseDashInHeader(): Boolean

    /**
     * Set the user infos
     */
    fun saveUserInfo(info: AuthenticationResponse.UserInfos)

    /**
     * Removes the current account
     */
    fun removeAccount(callback: AccountManagerCallback<Bundle>)

    /**
     * Create an account for the user
     * @param authResponse [AuthenticationResponse] response
     * @param entryPointURI [String]
     * @param authType [AuthType]
     * @param inputUser [String] default null
     */
    fun createAccount(authResponse: AuthenticationResponse, entryPointURI: String, authType: AuthType, inputUser: String? = null)

    /**
     * Set the default currency
     */
    fun saveUserDefaultCurrency(defaultCurrency: String)

    /**
     * Returns the default currency
     * @return [String]
     */
    val userDefaultCurrency: String?

    fun getIfBiometricUnlockEnabled(): Boolean

    /**
     * Stored independently of the account.
     */
    fun saveBiometricUnlockEnabled(isEnabled: Boolean)

    fun isBiometricOptionScreenShown(): Boolean

    /**
     * Records whether the biometric option screen has been displayed.
     */
    fun updateBiometricOptionScreenShown(isBiometricOptionScreenShown: Boolean)

    val isDebugModeEnabled: Boolean

    fun updateDebugModeEnabled(isEnabled: Boolean)

    /**
     * Passing null removes the stored path.
     */
    fun saveDebugLogsFilePath(filePath: String?)

    fun getDebugLogsFilePath(): String?
}
