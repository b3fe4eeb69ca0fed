/*
 * Serves canned HTTP responses to a MockWebServer during screenshot tests. dispatch compares each
 * recorded request's path against known endpoint fragments. A match gets a 200 whose body is read
 * from a named file through QlcMockServerHelper, using the held context; any other path gets a
 * 404. The protected builders give subclasses ready 500 responses that carry an error-cause header
 * and a JSON body, plus a 200 served from an asset. An overriding dispatch can pick one of these
 * failure cases and fall back to this one for everything else.
 */
package com.zenrarel.qualiacmodule.utils.screenshots

import android.content.Context

import com.zenrarel.qualiacmodule.utils.ErrorUtils
import com.zenrarel.qualiacmodule.utils.test.QlcMockServerHelper

import java.net.HttpURLConnection

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

import okio.Buffer

abstract class QlcBaseMockServerDispatcher(var context: Context) : Dispatcher() {
    override fun dispatch(request: RecordedRequest): MockResponse {
        // A request with no path becomes an empty string, which matches no branch and so ends in
        // the 404.
        val path = request.path ?: ""
        // Branches are tried in order and match substrings, so the first fragment found anywhere
        // in the path, query included, wins. The lost-password and change-password paths reuse the
        // init-app body.
        return when {
            path.contains("/mobile/foundations/mobileAuthentication") ->
                getSucceededJsonMockResponse("mobileAuthenticationPOST.json")
            path.contains("/security/authentication") ->
                getSucceededJsonMockResponse("securityAuthenticationPOST.json")
            path.contains("/mobile/foundations/initApp") ->
                getSucceededJsonMockResponse("initAppPOST.json")
            path.contains("/security/lostPassword") ->
                getSucceededJsonMockResponse("initAppPOST.json")
            path.contains("/security/changePassword") ->
                getSucceededJsonMockResponse("initAppPOST.json")
            else ->
                MockResponse().setResponseCode(HttpURLConnection.HTTP_NOT_FOUND)
        }
    }

    /**
     * filePath goes unchanged to QlcMockServerHelper.getStringFromFile with the dispatcher's
     * context, and the returned text becomes the whole body.
     */
    protected  fun getSucceededJsonMockResponse(filePath: String): MockResponse {
        return MockResponse().setResponseCode(200).setBody(QlcMockServerHelper.getStringFromFile(context, filePath))
    }

    protected fun getError400MockResponse(): MockResponse {
        return MockResponse().setResponseCode(HttpURLConnection.HTTP_NOT_FOUND)
    }

    /**
     * Returns a 500 whose com.zenrarel.errorcause header defaults to the AUTH_002_ERROR code from
     * ErrorUtils. Pass another code to get a different known cause.
     */
    protected fun getKnownErrorCauseHeaderMockResponse(header: String = ErrorUtils.HttpHeaderCodeEnum.AUTH_002_ERROR.errorCode) =
            MockResponse().setResponseCode(HttpURLConnection.HTTP_INTERNAL_ERROR)
                    .addHeader("com.zenrarel.errorcause", header)
                    .setBody(QlcMockServerHelper.getStringFromFile(context, "defaultStatusResponse.json"))

    /**
     * Same 500 and body as above, but the header holds the fixed value UNKNOWN_HEADER in place of
     * a known code.
     */
    protected fun getUnknownErrorCauseHeaderMockResponse() =
            MockResponse().setResponseCode(HttpURLConnection.HTTP_INTERNAL_ERROR)
                    .addHeader("com.zenrarel.errorcause", "UNKNOWN_HEADER")
                    .setBody(QlcMockServerHelper.getStringFromFile(context, "defaultStatusResponse.json"))

    /**
     * This builder and the next keep the UNKNOWN_HEADER 500 and vary only the JSON body file: one
     * body carries an error cause and the other a stack trace.
     */
    protected fun getErrorMockResponseContainingJsonWithErrorCause() =
            MockResponse().setResponseCode(HttpURLConnection.HTTP_INTERNAL_ERROR)
                    .addHeader("com.zenrarel.errorcause", "UNKNOWN_HEADER")
                    .setBody(QlcMockServerHelper.getStringFromFile(context, "jsonErrorWithErrorCause.json"))

    protected fun getErrorMockResponseContainingJsonWithStackTrace() =
            MockResponse().setResponseCode(HttpURLConnection.HTTP_INTERNAL_ERROR)
                    .addHeader("com.zenrarel.errorcause", "UNKNOWN_HEADER")
                    .setBody(QlcMockServerHelper.getStringFromFile(context, "jsonErrorWithStackTrace.json"))

    /**
     * Unlike the JSON builders, this reads the asset's raw bytes into an okio Buffer until the
     * stream is exhausted, so non-text files can be served as the body.
     */
    protected fun getSucceededFileMockResponse(fileName: String): MockResponse {
        val buffer = Buffer().readFrom(context.resources.assets.open(fileName))
        return MockResponse().setResponseCode(200).setBody(buffer)
    }
}
