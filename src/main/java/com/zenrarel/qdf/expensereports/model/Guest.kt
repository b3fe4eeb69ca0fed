/*
 * Guest record persisted by Realm and exchanged as JSON. fromDynamicFromFields builds a Guest from
 * submitted form fields. toJson copies one into a new Guest that keeps only what outgoing JSON
 * needs. Both builders apply the same rule: internal guests carry a code and no company, and
 * external guests the reverse.
 */
package com.zenrarel.qdf.expensereports.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zenrarel.qualiacmodule.model.DynamicFormField
import com.zenrarel.qualiacmodule.pojo.LongNumber
import com.zenrarel.qualiacmodule.utils.StringUtils
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

open class Guest : RealmObject() {
    @Expose
    @SerializedName(FIELD_MANAGER_CODE)
    var code: String? = null

    @Expose
    @SerializedName(FIELD_COMPANY)
    var company: String? = ""

    @Expose
    @SerializedName(FIELD_FIRST_NAME)
    var firstName: String? = null

    @Expose
    @SerializedName(FIELD_IS_INTERNAL)
    var isInternal: Boolean = false

    @Expose(serialize = false)
    @PrimaryKey
    var localInternalNumber: String? = "0"

    @Expose
    @SerializedName(FIELD_NAME)
    var name: String? = null

    /**
     * Local edit marker holding one of the STATE_ constants; a new Guest starts as STATE_NORMAL.
     */
    @Expose(serialize = false)
    var state: Int? = STATE_NORMAL

    @Expose
    @SerializedName("internalNumber")
    @Ignore
    var pojoInternalNumber: LongNumber? = LongNumber(0)


    /**
     * Only non-null parts reach the join with a single space; firstName "Ann" with a null name
     * puts just "Ann" in the list.
     */
    open fun printName(): String {
        val nameList = mutableListOf<String>()
        firstName?.let {
            nameList.add(it)
        }
        name?.let {
            nameList.add(it)
        }
        return StringUtils.getConcatenatedStringWithSeparator(nameList, " ")
    }

    /**
     * Returns whichever caller-supplied label matches isInternal.
     */
    open fun printInternal(internal : String, external : String): String = if (isInternal) internal else external

    companion object {
        const val FIELD_NAME = "name"
        const val FIELD_FIRST_NAME = "firstName"
        const val FIELD_IS_INTERNAL = "isInternal"
        const val FIELD_COMPANY = "company"
        const val FIELD_MANAGER_CODE = "manager"

        const val GUEST_FIELD_IS_INTERNAL_INTERNAL_VALUE = "I"
        const val GUEST_FIELD_IS_INTERNAL_EXTERNAL_VALUE = "E"

        const val STATE_NORMAL: Int = 3
        const val STATE_DELETED: Int = 2
        const val STATE_ADDED: Int = 1

        /**
         * Returns null for an empty list. Fields are applied in list order, and the manager and
         * company branches read isInternal as set so far, so the isInternal field must come first.
         * If manager comes first, isInternal is still false and code becomes an empty string. Null
         * or unknown field ids are ignored.
         */
        fun fromDynamicFromFields(dynamicFromFields: List<DynamicFormField>, guestInternalNumber: String): Guest? {
            if (dynamicFromFields.isNotEmpty()) {
                val guest = Guest()
                dynamicFromFields.forEach { field ->
                    guest.localInternalNumber = guestInternalNumber
                    field.fieldIdValue?.let {
                        when (it) {
                            FIELD_MANAGER_CODE -> {
                                if (guest.isInternal) {
                                    guest.code = field.postValue
                                } else {
                                    guest.code = ""
                                }
                            }
                            FIELD_IS_INTERNAL -> {
                                // Only "I" marks the guest internal; "E", null or any other value
                                // makes it external.
                                when (field.postValue) {
                                    GUEST_FIELD_IS_INTERNAL_INTERNAL_VALUE -> {
                                        guest.isInternal = true
                                    }
                                    GUEST_FIELD_IS_INTERNAL_EXTERNAL_VALUE -> {
                                        guest.isInternal = false
                                    }
                                    else -> {
                                        guest.isInternal = false
                                    }
                                }
                            }
                            FIELD_FIRST_NAME -> {
                                guest.firstName = field.postValue
                            }
                            FIELD_NAME -> {
                                guest.name = field.postValue
                            }
                            FIELD_COMPANY -> {
                                if (guest.isInternal) {
                                    guest.company = ""
                                } else {
                                    guest.company = field.postValue
                                }
                            }
                        }
                    }
                }
                return guest
            }
            return null
        }
        /**
         * Returns a new Guest rather than a string. The copy has the local key, internal number
         * and state set to null, and keeps only the code or company that fits isInternal. For
         * example, an external guest keeps its company and gets a null code.
         */
        fun toJson(guest:Guest): Guest {
            val result = Guest()
            result.localInternalNumber = null
            result.pojoInternalNumber = null
            result.isInternal =  guest.isInternal
            if(guest.isInternal){
                result.code = guest.code
                result.company = null
            }else{
                result.company = guest.company
                result.code = null
            }
            result.name = guest.name
            result.firstName = guest.firstName
            result.state = null
            return result
        }

    }
}
