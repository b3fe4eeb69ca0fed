/*
 * Request body listing expenses to delete by internal number, plus their origin.
 */
package com.zenrarel.qdf.expensereports.api

import com.zenrarel.qualiacmodule.model.QlcLongNumber

class DeleteExpensesBody(val internalNumbers: List<QlcLongNumber>, val origin: String)
