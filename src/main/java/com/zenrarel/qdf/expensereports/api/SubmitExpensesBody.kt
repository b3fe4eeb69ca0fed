/*
 * Request body for the prepare-submit calls; Gson writes expensesType under the JSON key
 * initialExpensesStatus.
 */
package com.zenrarel.qdf.expensereports.api

import com.google.gson.annotations.SerializedName

class SubmitExpensesBody(@SerializedName("initialExpensesStatus") val expensesType: String?, val expensesToSubmit: List<SubmitExpenseBody>, val expenseReportToSubmitOrigin: String?, val expenseReportToSubmitInternalNumber: String?)
