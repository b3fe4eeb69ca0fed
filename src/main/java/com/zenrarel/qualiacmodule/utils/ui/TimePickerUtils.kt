/*
 * Creates MaterialTimePicker builders and attaches positive-button listeners. These pass the
 * confirmed hour and minute to either a plain OnTimePickerListener or a dynamic form listener that
 * also receives the field id and position.
 */
package com.zenrarel.qualiacmodule.utils.ui

import com.google.android.material.timepicker.MaterialTimePicker
import com.zenrarel.qualiacmodule.adapter.DynamicFormAdapter

object TimePickerUtils{

    /**
     * Returns the builder unbuilt so callers can add settings before building; title is a string
     * resource id, and a null hour or minute falls back to 0.
     */
    fun getTimePicker(title: Int, hour: Int? = 0, minute: Int? = 0, format: Int = 1) : MaterialTimePicker.Builder{
        val builder = MaterialTimePicker.Builder()
        builder.setTitleText(title)
            .setHour(hour ?: 0)
            .setMinute(minute ?: 0)
            .setInputMode(0)
            .setTimeFormat(format)

        return builder
    }

    fun addTimePickerListener(materialTimePicker: MaterialTimePicker, listener: OnTimePickerListener){
        // Each call adds one more listener, so repeated calls report the same pick repeatedly.
        materialTimePicker.addOnPositiveButtonClickListener {
            listener.onTimePicked(materialTimePicker.hour,  materialTimePicker.minute)
        }
    }

    fun addTimePickerPositiveButtonClickListener(materialTimePicker: MaterialTimePicker, fieldId: String, fieldPosition: Int,  listener: DynamicFormAdapter.OnDynamicFormAdapterListener){
        materialTimePicker.addOnPositiveButtonClickListener {
            listener.onTimePicked(fieldId, fieldPosition, materialTimePicker.hour,  materialTimePicker.minute)
        }
    }

    interface OnTimePickerListener{
        fun onTimePicked(hour: Int, minute: Int)
    }
}
