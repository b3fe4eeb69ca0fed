package com.zenrarel.qualiacmodule.utils

import android.content.Context
import android.os.Build
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

object NumberUtils {

    /**
     * print the float given with the max number of decimal
     *
     * @param number the float number to print
     * @param numberOfDecimal the maximum number of decimal to print
     * (numberOfDecimal = 1 --> float = 123.4567f, print : 123.5)
     * @return the float number as a string (ex: 456.7)
     */
    @Deprecated("use @NumberUtils.printLocalizedFloat")
    @JvmStatic
    fun printFloatWithNumberOfDecimal(number: Float?, numberOfDecimal: Int? = 1): String {
        number?.let {
            // A null numberOfDecimal falls back to one decimal, so 123.4567f prints as "123.5"
            // with the pattern "0.0".
            return DecimalFormat(getPatternForNumberOfDecimal(numberOfDecimal ?: 1)).format(number)
        }
        return ""
    }

    /**
     * print the float given with the max number of decimal
     *
     * @param number the float number to print
     * @param numberOfDecimal the maximum number of decimal to print
     * (numberOfDecimal = 1 --> float = 123.4567f, print : 123.5)
     * @return the float number as a string (ex: 456)
     */
    @Deprecated("use @NumberUtils.printLocalizedFloat")
        fun printRoundFloatWithNumberOfDecimal(number: Float?, numberOfDecimal: Int?): String {
        number?.let {
            // The "#" pattern drops trailing zeros, so 456.0f prints as "456" while 456.75f with
            // one decimal prints as "456.8".
            return DecimalFormat(
                getPatternForRoundNumberOfDecimal(numberOfDecimal ?: 1)
            ).format(number)
        }
        return ""
    }

    /**
     * print the float given with the max number of decimal
     *
     * @param number the float number to print
     * @param numberOfDecimal the maximum number of decimal to print
     * (numberOfDecimal = 1 --> float = 123.4567f, print : 123.5)
     * @return the float number as a string (ex: 456.7)
     */
    @Deprecated("use @NumberUtils.printLocalizedFloat")
        fun printLongWithNumberOfDecimal(number: Long?, numberOfDecimal: Int?): String {
        // Unlike the float variants, a null numberOfDecimal here yields an empty string instead of
        // one decimal.
        number?.let {
            numberOfDecimal?.let {
                return DecimalFormat(getPatternForNumberOfDecimal(numberOfDecimal))
                    .format(number)
            }
        }
        return ""
    }

    /**
     * print the pattern of a float with the number of decimal
     *
     * @param numberOfDecimal the maximum number of decimal to print
     * (numberOfDecimal = 1 --> patern : "0.0")
     * @return the pattern of float as a string (ex: "0.0")
     */
    @Deprecated("use @NumberUtils.printLocalizedFloat")
    fun getPatternForNumberOfDecimal(numberOfDecimal: Int): String {
        val sb = StringBuilder("0")
        // Zero or a negative count gives the bare pattern "0", which prints whole numbers only; 3
        // gives "0.000".
        if (numberOfDecimal > 0) {
            sb.append(".")
            for (i in 0 until numberOfDecimal) {
                sb.append("0")
            }
        }
        return sb.toString()
    }

    /**
     * print the pattern of a float with the number of decimal
     *
     * @param numberOfDecimal the maximum number of decimal to print
     * (numberOfDecimal = 1 --> pattern : "0.#")
     * @return the pattern of float as a string (ex: "0.#")
     */
    @Deprecated("use @NumberUtils.printLocalizedFloat")
    fun getPatternForRoundNumberOfDecimal(numberOfDecimal: Int): String {
        val sb = StringBuilder("0")
        // Zero or a negative count gives "0"; 2 gives "0.##", so 1.5 prints as "1.5" and 1.0 as
        // "1".
        if (numberOfDecimal > 0) {
            sb.append(".")
            for (i in 0 until numberOfDecimal) {
                sb.append("#")
            }
        }
        return sb.toString()
    }

