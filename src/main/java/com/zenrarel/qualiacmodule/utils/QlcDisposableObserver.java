/*
 * Base RxJava observer for Retrofit Result streams that ties each request to a
 * BaseAbstractActivity. It can show a progress dialog when subscribed and closes it on completion.
 * Each error goes to the activity handler for its kind: network, HTTP, or technical. The isInit
 * flag switches every error route to the activity's init-or-logout variants. Subclasses supply
 * onNext.
 */
package com.zenrarel.qualiacmodule.utils;

import com.zenrarel.qualiacmodule.activity.BaseAbstractActivity;
import com.zenrarel.qualiacmodule.exceptions.NetworkException;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import retrofit2.adapter.rxjava2.Result;

public abstract class QlcDisposableObserver<T extends Result> extends DisposableObserver<T> {

    private BaseAbstractActivity mActivity;
    private boolean showProgressDialog;
    private String progressDialogMessage;
    private boolean isInit;

    /**
     * progressDialogMessage stays null and isInit stays false with this constructor.
     */
    protected QlcDisposableObserver(BaseAbstractActivity activity,
                                    boolean showProgressDialog) {
        this.mActivity = activity;
        this.showProgressDialog = showProgressDialog;

    }

    /**
     * isInit stays false, so errors use the regular handlers.
     */
    protected QlcDisposableObserver(BaseAbstractActivity activity, boolean showProgressDialog,
                                    String progressDialogMessage) {
        this.mActivity = activity;
        this.showProgressDialog = showProgressDialog;
        this.progressDialogMessage = progressDialogMessage;
    }

    /**
     * No progress message is set, so the dialog, if shown, gets a null message.
     */
    protected QlcDisposableObserver(BaseAbstractActivity activity, boolean showProgressDialog,
                                    boolean isInit) {
        this.mActivity = activity;
        this.showProgressDialog = showProgressDialog;
        this.isInit = isInit;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The dialog appears only when it was requested and an activity was supplied.
        if (showProgressDialog && null != mActivity) {
            mActivity.showProgressDialogWithoutTitle(progressDialogMessage);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors that arrive after the observer is disposed are dropped and never reach the
        // activity.
        if (!isDisposed()) {
            // IOException is checked first. Any throwable that is neither an IOException nor an
            // HttpException is treated as a technical error.
            if (e instanceof IOException) {
                handleIOException(e);
            } else if (e instanceof HttpException) {
                handleHttpException((HttpException) e);
            } else {
                if (isInit) {
                    mActivity.handleInitOrLogoutTechnicalError(e);
                } else {
                    mActivity.handleTechnicalError(e);
                }
            }
        }
    }

    /**
     * The activity receives the raw Retrofit response, which holds the status code and error body.
     */
    private void handleHttpException(HttpException httpException) {
        if (isInit) {
            mActivity.handleInitOrLogoutError(httpException.response());
        } else {
            mActivity.handleError(httpException.response());
        }
    }

    private void handleIOException(Throwable e) {
        // Only these connection-level failures count as network errors. Any other IOException
        // falls through to the technical error handlers.
        if (e instanceof NetworkException || e instanceof UnknownHostException
                || e instanceof ConnectException || e instanceof SocketTimeoutException) {
            if (isInit) {
                mActivity.handleInitOrLogoutNetworkError(e);
            } else {
                mActivity.handleNetworkError(e);
            }
        } else {
            if (isInit) {
                mActivity.handleInitOrLogoutTechnicalError(e);
            } else {
                mActivity.handleTechnicalError(e);
            }
        }
    }

    @Override
    public void onComplete() {
        // Closes the progress dialog that onStart may have opened.
        mActivity.closeProgressDialog();
    }

}
