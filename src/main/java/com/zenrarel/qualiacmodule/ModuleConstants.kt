/*
 * One process-wide object, so every caller sees the same verifier.
 */
package com.zenrarel.qualiacmodule

object ModuleConstants {
    /**
     * PKCE verifier of the current sign-in attempt, replaced by each new code challenge.
     */
    var codeVerifier: String = ""
}
