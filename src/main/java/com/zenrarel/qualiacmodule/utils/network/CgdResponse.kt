package com.zenrarel.qualiacmodule.utils.network

/**
 * Main response wrapper for Zenrarel Interface compatible with Data Contract of Web Services.
 *
 * Each REST services should send a JSON String with such a body.
 * [T] is the type of the expected payload (the final result of the request)
 * [status] is an integer different from 0 if a functional error has occurred. It's used to recognize most current errors.
 * [payload] is the resulting object that you want to receive after your request.
 * [errorsCodeList] is the optional list of error codes that are matching your possible errors due to your request.
 * [errorsTxtList] is the optional list of error messages that are matching your possible errors in human readable messages.
 */
data class CgdResponse<T>(
    val status: Int = 0,
    val payload: T?,
    val errorsCodeList: List<String>? = null,
    val errorsTxtList: List<String>? = null,
    val dpc: Boolean = false,
    val httpResponseCode: Int? = null,
    val errorCause: String? = null,
    val stackTrace: String? = null,
    val crashNumber: String? = null
) {

    /**
     * Returns the error codes as a concatenated string of list's items separated by [separator].
     * [separator] is optional. If null, separated by new lines.
     *
     * @return null if errorsCodeList is null, the concatenation otherwise
     */
    fun getConcatenatedErrorCodes(separator: String? = "\n") = errorsCodeList?.joinToString(separator = separator ?: "\n")

    /**
     * Returns the error texts as a concatenated string of list's items separated by [separator].
     * [separator] is optional. If null, separated by new lines.
     *
     * @return null if errorsTxtList is null, the concatenation otherwise
     */
    fun getConcatenatedErrorTexts(separator: String? = "\n") = errorsTxtList?.joinToString(separator = separator ?: "\n")

}
