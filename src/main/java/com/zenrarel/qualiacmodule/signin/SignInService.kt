/*
 * Retrofit interface declaring the HTTP endpoints used by sign-in: on-premise mobile
 * authentication, exchange of OAuth2 or passport authorization codes for tokens, lost-password
 * form submission, passport login URL lookup, identity provider discovery and token refresh. Every
 * endpoint except refreshToken is a suspend function returning a Response, so callers check the
 * HTTP status and body themselves. refreshToken instead returns a Call that the caller must
 * execute or enqueue.
 */
package com.zenrarel.qualiacmodule.signin

import com.zenrarel.qualiacmodule.pojo.AuthenticationPost
import com.zenrarel.qualiacmodule.pojo.AuthenticationResponse
import com.zenrarel.qualiacmodule.pojo.foundationsMobile.MobileAuthenticationBody
import com.zenrarel.qualiacmodule.pojo.foundationsMobile.MobileAuthenticationResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SignInService {
    @POST("security/validCCForMobileApp")
    suspend fun brivotraOnPremiseSSOOAuth2Token(@Body code: String): Response<AuthenticationResponse>

    @GET("security/validOauthCodePasseport")
    suspend fun brivotraPassportOAuth2Token(@Query("code") authorizationCode: String,
                                         @Query("state") state: String,
                                         @Query("codeVerifier") codeVerifier: String): Response<AuthenticationResponse>

    @POST("mobile/foundations/mobileAuthentication")
    suspend fun brivotraOnPremiseSignIn(@Body mobileAuthenticationBody : MobileAuthenticationBody): Response<MobileAuthenticationResponse>

    /**
     * Each map entry is sent as one form field in a URL-encoded body.
     */
    @FormUrlEncoded
    @POST("security/lostPassword")
    suspend fun lostPassword(@FieldMap authenticationPostLostPassword : Map<String, String?>): Response<String>

    /**
     * type defaults to "mobile". Because the parameters after it have no defaults, callers that
     * omit it must pass the rest by name.
     */
    @GET("security/passeportConnect")
    suspend fun getBrivotraPassportLoginURL( @Query("authFor") type: String = "mobile",
                                       @Query("uniqueID") uniqueId: String,
                                       @Query("mobileAppName") mobileAppName: String?,
                                       @Query("codeChallenge") codeChallenge: String): Response<OpenIdDiscoveryEntryPoint>

    /**
     * The verifier is sent as query parameter code_verifier, while the passport endpoint above
     * names it codeVerifier.
     */
    @GET("security/oauth2")
    suspend fun getOAuth2Token(@Query("code") authorizationCode: String,
                               @Query("state") state: String,
                               @Query("code_verifier") codeVerifier: String): Response<AuthenticationResponse>

    @GET("security/IDProviders")
    suspend fun getEntryPointsDiscovery(): Response<List<OpenIdProviderPojo>>

    @POST("security/authentication")
    fun refreshToken(@Body authenticationPost: AuthenticationPost): Call<AuthenticationResponse>
}
