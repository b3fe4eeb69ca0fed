/*
 * Retrofit form-encoded endpoints for changing and recovering a password. Each map entry becomes
 * one form field, and the Void result carries only the status and headers.
 */
package com.zenrarel.qualiacmodule.services;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface QlcSecurityService {
    @FormUrlEncoded
    @POST("security/changePassword")
    Observable<Result<Void>> changePassword(@FieldMap Map<String, String > fields);

    @FormUrlEncoded
    @POST("security/lostPassword")
    Observable<Result<Void>> lostPassword(@FieldMap Map<String, String> fields);
}
