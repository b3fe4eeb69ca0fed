/*
 * Realm-persisted expense category that Gson fills from server JSON; the JSON key expenseNature
 * lands in code, which is also the Realm primary key.
 */
package com.zenrarel.qdf.expensereports.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Category : RealmObject() {
    @PrimaryKey
    @SerializedName("expenseNature")
    var code: String? = null

    var parentCategoryName: String? = null

    var parentPictureName: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("screenNumber")
    var screenNumber: CategoryScreenNumber? = CategoryScreenNumber()

    @SerializedName("pictureName")
    var pictureName: String? = null

    @SerializedName("color")
    var color: String? = null

    var expirationTime: Long? = 0L

    companion object {
        const val lifeTime: Long = 360000
        /**
         * Holds the exact parentCategoryName property name for string-based field references, so
         * it must be renamed together with that property.
         */
        const val PARENT_CATEGORY_NAME_FIELD_NAME = "parentCategoryName"
    }
}
