/*
 * Reads Android managed app restrictions through RestrictionsManager to find a preconfigured
 * server URL and user ID. A value is returned only when its key is declared in the manifest
 * restrictions and the applied restrictions bundle holds a non-null string for it. Otherwise the
 * lookup returns null, and a found value is logged at debug level.
 */
package com.zenrarel.qualiacmodule.utils.config

import android.content.Context
import android.content.RestrictionEntry
import android.content.RestrictionsManager
import android.os.Bundle
import timber.log.Timber

internal object CgdPreConfigUtils {

    private fun getRestrictionsManager(context: Context): RestrictionsManager {
        return context.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
    }

    fun getManifestRestrictions(context: Context): List<RestrictionEntry> {
        return getRestrictionsManager(context).getManifestRestrictions(context.packageName)
    }

    fun getApplicationRestrictions(context: Context): Bundle {
        return getRestrictionsManager(context).applicationRestrictions
    }

    fun getServerUrlEntryPointConfig(context: Context): String? {

        Timber.d("%s Applications pre-configuration (android app restrictions) :", "CGDLOG_")
        val restrictionsList: List<RestrictionEntry> = getManifestRestrictions(context)
        for (restrictionEntry in restrictionsList) {
            // The applied restrictions bundle is fetched again on every pass; only the entry whose
            // key equals the server URL key can end the loop.
            val appRestrictions: Bundle = getApplicationRestrictions(context)
            val serverUrl: String? =
                appRestrictions.getString("com.brivotra.connections.ServerURL")
            if (restrictionEntry.key == "com.brivotra.connections.ServerURL"
                && serverUrl != null
            ) {
                Timber.d("%s URL pre-configuration : %s", "CGDLOG_", serverUrl)
                return serverUrl
            }
        }

        // Reached when the key is undeclared, the value is unset, or the manifest declares no
        // restrictions.
        return null
    }

    fun getUserIdConfig(context: Context): String? {

        Timber.d("%s Applications pre-configuration (android app restrictions) :", "CGDLOG_")
        val restrictionsList: List<RestrictionEntry> = getManifestRestrictions(context)
        for (restrictionEntry in restrictionsList) {
            val key: String? = restrictionEntry.key
            val appRestrictions: Bundle = getApplicationRestrictions(context)
            val userIdConfig: String? =
                appRestrictions.getString("com.brivotra.connections.Account.UserID")
            // The key must appear among the declared entries, and its applied value must also be
            // set.
            if (key == "com.brivotra.connections.Account.UserID" && userIdConfig != null) {
                Timber.d("%s USER pre-configuration : %s", "CGDLOG_", userIdConfig)
                return userIdConfig
            }
        }

        return null
    }
}
