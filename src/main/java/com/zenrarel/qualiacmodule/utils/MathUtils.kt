package com.zenrarel.qualiacmodule.utils

/*
* Contains basic methods to get mathematics operations
* */
object MathUtils {

    /*
    *Method allow to get tax amount from tax inclusive amount
    * @param allTaxAmount
    * @param rate
    * return
    * Float of null
    * */
    fun getTaxAmountFromTaxInclusiveAmount(allTaxAmount: String, rate: Float?): Float? {
        // Stays null when the rate is null, the amount is not numeric, or the converted text is
        // null.
        var amount: Float? = null
        if (rate != null && (RegexUtils.matchDouble(allTaxAmount) || RegexUtils.matchInteger(allTaxAmount))) {

            // First, convert the amount
            var amountFormatted: String? = NumberUtils.replaceNumberWithCommaByDecimalPoint(allTaxAmount)
            amount =
                    if (amountFormatted != null) {
                        amountFormatted.toFloat()
                    } else {
                        null
                    }

            // Rate is a percentage, e.g. 20 becomes 0.2.
            val  vat = rate.div(100.00f) // i.e 0.2 for 20%

            amount?.let {
                // Tax part of a tax-inclusive amount: amount - amount / (1 + vat). Example: 120 at
                // 20% gives 120 - 100 = 20.
                amount = amount!!.minus(amount!!.div((1 + vat)))
            }
        }

        return amount
    }

    fun getIntegerPercentage(quotient: Int, total: Int): Int {
        // A zero total gives 100, checked before negative inputs.
        if(total==0)return 100
        return if (quotient < 0 || total < 0) {
            // Truncates toward zero, e.g. 2 of 3 gives 66.
            0
        } else (quotient.toDouble() / total * 100).toInt()
    }
}
