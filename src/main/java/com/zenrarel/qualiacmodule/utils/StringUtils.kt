/*
 * Provides string helpers: `$n` placeholder substitution, joining of non-blank items, capped
 * number display, whitespace-tolerant word-set comparison, accent stripping and locale-aware
 * punctuation and currency formatting. printQuantityUnit and printValueWithParenthesisCode build
 * their output through getStringWithValue. The punctuation and currency formatters take their
 * locale decision from CommonUtils.
 */
package com.zenrarel.qualiacmodule.utils

import android.content.Context
import com.zenrarel.qualiacmodule.R
import timber.log.Timber
import java.text.Normalizer
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic

object StringUtils {

    /**
     * Replaces `$1`, `$2`, … in initialString with the matching value, so "$1 ($2)" with "5" and
     * "kg" gives "5 (kg)". A null value becomes empty, and a null initialString gives "".
     * Placeholders numbered beyond the values, such as `$3` with two values, are left as written.
     */
    fun getStringWithValue(initialString: String?, vararg values: String?): String {
        var result: String? = ""
        initialString?.apply {
            val myDicString = HashMap<String, String?>()
            for (i in 1..values.size) {
                val value = values[i - 1]
                // The value is quoted so that appendReplacement inserts it literally
                myDicString["(\\$$i)"] = Matcher.quoteReplacement(value ?: "")
            }

            val keys = myDicString.keys
            // With two values the pattern becomes "((\$1)|(\$2))", and group 1 holds the whole
            // matched placeholder.
            val sk = keys.joinToString(separator = "|") { it }
            val p = Pattern.compile("($sk)")
            val m = p.matcher(this)
            val buf = StringBuffer()
            while (m.find()) {
                // Rebuilds the map key from the matched text, so "$2" is looked up as "(\$2)".
                val repl = myDicString["(\\${m.group(1)})"]
                repl?.apply {
                    try {
                        // Values are quoted, so "$" and "\" are inserted literally. On failure the
                        // error is logged and that placeholder is skipped.
                        m.appendReplacement(buf, this)
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
            // Copies the text after the last replaced placeholder. With no values nothing is
            // replaced, so the input comes back unchanged.
            m.appendTail(buf)

            result = buf.toString()
        }

        return result ?: ""
    }

    /**
     * Skips null, empty and literal "null" entries, and puts the divider only between appended
     * items, so ["a", null, "b"] with ", " gives "a, b".
     */
    fun getConcatenatedStringWithSeparator(strings: List<String?>, divider: String): String {
        val sb = StringBuilder()
        if (strings.isNotEmpty()) {
            if (strings[0] != null && strings[0] != "" && strings[0] != "null") {
                sb.append(strings[0])
            }

            for (i in 1 until strings.size) {
                if (strings[i] != null && strings[i]?.isNotEmpty()==true && strings[i] != "null") {
                    if (sb.toString().isNotEmpty()) {
                        sb.append(divider)
                    }

                    sb.append(strings[i])
                }
            }
        }

        return sb.toString()
    }

    fun printLimitedNumber(number: Number): String {
        // The cap is checked on the integer part, while an uncapped value keeps its own toString,
        // so 150 gives "99" and 99.7 gives "99.7".
        return if (number.toInt() >= 100)
            "99"
        else
            number.toString()
    }

    fun printLimitedNumberHundred(number: Number): String {
        return if (number.toInt() >= 1000)
            "999"
        else
            number.toString()
    }

    fun printLimitedNumberThousand(number: Number): String {
        return if (number.toInt() >= 10000)
            "9999"
        else
            number.toString()
    }

    /**
     * Collapses whitespace, rejects on length, then compares the sorted upper-cased words, so "b
     * a" and "A B" both become ["A", "B"] and match.
     */
    fun equalsIgnoreCaseAndOrder(str1: String, str2: String): Boolean {
        //Each whitespace replace by 1 space
        var str1 = replaceMultipleWhiteSpaceByOnlyOne(str1)
        var str2 = replaceMultipleWhiteSpaceByOnlyOne(str2)

        if (str1.length != str2.length) {
            return false
        }

        val list1 =
            str1.uppercase(Locale.getDefault()).split(" ").sorted()
        val list2 =
            str2.uppercase(Locale.getDefault()).split(" ").sorted()
        return list1 == list2
    }

    fun replaceMultipleWhiteSpaceByOnlyOne(str1: String): String {
        // Any run of spaces, tabs or newlines becomes one space after trimming.
        return str1.trim().replace("\\s+".toRegex(), " ")
    }

    fun printQuantityUnit(context: Context, quantity: String, unit: String?): String {
        // Fills the placeholders of the quantity_unit_value resource, with a null unit passed as
        // "".
        return getStringWithValue(context.getString(R.string.quantity_unit_value), quantity, unit?:"")
    }

    fun printValueWithParenthesisCode(value: String?, code: String?): String? {
        if (code.isNullOrEmpty() && value.isNullOrEmpty()) {
            return ""
        }
        // When only one side is present it is returned alone, so this returns "" rather than null
        // when both are missing.
        return when {
            code.isNullOrEmpty() -> value
            value.isNullOrEmpty() -> code
            else -> getStringWithValue("$1 ($2)", value, code)
        }
    }

    fun stripAccents(input: String?): String? {
        if (input == null) return null

        val pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
        // NFD splits "é" into "e" plus a combining accent, which the pattern then removes.
        val decomposed = StringBuilder(Normalizer.normalize(input, Normalizer.Form.NFD))
        convertRemainingAccentCharacters(decomposed)
        return pattern.matcher(decomposed).replaceAll("")
    }

    /**
     * Ł and ł have no decomposition, so they are swapped in place; the length stays the same,
     * which keeps the loop indices valid.
     */
    private fun convertRemainingAccentCharacters(decomposed: StringBuilder) {
        for (i in 0 until decomposed.length) {
            if (decomposed[i] == 'Ł') {
                decomposed.deleteCharAt(i)
                decomposed.insert(i, 'L')
            } else if (decomposed[i] == 'ł') {
                decomposed.deleteCharAt(i)
                decomposed.insert(i, 'l')
            }
        }
    }

    fun removeSuffix(chain: String, separator: String): String {
        // Keeps the text before the first separator, so "a.b.c" gives "a"; without a separator the
        // whole string is returned.
        return chain.substringBefore(separator)
    }

    fun removePrefix(chain: String, separator: String): String {
        // Keeps the text after the last separator, so "a.b.c" gives "c".
        return chain.substringAfterLast(separator)
    }

    @JvmStatic
    fun formatTextWithDoublePunctuation(text: String?, doublePunctuation: String): String {
        return if (!text.isNullOrEmpty()) {
            if (doublePunctuation.isNotEmpty()) {
                // French puts a space before the punctuation, giving "Total :" instead of
                // "Total:".
                if (CommonUtils.isFrenchLanguageLocale()) {
                    "$text $doublePunctuation"
                } else {
                    "$text$doublePunctuation"
                }
            } else {
                text
            }
        } else {
            ""
        }
    }

    @JvmStatic
    fun formatAmountWithCurrency(localizedAmount: String, currency: String): String {
        var formattedString = localizedAmount
        // English puts the currency in front with no space, as in "$10.00". Other locales append "
        // EUR" only when a currency is given.
        if (CommonUtils.isEnglishLanguageLocale()) {
            formattedString = currency + localizedAmount
        } else {
            if (currency.isNotEmpty()) {
                formattedString = "$localizedAmount $currency"
            }
        }
        return formattedString
    }
}
