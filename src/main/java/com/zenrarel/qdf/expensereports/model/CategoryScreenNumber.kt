/*
 * Realm-persisted wrapper for the Int read from the JSON key longValue, kept inside
 * Category.screenNumber.
 */
package com.zenrarel.qdf.expensereports.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class CategoryScreenNumber : RealmObject() {
    @Expose
    @SerializedName("longValue")
    var longValue:Int = 0
}
