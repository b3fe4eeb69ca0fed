/*
 * Gson response for the expense listing, split by status code keys. ECS and REF hold single
 * expenses, while RMB and SOU hold whole reports; entity and a default currency come alongside.
 */
package com.zenrarel.qdf.expensereports.api

import com.google.gson.annotations.SerializedName

class GetExpensesResponse {
    val additionalInformation: AdditionalInformation? = null

    @SerializedName("ECS")
    val inProgressExpenses: List<ExpensePojo>? = null

    @SerializedName("RMB")
    val refundedExpenseReports: List<ExpenseReportPojo>? = null

    @SerializedName("REF")
    val refusedExpenses: List<ExpensePojo>? = null

    @SerializedName("SOU")
    val submittedExpenseReports: List<ExpenseReportPojo>? = null
    val entity: String? = null

    inner class AdditionalInformation {
        val defaultCurrency: String? = null
    }
}
