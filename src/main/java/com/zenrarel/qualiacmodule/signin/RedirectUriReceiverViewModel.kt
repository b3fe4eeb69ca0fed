/*
 * Each token exchange builds a fresh SignInRepository over a sign-in service aimed at either the
 * given URL or the cached entry point, and returns that repository's LiveData.
 * onPostFetchAuthTokenSucceeded hands a received response, with its URL and auth type, to the
 * cache, which creates the account.
 */
package com.zenrarel.qualiacmodule.signin

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.zenrarel.qualiacmodule.data.cache.CacheSource
import com.zenrarel.qualiacmodule.di.CgdNetworkModule
import com.zenrarel.qualiacmodule.domain.AuthType
import com.zenrarel.qualiacmodule.pojo.AuthenticationResponse
import com.zenrarel.qualiacmodule.repository.InitDataSource
import com.zenrarel.qualiacmodule.repository.SignInRepository
import com.zenrarel.qualiacmodule.utils.network.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Exchanges the code of a browser sign-in redirect for the tokens, then creates the account.
 */
@HiltViewModel
class RedirectUriReceiverViewModel @Inject constructor(private val cacheSource: CacheSource) : ViewModel() {

    /**
     * Without url, the entry point saved before the browser was opened is called.
     */
    private fun getSignInRepository(context: Context, url: String? = null) = SignInRepository(
        InitDataSource(
            CgdNetworkModule.provideSignInService(
                context,
                url ?: cacheSource.loginEntryPoint ?: "",
                cacheSource.isDebugModeEnabled
            )
        )
    )

    /**
     * Targets the cached entry point. The code, state and verifier are passed to the repository
     * unchanged.
     */
    fun oauth2(context: Context, code: String, state: String, codeVerifier: String): LiveData<Resource<AuthenticationResponse>> =
        getSignInRepository(context).getOAuth2Token(code, state, codeVerifier)

    /**
     * Unlike the other exchanges, this one targets the url passed in rather than the cached entry
     * point.
     */
    fun brivotraPassportOauth(context: Context, code: String, state: String, codeVerifier: String, url: String): LiveData<Resource<AuthenticationResponse>> =
        getSignInRepository(context, url).getBrivotraPassportOAuth2Token(code, state, codeVerifier)

    /**
     * Takes a single code and always targets the cached entry point.
     */
    fun onPremiseSSOOauth(context: Context, onPremiseSSOCodeAuth: String): LiveData<Resource<AuthenticationResponse>> =
        getSignInRepository(context).getOnPremiseSSOOAuth2Token(onPremiseSSOCodeAuth)

    fun onPostFetchAuthTokenSucceeded(url: String, authenticationResponse: AuthenticationResponse, authType: AuthType) {
        // Makes no network call; the account is stored with the url and auth type the caller
        // gives.
        cacheSource.createAccount(authenticationResponse, url, authType)
    }
}
