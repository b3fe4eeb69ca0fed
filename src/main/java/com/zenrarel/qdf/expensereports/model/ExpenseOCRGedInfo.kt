/*
 * Request payload that toJson serialises whole with a fresh default Gson, so every property,
 * including the three flags defaulting to true, appears under its own name.
 */
package com.zenrarel.qdf.expensereports.model

import com.google.gson.Gson

class ExpenseOCRGedInfo(
        var documentData:String,
        var fileName:String,
        var fileExtension:String,
        var waitOcrEnd:Boolean = true,
        val uploadInCashManager:Boolean = true,
        var uploadInGed:Boolean = true,
        var expenditureNatureCode:String,
        val mnemo:String
) {
    companion object {
        fun toJson(gedInfoAsJson: ExpenseOCRGedInfo): String = Gson().toJson(gedInfoAsJson)
    }
}
