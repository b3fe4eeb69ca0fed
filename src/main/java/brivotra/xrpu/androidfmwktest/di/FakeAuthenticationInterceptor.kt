/*
 * Logs each outgoing OkHttp request URL and forwards a copy carrying a JSON Content-Type header;
 * header() replaces any Content-Type the request already had.
 */
package brivotra.xrpu.androidfmwktest.di

import android.util.Log

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Response

class FakeAuthenticationInterceptor @Inject constructor() :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        Log.d("->>>>>>>>>>>>>>>>", "fakeIntercept ${chain.request().url}")
        val newRequest = chain.request().newBuilder()
            .header (
                "Content-Type",
                "application/json; charset=utf-8"
            )
            .build()
        return chain.proceed(newRequest)
    }
}
