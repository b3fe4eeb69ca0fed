/*
 * Packages the request, response and session details of a failed service call into a throwable.
 * The builder collects those details and can fill most of them from an APIError. The values can
 * then be read in two shapes: a JSON string from printData, or a map from getData. Both shapes use
 * the same key constants, so their keys match. toString gives a short one-line summary built from
 * the method, the URL and the status code.
 */
package com.zenrarel.qualiacmodule.exceptions;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.zenrarel.qualiacmodule.utils.APIError;
import com.zenrarel.qualiacmodule.utils.StringUtils;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class QlcServiceFunctionalException extends Throwable {

    private static final String CLASS_NAME = "QlcServiceFunctionalException";

    // region Crashlytics custom keys

    private static final String DATETIME_DATA_ID = "com.zenrarel.session.datetime";
    private static final String ERROR_CAUSE_DATA_ID = "com.zenrarel.response.error-cause";
    private static final String IP_DATA_ID = "com.zenrarel.session.ip";
    private static final String METHOD_DATA_ID = "com.zenrarel.request.method";
    private static final String REQUEST_BODY_ID = "com.zenrarel.request.request-body";
    private static final String STACK_TRACE_DATA_ID = "com.zenrarel.response.stack-trace";
    private static final String STATUS_CODE_DATA_ID = "com.zenrarel.response.status-code";
    private static final String URl_DATA_ID = "com.zenrarel.request.url";
    private static final String USER_ID_DATA_ID = "com.zenrarel.session.user-id";

    // endregion

    // region Attributes 

    /**
     * URL of the request
     */
    @SerializedName(URl_DATA_ID)
    public final String url;

    /**
     * Http method (POST, GET, PUT or DELETE)
     */
    @SerializedName(METHOD_DATA_ID)
    public final String method;

    /**
     * Request body
     */
    @SerializedName(REQUEST_BODY_ID)
    public final String requestBody;

    /**
     * Http response status code (404 : not found, 500 : internal server error, 410 : gone...)
     */
    @SerializedName(STATUS_CODE_DATA_ID)
    public final String statusCode;

    /**
     * Stack trace of the exception we enhance (technical Exception or others)
     */
    @SerializedName(STACK_TRACE_DATA_ID)
    public final String stackTrace;

    /**
     * the error message (defined by developper)
     */
    @SerializedName(ERROR_CAUSE_DATA_ID)
    public final String errorCause;

    /**
     * Only setIp on the builder sets this; fromApiError does not set it, so it stays null and
     * getData leaves it out.
     */
    @SerializedName(IP_DATA_ID)
    public final String ip;

    @SerializedName(USER_ID_DATA_ID)
    public final String userId;

    /**
     * Held as text that is already formatted, not as a date, so its layout follows the default
     * locale at the moment the exception is built.
     */
    @SerializedName(DATETIME_DATA_ID)
    public final String dateTime;

    // endregion

    // region Constructor, builder

    public QlcServiceFunctionalException(String url, String method, String requestBody, String statusCode, String stackTrace, String errorCause, String ip, String userId, String dateTime) {
        // No message is passed, so getMessage returns null; toString below supplies the readable
        // summary instead.
        super();
        // custom data
        this.url = url;
        this.method = method;
        this.requestBody = requestBody;
        this.statusCode = statusCode;
        this.stackTrace = stackTrace;
        this.errorCause = errorCause;
        this.ip = ip;
        this.userId = userId;
        this.dateTime = dateTime;
    }

    /**
     * Mutable holder that build copies into a new immutable exception; any setter not called
     * leaves its field null in the result. Each setter returns the builder so calls can be
     * chained.
     */
    public static class QlcCrashlyticsServiceErrorBuilder {

        private String url;
        private String method;
        private String requestBody;
        private String statusCode;
        private String stackTrace;
        private String errorCause;
        private String ip;
        private String userId;
        private String dateTime;

        public QlcCrashlyticsServiceErrorBuilder() {
        }

        /**
         * Maps APIError getters onto the builder's fields, adds the given user id and the current
         * time, then builds. The context is used only to print the business error cause.
         */
        public static QlcServiceFunctionalException fromApiError(Context context, APIError apiError, String userID) {
            QlcCrashlyticsServiceErrorBuilder builder = new QlcCrashlyticsServiceErrorBuilder();

            builder.setUrl(apiError.getHttpUrl());
            builder.setMethod(apiError.getHttpMethod());
            builder.setRequestBody(apiError.getRequestBody());
            // The response code is turned into text, so a 404 response is stored as "404".
            builder.setStatusCode(String.valueOf(apiError.getHttpResponseCode()));
            // When a business error cause exists, the stack trace and error cause both come from
            // it; otherwise both fields receive the same raw error body.
            builder.setStackTrace(apiError.getBusinessErrorCause() != null ? apiError.getBusinessErrorCause().getStackTrace() : apiError.getErrorBody());
            builder.setErrorCause(apiError.getBusinessErrorCause() != null ? apiError.getBusinessErrorCause().print(context) : apiError.getErrorBody());
            builder.setUserId(userID);

            // The timestamp is the moment this method runs, formatted with the default locale's
            // date-time style, not the time of the original request.
            builder.setDateTime(DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime()));

            return builder.build();
        }

        /**
         * Can be called with no setters called at all, giving an exception whose fields are all
         * null.
         */
        public QlcServiceFunctionalException build() {
            return new QlcServiceFunctionalException(url, method, requestBody, statusCode, stackTrace, errorCause, ip, userId, dateTime);
        }

        public QlcCrashlyticsServiceErrorBuilder setDateTime(String dateTime) {
            this.dateTime = dateTime;
            return this;
        }

        public QlcCrashlyticsServiceErrorBuilder setErrorCause(String errorCause) {
            this.errorCause = errorCause;
            return this;
        }

        public QlcCrashlyticsServiceErrorBuilder setIp(String ip) {
            this.ip = ip;
            return this;
        }

        public QlcCrashlyticsServiceErrorBuilder setMethod(String method) {
            this.method = method;
            return this;
        }

        public QlcCrashlyticsServiceErrorBuilder setRequestBody(String requestBody) {
            this.requestBody = requestBody;
            return this;
        }

        public QlcCrashlyticsServiceErrorBuilder setStackTrace(String stackTrace) {
            this.stackTrace = stackTrace;
            return this;
        }

        public QlcCrashlyticsServiceErrorBuilder setStatusCode(String statusCode) {
            this.statusCode = statusCode;
            return this;
        }

        public QlcCrashlyticsServiceErrorBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public QlcCrashlyticsServiceErrorBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

    }

    // endregion

    // region Override

    @Override
    public String toString() {
        // For method GET, URL /items and status 404, this yields "QlcServiceFunctionalException:
        // GET /items 404", joined by single spaces.
        return CLASS_NAME + ": " + StringUtils.INSTANCE.getConcatenatedStringWithSeparator(Arrays.asList(method, url, statusCode), " ");
    }

    // endregion

    private String toJson() {
        // Gson reads the fields by reflection, and the @SerializedName keys above become the JSON
        // property names.
        return new Gson().toJson(this);
    }

    public String printData() {
        return toJson();
    }

    /**
     * Puts in only the non-null fields, so the map size ranges from 0 to 9 and is empty when
     * nothing was set.
     */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();

        if (this.url != null)
            data.put(URl_DATA_ID, this.url);
        if (this.method != null)
            data.put(METHOD_DATA_ID, this.method);
        if (this.requestBody != null)
            data.put(REQUEST_BODY_ID, this.requestBody);
        if (this.statusCode != null)
            data.put(STATUS_CODE_DATA_ID, this.statusCode);
        if (this.stackTrace != null)
            data.put(STACK_TRACE_DATA_ID, this.stackTrace);
        if (this.errorCause != null)
            data.put(ERROR_CAUSE_DATA_ID, this.errorCause);
        if (this.ip != null)
            data.put(IP_DATA_ID, this.ip);
        if (this.userId != null)
            data.put(USER_ID_DATA_ID, this.userId);
        if (this.dateTime != null)
            data.put(DATETIME_DATA_ID, this.dateTime);

        return data;
    }
}