    /**
     * Return a localized string representation of the float given.
     * @param number the number to be converted
     * @param numberOfDecimal the number of decimals
     * @return the string representation of the float
     * (ex: for France could print 1.234,56 and for US 1,234.56)
     */
    @Deprecated("use @NumberUtils.printLocalizedFloat")
    fun getStringValueForFloatFromLocal(context: Context, number: Float?, numberOfDecimal: Int): String {
        number ?: return ""
        // Configuration.locales only exists from API 24; older devices only expose the single
        // deprecated locale field.
        val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0]
        } else {
            context.resources.configuration.locale
        }
        val formatCurrencies = NumberFormat.getInstance(locale)
        // -1 keeps the locale's default fraction digits instead of forcing an exact count.
        if (numberOfDecimal != -1) {
            formatCurrencies.minimumFractionDigits = numberOfDecimal
            formatCurrencies.maximumFractionDigits = numberOfDecimal
        }
        return formatCurrencies.format(number)
    }

    /**
     * Return a localized string representation of the float given.
     * @param number the number to be converted
     * @param numberOfDecimal the number of decimals
     * @return the string representation of the float
     * (ex: for French could print 1.234,56 and for US 1,234.56)
     */
    @JvmStatic
    @JvmOverloads
    fun printLocalizedFloat(
        number: Float?,
        numberOfDecimal: Int?,
        locale: Locale = CommonUtils.getLocale()
    ) : String {
        // Null input gives an empty string, which printLocalizedAmount relies on to skip adding
        // the currency.
        number ?: return ""
        val formatCurrencies = NumberFormat.getInstance(locale)
        // Null or -1 keeps the default fraction digits; any other value sets both min and max, so
        // 2 prints 3.5f as "3.50".
        if (numberOfDecimal != null && numberOfDecimal != -1) {
            formatCurrencies.minimumFractionDigits = numberOfDecimal
            formatCurrencies.maximumFractionDigits = numberOfDecimal
        }
        return formatCurrencies.format(number)
    }

    /**
     * Return a localized string representation of the float given.
     * @param number the number to be converted
     * @param numberOfDecimal the number of decimals
     * @return the string representation of the float without grouping
     * (ex: for French could print 1234,56 and for US 1234.56)
     */
    @JvmStatic
    fun printNoGroupingLocalizedFloat(
        number: Float?,
        numberOfDecimal: Int?,
        locale: Locale
    ) : String {
        number ?: return ""
        val formatCurrencies = NumberFormat.getInstance(locale)
        // Grouping is turned off so 1234.56 prints as "1234.56" rather than "1,234.56" in the US
        // locale.
        formatCurrencies.isGroupingUsed = false
        if (numberOfDecimal != null && numberOfDecimal != -1) {
            formatCurrencies.minimumFractionDigits = numberOfDecimal
            formatCurrencies.maximumFractionDigits = numberOfDecimal
        }
        return formatCurrencies.format(number)
    }

    /**
     * get amount formatter format for the number of decimal given <br></br>
     * ("%20.2f" for 2 decimals, also used when numberOfDecimal is -1).
     *
     * @param numberOfDecimal number of decimal to show
     * @return the formatter format with numberOfDecimalgiven
     */
    fun getFormatterFormatForNumberOfDecimal(numberOfDecimal: Int): String {
        val sb = StringBuilder("%20.")
        // The width of 20 right-aligns the value; for example, 3 gives "%20.3f", and -1 falls back
        // to two decimals.
        return if (numberOfDecimal != -1) {
            sb.append(numberOfDecimal).append("f").toString()
        } else {
            sb.append("2f").toString()
        }
    }

    /**
     * check if the float has decimals
     *
     * @param number the number to check
     * @return true if the float has decimals, and false if not
     */
    @JvmStatic
    fun hasDecimals(number: Float?): Boolean =
        number != null && (if (number < 0f) number % 1 < 0f else number % 1 > 0f)

    /**
     * Only swaps separators: "1,5" becomes "1.5" but "1,234.5" becomes "1.234.5", which is no
     * longer a valid number.
     */
    @JvmStatic
    fun replaceNumberWithCommaByDecimalPoint(numberWithComma: String?): String? {
        return numberWithComma?.replace(",", ".")
    }

    /**
     * Removes every comma, so "1,234.5" becomes "1234.5", while a decimal comma such as "1,5"
     * becomes "15".
     */
    @JvmStatic
    fun removeComma(numberWithComma: String?): String? {
        return numberWithComma?.replace(",", "")
    }

    /**
     * Return a localized string representation of the float given with a currency symbol.
     * @param amount the amount to be converted
     * @param currency the symbol to use as a suffix
     * @return the string representation of the float with the currency symbol as a suffix
     * ( ex 1254,53 for French, 1,254.53$ for US, €2 for English )
     */
    @JvmStatic
    fun printLocalizedAmount(amount: Float?, currency: String?, numberOfDecimal: Int?): String {
        val amountFormatted = printLocalizedFloat(amount, numberOfDecimal)
        // An empty result only comes from a null amount; it returns before formatting so no lone
        // currency is shown.
        if (amountFormatted.isEmpty()) {
            return ""
        }
        return StringUtils.formatAmountWithCurrency(amountFormatted, currency ?: "")
    }

    /**
     * Return a localized string representation of the float given with a currency symbol.
     * @param amount the amount to be converted
     * @param currency the symbol to use as a suffix
     * @return the string representation of the float with the currency symbol as a suffix
     * (ex: 1254,53 for French, 1,254.53$ for US, €2 for English)
     */
    @JvmStatic
    fun printLocalizedAmount(amount: Double?, currency: String?, numberOfDecimal: Int?): String =
        printLocalizedAmount(amount?.toFloat(), currency, numberOfDecimal)

    /**
     * Up to four decimals with trailing zeros dropped: 2.50 prints "2.5" and 1.123456 prints
     * "1.1235".
     */
    fun printNumberWithoutTrailingZero(number: Double): String =
        DecimalFormat("0.####").format(number)
}
