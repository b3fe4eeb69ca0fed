/*
 * Adds the two headers that an authenticated request carries: the bearer access token and a module
 * token that ModuleTokenManager derives from the access token, the lifetime and the salt.
 */
package com.zenrarel.qualiacmodule.services

import android.content.Context
import com.zenrarel.qualiacmodule.qualiacmoduletokenmanager.ModuleTokenManager
import okhttp3.Request

object CgdAuthenticateRequestUtils {

    private const val AUTHORIZATION_HEADER = "Authorization"
    private const val MODULE_TOKEN_HEADER_WITH_DASH = "Module-Token"
    private const val MODULE_TOKEN_HEADER = "Module_Token"

    /**
     * Sets the bearer access token and the module token signed for this device and api key. The
     * server tells at sign-in whether its header names may hold a dash.
     */
    fun addAuthHeaders(
        context: Context,
        builder: Request.Builder,
        saltModule: String,
        accessToken: String,
        lifetime: Long?,
        mustUseDash: Boolean
    ) {
        // A null lifetime falls back to 60.
        val moduleToken = ModuleTokenManager.getInstance(context).defineModuleToken(accessToken, lifetime ?: 60L, saltModule)
        // header() replaces any earlier value with the same name, so repeating the call with the
        // same mustUseDash does not duplicate the headers.
        builder.header(AUTHORIZATION_HEADER, "Bearer $accessToken")
            .header(if (mustUseDash) MODULE_TOKEN_HEADER_WITH_DASH else MODULE_TOKEN_HEADER, moduleToken)
    }
}
