/*
 * Defines a Realm-stored guest record keyed by its code, which Gson fills from JSON where the code
 * arrives under the "manager" key, and turns guests into KeyValueObject pairs of code and display
 * name.
 */
package com.zenrarel.qdf.expensereports.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zenrarel.qualiacmodule.model.KeyValueObject
import com.zenrarel.qualiacmodule.utils.StringUtils
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class InternalGuest : RealmObject() {

    @Expose
    @SerializedName("manager")
    @PrimaryKey
    var code: String? = "0"

    @Expose
    @SerializedName("firstName")
    var firstName: String? = ""

    @Expose
    @SerializedName("name")
    var name: String? = ""

    var expirationTime: Long? = 0

    /**
     * Joins only the non-null name parts with a single space, first name before name, so a null
     * first name leaves just the name.
     */
    fun printGuest(): String {
        val arrayList = arrayListOf<String>()
        firstName?.let { arrayList.add(it) }
        name?.let { arrayList.add(it) }
        return StringUtils.getConcatenatedStringWithSeparator(arrayList, " ")
    }

    companion object {
        const val lifeTime = (3600 * 100).toLong()

        fun toKeyValueObjects(guests: List<InternalGuest>): List<KeyValueObject> {
            return guests.map { toKeyValue(it) }
        }

        fun toKeyValue(guest: InternalGuest): KeyValueObject {
            // Pairs the primary-key code with the printed name, so selecting an entry yields the
            // code while the name is shown.
            return KeyValueObject(guest.code, guest.printGuest())
        }

    }
}
