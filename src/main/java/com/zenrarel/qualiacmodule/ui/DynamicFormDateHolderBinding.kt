/*
 * Binds one date field of a dynamic form into a list row and, when the field is editable, opens a
 * date picker on tap. bind copies the display text and name into the layout binding and wires the
 * tap; displayDatePicker builds the picker from the field's current and constraint dates and
 * reports the chosen moment to the adapter listener with the field id and row position.
 */
package com.zenrarel.qualiacmodule.ui

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrarel.qualiacmodule.adapter.DynamicFormAdapter
import com.zenrarel.qualiacmodule.databinding.DynamicFormDateLayoutBinding
import com.zenrarel.qualiacmodule.model.DynamicFormDateField
import com.zenrarel.qualiacmodule.utils.ui.DatePickerUtils

class DynamicFormDateHolderBinding(val binding: DynamicFormDateLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        field: DynamicFormDateField,
        fieldPosition: Int,
        fragmentManager: FragmentManager,
        listener: DynamicFormAdapter.OnDynamicFormAdapterListener) {

        binding.setFieldDateString(field.displayValue)
        binding.setFieldName(field.fieldName)
        // Flushes the bound values now, so a reused row shows this field's text before it is drawn
        // rather than on the next frame.
        binding.executePendingBindings()

        if (field.isEditable()) {
            binding.dynamicFormDateEditText.setOnClickListener {
                displayDatePicker(field, fieldPosition, fragmentManager, listener)
            }
        } else {
            binding.dynamicFormDateEditText.isEnabled = false

        }

        // Not focusable, so a tap goes to the click listener instead of placing a cursor; the date
        // changes only through the picker.
        binding.dynamicFormDateEditText.isFocusable = false
        binding.dynamicFormDateTextInputLayout.isEnabled = field.isEditable()
        binding.dynamicFormDateTextInputLayout.isFocusable = field.isEditable()


    }

    private fun displayDatePicker(
        dateField: DynamicFormDateField,
        fieldPosition: Int,
        fragmentManager: FragmentManager,
        listener: DynamicFormAdapter.OnDynamicFormAdapterListener) {
        val datePicker = DatePickerUtils.getDatePicker(dateField.fieldName,
            DatePickerUtils.toConstraintDate(dateField.formattedDate),
            DatePickerUtils.toConstraintDate(dateField.startConstraintDate),
            DatePickerUtils.toConstraintDate(dateField.endConstraintDate)
        ) {
            // A null selection is reported as the current time in epoch milliseconds rather than
            // dropped.
            if (it != null) {
                listener.onDynamicFormDatePicked(dateField.fieldIdValue, fieldPosition, it)
            } else {
                listener.onDynamicFormDatePicked(dateField.fieldIdValue, fieldPosition, System.currentTimeMillis())
            }
        }
        datePicker.show(fragmentManager, "PICK_DATE")
    }
}
