/*
 * Turns Retrofit responses into APIError objects, and APIError objects into Material alert dialog
 * builders. parseError picks one builder in a fixed priority: 404 first, then a recognised
 * error-cause header, then any error-cause header, then a JSON error body, and otherwise a generic
 * message. Afterwards it stamps the request body, HTTP code, URL and method on the result. Header
 * codes come from the nested enum, and convertErrorHeader maps them to localized strings. The
 * handle functions and convertErrorToDialog return a configured builder, or a bare builder when
 * the activity is finishing.
 */
package com.zenrarel.qualiacmodule.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.zenrarel.qualiacmodule.R
import okhttp3.ResponseBody
import okio.Buffer
import retrofit2.Response
import timber.log.Timber

object ErrorUtils {

    /**
     * Name of the response header whose value is compared against the HttpHeaderCodeEnum codes.
     */
    const val ERROR_CAUSE_HEADER = "com.zenrarel.errorcause"

    /**
     * Parse service error.
     */
    fun parseError(context: Context, response: Response<*>?): APIError {

        return response?.let {
            val errorBody = response.errorBody()

            // Order matters here. A 404 wins even when it carries an error-cause header, and a
            // known code is tested before the generic header branch, which would otherwise catch
            // it too. For example, a header value "AUTH-006" takes the known-header branch and
            // becomes a refresh-token error.
            val apiError: APIError = when {
                response.code() == 404 -> APIError.build404Error(context.getString(R.string.feature_not_available_in_this_version))
                isKnownHeaderError(response) -> buildErrorFromKnownErrorCauseHeader(
                    context,
                    response.headers()[ERROR_CAUSE_HEADER] ?: ""
                )
                hasErrorCauseHeader(response) -> buildErrorWithErrorCauseHeader(
                    context,
                    response,
                    errorBody
                )
                // Reached only when there is no error-cause header; the HTTP reason phrase travels
                // along as the fallback message.
                errorBody != null -> attemptParseErrorBody(context, errorBody, response.message())
                else -> buildErrorWithGenericMessage(
                    context.getString(R.string.error_during_web_service_call),
                    null
                )
            }

            // These diagnostics are set after whichever builder ran, so they overwrite any values
            // for the same fields that Gson read from the body.
            apiError.requestBody = getRequestBodyFromResponse(response)
            apiError.httpResponseCode = response.code()
            apiError.httpUrl = response.raw().request.url.toString()
            apiError.httpMethod = response.raw().request.method
            apiError

        }?: run{
            // A missing response gets the generic message, an httpResponseCode of -1 and no URL or
            // method.
            val apiError = buildErrorWithGenericMessage(
                context.getString(R.string.error_during_web_service_call),
                null
            )
            apiError.httpResponseCode = -1
            apiError.httpUrl = null
            apiError.httpMethod = null
            apiError
        }
    }

    /**
     * True only when the header is present and its value is in the isKnownHeaderErrorCode list.
     * AGL_321 is not in that list, so a response carrying it takes the generic header branch even
     * though convertErrorHeader can translate it.
     */
    fun isKnownHeaderError(response: Response<*>): Boolean {
        return hasErrorCauseHeader(response) && isKnownHeaderErrorCode(response.headers()[ERROR_CAUSE_HEADER])
    }

    fun hasErrorCauseHeader(response: Response<*>): Boolean {
        // Tests presence only; the value may be any string, including one that is not in the enum.
        return response.headers().names().contains(ERROR_CAUSE_HEADER)
    }

    private fun isKnownHeaderErrorCode(header: String?): Boolean {
        return header != null && (header == HttpHeaderCodeEnum.AUTH_001_ERROR.errorCode
                || header == HttpHeaderCodeEnum.AUTH_002_ERROR.errorCode
                || header == HttpHeaderCodeEnum.AUTH_003_ERROR.errorCode
                || header == HttpHeaderCodeEnum.AUTH_004_ERROR.errorCode
                || header == HttpHeaderCodeEnum.AUTH_005_ERROR.errorCode
                || header == HttpHeaderCodeEnum.AUTH_006_ERROR.errorCode
                || header == HttpHeaderCodeEnum.AUTH_007_ERROR.errorCode
                || header == HttpHeaderCodeEnum.AUTH_008_ERROR.errorCode
                || header == HttpHeaderCodeEnum.AUTH_009_ERROR.errorCode
                || header == HttpHeaderCodeEnum.AUTH_010_ERROR.errorCode
                || header == HttpHeaderCodeEnum.AUTH_011_ERROR.errorCode
                || header == HttpHeaderCodeEnum.AUTH_015_ERROR.errorCode
                || header == HttpHeaderCodeEnum.FILE_001_ERROR.errorCode
                || header == HttpHeaderCodeEnum.FILE_002_ERROR.errorCode
                || header == HttpHeaderCodeEnum.AGL_055.errorCode
                || header == HttpHeaderCodeEnum.AGL_322.errorCode
                || header == HttpHeaderCodeEnum.GTPWD_050.errorCode)
    }


