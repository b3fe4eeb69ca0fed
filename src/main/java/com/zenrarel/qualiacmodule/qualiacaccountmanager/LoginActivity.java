/*
 * Drives the account login screen: it reads launch extras and device-management restrictions into
 * a view model bound to the layout, checks the server URL, then posts one mobile authentication
 * request built from the login, password, device id and push token. Login and lost-password
 * requests first look up the server host in Realm and, for an unapproved private certificate over
 * HTTPS, ask the user before calling. Each request is an RxJava subscription held in one shared
 * CompositeDisposable and observed on the main thread, and its errors become alert dialogs. A
 * successful login sets up the account if needed, stores tokens and returns an authenticator
 * result bundle, while pressing back returns a canceled flag.
 */
package com.zenrarel.qualiacmodule.qualiacaccountmanager;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.RestrictionEntry;
import android.content.RestrictionsManager;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zenrarel.qualiacmodule.ZenrarelPackagesUtils;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.activity.DifficultyActivity;
import com.zenrarel.qualiacmodule.activity.LostPasswordActivity;
import com.zenrarel.qualiacmodule.databinding.ActivityLoginBinding;
import com.zenrarel.qualiacmodule.exceptions.NetworkException;
import com.zenrarel.qualiacmodule.model.QlcHttpDomain;
import com.zenrarel.qualiacmodule.model.managers.module.QlcHttpDomainManager;
import com.zenrarel.qualiacmodule.pojo.AuthenticationPost;
import com.zenrarel.qualiacmodule.pojo.AuthenticationResponse;
import com.zenrarel.qualiacmodule.pojo.foundationsMobile.MobileAuthenticationBody;
import com.zenrarel.qualiacmodule.pojo.foundationsMobile.MobileAuthenticationResponse;
import com.zenrarel.qualiacmodule.qualiacbarcodereader.ScanActivity;
import com.zenrarel.qualiacmodule.services.LoginService;
import com.zenrarel.qualiacmodule.services.QlcSecurityService;
import com.zenrarel.qualiacmodule.services.ServiceManager;
import com.zenrarel.qualiacmodule.utils.APIError;
import com.zenrarel.qualiacmodule.utils.ErrorDialog;
import com.zenrarel.qualiacmodule.utils.ErrorUtils;
import com.zenrarel.qualiacmodule.utils.KeyboardUtils;
import com.zenrarel.qualiacmodule.utils.LoginLogoutUtils;
import com.zenrarel.qualiacmodule.utils.RegexUtils;
import com.zenrarel.qualiacmodule.utils.StringUtils;
import com.zenrarel.qualiacmodule.utils.TouchAreaUtils;
import com.zenrarel.qualiacmodule.utils.ui.QlcSnackBarUtils;
import com.zenrarel.qualiacmodule.viewmodel.LoginActivityViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.realm.Realm;

import java.io.IOException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.adapter.rxjava2.Result;

import timber.log.Timber;

public class LoginActivity extends QlcAccountAuthenticatorActivity {

    /**
     * Tag prefixed to every Timber message this activity writes.
     */
    public static final String LOG_TAG = "CGDLOG_LoginActivity";

    /**
     * Intent extra key read by getExtrasValue to decide whether a successful login must also
     * create the account through setUpAccount.
     */
    public static final String ARG_IS_ADDING_NEW_ACCOUNT = "IS_ADDING_ACCOUNT";
    /**
     * Used both as a result-bundle key on successful login and as the saved-instance-state key
     * that keeps isChangingUser across recreation.
     */
    public static final String ARG_RESULT_CHANGING_USER_WHEN_REFRESH_TOKEN = "IS_CHANGING_USER";
    /**
     * Result-bundle key set to true only when the user leaves with the back button.
     */
    public static final String ARG_RESULT_CANCELED = "IS_CANCELED";

    /**
     * Holds the URL, login and password inputs; it outlives recreation because it comes from
     * ViewModelProvider.
     */
    private LoginActivityViewModel mViewModel;
    private ActivityLoginBinding mBinding;
    /**
     * Collects the login and lost-password subscriptions; it is cleared on back press, in
     * onDestroy, at the start of onPostLogin and when a URL fails to parse, which disposes pending
     * observers.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * At most one progress dialog is referenced here; showProgressDialog dismisses the previous
     * one before replacing it.
     */
    private ProgressDialog progressDialog;
    /**
     * Last error dialog built; showAlertDialog displays it and onPause dismisses and forgets it.
     */
    private AlertDialog alertDialog;
    /**
     * Created in onStart and unregistered and nulled in onStop, so it listens only while the
     * activity is started.
     */
    private BroadcastReceiver mBroadcastReceiver;
    // CgdAccountManager
    protected CgdAccountManager accountManager;
    /**
     * Only the value "debug" is tested here, to enable debug login data from a scanned code; it is
     * also passed to ServiceManager when services are built.
     */
    private String applicationBuildType;
    /**
     * Sent as the version to compare in the authentication body; null when the launching intent
     * carried none.
     */
    private String serverVersion;
    /**
     * Passed into the device initialisation part of the authentication body.
     */
    private String fcmToken;
    // Flags
    private boolean isAddingNewAccount; // Is the login activity creating a new account (not only refresh)
    private boolean isChangingUser; // Is the login replacing the previous user account

