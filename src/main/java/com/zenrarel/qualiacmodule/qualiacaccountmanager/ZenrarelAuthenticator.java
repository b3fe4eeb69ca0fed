/*
 * Acts as the account authenticator that AccountManager calls for this module's account type.
 * addAccount allows at most one account of the requested type: if one exists it returns an error
 * bundle and posts a toast, otherwise it returns the app's launch intent. getAuthToken reads the
 * cached token, lets AccessTokenManager (built with the injected CacheSource) judge it and refresh
 * it if invalid, then re-reads the cache. A non-empty token comes back with the account name and
 * type; otherwise the launch intent is returned. The remaining callbacks return null.
 */
package com.zenrarel.qualiacmodule.qualiacaccountmanager;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.data.cache.CacheSource;

public class ZenrarelAuthenticator extends AbstractAccountAuthenticator {
    private final Context mContext;
    private Handler mHandler;
    private final CacheSource cacheSource;

    public ZenrarelAuthenticator(Context context, CacheSource cacheSource) {
        super(context);

        mContext = context;
        // Created on the constructing thread, so that thread must have a Looper; addAccount posts
        // its toast here so it runs on that looper instead of the thread invoking addAccount.
        mHandler = new Handler();
        this.cacheSource = cacheSource;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse accountAuthenticatorResponse, String accountType) {
        return null;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
        // Declare variables
        AccountManager accountManager = AccountManager.get(mContext);

        // Check if phone already has an account of this type. If account exists, cancel account creation
        if (accountManager.getAccountsByType(accountType).length > 0) {
            // Even a single existing account of this type blocks creation; the error bundle
            // carries code 1 and the localized one_account_allowed text that the toast also shows.
            Bundle bundle = new Bundle();
            bundle.putInt(AccountManager.KEY_ERROR_CODE, 1);
            bundle.putString(AccountManager.KEY_ERROR_MESSAGE, mContext.getString(R.string.one_account_allowed));


            // Show notification on UI thread
            mHandler.post(() ->
                Toast.makeText(mContext, R.string.one_account_allowed, Toast.LENGTH_SHORT).show()
            );
            return bundle;
        }

        // If no account exists, start the initialisation screen
        final Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());

        // KEY_INTENT tells AccountManager to start this intent instead of receiving an account, so
        // setup happens in the app's launch screen.
        Bundle bundle = new Bundle();
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account,
                                     Bundle bundle) {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, final Account account, String authTokenType, Bundle options) {
        // Look up the cached auth token in the Account Manager.
        final AccountManager accountManager = AccountManager.get(mContext);
        // peekAuthToken only reads AccountManager's cache and does not call back into this
        // authenticator, so getAuthToken cannot recurse through it.
        String authToken = accountManager.peekAuthToken(account, authTokenType);
        if (authToken != null && !"".equals(authToken)) {
            // check if token is valid
            AccessTokenManager accessTokenManager = new AccessTokenManager(mContext, cacheSource);
            // Validity is decided by AccessTokenManager, not by inspecting this string; the cache
            // is re-read after refreshToken so a token it stored is returned, and if nothing new
            // was stored the old cached value stays.
            if (accessTokenManager.isAccessTokenInvalid()){
                // try to refresh
                accessTokenManager.refreshToken();
                authToken = accountManager.peekAuthToken(account, authTokenType);
            }
        }
        // If we get an authToken - we return it
        if (authToken != null && !"".equals(authToken)) {
            // Null and empty are treated alike here; either falls through to the launch intent
            // below.
            final Bundle result = new Bundle();
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
            return result;
        }

        // No token available, so the user is sent back to the initialisation screen.
        final Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
        // With no usable token the caller gets an intent rather than a token, letting
        // AccountManager open the app's launch screen.
        final Bundle bundle = new Bundle();
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account,
                              String[] strings) {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account,
                                    String authTokenType, Bundle bundle) {
        return null;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }
}
