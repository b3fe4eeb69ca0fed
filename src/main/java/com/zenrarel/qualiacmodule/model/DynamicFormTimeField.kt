/*
 * Models a duration form field entered as separate hour and minute values, with a string resource
 * for its label.
 */
package com.zenrarel.qualiacmodule.model

import androidx.annotation.StringRes
import com.zenrarel.qualiacmodule.utils.TimeUtils

class DynamicFormTimeField(
        fieldId: String,
        fieldName: String,
        @get:StringRes
        val fieldNameId: Int,
        var inputHour: Int? = null,
        var inputMinute: Int? = null
) : DynamicFormField(DynamicFormField.TYPE_TIME, fieldId, fieldName){

    /**
     * Both parts must be set; otherwise the display is an empty string, just as the posted value
     * below is null.
     */
    override fun getDisplayValue(): String =
        when {
            inputHour != null && inputMinute != null -> TimeUtils.printDurationFromHourAndMinutes(inputHour!!, inputMinute!!)
            else -> ""
        }

    override fun getPostValue(): String? =
        if (inputHour != null && inputMinute != null)
            TimeUtils.getNumericDurationFromHourAndMinute(inputHour!!, inputMinute!!).toString()
        else
            null
}
