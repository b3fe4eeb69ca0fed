/*
 * Defines the Realm-stored manager record, keyed by its manager code, whose JSON keys are mapped
 * with Gson annotations. A companion helper turns a list of these records into key/value pairs for
 * display. The field-name constants are what the Realm queries elsewhere use, so they must stay
 * equal to the property names.
 */
package com.zenrarel.qualiacmodule.model.generalStuctures

import com.google.gson.annotations.SerializedName
import com.zenrarel.qualiacmodule.model.KeyValueObject
import com.zenrarel.qualiacmodule.utils.StringUtils
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class QlcManager : RealmObject() {

    companion object {
        const val MANAGER_CODE_FIELD_NAME = "managerCode"
        const val MANAGER_NAME_FIELD_NAME = "name"
        const val MANAGER_FIRST_NAME_FIELD_NAME = "firstName"

        /**
         * For each manager, the key is managerCode and the value is built by joining firstName and
         * name with a space. That joined text and the code are then passed to
         * StringUtils.printValueWithParenthesisCode. Order follows the input list, and an empty
         * list gives an empty result.
         */
        fun toKeyValueObjects(managers: List<QlcManager>): List<KeyValueObject> {
            val keyValues = ArrayList<KeyValueObject>()
            for (man in managers) {
                val value = StringUtils.printValueWithParenthesisCode(
                    StringUtils.getConcatenatedStringWithSeparator(arrayListOf(man.firstName, man.name), " "),
                    man.managerCode
                )
                keyValues.add(KeyValueObject(man.managerCode, value))
            }
            return keyValues
        }
    }

    /*
    * -------------------------
    *      Realm stored columns
    * -------------------------
    */
    @PrimaryKey
    @SerializedName(value = "manager")
    var managerCode: String? = null

    /**
     * JSON keys differ from the property names here: emailAddress fills mail and telephone fills
     * phone, while firstName and name keep their own names.
     */
    @SerializedName("emailAddress")
    var mail: String? = null
    var firstName: String? = null
    @SerializedName("telephone")
    var phone: String? = null
    var name: String? = null

}
