/*
 * Holds the details of a failed web-service call and turns them into a title, a message and detail
 * text for the user. Call build after the fields are set. It creates businessErrorCause when
 * errorCause or stackTrace is non-empty, rewrites errorBody and sets message. printTitle,
 * printMessage and printDetailMessage each choose their text in a fixed order: first a business
 * cause, then knownError, then a generic fallback.
 */
package com.zenrarel.qualiacmodule.utils;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.zenrarel.qualiacmodule.R;

import javax.annotation.Nullable;

public class APIError {
    /**
     * With Gson honoring Expose, fields marked serialize = false are read from JSON but never
     * written back out.
     */
    @Expose(serialize = false)
    private boolean refreshTokenError = false;
    @Expose(serialize = false)
    private int httpResponseCode;
    @Expose(serialize = false)
    private String httpMethod;
    @Expose(serialize = false)
    private String httpUrl;
    @Expose(serialize = false)
    private String requestBody;
    @Expose(serialize = false)
    private String message;
    @Expose(serialize = false)
    private String errorBody;
    @Expose(serialize = false)
    private String errorCauseHeader;
    @Expose(serialize = false)
    private boolean knownError;
    @Expose(serialize = false)
    private BusinessAPIError businessErrorCause;

    private String errorCause;
    private String stackTrace;
    private String crashNumber;

    /**
     * Copies detail into both message and errorBody. A non-empty detail therefore makes
     * isDisplayDetail return true. Every other field keeps its default.
     */
    public static APIError build404Error(String detail) {
        APIError apiError = new APIError();
        apiError.message = detail;
        apiError.errorBody = detail;
        return apiError;
    }

    /**
     * An empty string counts as absent, just like null.
     */
    private boolean hasJsonErrorCause() {
        return errorCause != null && !"".equals(errorCause);
    }

    private boolean hasJsonStackTrace() {
        return stackTrace != null && !"".equals(stackTrace);
    }

    public void build(Context context, String displayMessage) {
        if (hasJsonErrorCause() || hasJsonStackTrace()) {
            // The cause is built from this object. Its printed form then replaces whatever
            // errorBody held before.
            businessErrorCause = BusinessAPIError.Companion.build(this);
            errorBody = businessErrorCause.print(context);
        } else {
            // This also discards a cause set earlier through setBusinessErrorCause.
            businessErrorCause = null;
        }

        // This uses the two-argument form, so when a cause exists its text wins over
        // displayMessage.
        message = printMessage(context, displayMessage);
    }

    public boolean isDisplayDetail() {
        return (businessErrorCause != null && businessErrorCause.getHasDetail()) ||
               (errorBody != null && !"".equals(errorBody));
    }

    public String printTitle(Context context) {
        if (businessErrorCause != null) {
            // A cause that carries a stack trace gets the technical title; one without a stack
            // trace gets the business title.
            if (businessErrorCause.getStackTrace() != null) {
                return context.getString(R.string.technical_error);
            } else {
                return context.getString(R.string.business_error);
            }
        } else if (knownError) {
            return context.getString(R.string.technical_error);
        } else {
            return context.getString(R.string.error_during_web_service_call);
        }
    }

    public String printMessage(Context context) {
        if (businessErrorCause != null) {
            String message = businessErrorCause.getTextMessage();
            return message != null ? message : context.getString(R.string.unknown_error_during_web_service_call);
        } else {
            // When RegexUtils.matchInteger accepts the stored message, the generic unknown-error
            // string is shown in its place.
            return RegexUtils.INSTANCE.matchInteger(message) ? context.getString(R.string.unknown_error_during_web_service_call) : message;
        }
    }

    /**
     * Works like the one-argument form but tests and returns displayMessage instead of the stored
     * message.
     */
    public String printMessage(Context context, String displayMessage) {
        if (businessErrorCause != null) {
            String message = businessErrorCause.getTextMessage();
            return message != null ? message : context.getString(R.string.unknown_error_during_web_service_call);
        } else {
            return RegexUtils.INSTANCE.matchInteger(displayMessage) ? context.getString(R.string.unknown_error_during_web_service_call) : displayMessage;
        }
    }

