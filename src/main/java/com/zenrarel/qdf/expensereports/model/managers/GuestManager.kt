/*
 * Looks up one Guest by localInternalNumber in the given Realm, returning the first match or null
 * when none exists.
 */
package com.zenrarel.qdf.expensereports.model.managers

import com.zenrarel.qdf.expensereports.model.Guest

import io.realm.Realm

object GuestManager {
    fun getGuest(realm: Realm, localInternalNumber: String): Guest? {
        return realm.where(Guest::class.java).findAll()
                .where()
                .equalTo("localInternalNumber", localInternalNumber)
                .findFirst()
    }
}
