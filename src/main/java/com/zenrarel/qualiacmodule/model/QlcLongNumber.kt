/*
 * Realm-stored holder for one nullable Int from the API. With a Gson instance that honours
 * @Expose, searchCriteria is read from JSON but never written back.
 */
package com.zenrarel.qualiacmodule.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Clase que se encarga de guardar los valores enteros del API
 *
 */
open class QlcLongNumber : RealmObject {
    @SerializedName("searchCriteria")
    @Expose(serialize = false)
    var searchCriteria: String? = null
    /**
     * Realm needs this no-arg constructor.
     */
    constructor() {
    }

    @SerializedName("longValue")
    @Expose
    var longValue: Int? = null

    constructor(longValue: Int?) : this() {
        this.longValue = longValue
    }

    /**
     * A null value prints as "".
     */
    override fun toString(): String {
        return longValue?.toString() ?: ""
    }
}