    /**
     * ResponseBody.string() consumes the stream, so the body can be read only once, and the
     * finally block closes it on success and on failure. Gson returns null for an empty body, and
     * the following build call then throws, which lands in the catch.
     */
    private fun attemptParseErrorBody(
        context: Context,
        errorBody: ResponseBody,
        responseMessage: String
    ): APIError {
        // Declared outside the try so the catch can still report the raw body text when reading
        // succeeded but JSON parsing failed.
        var stringBody: String? = null
        return try {
            stringBody = errorBody.string()
            val apiError = Gson().fromJson(stringBody, APIError::class.java)
            apiError.build(context, responseMessage)
            apiError

        } catch (ex: Exception) {

            Timber.e(ex)
            // A reason phrase that is just an integer, as judged by RegexUtils.matchInteger, is
            // replaced by the generic localized text. The detail is the raw body, or the exception
            // text if the body was never read.
            val message =
                if (RegexUtils.matchInteger(responseMessage)) context.getString(R.string.error_during_web_service_call) else responseMessage
            buildErrorWithGenericMessage(
                message,
                stringBody ?: ex.toString()
            )

        } finally {
            errorBody.close()
        }
    }

    /**
     * The refresh-token codes AUTH-004 and AUTH-006 only set the refresh flag and put the
     * translated text in errorCauseHeader, leaving message unset. Every other known code puts the
     * translated text in message, keeps the raw code in errorCauseHeader and marks the error as
     * known.
     */
    private fun buildErrorFromKnownErrorCauseHeader(
        context: Context,
        errorCauseHeader: String
    ): APIError {
        val apiError = APIError()
        val stringedError = convertErrorHeader(context, errorCauseHeader)

        if (isRefreshTokenHeaderErrorCause(errorCauseHeader)) {
            apiError.setRefreshTokenError(true)
            apiError.errorCauseHeader = stringedError

        } else {
            apiError.message = stringedError
            apiError.errorCauseHeader = errorCauseHeader
            apiError.setKnownError(true)
        }
        return apiError
    }

    private fun buildErrorWithErrorCauseHeader(
        context: Context,
        response: Response<*>,
        errorBody: ResponseBody?
    ): APIError {
        // The raw header value is stored first, but when a body exists the object is replaced by
        // the parsed body, so that value remains only when there is no body.
        var apiError = APIError()
        apiError.errorCauseHeader = response.headers()[ERROR_CAUSE_HEADER]
        errorBody?.let {
            apiError = attemptParseErrorBody(context, it, response.message())
        }
        // Guarantees a businessErrorCause: when the body supplied none, one is created whose text
        // is the raw header value.
        if (apiError.businessErrorCause == null) {
            val businessAPIError = BusinessAPIError()
            businessAPIError.textMessage = response.headers()[ERROR_CAUSE_HEADER]
            apiError.businessErrorCause = businessAPIError

        }

        return apiError
    }

    /**
     * Retrieve the request body string value from the response object.
     */
    private fun getRequestBodyFromResponse(response: Response<*>): String? {
        // Writes the outgoing request body into an Okio buffer and decodes it as UTF-8. A request
        // without a body yields an empty string, and an exception while writing is logged and
        // yields null.
        return try {
            val buffer = Buffer()
            response.raw().request.body?.writeTo(buffer)

            buffer.readUtf8()
        } catch (e: Exception) {
            Timber.e(e, "CGDLOG_")
            null
        }
    }

    /**
     * Check whether Error Cause Header match refresh token exception.
     */
    fun isRefreshTokenHeaderErrorCause(headerErrorCause: String): Boolean {
        // Only these two codes count. The result sets the refresh flag that makes
        // convertErrorToDialog show the re-login dialog instead of a normal message.
        return headerErrorCause == HttpHeaderCodeEnum.AUTH_004_ERROR.errorCode ||
                headerErrorCause == HttpHeaderCodeEnum.AUTH_006_ERROR.errorCode
    }

