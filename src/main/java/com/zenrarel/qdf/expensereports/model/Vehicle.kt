/*
 * Stores vehicle entries in Realm keyed by code, with the JSON "title" field read into
 * description, and maps them to KeyValueObject pairs of code and description.
 */
package com.zenrarel.qdf.expensereports.model

import com.google.gson.annotations.SerializedName
import com.zenrarel.qualiacmodule.model.KeyValueObject
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Vehicle: RealmObject() {

    @SerializedName("code")
    @PrimaryKey
    var code: String? = null

    @SerializedName("title")
    var description: String? = null

    var expirationTime : Long = 0

    companion object {
        const val lifeTime = (3600 * 100).toLong()

        /**
         * Produces one pair per vehicle, in the order of the input list.
         */
        fun toKeyValueObjects(vehicles: List<Vehicle>): List<KeyValueObject> {
            return vehicles.map { KeyValueObject(it.code, it.description) }
        }
    }
}
