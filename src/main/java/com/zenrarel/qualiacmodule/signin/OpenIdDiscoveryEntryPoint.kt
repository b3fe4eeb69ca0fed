/*
 * Holds the sign-in URL read from the reply; only the class itself can assign it.
 */
package com.zenrarel.qualiacmodule.signin

/**
 * Reply of security/passeportConnect: the URL to open in the browser to sign in.
 */
class OpenIdDiscoveryEntryPoint {

    var signInUrl: String? = null
        private set
}