    /**
     * Build error with generic message.
     */
    private fun buildErrorWithGenericMessage(message: String, detailMessage: String?): APIError {
        val error = APIError()
        error.message = message
        // A null or empty detail leaves errorBody at its default rather than storing empty text.
        detailMessage?.takeIf { it.isNotEmpty() }?.let {
            error.errorBody = detailMessage
        }
        return error
    }

    /**
     * Convert an error defined in the error cause header to a readable message for the final user.
     *
     * @return a readable message for the final user.
     */
    fun convertErrorHeader(context: Context, errorHeaderCause: String?): String? {
        // Starts from the raw code, so an unrecognised non-empty value is returned unchanged:
        // "XYZ" returns "XYZ". "AUTH-002" and "AUTH-007" both become the expired_access_token
        // string, and null or empty input returns null.
        var translatedError = errorHeaderCause
        when {
            errorHeaderCause == HttpHeaderCodeEnum.AUTH_001_ERROR.errorCode -> translatedError =
                context.getString(R.string.bad_user_or_password)
            errorHeaderCause == HttpHeaderCodeEnum.AUTH_015_ERROR.errorCode -> translatedError =
                context.getString(R.string.bad_user_or_password)
            errorHeaderCause == HttpHeaderCodeEnum.AUTH_002_ERROR.errorCode -> translatedError =
                context.getString(R.string.expired_access_token)
            errorHeaderCause == HttpHeaderCodeEnum.AUTH_003_ERROR.errorCode -> translatedError =
                context.getString(R.string.invalid_access_token)
            errorHeaderCause == HttpHeaderCodeEnum.AUTH_004_ERROR.errorCode -> translatedError =
                context.getString(R.string.invalid_access_token)
            errorHeaderCause == HttpHeaderCodeEnum.AUTH_005_ERROR.errorCode -> translatedError =
                context.getString(R.string.invalid_request)
            errorHeaderCause == HttpHeaderCodeEnum.AUTH_006_ERROR.errorCode -> translatedError =
                context.getString(R.string.expired_refresh_token)
            errorHeaderCause == HttpHeaderCodeEnum.AUTH_007_ERROR.errorCode -> translatedError =
                context.getString(R.string.expired_access_token)
            errorHeaderCause == HttpHeaderCodeEnum.AUTH_008_ERROR.errorCode -> translatedError =
                context.getString(R.string.ldap_error)
            errorHeaderCause == HttpHeaderCodeEnum.AUTH_009_ERROR.errorCode -> translatedError =
                context.getString(R.string.webservice_invalid_version_server_lower)
            errorHeaderCause == HttpHeaderCodeEnum.AUTH_010_ERROR.errorCode -> translatedError =
                context.getString(R.string.webservice_invalid_version_server_higher)
            errorHeaderCause == HttpHeaderCodeEnum.AUTH_011_ERROR.errorCode -> translatedError =
                context.getString(R.string.undefined_crypt_key)
            errorHeaderCause == HttpHeaderCodeEnum.FILE_001_ERROR.errorCode -> translatedError =
                context.getString(R.string.file_not_found)
            errorHeaderCause == HttpHeaderCodeEnum.FILE_002_ERROR.errorCode -> translatedError =
                context.getString(R.string.error_while_loading_file)
            errorHeaderCause == HttpHeaderCodeEnum.AGL_055.errorCode ->
                translatedError = context.getString(R.string.invalid_password_confirmation)
            errorHeaderCause == HttpHeaderCodeEnum.GTPWD_050.errorCode ->
                translatedError = context.getString(R.string.password_already_used)
            errorHeaderCause == HttpHeaderCodeEnum.AGL_321.errorCode -> translatedError =
                context.getString(R.string.invalid_control_key)
            errorHeaderCause == HttpHeaderCodeEnum.AGL_322.errorCode ->
                translatedError = context.getString(R.string.expired_control_key)
            errorHeaderCause == null || errorHeaderCause.isEmpty() -> translatedError = null
        }

        return translatedError

    }

    fun isInvalidLoginOrPasswordError(errorMessage: String?): Boolean {
        // Compares raw header codes, the same two that convertErrorHeader maps to
        // bad_user_or_password, so text already translated by convertErrorHeader never matches.
        return errorMessage != null && (errorMessage == HttpHeaderCodeEnum.AUTH_001_ERROR.errorCode ||
                errorMessage == HttpHeaderCodeEnum.AUTH_015_ERROR.errorCode)
    }

