/*
 * Realm-persisted cost center read from the JSON keys code and title, with code as primary key;
 * toKeyValueObjects turns a list of them into KeyValueObject entries.
 */
package com.zenrarel.qdf.expensereports.model

import com.google.gson.annotations.SerializedName
import com.zenrarel.qualiacmodule.model.KeyValueObject
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CostCenter : RealmObject() {
    @PrimaryKey
    @SerializedName("code")
    var code: String? = null

    @SerializedName("title")
    var description: String? = null

    var expirationTime: Long = 0

    companion object {
        const val lifeTime: Long = 360000

        /**
         * Keeps list order and passes code then description, nulls included.
         */
        fun toKeyValueObjects(vehicles: List<CostCenter>): List<KeyValueObject> = vehicles.map { KeyValueObject(it.code, it.description) }
    }
}
