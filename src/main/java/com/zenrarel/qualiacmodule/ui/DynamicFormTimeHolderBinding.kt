/*
 * Binds one time field of a dynamic form into a list row and, when the field is editable, opens a
 * time picker on tap. bind pushes the display text and name into the layout binding, then sets the
 * enabled state and end icon by editability. displayTimePicker builds the picker from the field's
 * stored hour and minute. Through TimePickerUtils it also registers a positive-button handler that
 * reports the choice to the adapter listener with the field id and row position.
 */
package com.zenrarel.qualiacmodule.ui

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.zenrarel.qualiacmodule.adapter.DynamicFormAdapter
import com.zenrarel.qualiacmodule.databinding.DynamicFormTimeLayoutBinding
import com.zenrarel.qualiacmodule.model.DynamicFormTimeField
import com.zenrarel.qualiacmodule.utils.ui.TimePickerUtils

class DynamicFormTimeHolderBinding(val binding: DynamicFormTimeLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        dynamicFormTimeField: DynamicFormTimeField,
        fieldPosition: Int,
        fragmentManager: FragmentManager,
        listener: DynamicFormAdapter.OnDynamicFormAdapterListener) {

        binding.setPrintHour(dynamicFormTimeField.displayValue)
        binding.setFieldName(dynamicFormTimeField.fieldName)
        binding.executePendingBindings()

        // A recycled holder keeps the click listener from its last bind, since the read-only
        // branch does not clear it; the disabled state is reset on every bind.
        if (dynamicFormTimeField.isEditable()) {
            binding.dynamicFormTimeEditText.isEnabled = true
            binding.dynamicFormTimeEditText.setOnClickListener {
                displayTimePicker(dynamicFormTimeField, fieldPosition, fragmentManager, listener)
            }
            // The custom end icon appears only for editable fields; read-only ones get no icon.
            binding.dynamicFormTimeTextInputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
        } else {
            binding.dynamicFormTimeEditText.isEnabled = false
            binding.dynamicFormTimeTextInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
        }

        // Non-focusable, so a tap reaches the click listener rather than opening the keyboard.
        binding.dynamicFormTimeEditText.isFocusable = false

    }

    private fun displayTimePicker(
        dynamicFormTimeField: DynamicFormTimeField,
        fieldPosition: Int,
        fragmentManager: FragmentManager,
        onTimePickerListener: DynamicFormAdapter.OnDynamicFormAdapterListener) {

        val timePicker = TimePickerUtils.getTimePicker(
            dynamicFormTimeField.fieldNameId,
            dynamicFormTimeField.inputHour ?: 0,
            dynamicFormTimeField.inputMinute ?: 0,
            1
        )
        timePicker.build()
        val picker = timePicker.build()

        // The handler is attached before show, so it is in place by the time the user can confirm.
        TimePickerUtils.addTimePickerPositiveButtonClickListener(
            picker,
            dynamicFormTimeField.fieldIdValue,
            fieldPosition,
            onTimePickerListener
        )

        picker.show(fragmentManager, "tag_time_picker")
    }
}
