/*
 * Realm-stored holder for one nullable Float from the API. With a Gson instance that honours
 * @Expose, searchCriteria is read from JSON but never written back.
 */
package com.zenrarel.qualiacmodule.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Clase que se encarga de guardar los valores decimales del API
 *
 */
open class QlcDecimalNumber : RealmObject {
    @SerializedName("searchCriteria")
    @Expose(serialize = false)
    var searchCriteria: String? = null
    /**
     * Realm needs this no-arg constructor.
     */
    constructor() {
    }

    @SerializedName("decimalValue")
    @Expose
    var decimalValue: Float? = null

    constructor(decimalValue: Float?) : this() {
        this.decimalValue = decimalValue
    }

    /**
     * A null value prints as "".
     */
    override fun toString(): String {
        return decimalValue?.toString() ?: ""
    }
}
