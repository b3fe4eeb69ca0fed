/*
 * Declares the Retrofit POST endpoints for app initialisation and device management, each sending
 * a MobileAuthenticationBody or its InitMobileDeviceByUserParams as the request body. initApp and
 * logout are suspend functions returning the raw Response, so callers check status and body
 * themselves. manageMobileDeviceByUser targets the same path as logout but returns an RxJava
 * Observable of Result.
 */
package com.zenrarel.qualiacmodule.ui.init

import com.zenrarel.qualiacmodule.pojo.StatusResponse
import com.zenrarel.qualiacmodule.pojo.foundationsMobile.MobileAuthenticationBody
import com.zenrarel.qualiacmodule.pojo.foundationsMobile.MobileAuthenticationResponse
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * InitApp Service.
 *
 */
interface InitAppService {

    @POST("mobile/foundations/initApp")
    @JvmSuppressWildcards
    suspend fun initApp(@Body body: MobileAuthenticationBody): Response<MobileAuthenticationResponse>

    @POST("mobile/foundations/manageMobileDeviceByUser")
    @JvmSuppressWildcards
    suspend fun logout(@Body body: MobileAuthenticationBody.InitMobileDeviceByUserParams): Response<StatusResponse>

    @POST("mobile/foundations/manageMobileDeviceByUser")
    @JvmSuppressWildcards
    fun manageMobileDeviceByUser(@Body body: MobileAuthenticationBody.InitMobileDeviceByUserParams): Observable<Result<StatusResponse>>
}
