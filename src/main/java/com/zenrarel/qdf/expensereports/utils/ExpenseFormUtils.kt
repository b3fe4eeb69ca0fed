/*
 * Turns the string keys of expense detail and edit fields into localized labels. A caller passes
 * one of the enum's field strings to printField, which looks up a string resource id through
 * getFieldResourceId and reads that string from the given Context. The enum only supplies the
 * keys, and no state is kept between calls.
 */
package com.zenrarel.qdf.expensereports.utils

import android.content.Context
import com.zenrarel.qdf.expensereports.R

class ExpenseFormUtils {

    /**
     * Each value carries the key string that getFieldResourceId compares against. FIELD_TITLE,
     * FIELD_START_DATE and FIELD_END_DATE are also used by
     * ExpenseReportFormUtils.ExpenseReportField, so the same string gets a different label
     * depending on which printField is called.
     */
    enum class ExpenseDetailAndEditionField(val field: String) {
        FieldComment("FIELD_COMMENT"),
        FieldLocation("FIELD_LOCATION"),
        FieldTitle("FIELD_TITLE"),
        FieldStartDate("FIELD_START_DATE"),
        FieldEndDate("FIELD_END_DATE"),
        FieldTaxInclusiveAmount("FIELD_TAX_INCLUSIVE_AMOUNT"),
        FieldCurrency("FIELD_CURRENCY"),
        FieldQuantity("FIELD_QUANTITY"),
        FieldUnit("FIELD_UNIT"),
        FieldTaxAmount("FIELD_TAX_AMOUNT"),
        FieldTaxAmount2("FIELD_TAX_AMOUNT2"),
        FieldRefuseCode("FIELD_REFUSE_CODE"),
        FieldRefuseReason("FIELD_REFUSE_REASON"),
        FieldReference("FIELD_REFERENCE"),
        FieldDepartureCity("FIELD_DEPARTURE_CITY"),
        FieldArrivalCity("FIELD_ARRIVAL_CITY"),
        FieldVehicleIdentifier("FIELD_VEHICLE_IDENTIFIER")
    }

    companion object {

        /**
         * Matching is on the raw string, so a key must equal an enum's field text exactly,
         * including case.
         */
        fun printField(field: String, context: Context): String {
            return context.getString(getFieldResourceId(field))
        }

        private fun getFieldResourceId(field: String): Int {
            return when (field) {
                ExpenseDetailAndEditionField.FieldComment.field -> R.string.comment
                ExpenseDetailAndEditionField.FieldLocation.field -> R.string.location
                ExpenseDetailAndEditionField.FieldTitle.field -> R.string.nature_title
                ExpenseDetailAndEditionField.FieldStartDate.field -> R.string.start_date
                ExpenseDetailAndEditionField.FieldEndDate.field -> R.string.end_date
                ExpenseDetailAndEditionField.FieldTaxInclusiveAmount.field -> R.string.tax_inclusive_amount
                ExpenseDetailAndEditionField.FieldCurrency.field -> R.string.currency
                // The quantity, unit and reference labels come from the shared module's resources
                // rather than this module's R.
                ExpenseDetailAndEditionField.FieldQuantity.field -> com.zenrarel.qualiacmodule.R.string.quantity
                ExpenseDetailAndEditionField.FieldUnit.field -> com.zenrarel.qualiacmodule.R.string.unit
                // Both tax amount keys resolve to the same resource, so the two fields are shown
                // with identical label text.
                ExpenseDetailAndEditionField.FieldTaxAmount.field, ExpenseDetailAndEditionField.FieldTaxAmount2.field -> R.string.tax_amount_rate
                ExpenseDetailAndEditionField.FieldRefuseCode.field -> R.string.refuse_code
                ExpenseDetailAndEditionField.FieldRefuseReason.field -> R.string.refuse_reason
                ExpenseDetailAndEditionField.FieldReference.field -> com.zenrarel.qualiacmodule.R.string.reference
                ExpenseDetailAndEditionField.FieldDepartureCity.field -> R.string.departure_city
                ExpenseDetailAndEditionField.FieldArrivalCity.field -> R.string.arrival_city
                ExpenseDetailAndEditionField.FieldVehicleIdentifier.field -> R.string.vehicle
                else -> 0
            }
        }

    }

}
