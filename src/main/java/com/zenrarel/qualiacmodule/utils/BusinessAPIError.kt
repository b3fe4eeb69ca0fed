/*
 * Turns an API error cause into labelled fields for display. build splits a cause that
 * RegexUtils.matchStackTrace accepts into stored procedure, message code and text. Any other cause
 * is kept as text, together with a stack trace when one is present. print then joins the non-empty
 * fields into one string using localized labels.
 */
package com.zenrarel.qualiacmodule.utils

import android.content.Context
import com.zenrarel.qualiacmodule.R

internal class BusinessAPIError {

  var storedProcedureName: String? = null
  var messageCode: String? = null
  var textMessage: String? = null
  var stackTrace: String? = null
  /**
   * True when the cause was split into fields or a stack trace was kept.
   */
  var hasDetail = false
  fun print(context: Context): String {
    val result = StringBuilder()
    // Each labelled line is added only for a non-null, non-empty field; the escaped \$1 and \$2
    // stay literal in the template passed to StringUtils.getStringWithValue.
    if (storedProcedureName.orEmpty()
            .isNotEmpty()
    ) result.append(
        StringUtils.getStringWithValue(
            "\$1 : \$2\n",
            context.getString(R.string.stored_procedure),
            storedProcedureName!!
        )
    )
    if (messageCode.orEmpty()
            .isNotEmpty()
    ) result.append(
        StringUtils.getStringWithValue(
            "\$1 : \$2\n",
            context.getString(R.string.message_number),
            messageCode!!
        )
    )
    if (textMessage.orEmpty()
            .isNotEmpty()
    ) result.append(
        StringUtils.getStringWithValue(
            "\$1 : \"\$2\"\n",
            context.getString(R.string.message),
            textMessage!!
        )
    )
    // The stack trace is appended raw, without a label.
    if (stackTrace.orEmpty()
            .isNotEmpty()
    ) result.append(stackTrace)
    return result.toString()
  }

  companion object {
    fun build(apiError: APIError): BusinessAPIError {
      val businessApiError = BusinessAPIError()
      val errorCause = apiError.errorCause
      if (errorCause != null && RegexUtils.matchStackTrace(errorCause)) {
        // Each cut uses the first occurrence of its delimiter. Traced on "(P):42 bad value":
        // procedure "P", code "42" (between ":" and the first space), text "bad value".
        businessApiError.storedProcedureName =
            errorCause.substring(
                errorCause.indexOf("(") + 1,
                errorCause.indexOf(")")
            )
        businessApiError.messageCode =
            errorCause.substring(
                errorCause.indexOf(":") + 1,
                errorCause.indexOf(" ")
            )
        businessApiError.textMessage =
            errorCause.substring(
                errorCause.indexOf(" ") + 1,
                errorCause.length
            )
        businessApiError.hasDetail = true
      } else {
        // An unmatched or null cause is kept whole, and only in this branch is a stack trace kept.
        businessApiError.textMessage = apiError.errorCause
        if (apiError.stackTrace != null) {
          businessApiError.stackTrace = apiError.buildStackTrace()
          businessApiError.hasDetail = true
        }
      }
      return businessApiError
    }

    @Deprecated(message = "Use new build method", replaceWith = ReplaceWith("BusinessApiError.build(apiError)"))
    fun build(
        errorCause: String?,
        stackTrace: String?
    ): BusinessAPIError {
      val businessApiError = BusinessAPIError()
      // Same parsing as build(apiError), with the stack trace taken as a ready string instead of
      // built from the error.
      if (errorCause != null && RegexUtils.matchStackTrace(errorCause)) {
        businessApiError.storedProcedureName = errorCause.substring(
            errorCause.indexOf("(") + 1,
            errorCause.indexOf(")")
        )
        businessApiError.messageCode = errorCause.substring(
            errorCause.indexOf(":") + 1,
            errorCause.indexOf(" ")
        )
        businessApiError.textMessage = errorCause.substring(
            errorCause.indexOf(" ") + 1,
            errorCause.length
        )
        businessApiError.hasDetail = true
      } else {
        businessApiError.textMessage = errorCause
        if (stackTrace != null) {
          businessApiError.stackTrace = stackTrace
          businessApiError.hasDetail = true
        }
      }
      return businessApiError
    }
  }
}
