/*
 * Exposes sign-in network requests as LiveData of Resource values, each method forwarding its
 * arguments unchanged to the injected InitDataSource inside performNetworkOnlyGetOperation. The
 * service call sits in the first lambda, so it runs when the helper invokes that lambda, not when
 * the repository method is called; every method passes an empty lambda as the second argument.
 */
package com.zenrarel.qualiacmodule.repository

import androidx.lifecycle.LiveData
import com.zenrarel.qualiacmodule.pojo.AuthenticationResponse
import com.zenrarel.qualiacmodule.pojo.foundationsMobile.MobileAuthenticationResponse
import com.zenrarel.qualiacmodule.signin.OpenIdDiscoveryEntryPoint
import com.zenrarel.qualiacmodule.signin.OpenIdProviderPojo
import com.zenrarel.qualiacmodule.utils.network.Resource
import com.zenrarel.qualiacmodule.utils.network.performNetworkOnlyGetOperation
import javax.inject.Inject

class SignInRepository @Inject constructor(
    private val service: InitDataSource
) {

    fun getEntryPointsDiscovery(): LiveData<Resource<List<OpenIdProviderPojo>>> {
        return performNetworkOnlyGetOperation({
            service.getEntryPointsDiscovery()
        }, { })
    }

    fun getBrivotraPassportOpenIdURL(
        uniqueID: String, appName: String, codeChallenge: String
    ): LiveData<Resource<OpenIdDiscoveryEntryPoint>> {
        return performNetworkOnlyGetOperation({
            service.getBrivotraPassportOpenIdURL(uniqueID, appName, codeChallenge)
        }, { })
    }

    /**
     * Same signature and result type as getBrivotraPassportOAuth2Token; the two differ only in
     * which service method they call, so callers must pick the right one.
     */
    fun getOAuth2Token(code: String, state: String, codeVerifier: String): LiveData<Resource<AuthenticationResponse>> {
        return performNetworkOnlyGetOperation({
            service.getOAuth2Token(code, state, codeVerifier)
        }, { })
    }

    fun getBrivotraPassportOAuth2Token(code: String, state: String, codeVerifier: String): LiveData<Resource<AuthenticationResponse>> {
        return performNetworkOnlyGetOperation({
            service.getBrivotraPassportOAuth2Token(code, state, codeVerifier)
        }, { })
    }

    fun getOnPremiseSSOOAuth2Token(onPremiseSSOCodeAuth: String): LiveData<Resource<AuthenticationResponse>> {
        return performNetworkOnlyGetOperation({
            service.getBrivotraOnPremiseSSOOAuth2Token(onPremiseSSOCodeAuth = onPremiseSSOCodeAuth)
        }, { })
    }

    /**
     * fcmToken is nullable and forwarded as-is, so a missing token still reaches the service call.
     */
    fun onPremiseSignIn(
        user: String, password: String, serverVersion: String, deviceUniqueID: String, fcmToken: String?
    ): LiveData<Resource<MobileAuthenticationResponse>> {
        return performNetworkOnlyGetOperation({
            // Named arguments keep the mapping fixed, so a change in the service's parameter order
            // cannot swap user and password.
            service.brivotraOnPremiseSignIn(
                user = user,
                password = password,
                serverVersion = serverVersion,
                deviceUniqueID = deviceUniqueID,
                fcmToken = fcmToken
            )
        }, { })
    }

    fun onPremiseLostPassword(user: String, mail: String, schemeForPackage: String): LiveData<Resource<String>> {
        return performNetworkOnlyGetOperation({
            // Arguments are positional here, so their order must match the service method's
            // parameter order.
            service.brivotraOnPremiseLostPassword(user, mail, schemeForPackage)
        }, { })
    }
}
