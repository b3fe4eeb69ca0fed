/*
 * A process-wide mutable holder that falls back to ONPREMISE whenever the process starts again.
 */
package com.zenrarel.qualiacmodule.signin

import com.zenrarel.qualiacmodule.domain.AuthType

/**
 * Holds the authentication type chosen on the entry point screen while the browser sign-in runs.
 */
object LoginEntryPointDataHandler {
    var authType: AuthType = AuthType.ONPREMISE
}
