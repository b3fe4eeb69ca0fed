/*
 * Retrofit interface that posts a MobileAuthenticationBody to the mobile authentication path. The
 * Result wrapper delivers HTTP and network errors as stream values rather than as onError.
 */
package com.zenrarel.qualiacmodule.services;

import com.zenrarel.qualiacmodule.pojo.foundationsMobile.MobileAuthenticationBody;
import com.zenrarel.qualiacmodule.pojo.foundationsMobile.MobileAuthenticationResponse;

import io.reactivex.Observable;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginService {
    @POST("mobile/foundations/mobileAuthentication")
    Observable<Result<MobileAuthenticationResponse>> mobileAuthentication(@Body MobileAuthenticationBody body);
}
