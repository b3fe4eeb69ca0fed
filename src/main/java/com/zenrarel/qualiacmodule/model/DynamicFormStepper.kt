/*
 * Models a numeric stepper field, integer or decimal, whose plus and minus actions rewrite
 * fieldValue in place. Each action first normalises the current text, then computes the next value
 * and hands it to a private attempt method that keeps it only if it respects max, min and
 * canBeNegative. getPostValue and getDisplayValue then format that same fieldValue for sending and
 * for the screen.
 */
package com.zenrarel.qualiacmodule.model

import com.zenrarel.qualiacmodule.utils.NumberUtils
import com.zenrarel.qualiacmodule.utils.RegexUtils
import timber.log.Timber
import java.util.Locale
import kotlin.math.roundToInt

class DynamicFormStepper(
    id: String,
    name: String,
    private val forInteger: Boolean,
    _step: Double? = 1.toDouble(),
    _numberOfDecimals: Int? = -1,
    val canBeNegative: Boolean? = false,
    val min: Double? = if (canBeNegative == true) Double.NEGATIVE_INFINITY else 0.toDouble(),
    val max: Double? = Double.MAX_VALUE
) : DynamicFormField(if (forInteger) DynamicFormField.TYPE_STEPPER_INT else DynamicFormField.TYPE_STEPPER_DECIMAL, id, name) {

    /**
     * A null step falls back to 1; a step of -1 turns both plusStepper and minusStepper into
     * no-ops.
     */
    val step: Float = _step?.toFloat() ?: 1f

    /**
     * Integer steppers always use 0 decimals; a null count becomes 1, while the default argument
     * -1 is kept as is.
     */
    val numberOfDecimals = if (forInteger) 0 else _numberOfDecimals ?: 1

    fun plusStepper() {
        if (step != -1f) {
            // An integer stepper holding a decimal value is rounded first
            if (inputType == DynamicFormField.TYPE_STEPPER_INT && !RegexUtils.matchInteger(fieldValue) && RegexUtils.matchDouble(fieldValue))
                // For example, "2.6" becomes "3" before the step is added.
                fieldValue = fieldValue!!.toFloat().roundToInt().toString()

            // Integer steppers add the step rounded, e.g. a step of 2.4 adds 2; text that is still
            // not a number of the stepper's kind restarts the value at one step, so empty text
            // with step 1 becomes "1".
            if (inputType == DynamicFormField.TYPE_STEPPER_INT && RegexUtils.matchInteger(fieldValue) || inputType == DynamicFormField.TYPE_STEPPER_DECIMAL && RegexUtils.matchDouble(
                    fieldValue
                )
            ) {
                if (inputType == DynamicFormField.TYPE_STEPPER_INT)
                    attemptPlusInt(fieldValue!!.toInt() + step.roundToInt())
                else
                    attemptPlusDecimal(fieldValue!!.toFloat() + step, numberOfDecimal)
            } else
                fieldValue = if (inputType == DynamicFormField.TYPE_STEPPER_INT) step.roundToInt().toString() else NumberUtils.printNoGroupingLocalizedFloat(
                    step,
                    numberOfDecimal,
                    Locale.US
                )
        }
    }

    /**
     * A value above max is dropped and fieldValue stays unchanged.
     */
    private fun attemptPlusInt(newValue: Int) {
        if (max != null && newValue > max)
            return
        fieldValue = newValue.toString()
    }

    private fun attemptPlusDecimal(newValue: Float, decimals: Int) {
        if (max != null && newValue > max)
            return
        fieldValue = NumberUtils.printNoGroupingLocalizedFloat(newValue, decimals, Locale.US)
    }

    fun minusStepper() {
        if (step != -1f) {
            if (inputType == DynamicFormField.TYPE_STEPPER_INT && !RegexUtils.matchInteger(fieldValue) && RegexUtils.matchDouble(fieldValue))
                fieldValue = fieldValue!!.toFloat().roundToInt().toString()

            // Unlike plusStepper, text that is not a number of the stepper's kind is left
            // untouched here.
            if (inputType == DynamicFormField.TYPE_STEPPER_INT && RegexUtils.matchInteger(fieldValue) || inputType == DynamicFormField.TYPE_STEPPER_DECIMAL && RegexUtils.matchDouble(
                    fieldValue
                )
            ) {
                if (inputType == DynamicFormField.TYPE_STEPPER_INT)
                    attemptMinusInt(fieldValue!!.toInt() - step.roundToInt())
                else
                    attemptMinusDecimal(fieldValue!!.toFloat() - step)
            }
        }
    }

    /**
     * Rejects negatives unless canBeNegative is true, and anything below min; e.g. value 0, step 1
     * and canBeNegative false keep "0".
     */
    private fun attemptMinusInt(newValue: Int) {
        if ((canBeNegative == true || newValue >= 0)
            && !(min != null && newValue < min))
            fieldValue = newValue.toString()
    }

    private fun attemptMinusDecimal(newValue: Float) {
        if ((canBeNegative == true || !(newValue < 0))
            && !(min != null && newValue < min))
            fieldValue = newValue.toString()
    }

    /**
     * Decimal steppers post the key-value, or else fieldValue, reformatted in US style; a parse
     * failure is logged and yields null.
     */
    override fun getPostValue(): String? =
        if (!forInteger)
            try {
                fieldKeyValue.let { if (it != null) it.value else fieldValue }?.toFloat()
                    ?.let { NumberUtils.printNoGroupingLocalizedFloat(it, numberOfDecimal, Locale.US) }
            } catch (e: Exception) {
                Timber.e(e, "CGDLOG_")
                null
            }
        else
            super.getPostValue()

    override fun getDisplayValue(): String =
        if (forInteger) getIntegerTypeDisplayValue(fieldValue) else getDecimalTypeDisplayValue(fieldValue, numberOfDecimals)

    override fun getNumberOfDecimal(): Int =
        numberOfDecimals
}