    public String printDetailMessage(Context context) {
        if (businessErrorCause != null) {
            String message = businessErrorCause.print(context);
            // The cause's printed text receives the HTTP header lines, but not the error label.
            return printErrorBody(context, message);
        } else if (knownError) {
            return printErrorBody(context, message);
        } else {
            // With an empty errorBody the plain message is returned without any HTTP header lines.
            return errorBody != null && !"".equals(errorBody) ?
                    printErrorBody(context, errorBody) :
                    printMessage(context);
        }
    }

    private String printErrorBody(Context context, String message) {
        StringBuilder errorDetail = new StringBuilder();
        // For example, code 500, method GET, an empty URL and no cause give: the code label, ":
        // 500" and a newline; the method label, ": GET" and a newline; then the error label, ": "
        // and the message.
        if (httpResponseCode != -1) {
            errorDetail.append(context.getString(R.string.code));
            errorDetail.append(": ");
            errorDetail.append(httpResponseCode);
            errorDetail.append("\n");
        }

        if (httpMethod != null && !"".equals(httpMethod)) {
            errorDetail.append(context.getString(R.string.method));
            errorDetail.append(": ");
            errorDetail.append(httpMethod);
            errorDetail.append("\n");
        }

        if (httpUrl != null && !"".equals(httpUrl)) {
            errorDetail.append(context.getString(R.string.url));
            errorDetail.append(": ");
            errorDetail.append(httpUrl);
            errorDetail.append("\n");
        }

        // The error label is added only when there is no cause, because the cause's printed text
        // is appended as is.
        if (businessErrorCause == null) {
            errorDetail.append(context.getString(R.string.error));
            errorDetail.append(": ");
        }

        errorDetail.append(message);
        return errorDetail.toString();
    }

    public String buildStackTrace() {
        String strTrace = stackTrace;
        if (strTrace != null && RegexUtils.INSTANCE.matchStackTrace(strTrace)) {
            // Drops everything up to and including the first space. If there is no space, indexOf
            // returns -1 and substring(0) keeps the whole trace.
            strTrace = strTrace.substring(strTrace.indexOf(" ") + 1);
        }

        // The crash id goes first, followed by a blank line. The method returns null when
        // stackTrace is null and crashNumber is empty.
        if (crashNumber != null && !"".equals(crashNumber)) {
            return "Crash ID: " + crashNumber + "\n\n" + strTrace;
        } else {
            return strTrace;
        }
    }

    @Nullable
    public BusinessAPIError getBusinessErrorCause() {
        return businessErrorCause;
    }

    @Nullable
    public String getCrashNumber() {
        return crashNumber;
    }

    @Nullable
    public String getErrorBody() {
        return errorBody;
    }

    @Nullable
    public String getErrorCause() {
        return errorCause;
    }

    @Nullable
    public String getErrorCauseHeader() {
        return errorCauseHeader;
    }

    @Nullable
    public String getHttpMethod() {
        return httpMethod;
    }

    public int getHttpResponseCode() {
        return httpResponseCode;
    }

    @Nullable
    public String getHttpUrl() {
        return httpUrl;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    @Nullable
    public String getRequestBody() {
        return requestBody;
    }

    @Nullable
    public String getStackTrace() {
        return stackTrace;
    }

    public boolean isKnownError() {
        return knownError;
    }

    public boolean isRefreshTokenError() {
        return refreshTokenError;
    }

    /**
     * A later call to build overwrites or clears this value.
     */
    public void setBusinessErrorCause(BusinessAPIError businessErrorCause) {
        this.businessErrorCause = businessErrorCause;
    }

    public void setCrashNumber(String crashNumber) {
        this.crashNumber = crashNumber;
    }

    public void setErrorBody(String errorBody) {
        this.errorBody = errorBody;
    }

    public void setErrorCause(String errorCause) {
        this.errorCause = errorCause;
    }

    public void setErrorCauseHeader(String errorCauseHeader) {
        this.errorCauseHeader = errorCauseHeader;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public void setHttpResponseCode(int httpResponseCode) {
        this.httpResponseCode = httpResponseCode;
    }

    public void setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }

    public void setKnownError(boolean knownError) {
        this.knownError = knownError;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRefreshTokenError(boolean refreshTokenError) {
        this.refreshTokenError = refreshTokenError;
    }

    public void setRequestBody(String requestBody) {
        this.requestBody = requestBody;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }
}
