/*
 * Realm-persisted currency shaped like CostCenter: the JSON code is the primary key and the JSON
 * title lands in description.
 */
package com.zenrarel.qdf.expensereports.model

import com.google.gson.annotations.SerializedName
import com.zenrarel.qualiacmodule.model.KeyValueObject
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Currency : RealmObject() {
    @PrimaryKey
    @SerializedName("code")
    var code: String? = null

    @SerializedName("title")
    var description: String? = null

    var expirationTime: Long = 0

    companion object {
        const val lifeTime: Long = 360000

        /**
         * Maps each currency, in order, to a KeyValueObject of code and description without
         * filtering nulls.
         */
        fun toKeyValueObjects(currencies: List<Currency>): List<KeyValueObject> = currencies.map { KeyValueObject(it.code, it.description) }
    }
}
