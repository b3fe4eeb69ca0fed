/*
 * Serves canned responses to a MockWebServer in tests. dispatch matches the request path against
 * fixed fragments and answers with a 200 whose body is read from a named file, or with a 404
 * otherwise. The protected helpers build the other response shapes that subclasses can return:
 * 404s, 500s with a given error-cause header and a file body, and 200s streamed from an asset.
 * Every file-backed helper reads through the Context passed at construction, so that context must
 * be able to reach those files.
 */
package brivotra.xrpu.androidfmwktest.mock

import android.content.Context
import com.zenrarel.qualiacmodule.utils.test.QlcMockServerHelper

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

import okio.Buffer

abstract class QlcBaseMockServerDispatcher(
    var context: Context
) : Dispatcher() {

    override fun dispatch(request: RecordedRequest): MockResponse {
        // A request with no path becomes an empty string, which contains none of the fragments
        // below and so gets the 404.
        val path = request.path ?: ""
        // Branches are tried top to bottom with substring matching, so the first fragment found
        // anywhere in the path wins; for example, /api/security/authentication?x=1 gets
        // securityAuthenticationPOST.json.
        return when {
            path.contains("/mobile/foundations/mobileAuthentication") -> {
                getSucceededJsonMockResponse("mobileAuthenticationPOST.json")
            }
            path.contains("/security/authentication") -> {
                getSucceededJsonMockResponse("securityAuthenticationPOST.json")
            }
            path.contains("/mobile/foundations/initApp") -> {
                getSucceededJsonMockResponse("initAppPOST.json")
            }
            path.contains("/security/IDProviders") -> {
                getSucceededJsonMockResponse("openIdDiscoveryResponse.json")
            }
            path.contains("/security/passeportConnect") -> {
                getSucceededJsonMockResponse("openIdDiscoveryResponsePassport.json")
            }
            // Lost-password and change-password calls reuse the initApp body as their success
            // payload.
            path.contains("/security/lostPassword") -> {
                getSucceededJsonMockResponse("initAppPOST.json")
            }
            path.contains("/security/changePassword") -> {
                getSucceededJsonMockResponse("initAppPOST.json")
            }
            path.contains("/security/lostPassword") -> {
                getSucceededJsonMockResponse("initAppPOST.json")
            }
            path.contains("/security/changePassword") -> {
                getSucceededJsonMockResponse("initAppPOST.json")
            }
            else -> MockResponse().setResponseCode(404)
        }
    }

    /**
     * Reads the whole file content through QlcMockServerHelper with the stored context and sets it
     * as a text body on a 200 response.
     */
    protected fun getSucceededJsonMockResponse(filePath: String): MockResponse {
        val response=MockResponse()
            .setResponseCode(200)

        val res= QlcMockServerHelper.getStringFromFile(
            context,
            filePath
        )
        response.setBody(res)
        return response
    }

    /**
     * Mocked client error response (status 404)
     */
    protected fun getError400MockResponse(): MockResponse {
        return MockResponse()
            .setResponseCode(404)
    }

    /**
     * Returns a 500 carrying the caller's header pair, with defaultStatusResponse.json as body, so
     * tests can drive handling of a known error cause.
     */
    protected fun getKnownErrorCauseHeaderMockResponse(
        headerKey: String,
        headerValue: String
    ): MockResponse {
        return MockResponse()
            .setResponseCode(500)
            .addHeader(headerKey, headerValue)
            .setBody(
                QlcMockServerHelper.getStringFromFile(
                    context,
                    "defaultStatusResponse.json"
                )
            )
    }

    /**
     * Server error with an unknown error cause header; the body comes from the
     * defaultStatusResponse.json file
     */
    protected fun getUnknownErrorCauseHeaderMockResponse(headerKey: String): MockResponse {
        return MockResponse()
            .setResponseCode(500)
            .addHeader(headerKey, "UNKNOWN_HEADER")
            .setBody(
                QlcMockServerHelper.getStringFromFile(
                    context,
                    "defaultStatusResponse.json"
                )
            )
    }

    /**
     * Server error with an unknown error cause header; the body comes from the
     * jsonErrorWithErrorCause.json file
     */
    protected fun getErrorMockResponseContainingJsonWithErrorCause(headerKey: String): MockResponse {
        return MockResponse()
            .setResponseCode(500)
            .addHeader(headerKey, "UNKNOWN_HEADER")
            .setBody(
                QlcMockServerHelper.getStringFromFile(
                    context,
                    "jsonErrorWithErrorCause.json"
                )
            )
    }

    /**
     * Server error with an unknown error cause header; the body comes from the
     * jsonErrorWithStackTrace.json file
     */
    protected fun getErrorMockResponseContainingJsonWithStackTrace(headerKey: String): MockResponse {
        return MockResponse()
            .setResponseCode(500)
            .addHeader(headerKey, "UNKNOWN_HEADER")
            .setBody(
                QlcMockServerHelper.getStringFromFile(
                    context,
                    "jsonErrorWithStackTrace.json"
                )
            )
    }

    /**
     * Succeeded call whose body is the content of the given asset file
     */
    protected fun getSucceededFileMockResponse(fileName: String): MockResponse {
        // readFrom drains the asset stream fully into the okio Buffer, which then becomes the raw
        // body, so binary assets keep their bytes.
        val buffer = Buffer()
        val inputStream = this.context.resources.assets.open(fileName)
        buffer.readFrom(inputStream)
        return MockResponse()
            .setResponseCode(200)
            .setBody(buffer)
    }
}
