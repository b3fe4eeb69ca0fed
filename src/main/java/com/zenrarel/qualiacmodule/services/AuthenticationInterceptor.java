/*
 * Attaches authentication headers to every outgoing OkHttp request and keeps the tokens fresh
 * around it. Before sending, if the cache says the user has an account and AccessTokenManager
 * reports either token invalid, it refreshes first; a non-2xx refresh result is returned in place
 * of the request. The request is then sent with headers built from the cached access token. On a
 * 401 it refreshes again under a lock, rebuilds the headers from the token now cached and retries
 * once. The cache source is the only state shared between calls, and it is read again after each
 * refresh.
 */
package com.zenrarel.qualiacmodule.services;

import android.content.Context;

import com.zenrarel.qualiacmodule.data.cache.CacheSource;
import com.zenrarel.qualiacmodule.qualiacaccountmanager.AccessTokenManager;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class AuthenticationInterceptor implements okhttp3.Interceptor{

    private final String saltModule;
    private final Context context;
    private final CacheSource cacheSource;
    private final static String DEBUG_TAG = "AuthInterceptor";

    public AuthenticationInterceptor(Context context, String saltModule, CacheSource cacheSource) {
        this.context = context;
        this.saltModule = saltModule;
        this.cacheSource = cacheSource;
    }



    @Override
    public Response intercept(Chain chain) throws IOException {
        // A new manager is created for each intercepted request, so the lock below is taken on the
        // interceptor rather than on the manager.
        AccessTokenManager accessTokenManager = new AccessTokenManager(context, cacheSource);
        boolean accessTokenIsInvalid = accessTokenManager.isAccessTokenInvalid();
        boolean refreshTokenIsInvalid = accessTokenManager.isRefreshTokenInvalid();
        if(cacheSource.userHasAccount() && (accessTokenIsInvalid || refreshTokenIsInvalid)){
            Timber.d("%s%s --> %s is invalid (expired)", "CGDLOG_", DEBUG_TAG, accessTokenIsInvalid ? "accessToken" : "refreshToken");
            Response refreshTokenResponse = accessTokenManager.refreshToken();
            if(refreshTokenResponse != null){
                // Integer division keeps only the hundreds digit: 204 gives 2 and the request goes
                // ahead, while 401 gives 4 and the refresh response goes back to the caller. A
                // null refresh response is treated like success.
                if(refreshTokenResponse.code() / 100 != 2){
                    return refreshTokenResponse;
                }
            }
        }
        String currentAccessToken;
        Request.Builder builder = chain.request().newBuilder().header("Content-Type", "application/json; charset=utf-8");
        currentAccessToken = cacheSource.getAccessToken();
        // A null cached token is passed as an empty string. The same builder is reused for the
        // retry below, which calls addAuthHeaders again with the refreshed token.
        CgdAuthenticateRequestUtils.INSTANCE.addAuthHeaders(context, builder, saltModule, currentAccessToken != null ? currentAccessToken : "", cacheSource.getAccessTokenLifetime(), cacheSource.getMustUseDashInHeader());
        Response response = chain.proceed(builder.build());


        // Only one retry is made, and the retried response is returned whatever its status.
        if (response.code() == 401) {
            // Locking on the interceptor makes concurrent 401 handlers run one at a time, so the
            // first one refreshes and the others can see that the token has changed.
            synchronized (this){
                // Refresh only if no other request has already replaced the token that was sent
                String latestAccessToken = cacheSource.getAccessToken() != null ? cacheSource.getAccessToken() : "";
                // Example: a request sent with token A gets a 401, but another thread has already
                // stored token B. The strings differ, so no refresh is made and the request is
                // resent with B.
                if(latestAccessToken.equals(currentAccessToken)){

                    Response refreshTokenResponse = accessTokenManager.refreshToken();
                    if(refreshTokenResponse != null){
                        if(refreshTokenResponse.code() / 100 != 2){
                            return refreshTokenResponse;
                        }
                    }
                }
                CgdAuthenticateRequestUtils.INSTANCE.addAuthHeaders(context, builder, saltModule, cacheSource.getAccessToken() != null ? cacheSource.getAccessToken() : "", cacheSource.getAccessTokenLifetime(), cacheSource.getMustUseDashInHeader());
                Request newRequest = builder.build();
                // The rejected response is closed before the chain is called again, which releases
                // its body.
                response.close();
                return chain.proceed(newRequest);
            }
        }
        return response;
    }

}
