/*
 * Request body identifying one expense and, optionally, its expense report.
 */
package com.zenrarel.qdf.expensereports.api

class SubmitExpenseBody(val expenseInternalNumber: String, val expenseOrigin: String, val expenseReportInternalNumber: String?)
