/*
 * An AppCompat activity that answers the account authenticator which launched it. It takes the
 * response from the launch intent in onCreate and replies exactly once in finish.
 */
package com.zenrarel.qualiacmodule.qualiacaccountmanager;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * AppCompat activity that answers the account authenticator which started it: the result set with
 * {@link #setAccountAuthenticatorResult(Bundle)} is sent on finish, otherwise the request is cancelled.
 */
public class QlcAccountAuthenticatorActivity extends AppCompatActivity {

    private AccountAuthenticatorResponse mAccountAuthenticatorResponse = null;
    private Bundle mResultBundle = null;

    public final void setAccountAuthenticatorResult(Bundle result) {
        mResultBundle = result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is absent when the activity was not started by an authenticator; then onCreate
        // and finish send nothing.
        mAccountAuthenticatorResponse = getIntent().getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
        if (mAccountAuthenticatorResponse != null) {
            // onRequestContinued tells the caller that this activity is now handling the request.
            mAccountAuthenticatorResponse.onRequestContinued();
        }
    }

    @Override
    public void finish() {
        if (mAccountAuthenticatorResponse != null) {
            if (mResultBundle != null) {
                mAccountAuthenticatorResponse.onResult(mResultBundle);
            } else {
                // Finishing without a result bundle reports a cancel error to the waiting caller.
                mAccountAuthenticatorResponse.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
            }
            // The response is dropped after it has been answered, so a second finish call sends
            // nothing more.
            mAccountAuthenticatorResponse = null;
        }
        super.finish();
    }
}
