package com.zenrarel.qualiacmodule.qualiacaccountmanager

import android.accounts.Account
import android.content.Context
import android.provider.Settings
import android.util.Base64
import com.zenrarel.qualiacmodule.ModuleConstants
import com.zenrarel.qualiacmodule.data.cache.AccountManagerSource
import com.zenrarel.qualiacmodule.data.cache.CacheSource
import com.zenrarel.qualiacmodule.di.CgdNetworkModule
import com.zenrarel.qualiacmodule.pojo.AuthenticationPost
import com.zenrarel.qualiacmodule.pojo.AuthenticationResponse
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import okhttp3.Response
import retrofit2.Call
import timber.log.Timber

class AccessTokenManager(
    private val mContext: Context,
    private val cacheSource: CacheSource
) {

    /**
     * Both managers keep the same account, so the tokens are written through AccountManagerSource.
     */
    constructor(context: Context, accountManager: CgdAccountManager) : this(context, AccountManagerSource(context))

    companion object {
        private const val DEBUG_TAG = "AccessTokenManager"
    }

    fun saveTokens(account: Account?, response: AuthenticationResponse) {
        if (account != null) cacheSource.saveAuthState(response)
    }


    @Throws(IllegalStateException::class)
    fun refreshToken() : Response? {

        var messageRefreshToken : Response? = null
        Timber.w("<<< Refreshing tokens... ;")


        val refreshTokenBody = getRefreshTokenBody()

        val service = CgdNetworkModule
            .provideRefreshTokenService(cacheSource.loginEntryPoint ?: "", cacheSource.isDebugModeEnabled)

        val call: Call<AuthenticationResponse> = service.refreshToken(refreshTokenBody)



        try {

            val authenticateResponse: retrofit2.Response<AuthenticationResponse> =
                call.execute()

            val responseHttpCode = authenticateResponse.code()
            Timber.w(
                "%s%s ---> Receiving Refresh Token Request Response %s \n",
                "CGDLOG_", DEBUG_TAG,
                responseHttpCode
            );
            val respBody = authenticateResponse.body()
            if (respBody != null || responseHttpCode / 100 != 2) {
                // Only the status class matters: any 2xx saves the new tokens, and any other code
                // returns the response with its error body without touching the cache. An empty
                // 2xx body returns null.
                when (responseHttpCode / 100) {
                    2 -> {
                        cacheSource.saveAuthState(respBody!!)
                        messageRefreshToken = authenticateResponse.raw()
                    }
                    else -> {
                        messageRefreshToken = authenticateResponse.raw().newBuilder().body(authenticateResponse.errorBody()).build()
                    }
                }
            }

            return messageRefreshToken

        } catch (e: IOException) {
            Timber.w(
                e,
                "%s%s ---> Error while Sending Refresh Token Request\n %s",
                "CGDLOG_",
                DEBUG_TAG,
                e.message
            )
        }

        // Reached only after an IOException, so the caller gets null and the cached tokens stay as
        // they were.
        return messageRefreshToken
    }

    private fun getRefreshTokenBody() : AuthenticationPost {
        // Sends the account code, the device's ANDROID_ID and the cached refresh token.
        return AuthenticationPost.getRefreshTokenInstance(
            cacheSource.userAccountCode,
            android.provider.Settings.Secure.getString(mContext.contentResolver, Settings.Secure.ANDROID_ID),
            cacheSource.getRefreshToken()
        )
    }

    /**
     * Checks if the Access Token Exipration time is due or not.
     * @return (boolean) true if Refresh is required otherwise false
     */
    fun isAccessTokenInvalid(): Boolean {

        val creationTime: String? = cacheSource.getTokenCreationTime()
        val accessTokenLifetime: Long? = cacheSource.getAccessTokenLifetime()
        var isInvalid = true

        // An empty creation time or a lifetime of -1 skips the check, and the token is then
        // reported invalid.
        if (creationTime != "" &&
            !(accessTokenLifetime != null && accessTokenLifetime == -1L)
        ) {
            var expirationTime: Long? = creationTime?.toLong()
            // 	Setting Tokens' creation time to the current time minus 400 seconds
            if (expirationTime == null) {
                expirationTime = System.currentTimeMillis() - 400000L
            }
            //    Default Access token lifespan of 60
            var lifetime = accessTokenLifetime

            if (lifetime == null) {
                lifetime = 60L
            }
            //Setting the Token`s Validity Age to 98 % of the lifespan
            expirationTime += 98 * lifetime / 100
            // Exactly at the expiry instant the token already counts as invalid.
            isInvalid = (System.currentTimeMillis() - expirationTime) >= 0

        }
        return isInvalid
    }

    /**
     * Checks if the Refresh Token Exipration time is due or not.
     * @return (boolean) true if Refresh is required otherwise false
     */
    fun isRefreshTokenInvalid(): Boolean {
        val creationTime = cacheSource.getTokenCreationTime()
        val refreshTokenLifetime: Long?= cacheSource.getRefreshTokenLifetime()
        var isInvalid = true
        // As above, an empty creation time or a lifetime of -1 leaves the result true.
        if (creationTime != "" && (refreshTokenLifetime == null || refreshTokenLifetime != -1L)) {
            var expirationTime = creationTime?.toLong()

            // 	Token's creation time falls back to the current time if none is cached.
            if (expirationTime == null)
                expirationTime = System.currentTimeMillis()

            // The Lifetime (in hours) is queried from the Cache
            var refreshTokenLifetime = refreshTokenLifetime

            if (refreshTokenLifetime == null)
                refreshTokenLifetime = System.currentTimeMillis() - 400000
            // Hours converted to millis, validity set to 98 % of the lifetime
            expirationTime += refreshTokenLifetime * 60 * 60 * 1000 * 98 / 100
            isInvalid = (System.currentTimeMillis() - expirationTime) >= 0
        }
        return isInvalid
    }

    private fun buildCodeVerifier(): String {
        val secureRandom = SecureRandom()
        // 64 random bytes encode to 86 unpadded Base64 characters.
        val bytes = ByteArray(64)
        secureRandom.nextBytes(bytes)
        return android.util.Base64.encodeToString(bytes, getEncoding())
    }

    @Throws(NoSuchAlgorithmException::class)
    fun buildCodeChallenge(): String {
        // Every call replaces the shared verifier, so the token request must use the verifier from
        // the same call that made the challenge sent with it.
        ModuleConstants.codeVerifier = buildCodeVerifier()
        val bytes: ByteArray = ModuleConstants.codeVerifier.toByteArray(Charsets.UTF_8)
        val messageDigest: MessageDigest = MessageDigest.getInstance("SHA-256")
        messageDigest.update(bytes)
        // The SHA-256 digest is 32 bytes, which gives a 43-character challenge.
        return android.util.Base64.encodeToString(messageDigest.digest(), getEncoding())

    }

    private fun getEncoding(): Int {
        // URL-safe alphabet with no padding and no line breaks, so both strings can go straight
        // into URL parameters.
        return android.util.Base64.URL_SAFE or
               android.util.Base64.NO_PADDING or
               android.util.Base64.NO_WRAP
    }

}
