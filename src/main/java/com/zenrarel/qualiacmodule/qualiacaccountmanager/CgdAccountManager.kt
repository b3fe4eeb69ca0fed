/*
 * Wraps Android's AccountManager around the first account of type "zenrarel.com", keeping login,
 * server URL, names and token metadata as per-account user data. Each getter resolves that account
 * through getUserAccount. When there is no account or no value, a getter falls back to an empty
 * string, 0, 60, -1 or a past timestamp. setUpAccount has to run before the getters return stored
 * values, and removeUserAccount deletes the first account of the type again. The class is a Hilt
 * singleton and also has a companion SingletonHolder entry point.
 */
package com.zenrarel.qualiacmodule.qualiacaccountmanager

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.zenrarel.qualiacmodule.utils.SingletonHolder
import com.zenrarel.qualiacmodule.utils.StringUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CgdAccountManager @Inject constructor(@ApplicationContext context: Context) {

    /**
     * Read once at construction from Settings.Secure and kept for the lifetime of this instance.
     */
    val deviceUniqueId: String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    private var accountManager: AccountManager = android.accounts.AccountManager.get(context)

    /*
    * Communication methods
    */

    fun hasUserAccount(): Boolean {
        // Only accounts of the "zenrarel.com" type are counted.
        return accountManager.getAccountsByType("zenrarel.com").isNotEmpty()
    }

    fun getUserAccount(): Account? {
        // If several accounts of the type exist, index 0 is used, so every read and write goes to
        // whichever account the AccountManager lists first.
        return if (this.hasUserAccount()) {
            accountManager.getAccountsByType("zenrarel.com")[0]
        } else {
            null
        }
    }

    fun getUserId(): String {
        return this.getUserData("KEY_AM_USER_ZENRAREL_ID")
    }

    fun getUserServerUrl(): String {
        return this.getUserData("KEY_AM_SERVER_URL")
    }

    fun getUserData(userDataKey: String): String {
        val account = getUserAccount()
        // A missing account and a missing key both give an empty string, so callers cannot tell an
        // absent value from a stored empty one.
        return if (account != null && accountManager.getUserData(account, userDataKey) != null) {
            accountManager.getUserData(account, userDataKey)
        } else ""
    }

    fun setUserData(dataKey: String, dataValue: String) {
        val account = getUserAccount()
        // Without an account the write is dropped silently.
        if (account != null) {
            accountManager.setUserData(account, dataKey, dataValue)
        }
    }

    fun getAccessTokenLifeTime(): Long {
        val tokenLifeTimeString: String =
            this.getUserData("KEY_AM_ACCESS_TOKEN_LIFETIME")
        // An empty value gives 60 (60 * 1), and an unparsable one such as "1h" also gives 60.
        if ("" == tokenLifeTimeString) {
            return ((60 * 1).toLong())
        }
        try {
            return tokenLifeTimeString.toLong()
        } catch (e: NumberFormatException) {
            return 60
        }
    }

    fun getAccessToken(): String {
        val account = getUserAccount()
        return if (account != null) {
            // peekAuthToken only reads the cached token and does not request a new one; a null
            // token becomes an empty string.
            accountManager.peekAuthToken(account, "ZENRAREL_JWT_TOKEN") ?: ""
        } else {
            ""
        }
    }

    fun getRefreshTokenLifeTime(): Long {
        val refreshTokenLifeTime =
            this.getUserData("KEY_AM_REFRESH_TOKEN_LIFETIME")
        // Unlike the access token lifetime, a missing or unparsable refresh lifetime becomes 0.
        if ("" == refreshTokenLifeTime) {
            return  0
        }
        return try {
            refreshTokenLifeTime.toLong()
        } catch (e: NumberFormatException) {
            0
        }
    }

    fun getTokensCreationTime(): String {
        val tokenCreationTime = this.getUserData("KEY_AM_TOKENS_DATETIME")
        // With no stored time, this returns a millisecond timestamp 400000 ms in the past: for a
        // clock at 1000000 it returns "600000". A stored value is returned as it is, without
        // parsing.
        return if (tokenCreationTime.isEmpty()) {
            (System.currentTimeMillis() - 400000).toString()
        } else tokenCreationTime
    }

    fun getRefreshToken(): String {
        return this.getUserData("KEY_AM_REFRESH_TOKEN")
    }

    fun getUserInternalNumber(): Int {
        val userRessourceUserString: String =
            this.getUserData("KEY_AM_USER_RESOURCE_USER")
        // Returns -1 for missing data or any parse failure, so "12a" gives -1 while "42" gives 42.
        return if ("" == userRessourceUserString) {
            -1
        } else try {
            Integer.parseInt(userRessourceUserString)
        } catch (e: Exception) {
            -1
        }
    }

    fun printUserFullName(): String {
        val list = ArrayList<String>()
        list.add(this.getUserFirstName())
        list.add(this.getUserLastName())
        // Either part may be an empty string when unset; StringUtils does the joining.
        return StringUtils.getConcatenatedStringWithSeparator(list, " ")
    }

    /**
     * Takes the first character of each name, so a first name "Abc" with an empty last name gives
     * "A". Each name getter is called twice, and each call reads the account again.
     */
    fun getPrintUserInitials(): String {
        val printUserFirstName =
            if (this.getUserFirstName().isNotEmpty())
                this.getUserFirstName().substring(0, 1) else ""
        val printUserLastName =
            if (this.getUserLastName().isNotEmpty())
                this.getUserLastName().substring(0, 1) else ""
        return printUserFirstName + printUserLastName
    }

    fun getUserFirstName(): String {
        return getUserData("KEY_AM_USER_FIRST_NAME")
    }

    fun getUserLastName(): String {
        return getUserData("KEY_AM_USER_LAST_NAME")
    }

    /**
     * True only for the exact lowercase string "true"; "TRUE" or a missing value gives false.
     */
    fun isMustUseDashInHeaders(): Boolean {
        return this.getUserData("KEY_AM_MUST_USE_DASH_IN_LOGIN_HEADERS") == "true"
    }

    /*
        Set up methods
         */
    fun setUpAccount(
        login: String,
        url: String,
        firstName: String?,
        lastName: String?,
        userNumberIdentifier: String?
    ) {

        //Create new Zenrarel user's account
        val account = Account(login, "zenrarel.com")
        // Password and extras are null. The setUserData calls below write to this Account object
        // regardless of what addAccountExplicitly returns.
        accountManager.addAccountExplicitly(account, null, null)
        //Add wanted data (of the new Zenrarel user) to the account
        accountManager.setUserData(
            account,
            "KEY_AM_SERVER_URL",
            url
        )
        // The login is stored twice: once as the account name and once as the user id that
        // getUserId reads.
        accountManager.setUserData(
            account,
            "KEY_AM_USER_ZENRAREL_ID",
            login
        )
        // Null optional values are skipped, so the matching getters later return empty strings, or
        // -1 for the resource user number.
        if (firstName != null) {
            accountManager.setUserData(
                account,
                "KEY_AM_USER_FIRST_NAME",
                firstName
            )
        }
        if (lastName != null) {
            accountManager.setUserData(
                account,
                "KEY_AM_USER_LAST_NAME",
                lastName
            )
        }
        if (userNumberIdentifier != null) {
            accountManager.setUserData(
                account,
                "KEY_AM_USER_RESOURCE_USER",
                userNumberIdentifier
            )
        }
    }

    fun removeUserAccount(context: Context?) {
        // If the account disappears between the check and the lookup, the argument and index
        // exceptions are swallowed and nothing happens.
        if (this.getUserAccount() != null) {
            try {
                // From API 22 on, the four-argument removeAccount is used, with the deprecated
                // three-argument form below that. Both remove the same first account that
                // getUserAccount returns, asynchronously and with no callback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    AccountManager.get(context).removeAccount(
                        accountManager.getAccountsByType("zenrarel.com")[0],
                        null,
                        null,
                        null
                    )
                } else {
                    @Suppress("DEPRECATION")
                    AccountManager.get(context).removeAccount(
                        accountManager.getAccountsByType("zenrarel.com")[0],
                        null,
                        null
                    )
                }
            } catch (e: IllegalArgumentException) {
                //Nothing to do
            } catch (e: ArrayIndexOutOfBoundsException) {
                //Nothing to do
            }
        }
    }

    /**
     * Gives a companion entry point that builds instances from a Context through the constructor
     * reference, via SingletonHolder.
     */
    companion object : SingletonHolder<CgdAccountManager, Context>(::CgdAccountManager)
}
