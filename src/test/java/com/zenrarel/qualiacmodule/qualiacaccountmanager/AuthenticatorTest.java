/*
 * Binds the app's authenticator service with the authenticator intent and calls it through its
 * IAccountAuthenticator binder, as the account system does. call() runs one request with a
 * response stub that captures the single Bundle answer. An error becomes a Bundle holding only the
 * message, so results and refusals are read the same way. The tests cover getAuthToken before and
 * after the stored token's age passes, and addAccount with and without an existing account.
 */
package com.zenrarel.qualiacmodule.qualiacaccountmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.zenrarel.qdf.expensereports.AppTest;
import com.zenrarel.qdf.expensereports.activities.InitActivity;
import com.zenrarel.qualiacmodule.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The account authenticator as the system's account service calls it, through the bound service. */
public class AuthenticatorTest extends AppTest {
    private static final String TYPE = "zenrarel.com", TOKEN_TYPE = "ZENRAREL_JWT_TOKEN";
    private IAccountAuthenticator authenticator;

    @Before
    public void bind() {
        // The account manager permission is granted to the application before the service is
        // bound.
        shadowOf((Application) context).grantPermissions("android.permission.ACCOUNT_MANAGER");
        // onBind with the authenticator action returns the service's binder, and asInterface wraps
        // it in the typed interface the tests call.
        authenticator = IAccountAuthenticator.Stub.asInterface(Robolectric.setupService(ZenrarelAuthenticatorService.class)
                .onBind(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)));
    }

    private static Bundle call(Call call) throws Exception {
        // A one-element array lets the anonymous stub store its answer, since locals captured by
        // inner classes must be effectively final.
        Bundle[] result = new Bundle[1];
        call.run(new IAccountAuthenticatorResponse.Stub() {
            @Override public void onResult(Bundle value) { result[0] = value; }
            @Override public void onRequestContinued() { }
            @Override public void onError(int code, String message) { result[0] = new Bundle(); result[0].putString(AccountManager.KEY_ERROR_MESSAGE, message); }
        });
        // The answer must be delivered before run returns; a request answered later, or never,
        // fails here.
        assertNotNull("no answer", result[0]);
        return result[0];
    }

    /**
     * A dedicated interface is used instead of a standard functional one because the binder calls
     * throw the checked RemoteException, and run may throw Exception.
     */
    private interface Call {
        void run(IAccountAuthenticatorResponse response) throws Exception;
    }

    @Test
    public void getAuthTokenGivesTheAccessTokenAndRefreshesItWhenExpired() throws Exception {
        signIn("TSTMOB", "tstmob");
        AccountManager accounts = AccountManager.get(context);
        Account account = accounts.getAccountsByType(TYPE)[0];
        String token = accounts.peekAuthToken(account, TOKEN_TYPE);
        // With a fresh token, getAuthToken must return exactly the token already stored for the
        // account.
        assertEquals(token, call(r -> authenticator.getAuthToken(r, account, TOKEN_TYPE, new Bundle())).getString(AccountManager.KEY_AUTHTOKEN));

        // Backdates the token timestamp by 7,200,000 ms, which is two hours. The next call must
        // then return a different token and store it back, so peekAuthToken agrees with it.
        accounts.setUserData(account, "KEY_AM_TOKENS_DATETIME", String.valueOf(System.currentTimeMillis() - 7_200_000L));
        String refreshed = call(r -> authenticator.getAuthToken(r, account, TOKEN_TYPE, new Bundle())).getString(AccountManager.KEY_AUTHTOKEN);
        assertNotEquals(token, refreshed);
        assertEquals(accounts.peekAuthToken(account, TOKEN_TYPE), refreshed);
    }

    @Test
    public void addAccountOpensTheStartScreenAndRefusesASecondAccount() throws Exception {
        // With no account, addAccount answers with an intent, and starting that intent opens
        // InitActivity.
        Intent intent = call(r -> authenticator.addAccount(r, TYPE, TOKEN_TYPE, null, new Bundle())).getParcelable(AccountManager.KEY_INTENT);
        Activity screen = start(intent);
        assertEquals(InitActivity.class, screen.getClass());

        // Once an account exists, a second addAccount is refused with the one-account message.
        AccountManager.get(context).addAccountExplicitly(new Account("TSTMOB", TYPE), null, null);
        Bundle refused = call(r -> authenticator.addAccount(r, TYPE, TOKEN_TYPE, null, new Bundle()));
        assertEquals(context.getString(R.string.one_account_allowed), refused.getString(AccountManager.KEY_ERROR_MESSAGE));
    }
}
