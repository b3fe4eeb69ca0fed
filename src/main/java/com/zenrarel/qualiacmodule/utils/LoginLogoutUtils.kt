package com.zenrarel.qualiacmodule.utils

import android.content.Context
import android.provider.Settings
import com.zenrarel.qualiacmodule.data.cache.AccountManagerSource
import com.zenrarel.qualiacmodule.utils.config.CgdPreConfigUtils
import java.net.URL
import retrofit2.Retrofit

/*
* This object regroups methods common for login and logout
* */
object LoginLogoutUtils {

    /*
    * This method gives userId pre input for QLC login
    * */
    fun getPreInputUserIdFieldValue(context: Context, loginHint: String?): String {

        // A non-empty hint takes priority over the preconfigured user id. When both are null or
        // empty, "" is returned.
        if (loginHint.isNullOrEmpty()) {
            val defaultUserId = CgdPreConfigUtils.getUserIdConfig(context)
            if (!defaultUserId.isNullOrEmpty()) {
                return defaultUserId
            }
        } else {
            return loginHint
        }
        return ""
    }

    fun getPreInputUserIdFieldValue(context: Context): String = getPreInputUserIdFieldValue(context, AccountManagerSource(context).getLoginHint())

    fun getPreInputURLFieldValue(context: Context): String = getPreInputURLFieldValue(context, AccountManagerSource(context).loginEntryPoint)

    /*
    * Saves the login and server url typed at sign-in, to pre-fill the next one
    * */
    fun saveLoginPreInputLoginValue(context: Context, login: String, url: String) {
        AccountManagerSource(context).apply { saveLoginHint(login); saveLoginEntryPoint(url) }
    }

    /*
    * This method give server url (url entry point) pre input for QLC login
    * */
    fun getPreInputURLFieldValue(context: Context, entryPoint: String?): String {

        // Same precedence as for the user id: a given entry point wins over the configured server
        // url, else "".
        if (entryPoint.isNullOrEmpty()) {
            val defaultServerUrl = CgdPreConfigUtils.getServerUrlEntryPointConfig(context)
            if (!defaultServerUrl.isNullOrEmpty()) {
                return defaultServerUrl
            }
        } else {
            return entryPoint
        }
        return ""
    }
    /*
    * Format url to use it with retrofit2
    * */
    fun formatUrlForRetrofit(url: String): String {
        return UrlUtils.formatUrlForRetrofit(url)
    }
    /*
   * Method allow to check the format of given url as string
   * return bolean
   * */
    fun checkUrlFormat(serverUrl: String?): Boolean {
        // Only strings matching an http url are reformatted for Retrofit; others are checked as
        // given.
        var formattedUrl = serverUrl
        if (formattedUrl != null && RegexUtils.matchHttpUrl(formattedUrl)) {
            formattedUrl = formatUrlForRetrofit(formattedUrl)
        }
        var isServerUrlValid: Boolean
        // The url counts as valid only if both java.net.URL and Retrofit's baseUrl accept it; any
        // exception, including a null url, gives false.
        isServerUrlValid = try {
            // Check url is valid
            val url = URL(formattedUrl)
            val retrofit = Retrofit.Builder()
                    .baseUrl(formattedUrl ?: "")
            true
        } catch (e: Exception) {
            false
        }
        return isServerUrlValid
    }

    /*
    *@param context
    *
    *Get device unique id value
    *
    * return
    *  String
    * */
    fun getDeviceUniqueId(context: Context): String {
        // Reads ANDROID_ID from the secure settings of the given context.
        return Settings.Secure.getString(context.contentResolver,
                Settings.Secure.ANDROID_ID)
    }
}
