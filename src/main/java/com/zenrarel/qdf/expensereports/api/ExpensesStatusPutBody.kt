/*
 * Request body moving expenses from one status to another, serialized under
 * expensesWithStatusChange.
 */
package com.zenrarel.qdf.expensereports.api

import com.google.gson.annotations.SerializedName

class ExpensesStatusPutBody(
    val from: String,
    val to: String,
    @SerializedName("expensesWithStatusChange")
    val expensesStatus: List<SubmitExpenseBody>
)
