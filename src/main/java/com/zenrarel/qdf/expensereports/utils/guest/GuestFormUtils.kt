/*
 * Maps guest field keys to localized labels. Each GuestField carries a string key, and printField
 * resolves that key to a string resource through getFieldResourceId, then reads the text from the
 * Context.
 */
package com.zenrarel.qdf.expensereports.utils.guest

import android.content.Context

import com.zenrarel.qualiacmodule.R

class GuestFormUtils {

    enum class GuestField(val field: String) {
        FieldType("FIELD_TYPE"),
        FieldManager("FILED_MANAGER"),
        FieldName("FIELD_NAME"),
        FieldFirstName("FIELD_FIRST_NAME"),
        FieldCompany("FIELD_COMPANY")
    }

    companion object {

        /**
         * Matches the key against each enum's field string. The company label comes from this
         * module's resources and the others from the shared module. An unknown key yields 0.
         */
        private fun getFieldResourceId(field: String): Int {
            return when {
                field == GuestField.FieldType.field -> R.string.type
                field == GuestField.FieldManager.field -> R.string.manager
                field == GuestField.FieldName.field -> R.string.name
                field == GuestField.FieldFirstName.field -> R.string.first_name
                field == GuestField.FieldCompany.field -> com.zenrarel.qdf.expensereports.R.string.company
                else -> 0
            }
        }

        fun printField(field: String, context: Context): String {
            return context.getString(getFieldResourceId(field))
        }
    }
}
