/*
 * Checks whether a nullable string fits one of several fixed shapes, such as integers, decimals,
 * dates, times, versions, colours, URLs or stack-trace lines. Every check returns false for null,
 * and all but matchStackTrace trim the input first. Kotlin's String.matches needs the pattern to
 * cover the whole string, so a pattern without a leading caret is still anchored.
 */
package com.zenrarel.qualiacmodule.utils

object RegexUtils {

    /**
     * Matches a parenthesised alphanumeric tag and a colon, followed by anything at all. For
     * example, "(E42): boom" matches.
     */
    private const val REGEX_STACKTRACE = "^[(][a-zA-Z0-9]+[)]:[.\\d\\D\\s\\S\\w\\W]*+"
    /**
     * An optional minus sign and then digits, so "-42" matches and "+42" does not.
     */
    private const val REGEX_INTEGER = "^-?\\d+\$"
    /**
     * Digits only with no sign, so "0" passes.
     */
    private const val REGEX_POSITIVE_INTEGER = "\\d+\$"
    /**
     * Shape only: two digits, a slash, two digits, a slash, then one to four digits. The values
     * are not checked as a real date.
     */
    private const val REGEX_DISPLAY_DATE = "[0-9]{2}/[0-9]{2}/[0-9]{1,4}\$"
    private const val REGEX_FORMAT_DATE = "^[0-9]{8}\$"
    private const val REGEX_FORMAT_TIME = "^[0-9]{4}\$"
    private const val REGEX_SEMANTIC_VERSION = "^[0-9]+[.][0-9]+[.]?[0-9]*\$"
    /**
     * A hash followed by six to eight hex digits, such as #FF8800 or #80FF8800.
     */
    private const val REGEX_RGB_COLOR = "#[a-fA-F0-9]{6,8}\$"
    /**
     * Accepts http, https, ftp and file schemes. The final character must come from the narrower
     * set, so a trailing '.' or ',' fails.
     */
    private const val REGEX_URL = "^(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]"
    private const val REGEX_DOUBLE = "^[+-]?([0-9]{1,3}(,[0-9]{3})*(\\.[0-9]+)?|(^-?[0-9]+[.,]?[0-9]*)|\\d*\\.\\d+|d+)\$"
    /**
     * A leading digit is required, so "5." passes and ".5" fails.
     */
    private const val REGEX_POSITIVE_DOUBLE = "^[0-9]+[.,]?[0-9]*"

    fun matchStackTrace(chain: String?): Boolean {
        return chain?.matches(REGEX_STACKTRACE.toRegex()) ?: false
    }

    fun matchInteger(chain : String?): Boolean {
       return chain?.trim()?.matches(REGEX_INTEGER.toRegex()) ?: false
    }

    fun matchPositiveInteger(chain : String?): Boolean {
       return chain?.trim()?.matches(REGEX_POSITIVE_INTEGER.toRegex()) ?: false
    }

    // Any decimal value using either a comma or a point is accepted. The value can be written
    // with or without commas separating the thousands.
    // Examples of valid values: 1000, 1,000.99, 1,025.8, 1055,3, 999, 999., .992, 1569.00, 39.
    // Examples of invalid values: ., .,, ,., 100,00., +,1, ,899
    fun matchDouble(chain: String?): Boolean {
        return chain?.trim()?.matches(REGEX_DOUBLE.toRegex()) ?: false
    }

    fun matchPositiveDouble(chain: String?): Boolean {
        return chain?.trim()?.matches(REGEX_POSITIVE_DOUBLE.toRegex()) ?: false
    }

    fun matchDisplayDate(chain : String?): Boolean {
       return chain?.trim()?.matches(REGEX_DISPLAY_DATE.toRegex()) ?: false
    }

    fun matchFormatDate(chain : String?): Boolean {
       return chain?.trim()?.matches(REGEX_FORMAT_DATE.toRegex()) ?: false
    }

    fun matchFormatTime(chain: String?): Boolean {
       return chain?.trim()?.matches(REGEX_FORMAT_TIME.toRegex()) ?: false
    }


    fun matchSemanticVersion(chain : String?): Boolean {
       return chain?.trim()?.matches(REGEX_SEMANTIC_VERSION.toRegex()) ?: false
    }

    fun matchRGBColor(chain: String?): Boolean {
       return chain?.trim()?.matches(REGEX_RGB_COLOR.toRegex()) ?: false
    }

    fun matchHttpUrl(chain: String?): Boolean {
       return chain?.trim()?.matches(REGEX_URL.toRegex()) ?: false
    }
}