    /**
     * Builds the launch intent; each nullable string is put only when non-null, so a missing value
     * reads back as null in getExtrasValue rather than as an empty extra.
     */
    public static Intent createIntent(Context pContext, boolean isAddingNewAccount, String serverVersion, String fcmToken, String applicationBuildType, String applicationPackageName, String applicationVersion) {
        Intent intent = new Intent(pContext, LoginActivity.class);
        intent.putExtra(ARG_IS_ADDING_NEW_ACCOUNT, isAddingNewAccount);
        if (serverVersion != null) {
            intent.putExtra("KEY_AM_OPTION_SERVEUR_VERSION", serverVersion);
        }
        if (fcmToken != null) {
            intent.putExtra("KEY_AM_OPTION_FCM_TOKEN", fcmToken);
        }
        if (applicationBuildType != null) {
            intent.putExtra("KEY_APPLICATION_BUILD_TYPE", applicationBuildType);
        }
        if (applicationPackageName != null) {
            intent.putExtra("KEY_APPLICATION_PACKAGE_NAME", applicationPackageName);
        }
        if (applicationVersion != null) {
            intent.putExtra("KEY_APPLICATION_VERSION", applicationVersion);
        }
        return intent;
    }

    /**
     * Handles the scanner result: only with result code 0 and a non-null barcode string is the
     * text copied into the URL field, which also clears any URL error. Focus returns to the server
     * URL field whatever the result.
     */
    private final ActivityResultLauncher<Intent> scanServerUrlActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == 0) {
            Intent data = result.getData();
            if (data != null && data.getStringExtra(ScanActivity.BarcodeObject) != null) {
                String barcodeObject = data.getStringExtra(ScanActivity.BarcodeObject);
                mViewModel.setInputUrl(barcodeObject);
                removeEditTextUrlError();

                // Only in the "debug" build type is the scanned text also given to the view model
                // as debug login information.
                if ("debug".equals(applicationBuildType)) {
                    mViewModel.onScanDebugLoginInformations(barcodeObject);
                }
            }
        }
        // set focus to server url field
        mBinding.activityLoginEditServerUrl.requestFocus();
    });

    /**
     * When the lost-password screen returns its own result code with data, the user id, mail and
     * URL extras start the lost-password request; any other result is ignored.
     */
    private final ActivityResultLauncher<Intent> lostPasswordActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if(result.getResultCode() == LostPasswordActivity.result_code_lost_pwd) {
            Intent data = result.getData();
            if (data != null) {
                lostPassword(data.getStringExtra("KEY_LOST_PWD_RESULT_USER"), data.getStringExtra("KEY_LOST_PWD_RESULT_MAIL"), data.getStringExtra("KEY_LOST_PWD_RESULT_URL"));
            }
        }
    });

    /**
     * The view model must exist before logApplicationVersion, which reads from it, and before
     * binding; setUpActivity chooses focus from the inputs as they stand, and resolveRestrictions
     * runs last so managed values overwrite the URL and login afterwards.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accountManager = CgdAccountManager.Companion.getInstance(getApplicationContext());

        ViewModelProvider.Factory factory = new LoginActivityViewModel.LoginActivityViewModelFactory(this.getApplication(), this.getIntent());
        mViewModel = new ViewModelProvider(this, factory).get(LoginActivityViewModel.class);

        logApplicationVersion();

        // Inflation
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        mBinding.setViewModel(mViewModel);
        setContentView(mBinding.getRoot());

        getExtrasValue();
        getInstanceState(savedInstanceState);

        // We disable landscape view for small devices because the layout need too much space so the user cannot enter
        // credentials correctly
        disableLandscapeInSmallDevices();

        setUpActivity();
        resolveRestrictions();
    }

    /**
     * Logs the version that the view model exposes so each login session records which app version
     * ran.
     */
    private void logApplicationVersion() {
        Timber.d("%s Application version : %s", LOG_TAG, mViewModel.getApplicationVersion());
    }

    /**
     * Registering here, paired with onStop, means managed restriction changes are applied to the
     * form again while the screen is visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                resolveRestrictions();
            }
        };
        registerReceiver(mBroadcastReceiver, new IntentFilter(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED));
    }

    ///////////////////////////////////
    ///                             ///
    ///        INITIALISATION       ///
    ///                             ///
    ///////////////////////////////////

    private void disableLandscapeInSmallDevices() {
        // We disable landscape view for small devices because the layout need too much space so the user cannot enter
        // credentials correctly
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * isAddingNewAccount stays false unless the extra is present, and then defaults to true if its
     * value can't be read as a boolean; the build type is only overwritten when its extra exists.
     */
    private void getExtrasValue() {
        final Intent intent = getIntent();

        if (intent.hasExtra(ARG_IS_ADDING_NEW_ACCOUNT)) {
            this.isAddingNewAccount = intent.hasExtra(ARG_IS_ADDING_NEW_ACCOUNT) && intent.getBooleanExtra(ARG_IS_ADDING_NEW_ACCOUNT, true);
        }

        serverVersion = intent.getStringExtra("KEY_AM_OPTION_SERVEUR_VERSION");
        fcmToken = intent.getStringExtra("KEY_AM_OPTION_FCM_TOKEN");

        if (intent.hasExtra("KEY_APPLICATION_BUILD_TYPE")) {
            applicationBuildType = intent.getStringExtra("KEY_APPLICATION_BUILD_TYPE");
        }
    }

    /**
     * Restores isChangingUser after recreation; a fresh start leaves it false.
     */
    private void getInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(ARG_RESULT_CHANGING_USER_WHEN_REFRESH_TOKEN)) {
            isChangingUser = savedInstanceState.getBoolean(ARG_RESULT_CHANGING_USER_WHEN_REFRESH_TOKEN);
        }
    }

    /**
     * Wires focus, URL validation, keyboard action and every button; the order only matters in
     * that focus is requested before listeners are attached.
     */
    private void setUpActivity() {
        setUpFocus();
        setServerUrlEditTextFocusChangeListener();
        setEditorActionClickListener();
        setListenerButtonConnection();
        setListenerButtonScan();
        setListenerButtonLostPassword();
        setClickListenerButtonDifficulty();
    }

    /**
     * Focuses the first empty field in URL, login, password order, so a pre-filled URL and login
     * put the cursor straight into the password.
     */
    private void setUpFocus() {
        if (TextUtils.isEmpty(mViewModel.getInputUrl())) {
            mBinding.activityLoginEditServerUrl.requestFocus();
        } else if (TextUtils.isEmpty(mViewModel.getInputLogin())) {
            mBinding.activityLoginEditUser.requestFocus();
        } else {
            mBinding.activityLoginEditPassword.requestFocus();
        }
    }

    /**
     * Revalidates only when an error is already shown, so focus changes never raise a new error;
     * they only clear it once the URL passes checkUrl.
     */
    private void setServerUrlEditTextFocusChangeListener() {
        mBinding.activityLoginEditServerUrl.setOnFocusChangeListener((v, hasFocus) -> {
            if (mBinding.activityLoginTextInputServerUrl.getError() != null) {
                // Resolve red color in edittext after error
                if (checkUrl()) {
                    removeEditTextUrlError();
                }
            }
        });
    }

    /**
     * Both disabling the error and nulling its text are needed so the input loses its error colour
     * as well as the message.
     */
    private void removeEditTextUrlError() {
        if (mBinding.activityLoginTextInputServerUrl.getError() != null) {
            mBinding.activityLoginTextInputServerUrl.setErrorEnabled(false);
            mBinding.activityLoginTextInputServerUrl.setError(null);
        }
    }

    /**
     * Lets the keyboard action on the password field submit the form.
     */
    private void setEditorActionClickListener() {
        //Keyboard -> do attempt login
        mBinding.activityLoginEditPassword.setOnEditorActionListener(getOnEditorActionListener());
    }

    /**
     * Only IME_ACTION_GO is consumed and turned into a click on the login button, which runs the
     * same path as a tap; other actions return false so the system handles them.
     */
    private TextView.OnEditorActionListener getOnEditorActionListener() {
        return (textView, id, keyEvent) -> {
            if (id == EditorInfo.IME_ACTION_GO) {
                findViewById(R.id.activity_login_login_button).performClick();
                return true;
            } else {
                return false;
            }
        };
    }

    /**
     * Login starts only from this click; the touch area is enlarged for the same button.
     */
    private void setListenerButtonConnection() {
        findViewById(R.id.activity_login_login_button).setOnClickListener(v -> attemptLogin());
        TouchAreaUtils.increaseTouchArea(findViewById(R.id.activity_login_login_button));
    }

    /**
     * The end icon of the URL input opens the scanner, passing the input hint or an empty string
     * when the hint is null.
     */
    private void setListenerButtonScan() {
        mBinding.activityLoginTextInputServerUrl.setEndIconOnClickListener(v -> {
            String hint = (String) mBinding.activityLoginTextInputServerUrl.getHint();
            Intent scanIntent =
                    ScanActivity.Companion.getIntent(getApplicationContext(), hint == null ? "" : hint);
            scanServerUrlActivityLauncher.launch(scanIntent);
        });
    }

    /**
     * Starts the lost-password screen through its launcher so its result reaches
     * lostPasswordActivityLauncher.
     */
    private void setListenerButtonLostPassword() {
        mBinding.activityLoginButtonLostPassword.setOnClickListener(v -> {
            Intent lostPasswordIntent = LostPasswordActivity.Companion.getIntent(getApplicationContext());
            lostPasswordActivityLauncher.launch(lostPasswordIntent);
        });
    }

    /**
     * Opens the difficulty screen with no result expected.
     */
    private void setClickListenerButtonDifficulty() {
        mBinding.activityLoginButtonDifficulty.setOnClickListener(v -> startActivity(DifficultyActivity.Companion.getIntent(this)));
    }

    ///////////////////////////////////
    ///                             ///
    ///       PRECONFIGURATION      ///
    ///                             ///
    ///////////////////////////////////

    @TargetApi(23)
    private void resolveRestrictions() {
        // Walks the restriction entries declared in the manifest and, for a declared server URL or
        // user ID key whose applied value is non-null, copies that value into the view model;
        // declared keys without an applied value leave the fields as they were.
        RestrictionsManager restrictionsManager =
                (RestrictionsManager) getSystemService(Context.RESTRICTIONS_SERVICE);

        // Get the application-specific restrictions.
        Bundle restrictions = restrictionsManager.getApplicationRestrictions();
        List<RestrictionEntry> restrictionEntries = restrictionsManager.getManifestRestrictions(getApplicationContext().getPackageName());

        Timber.d("%s Applications pre-configuration (android app restrictions) :", LOG_TAG);

        for (RestrictionEntry entrie : restrictionEntries) {
            final String key = entrie.getKey();
            final String restrictionsURL = restrictions.getString("com.brivotra.connections.ServerURL");
            final String restrictionsLogin = restrictions.getString("com.brivotra.connections.Account.UserID");

            if (key.equals("com.brivotra.connections.ServerURL") && restrictionsURL != null) {
                mViewModel.setInputUrl(restrictionsURL);
                Timber.d("%s URL pre-configuration : %s", LOG_TAG, restrictionsURL);
            } else if (key.equals("com.brivotra.connections.Account.UserID") && restrictionsLogin != null) {
                mViewModel.setInputLogin(restrictionsLogin);
                Timber.d("%s USER pre-configuration : %s", LOG_TAG, restrictionsLogin);
            }
        }
    }

    ///////////////////////////////////
    ///                             ///
    ///       LOST PASSWORD         ///
    ///                             ///
    ///////////////////////////////////

    private void lostPassword(String userid, String mail, String url) {
        //Clean securityService and serviceManager
        ServiceManager.removeSecurityService();

        // The security service is removed first so the lost-password call uses a service built for
        // the URL returned by the lost-password screen.
        final QlcSecurityService securityService =
                ServiceManager.getLostPasswordServiceWithoutInterceptor(applicationBuildType, url);

        // A URL that fails to parse ends the flow with no request and no message, only clearing
        // subscriptions.
        try {
            final URL server = new URL(url);
            final Realm realm = Realm.getDefaultInstance();
            final QlcHttpDomain domain = QlcHttpDomainManager.getDomain(realm, server.getHost());

            // The user is only asked when the host is already known in Realm, uses HTTPS, is not
            // yet authorized and has a private certificate; an unknown host goes straight to the
            // call.
            if (domain != null && domain.isHttps() && !domain.isAuthorized()
                    && domain.isPrivateCertificate()) {
                // Forge a dialog to ask user if he wants to accept certificates
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this);
                alertDialogBuilder.setTitle(getString(R.string.unchecked_server_identity));
                alertDialogBuilder.setMessage(getString(R.string.confirm_continue));
                // Accepting stores the approval in Realm before calling, so later checks on this
                // host see it as authorized.
                alertDialogBuilder.setPositiveButton(getText(R.string.yes), (dialog, which) -> {
                    //Store accepted certificate information into realm
                    QlcHttpDomainManager.acceptDomainCertificates(Realm.getDefaultInstance(), server.getHost());
                    // call service
                    callLostPasswordService(securityService, userid, mail);
                });
                // Refusing records the refusal and closes the dialog without calling the service.
                alertDialogBuilder.setNegativeButton(getText(R.string.no), (dialog, which) -> {
                    // Remove accepted certificate information into realm for this certificate
                    QlcHttpDomainManager.refuseDomainCertificates(Realm.getDefaultInstance(), server.getHost());
                    dialog.cancel();
                });
                alertDialogBuilder.show();
            } else {
                // call service
                callLostPasswordService(securityService, userid, mail);
            }
        } catch (IllegalArgumentException | MalformedURLException e) {
            compositeDisposable.clear();
        }
    }

    /**
     * Sends the user code, email and an origin derived from the view model package name, then
     * reports success with a snackbar or turns the response into a dialog.
     */
    private void callLostPasswordService(QlcSecurityService securityService, String userid, String mail) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("userCode", userid);
        params.put("email", mail);
        params.put("origin", ZenrarelPackagesUtils.Companion.getSchemeFromPackage(mViewModel.getPackageName()));

        Observable<Result<Void>> resultObservable = securityService.lostPassword(params);
        compositeDisposable.add(resultObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Result<Void>>() {
                    @Override
                    public void onNext(Result<Void> result) {
                        // A transport failure or a missing response goes to handleError; the
                        // isDisposed check stops a dialog once the subscription has been cleared.
                        if (result.isError() || result.response() == null) {
                            if (!isDisposed()) {
                                handleError(result.error());
                            }
                        } else { //Response
                            if (result.response().isSuccessful()) {
                                // Show success message
                                QlcSnackBarUtils.INSTANCE.getQlcSnackBar(LoginActivity.this, findViewById(R.id.activity_login_layout_id), getString(R.string.change_password_send), QlcSnackBarUtils.QlcSnackBarType.NORMAL)
                                        .show();
                            } else { //API error
                                // A non-successful HTTP response is parsed into an APIError and
                                // shown by convertErrorToDialog, which also covers the
                                // refresh-token case.
                                APIError apiError = ErrorUtils.INSTANCE.parseError(LoginActivity.this, result.response());
                                convertErrorToDialog(apiError);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isDisposed()) {
                            handleError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    ///////////////////////////////////
    ///                             ///
    ///       CHECK AND SAVE        ///
    ///                             ///
    ///////////////////////////////////

    /**
     * Attempt to call the server to test the login and password.
     */
    public void attemptLogin() {
        // Store values at the time of the login attempt.
        final String inputLogin = mViewModel.getInputLogin();
        // The three inputs are read once so the whole attempt uses the same values even if the
        // fields change meanwhile.
        final String inputPassword = mViewModel.getInputPassword();
        final String inputUrl = mViewModel.getInputUrl();

        if (checkUrl()) {

            // The formatted URL is written back to the view model so the field shows it, and that
            // same formatted value is formatted once more to give the server URL used for the
            // request and saved preferences.
            String urlRetrofit = LoginLogoutUtils.INSTANCE.formatUrlForRetrofit(inputUrl);
            mViewModel.setInputUrl(urlRetrofit);

            // Format URL to add api's used routes
            final String serverUrl = LoginLogoutUtils.INSTANCE.formatUrlForRetrofit(urlRetrofit);

            // Saves the login and server URL before the request, whatever its outcome.
            LoginLogoutUtils.INSTANCE.saveLoginPreInputLoginValue(this, inputLogin, serverUrl);

            //If user try to connect a new account, the current account should be deleted and all associated data should be lost
            if (accountManager.hasUserAccount() && !inputLogin.equals(accountManager.getUserId())) {
                // A different login than the stored account removes that account, and both flags
                // are set so onPostLogin creates the new account and reports the change of user.
                accountManager.removeUserAccount(this);
                this.isAddingNewAccount = true;
                this.isChangingUser = true;
            }

            // The progress dialog appears before service instances are dropped and the call is
            // made; callLoginService may close it again to show the certificate question.
            showProgressDialog(getProgressDialogContent());

            // Remove previous services instances
            ServiceManager.deleteServicesInstances();

            // call login service
            callLoginService(inputLogin.trim(), inputPassword.trim(), serverUrl);
        } else {
            // Shows the URL error instead of calling the server.
            badUrlFormat(inputUrl);
        }
    }

    /**
     * Both the format check and the HTTP regex must pass; either failing makes the URL invalid.
     */
    private boolean checkUrl() {
        final String serverUrl = mViewModel.getInputUrl();
        return LoginLogoutUtils.INSTANCE.checkUrlFormat(serverUrl)
                && RegexUtils.INSTANCE.matchHttpUrl(serverUrl);
    }

    /**
     * Sets the error text with the bad URL inserted, puts the cursor at its end and hides the
     * keyboard so the message is visible.
     */
    private void badUrlFormat(String inputUrl) {
        // Alert user that his URL is wrongly formatted
        mBinding.activityLoginTextInputServerUrl.setErrorEnabled(true);
        mBinding.activityLoginTextInputServerUrl.setError(StringUtils.INSTANCE.getStringWithValue(getString(R.string.bad_url_format), inputUrl));
        mBinding.activityLoginEditServerUrl.requestFocus();
        mBinding.activityLoginEditServerUrl.setSelection(inputUrl.length());

        KeyboardUtils.hideKeyboard(getCurrentFocus(), this);
    }

    ///////////////////////////////////
    ///                             ///
    ///     LOADER & DIALOGS        ///
    ///                             ///
    ///////////////////////////////////

    private void showProgressDialog(final String message) {
        // Dismissing first avoids leaving an older dialog on screen once the field points at the
        // new one.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Touches outside don't close it; onBackPressed or closeProgressDialog do.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.login));
        progressDialog.setMessage(message);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Safe to call when no dialog was ever shown; it only dismisses.
     */
    private void closeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Fills the message template with the app and server versions and shows a business error
     * dialog whose button does nothing beyond closing it.
     */
    private void onErrorCompatibility(String callBackMessage, String appVersion, String webServiceVersion) {
        final String content =
                StringUtils.INSTANCE.getStringWithValue(callBackMessage, appVersion, webServiceVersion);
        ErrorDialog.INSTANCE.getErrorDialogBuilder(this, getString(R.string.business_error), content, (dialog, id) -> {
                }
        ).show();
    }

    ///////////////////////////////////
    ///                             ///
    ///       LOGIN SERVICE         ///
    ///                             ///
    ///////////////////////////////////

    private void callLoginService(final String inputLogin, final String inputPassword, final String serverUrl) {

        // Remove OkHttpClient to get a new one with ease
        ServiceManager.removeLoginService();
        // The login service is removed first so a fresh instance is built for this server URL and
        // build type.
        final LoginService loginService = ServiceManager.getLoginService(this, serverUrl, applicationBuildType);

        // A URL that can't be parsed shows the URL error, clears subscriptions and closes the
        // progress dialog.
        try {
            final URL server = new URL(serverUrl);
            final Realm realm = Realm.getDefaultInstance();
            final QlcHttpDomain domain = QlcHttpDomainManager.getDomain(realm, server.getHost());

            // Same certificate rule as the lost-password path: the question only appears for a
            // known, HTTPS, unauthorized host with a private certificate.
            if (domain != null && domain.isHttps() && !domain.isAuthorized()
                    && domain.isPrivateCertificate()) {
                // Forge a dialog to ask user if he wants to accept certificates
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this);
                alertDialogBuilder.setTitle(getString(R.string.unchecked_server_identity));
                alertDialogBuilder.setMessage(getString(R.string.confirm_continue));
                alertDialogBuilder.setPositiveButton(getText(R.string.yes), (dialog, which) -> {
                    //Store accepted certificate information into realm
                    QlcHttpDomainManager.acceptDomainCertificates(Realm.getDefaultInstance(), server.getHost());

                    // call service
                    callService(loginService, inputLogin, inputPassword, serverUrl);
                    showProgressDialog(getProgressDialogContent());
                    dialog.cancel();
                });
                alertDialogBuilder.setNegativeButton(getText(R.string.no), (dialog, which) -> {
                    // Remove accepted certificate information into realm
                    QlcHttpDomainManager.refuseDomainCertificates(Realm.getDefaultInstance(), server.getHost());
                    dialog.cancel();
                });

                // The dialog can't be dismissed by touching outside, so the user must choose yes
                // or no; the progress dialog is closed while the question is shown.
                AlertDialog alert = alertDialogBuilder.create();
                alert.setCanceledOnTouchOutside(false);
                alert.show();
                // After yes, the progress dialog is shown again by the positive button handler
                // once the call starts.
                closeProgressDialog();
            } else {
                // call service
                callService(loginService, inputLogin, inputPassword, serverUrl);
            }
        } catch (IllegalArgumentException | MalformedURLException e) {
            badUrlFormat(mViewModel.getInputUrl());
            compositeDisposable.clear();
            closeProgressDialog();
        }
    }

    /**
     * Text shown in the progress dialog for login, the login label followed by an ellipsis.
     */
    private String getProgressDialogContent() {
        return getString(R.string.login) + "...";
    }

    /**
     * Subscribes one authentication request, handles every outcome on the main thread and adds the
     * subscription to the shared container so clearing it cancels the request.
     */
    private void callService(final LoginService loginService, final String inputLogin, final String inputPassword, final String serverUrl) throws IllegalArgumentException {
        Disposable disposable = loginService.mobileAuthentication(createAuthBody(inputLogin, inputPassword))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Result<MobileAuthenticationResponse>>() {
                    @Override
                    public void onNext(Result<MobileAuthenticationResponse> result) {
                        // A transport error or a missing response goes to handleError unless the
                        // observer was already disposed.
                        if (result.isError() || result.response() == null) {
                            if (!isDisposed()) {
                                handleError(result.error());
                            }
                        } else {
                            // On success the body's version block decides the path, so a
                            // successful login can still end in a version dialog instead of a
                            // login.
                            if (result.response().isSuccessful()) {
                                MobileAuthenticationResponse.VersionResponse versionResponse = result.response().body().getVersionResponse();
                                String webServiceVersion = versionResponse.getServerVersion();
                                String appVersion = versionResponse.getClientVersion();
                                // Only the values -1 and -2 show version errors, each with its own
                                // message; every other value, including 0, continues the login.
                                int compareResult = versionResponse.getCompareResult();
                                switch (compareResult) {
                                    case -1:
                                        onErrorCompatibility(getString(R.string.webservice_invalid_version_server_higher), appVersion, webServiceVersion);
                                        break;
                                    case -2:
                                        onErrorCompatibility(getString(R.string.webservice_invalid_version_server_lower), appVersion, webServiceVersion);
                                        break;
                                    // Service instances are deleted before onPostLogin so the next
                                    // use builds them again instead of reusing the ones created
                                    // before a token existed.
                                    default:
                                        //Remove services instances, which have been built with default header and no token
                                        ServiceManager.deleteServicesInstances();
                                        onPostLogin(inputLogin, result.response().body(), serverUrl);
                                        break;
                                }
                            } else {
                                //API Error -> Get error messages and show it to the user
                                APIError apiError = ErrorUtils.INSTANCE.parseError(LoginActivity.this, result.response());
                                // After the dialog, an invalid login or password error also
                                // empties the password field and focuses it for a retry.
                                convertErrorToDialog(apiError);

                                //Clear password value on invalid authentication error
                                if (ErrorUtils.INSTANCE.isInvalidLoginOrPasswordError(apiError.getErrorCauseHeader())) {
                                    mBinding.activityLoginEditPassword.setText("");
                                    mBinding.activityLoginEditPassword.requestFocus();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors delivered after the subscription was cleared are dropped so no
                        // dialog appears on a finished or left screen.
                        if (!isDisposed()) {
                            handleError(e);
                        }
                    }

                    // Closing the progress dialog here runs when the stream completes.
                    @Override
                    public void onComplete() {
                        closeProgressDialog();
                    }
                });
        compositeDisposable.add(disposable);

    }


    /////////////////////////////////////////////////////////
    ///                     UTILS METHODS                 ///
    /////////////////////////////////////////////////////////

    private void showAlertDialog() {
        // Dismissing progress first keeps the loader from covering the error; nothing is shown
        // when no error dialog was built.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (alertDialog != null) {
            alertDialog.show();
        }
    }

    /**
     * Fills the version to compare, the login, password, device unique id and target, plus device
     * initialisation from the login and push token.
     */
    private MobileAuthenticationBody createAuthBody(final String inputLogin, final String inputPassword) {
        final MobileAuthenticationBody body = new MobileAuthenticationBody();

        // A null serverVersion is passed through as is.
        body.setVersionToCompare(serverVersion);

        body.setAskForAuthParams(new AuthenticationPost());
        body.getAskForAuthParams().setLogin(inputLogin);
        body.getAskForAuthParams().setPassword(inputPassword);

        // The device id comes from the account manager, so the same device id is sent on every
        // attempt.
        String deviceUniqueId = this.accountManager.getDeviceUniqueId();
        body.getAskForAuthParams().setUniqueid(deviceUniqueId);
        body.getAskForAuthParams().setTarget("value");

        // The device initialisation part is built from the same login and the push token, with
        // false as its last flag.
        body.setInitMobileDeviceByUserParams(MobileAuthenticationBody.InitMobileDeviceByUserParams.setUpBody(inputLogin, fcmToken, false));

        return body;
    }


    /**
     * Routes failures: among IOExceptions, NetworkException, UnknownHostException and
     * ConnectException give the network message; every other throwable gives the generic technical
     * error.
     */
    public void handleError(final Throwable throwable) {

        // An UnknownHostException from an unknown server, for example, reaches handleNetworkError,
        // while a plain IOException reaches buildError.
        if (throwable instanceof IOException) {
            if (throwable instanceof NetworkException || throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
                handleNetworkError(throwable);
            } else {
                buildError(throwable);
            }
        } else { //Other errors -> IllegalArgumentException, IllegalStateException, ...
            buildError(throwable);
        }
    }

    /**
     * Builds a technical error dialog with the throwable text as detail, or no detail for null,
     * stores it in alertDialog and shows it.
     */
    private void buildError(final Throwable throwable) {
        alertDialog = ErrorDialog.INSTANCE.onErrorDialog(this, getString(R.string.technical_error),
                getString(R.string.error_during_web_service_call), throwable != null ? throwable.toString() : null,
                (dialog, id) -> {
                }
        ).create();
        showAlertDialog();
    }

    /**
     * Same as buildError but with the network error message, so only the main text differs.
     */
    public void handleNetworkError(final Throwable throwable) {
        alertDialog = ErrorDialog.INSTANCE.onErrorDialog(this, getString(R.string.technical_error),
                getString(R.string.network_error), throwable != null ? throwable.toString() : null,
                (dialog, id) -> {
                }).create();
        showAlertDialog();
    }

    /**
     * Check Accounts permission
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // With request code 101 and an empty or refused result, GET_ACCOUNTS is requested again
        // with the same code, so each refusal leads to another request.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101 && (grantResults.length == 0
                || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            // Permission is not granted
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.GET_ACCOUNTS},
                    101);
        }
    }

    /**
     * Ends a successful login: clears subscriptions, creates the account only when adding one,
     * stores tokens and returns RESULT_OK with the authenticator result.
     */
    public void onPostLogin(final String inputLogin, final MobileAuthenticationResponse authResponse, final String serverUrl) {
        compositeDisposable.clear();

        // Reads user infos through getAuthResponse, while the token step below checks that same
        // response for null separately.
        final AuthenticationResponse.UserInfos userInfos = authResponse.getAuthResponse().getUserInfos();

        String resource = "";

        // Resource stays empty with no user infos or when reading it throws; otherwise it is the
        // string form of the resource, so a null value becomes the text "null".
        if (userInfos != null) { //Null-safety
            try {
                resource = String.valueOf(userInfos.getResourceUser());
            } catch (Exception e) {
                Timber.e(e, "CGDLOG_");
                resource = "";
            }
        }

        // Name fields fall back to empty strings when user infos are missing.
        if (isAddingNewAccount) { // Don't initialize the account if refresh token for example
            this.accountManager.setUpAccount(inputLogin, serverUrl, userInfos != null ? userInfos.getFirstName() : "",
                    userInfos != null ? userInfos.getName() : "", resource);
        }

        //Save both access and refresh tokens
        final AuthenticationResponse response = authResponse.getAuthResponse();

        // Tokens are saved against the user account taken after setUpAccount, so a newly created
        // account receives them.
        if (response != null) {
            new AccessTokenManager(this, accountManager).saveTokens(this.accountManager.getUserAccount(), response);
        }

        // Prepare Result
        final Bundle b = new Bundle();
        // The result bundle carries the change-of-user flag only when true; absence means the same
        // user.
        if (isChangingUser) {
            b.putBoolean(ARG_RESULT_CHANGING_USER_WHEN_REFRESH_TOKEN, true);
        }

        final Intent i = new Intent();
        i.putExtras(b);
        // The same extras go both to the authenticator result and to the activity result, then the
        // activity finishes.
        setAccountAuthenticatorResult(i.getExtras());

        setResult(RESULT_OK, i);
        finish();
    }

    /**
     * A refresh-token error takes precedence and shows its own dialog; otherwise the detail line
     * appears only when the error allows it.
     */
    private void convertErrorToDialog(APIError apiError) {
        final String title = apiError.printTitle(this);
        final String message = apiError.printMessage(this);
        final String detailMessage = apiError.printDetailMessage(this);
        boolean isDetailEnabled = apiError.isDisplayDetail();

        // Returns early so the normal error dialog isn't also built for this case.
        if (apiError.isRefreshTokenError()) {
            alertDialog = onRefreshTokenExpiration();
            alertDialog.show();
            return;
        }

        // Both branches build the same dialog; only whether the detail message is passed differs.
        if (isDetailEnabled) {
            alertDialog = ErrorDialog.INSTANCE.onErrorDialog(this, title, message, detailMessage, (dialog, id) -> {}).create();
        } else {
            alertDialog = ErrorDialog.INSTANCE.onErrorDialog(this, title, message, null, (dialog, id) -> {}).create();
        }

        showAlertDialog();
    }


    /**
     * Non-cancelable, so its button is the only way out, and that button disconnects and restarts
     * the app.
     */
    public AlertDialog onRefreshTokenExpiration() {
        MaterialAlertDialogBuilder errorDialog = ErrorDialog.INSTANCE.getErrorDialogBuilder(this, getString(R.string.technical_error), getString(R.string.expired_refresh_token), (dialog, which) -> disconnectAndStartInitActivity());
        errorDialog.setCancelable(false);
        return errorDialog.create();
    }

    /**
     * Removes the stored account, then relaunches the app's launch activity in a cleared task and
     * finishes this one.
     */
    private void disconnectAndStartInitActivity() {

        // The account is removed before the restart so the new launch starts without it.
        accountManager.removeUserAccount(this);

        // CLEAR_TOP and CLEAR_TASK together start the launch activity with no activity left behind
        // it.
        Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Dialogs are dismissed when the screen loses focus, and alertDialog is forgotten so a later
     * showAlertDialog can't show a stale one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        alertDialog = null;
    }

    /**
     * Pairs with the registration in onStart; nulling the field prevents a second unregister.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
    }


    /**
     * Only isChangingUser is saved; the other flags come again from the intent in getExtrasValue.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(ARG_RESULT_CHANGING_USER_WHEN_REFRESH_TOKEN, isChangingUser);
    }

    /**
     * Back first cancels any pending request; if a progress dialog is showing it only closes it,
     * otherwise it returns RESULT_OK with the canceled flag and leaves.
     */
    @Override
    public void onBackPressed() {
        compositeDisposable.clear();
        // A first back press during loading only stops the loading, and a second one leaves the
        // screen.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        } else {

            // The result uses RESULT_OK, and callers tell cancellation apart through
            // ARG_RESULT_CANCELED in the bundle.
            final Intent i = new Intent();
            //Prepare result
            final Bundle b = new Bundle();
            b.putBoolean(ARG_RESULT_CANCELED, true);

            i.putExtras(b);
            setAccountAuthenticatorResult(b);

            setResult(RESULT_OK, i);
            super.onBackPressed();
        }
    }

    /**
     * Clearing here disposes any request still running, so its callbacks can't touch a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
    }
}