    fun handleError(
        activity: Activity, response: Response<*>,
        refreshTokenExpirationClickListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() },
        detailPositiveButtonClickListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() },
        positiveButtonClickListener: DialogInterface.OnClickListener =  DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() }
    ):MaterialAlertDialogBuilder {
        // When the activity is finishing, the response is not parsed, its error body is left
        // unread, and an unconfigured builder is returned. The caller still receives a builder
        // either way.
        if (!activity.isFinishing) {
            return convertErrorToDialog(
                activity, parseError(activity, response),
                refreshTokenExpirationClickListener, detailPositiveButtonClickListener,
                positiveButtonClickListener
            )
        }
        return MaterialAlertDialogBuilder(activity)
    }

    fun handleTechnicalError(activity: Activity, error: Throwable?):MaterialAlertDialogBuilder {
        if (!activity.isFinishing) {

            // The throwable's message becomes the detail text, and it is empty when the error or
            // its message is null.
            return ErrorDialog.onErrorDialog(
                activity, activity.getString(R.string.technical_error),
                activity.getString(R.string.error_during_web_service_call), error?.message
                    ?: "", DialogInterface.OnClickListener { dialog, which ->
                    dialog.cancel()
                }
            )

        }
        return MaterialAlertDialogBuilder(activity)
    }

    fun handleNetworkError(activity: Activity, error: Throwable?):MaterialAlertDialogBuilder {
        if (!activity.isFinishing) {
            // Unlike handleTechnicalError, the detail uses toString(), which includes the
            // exception class name, and a null error passes null.
            return ErrorDialog.onErrorDialog(
                activity, activity.getString(R.string.technical_error),
                activity.getString(R.string.network_error), error?.toString(),
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.cancel()
                }
            )
        }
        return MaterialAlertDialogBuilder(activity)
    }

    fun convertErrorToDialog(
        context: Context, apiError: APIError,
        refreshTokenExpirationClickListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialog, _ ->
            dialog.cancel()
        },
        detailPositiveButtonClickListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() },
        positiveButtonClickListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() }
    ):MaterialAlertDialogBuilder {

        // Title, message and detail are computed up front, even though the refresh-token branch
        // ignores them.
        val title = apiError.printTitle(context)
        val message = apiError.printMessage(context)
        val detailMessage = apiError.printDetailMessage(context)
        val displayDetail = apiError.isDisplayDetail

        // The refresh-token flag wins over isDisplayDetail, and detail text reaches the dialog
        // only when isDisplayDetail is true; otherwise null is passed.
        if (apiError.isRefreshTokenError) {
            return onRefreshTokenExpiration(context, refreshTokenExpirationClickListener)

        } else if (displayDetail) {
            return ErrorDialog.onErrorDialog(
                context, title, message, detailMessage,
                detailPositiveButtonClickListener
            )

        } else {
            return ErrorDialog.onErrorDialog(
                context, title, message, null,
                positiveButtonClickListener
            )

        }
    }

    private fun onRefreshTokenExpiration(context: Context, onClickListener: DialogInterface.OnClickListener): MaterialAlertDialogBuilder {

        // Not cancelable, so the OK button, which runs the supplied listener, is the only way to
        // dismiss it.
        val builder = MaterialAlertDialogBuilder(context)
        builder.setTitle(context.getString(R.string.technical_error))
            .setMessage(context.getString(R.string.expired_refresh_token))
            .setCancelable(false)
            .setPositiveButton(R.string.ok, onClickListener)

        return builder
    }

    /**
     * Codes are compared with plain equality, so case and hyphens must match the header exactly;
     * "AGL055" has no hyphen while "AUTH-001" has one.
     */
    enum class HttpHeaderCodeEnum constructor(val errorCode: String) {
        AUTH_001_ERROR("AUTH-001"),
        AUTH_002_ERROR("AUTH-002"),
        AUTH_003_ERROR("AUTH-003"),
        AUTH_004_ERROR("AUTH-004"),
        AUTH_005_ERROR("AUTH-005"),
        AUTH_006_ERROR("AUTH-006"),
        AUTH_007_ERROR("AUTH-007"),
        AUTH_008_ERROR("AUTH-008"),
        AUTH_009_ERROR("AUTH-009"),
        AUTH_010_ERROR("AUTH-010"),
        AUTH_011_ERROR("AUTH-011"),
        AUTH_015_ERROR("AUTH-015"),
        FILE_001_ERROR("FILE-001"),
        FILE_002_ERROR("FILE-002"),
        AGL_055("AGL055"),
        GTPWD_050("GTPWD050"),
        AGL_321("AGL321"),
        AGL_322("AGL322"),
    }

}
