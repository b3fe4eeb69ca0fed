/*
 * Fixed credentials and mock server base URLs shared by instrumented tests. The localhost port
 * 8090 matches setUpAccount's default port.
 */
package com.zenrarel.qualiacmodule.utils.test

object QlcAndroidTestConstants {
    const val MOCK_ZENRAREL_USER_ID: String = "TSTMOB"
    const val MOCK_ZENRAREL_USER_PWD: String = "PLACEHOLDER_PASSWORD"

    const val MOCK_SERVER_URL: String = "http://mock-server.example:8084/dvtoraws/restMockup/"
    const val MOCK_LOCALHOST_SERVER_URL: String = "http://localhost:8090/"
}
