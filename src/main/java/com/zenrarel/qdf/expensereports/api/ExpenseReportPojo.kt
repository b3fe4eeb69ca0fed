/*
 * Holds one expense report as exchanged with the server as JSON, including its expenses split into
 * three lists and its document identifiers. Reports come either from Gson deserialization or from
 * fromDynamicFormFields, which fills the header properties from submitted form fields.
 */
package com.zenrarel.qdf.expensereports.api

import com.google.gson.annotations.SerializedName
import com.zenrarel.qualiacmodule.model.DynamicFormField
import com.zenrarel.qualiacmodule.model.QlcLongNumber

class ExpenseReportPojo {
    var additionalText: String? = null
    var costCenter: String? = null
    var internalNumber: QlcLongNumber? = null
    var startDate: String? = null
    var status: String? = null
    var title: String? = null
    var summary: String? = null
    var typology: String? = null
    var typologyName: String? = null
    var reference: String? = null
    /**
     * Not nullable and defaults to false, so when the key is missing the report stays unchecked.
     */
    var checked: Boolean = false
    var endDate: String? = null
    var origin: String? = null

    /**
     * The three expense groups map to the JSON keys children, imposed and suggested.
     */
    @SerializedName("children")
    var expenses: List<ExpensePojo>? = null

    @SerializedName("imposed")
    var imposedExpenses: List<ExpensePojo>? = null

    @SerializedName("suggested")
    var suggestedExpenses: List<ExpensePojo>? = null
    var documentIdentifiers: List<ExpenseDocumentIdentifierPojo>? = null

    class ExpenseDocumentIdentifierPojo {
        val documentIdentifier: String? = null
        val internalNumber: Long? = null
    }

    companion object {
        const val FIELD_VALUE_COMPLEMENT = "additionalText"
        const val FIELD_VALUE_COST_CENTER = "costCenter"
        const val FIELD_VALUE_START_DATE = "startDate"
        const val FIELD_VALUE_END_DATE = "endDate"
        const val FIELD_VALUE_TITLE = "title"
        const val FIELD_VALUE_TYPOLOGY = "typology"

        /**
         * Matches each form field's fieldIdValue against the companion constants and copies its
         * postValue into the matching property. Ids that match none are skipped, and a repeated id
         * keeps the last value. A non-null internal number is parsed with toInt, so "42" gives
         * QlcLongNumber(42), while text that is not an integer throws NumberFormatException. A
         * null internal number leaves internalNumber null.
         */
        fun fromDynamicFormFields(expenseReportInternalNumber: String?, dynamicFormFields: List<DynamicFormField>): ExpenseReportPojo {
            val expenseReportPojo = ExpenseReportPojo()

            expenseReportInternalNumber?.let {
                expenseReportPojo.internalNumber = QlcLongNumber(it.toInt())
            }

            for (dynamicFormField in dynamicFormFields) {
                when (dynamicFormField.fieldIdValue) {
                    FIELD_VALUE_START_DATE -> expenseReportPojo.startDate = dynamicFormField.postValue
                    FIELD_VALUE_END_DATE -> expenseReportPojo.endDate = dynamicFormField.postValue
                    FIELD_VALUE_COMPLEMENT -> expenseReportPojo.additionalText = dynamicFormField.postValue
                    FIELD_VALUE_TYPOLOGY -> expenseReportPojo.typology = dynamicFormField.postValue
                    FIELD_VALUE_COST_CENTER -> expenseReportPojo.costCenter = dynamicFormField.postValue
                    FIELD_VALUE_TITLE -> expenseReportPojo.title = dynamicFormField.postValue
                }
            }

            return expenseReportPojo
        }
    }
}
