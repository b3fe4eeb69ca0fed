/*
 * Turns a list of CgdManager into KeyValueObject entries keyed by manager code, in the same order
 * as the input list.
 */
package com.zenrarel.qualiacmodule.model.generalStuctures

import com.zenrarel.qualiacmodule.model.KeyValueObject
import com.zenrarel.qualiacmodule.utils.StringUtils

object CgdManagerUtils {

    /**
     * Transform CgdManagers into KeyValue objects
     */
    fun toKeyValueObjects(managers: List<CgdManager>) : List<KeyValueObject> {
        // Sized to the input, since each manager adds exactly one entry; an empty input gives an
        // empty list.
        val keyValueObjects = ArrayList<KeyValueObject>(managers.size)

        managers.forEach {
            // First name comes before last name in the label, joined with a single space.
            val attribute = StringUtils.getConcatenatedStringWithSeparator(arrayListOf(it.firstName, it.name),
                    " ")
            // The manager code is the key, and it is also passed with the joined name to build the
            // displayed label.
            keyValueObjects.add(KeyValueObject(it.managerCode,
                    StringUtils.printValueWithParenthesisCode(attribute, it.managerCode)))
        }

        return keyValueObjects
    }
}
