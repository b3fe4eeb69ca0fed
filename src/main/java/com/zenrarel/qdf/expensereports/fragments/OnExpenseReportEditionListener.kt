/*
 * Callback a listener implements to hear that a form has changed.
 */
package com.zenrarel.qdf.expensereports.fragments

interface OnExpenseReportEditionListener {
    fun onFormChanged()
}
