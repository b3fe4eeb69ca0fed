/*
 * Request body carrying only an expenditure nature code.
 */
package com.zenrarel.qdf.expensereports.api

class PostExpenseBody(val expenditureNatureCode: String)
