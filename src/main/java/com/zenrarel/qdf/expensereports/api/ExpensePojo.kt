/*
 * Holds one expense as exchanged with the server as JSON, with every property nullable so that
 * absent keys stay null. Properties declared var are the ones callers can set before sending the
 * expense back; val properties are never assigned here and keep whatever deserialization puts in
 * them. The companion constants give field ids equal to property names, so a form field can be
 * tied to the property it edits.
 */
package com.zenrarel.qdf.expensereports.api

import com.zenrarel.qdf.expensereports.model.Guest
import com.zenrarel.qualiacmodule.model.QlcDecimalNumber
import com.zenrarel.qualiacmodule.model.QlcLongNumber

class ExpensePojo {
    var amount: QlcDecimalNumber? = null
    val color: String? = null
    var comments: String? = null
    val costCenter: String? = null
    val currencySymbol: String? = null
    val documentIdentifier: String? = null
    var endCity: String? = null
    var endDate: String? = null
    val entity: String? = null
    var expenditureCurrency: String? = null
    val expenditureNatureCode: String? = null
    val expenditureNatureDescription: String? = null
    var expenseReportInternalNumber: QlcLongNumber? = null
    /**
     * The full guest list sits beside two change lists: guests to add are given as whole Guest
     * objects, while guests to remove are given only by internal number.
     */
    var guests: List<Guest>? = null
    var guestsToAdd: List<Guest>? = null
    var guestsToRemove: List<QlcLongNumber>? = null
    var internalNumber: QlcLongNumber? = null
    var origin: String? = null
    val pictureName: String? = null
    val progress: String? = null
    var quantity: QlcDecimalNumber? = null
    var refusalCode: String? = null
    var refusalReason: String? = null
    val screenNumber: QlcLongNumber? = null
    var startCity: String? = null
    var startDate: String? = null
    val status: String? = null
    var taxAmount1: QlcDecimalNumber? = null
    var taxAmount2: QlcDecimalNumber? = null
    var title: String? = null
    var tva1Value: QlcDecimalNumber? = null
    var tva2Value: QlcDecimalNumber? = null
    var type: String? = null
    var typology: String? = null
    val typologyName: String? = null
    val unit: String? = null
    var vehicleIdentifier: String? = null
    var zone: String? = null

    /**
     * Each string equals the name of a property above, and so also its default Gson JSON key; for
     * example FIELD_VALUE_TAX_AMOUNT_1 is taxAmount1.
     */
    companion object {
        const val FIELD_VALUE_COMMENT = "comments"
        const val FIELD_VALUE_AMOUNT = "amount"
        const val FIELD_VALUE_CURRENCY = "expenditureCurrency"
        const val FIELD_VALUE_QUANTITY = "quantity"
        const val FIELD_VALUE_ZONE = "zone"
        const val FIELD_VALUE_START_DATE = "startDate"
        const val FIELD_VALUE_END_DATE = "endDate"
        const val FIELD_VALUE_START_CITY = "startCity"
        const val FIELD_VALUE_END_CITY = "endCity"
        const val FIELD_VALUE_TYPOLOGY = "typology"
        const val FIELD_VALUE_VEHICLE_IDENTIFIER = "vehicleIdentifier"
        const val FIELD_VALUE_UNIT = "unit"
        const val FIELD_VALUE_TITLE = "title"
        const val FIELD_VALUE_TAX_VALUE_1 = "tva1Value"
        const val FIELD_VALUE_TAX_VALUE_2 = "tva2Value"
        const val FIELD_VALUE_TAX_AMOUNT_1 = "taxAmount1"
        const val FIELD_VALUE_TAX_AMOUNT_2 = "taxAmount2"
        const val FIELD_VALUE_REFUSAL_CODE = "refusalCode"
        const val FIELD_VALUE_REFUSAL_REASON = "refusalReason"
    }
}
