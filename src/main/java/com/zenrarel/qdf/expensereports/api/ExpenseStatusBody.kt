/*
 * Request body naming one expense within its report, plus its origin.
 */
package com.zenrarel.qdf.expensereports.api

class ExpenseStatusBody(
    val expenseInternalNumber: Long,
    val expenseReportInternalNumber: Long,
    val expenseOrigin: String
)
