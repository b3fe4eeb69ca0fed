/*
 * A provider entry read from the server. isSocialSignIn is computed rather than read, and it stays
 * false until setUp is called.
 */
package com.zenrarel.qualiacmodule.signin

/**
 * A sign-in provider of the server (security/IDProviders): GOOGLE, MICROSOFT, APPLE, PASSEPORT,
 * ONPREMISE or ONPREMISESSO, one of them possibly the default.
 */
class OpenIdProviderPojo {

    var code: String? = null
        private set
    var isDefault: Boolean = false
        private set
    var isSocialSignIn: Boolean = false
        private set

    /**
     * Marks the social providers once the pojo has been read from the server.
     */
    fun setUp() {
        // The comparison is case-sensitive, and a null code gives false.
        isSocialSignIn = code == "GOOGLE" || code == "MICROSOFT" || code == "APPLE"
    }
}
