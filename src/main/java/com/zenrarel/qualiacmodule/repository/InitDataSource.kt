/*
 * Wraps each sign-in, token and password-recovery call of the injected SignInService in getResult,
 * so callers receive a Resource rather than the raw service response. The only state the class
 * holds is that service, although the on-premise SSO token request also reads the shared
 * ModuleConstants.codeVerifier. The code challenge sent with the login-URL request and the code
 * verifier sent with the token requests follow the PKCE scheme, so a verifier must match the
 * challenge it was derived from.
 */
package com.zenrarel.qualiacmodule.repository

import com.zenrarel.qualiacmodule.ModuleConstants
import com.zenrarel.qualiacmodule.pojo.AuthenticationPost
import com.zenrarel.qualiacmodule.pojo.AuthenticationResponse
import com.zenrarel.qualiacmodule.pojo.foundationsMobile.MobileAuthenticationBody
import com.zenrarel.qualiacmodule.pojo.foundationsMobile.MobileAuthenticationResponse
import com.zenrarel.qualiacmodule.signin.OpenIdDiscoveryEntryPoint
import com.zenrarel.qualiacmodule.signin.OpenIdProviderPojo
import com.zenrarel.qualiacmodule.signin.SignInService
import com.zenrarel.qualiacmodule.utils.network.BaseDataSource
import com.zenrarel.qualiacmodule.utils.network.Resource
import javax.inject.Inject

class InitDataSource @Inject constructor(
    private val service: SignInService
) : BaseDataSource(){
    suspend fun getEntryPointsDiscovery(): Resource<List<OpenIdProviderPojo>> = getResult { service.getEntryPointsDiscovery() }

    suspend fun getBrivotraPassportOpenIdURL( uniqueID: String, appName: String?, codeChallenge: String):
            Resource<OpenIdDiscoveryEntryPoint> {
        // The literal "mobile" is sent as the first argument ahead of the device id, and a null
        // appName is passed through unchanged.
        return getResult { service.getBrivotraPassportLoginURL("mobile", uniqueID, appName,
                codeChallenge) }
    }

    /**
     * This takes the same three arguments as getBrivotraPassportOAuth2Token but calls a different
     * service method.
     */
    suspend fun getOAuth2Token(code : String, state : String, codeVerifier : String): Resource<AuthenticationResponse> = getResult {  service.getOAuth2Token(code, state, codeVerifier) }

    suspend fun getBrivotraPassportOAuth2Token(code : String, state : String, codeVerifier : String): Resource<AuthenticationResponse> = getResult {  service.brivotraPassportOAuth2Token(code, state, codeVerifier) }

    // The SSO token request sends the code verifier and the on-premise code joined by a colon
    suspend fun getBrivotraOnPremiseSSOOAuth2Token( onPremiseSSOCodeAuth: String?): Resource<AuthenticationResponse> = getResult {  service.brivotraOnPremiseSSOOAuth2Token("${ModuleConstants.codeVerifier}:$onPremiseSSOCodeAuth") }

    suspend fun brivotraOnPremiseSignIn( user : String?, password : String?, serverVersion : String?,
                                      deviceUniqueID : String?, fcmToken : String?): Resource<MobileAuthenticationResponse> = getResult {
        // The sign-in pojo and the device body are built first, then nested with serverVersion
        // into one request.
        val signInPojo = AuthenticationPost.getSignInInstance(user, password, deviceUniqueID)
        val mobileAuthenticationBody = MobileAuthenticationBody.InitMobileDeviceByUserParams
                .setUpBody(user, fcmToken, false)
        val signInRequest = MobileAuthenticationBody.getSignInInstance(serverVersion, signInPojo, mobileAuthenticationBody)
        // If getSignInInstance returns null, the !! throws NullPointerException inside the
        // getResult block.
        service.brivotraOnPremiseSignIn(signInRequest!!)
    }

    suspend fun brivotraOnPremiseLostPassword( user: String?, mail : String?, schemeForPackage : String?): Resource<String> = getResult {
        // A null argument is stored as a null map value rather than omitted, since HashMap accepts
        // null values.
        val params = HashMap<String, String?>()
        params["userCode"] = user
        params["email"] = mail
        params["origin"] = schemeForPackage
        service.lostPassword(params)
    }
}
