/*
 * Models a form number field whose type code, decimal count, display and posted value all depend
 * on isDecimal.
 */
package com.zenrarel.qualiacmodule.model

import com.zenrarel.qualiacmodule.utils.NumberUtils
import timber.log.Timber
import java.util.Locale

class DynamicFormNumericField(
    fieldId: String,
    fieldName: String,
    private val isDecimal: Boolean,
    _numberOfDecimals: Int
) : DynamicFormField(if (isDecimal) 13 else 12, fieldId, fieldName) {

    /**
     * Integer fields force -1, so the decimal count passed to the constructor is ignored for them.
     */
    private val numberOfDecimals = if (!isDecimal) -1 else _numberOfDecimals

    override fun getDisplayValue(): String =
        if (isDecimal) getDecimalTypeDisplayValue(fieldValue, numberOfDecimals) else getIntegerTypeDisplayValue(fieldValue)

    // Decimal values are always posted with the US format and no grouping
    override fun getPostValue(): String? =
        if (isDecimal) {
            try {
                // A set key-value takes precedence over fieldValue; text that toFloat cannot
                // parse, such as "2,5", is logged and gives null.
                fieldKeyValue.let { if (it != null) it.value else fieldValue }?.toFloat()
                    ?.let { NumberUtils.printNoGroupingLocalizedFloat(it, numberOfDecimal, Locale.US) }
            } catch (e: Exception) {
                Timber.e(e, "CGDLOG_")
                null
            }
        } else
            super.getPostValue()

    override fun getNumberOfDecimal(): Int =
        if (isDecimal) numberOfDecimals else -1
}
