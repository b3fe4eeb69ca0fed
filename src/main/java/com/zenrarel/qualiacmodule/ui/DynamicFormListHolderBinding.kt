/*
 * Binds a searchable list field as a row whose text cannot be typed into. When the field is
 * editable, taps are forwarded to the adapter listener with the field id and row position, and the
 * row shows the display value the field holds at bind time.
 */
package com.zenrarel.qualiacmodule.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenrarel.qualiacmodule.adapter.DynamicFormAdapter
import com.zenrarel.qualiacmodule.databinding.DynamicFormAutoCompleteBinding
import com.zenrarel.qualiacmodule.model.DynamicFormListField

class DynamicFormListHolderBinding(val binding: DynamicFormAutoCompleteBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        field: DynamicFormListField,
        fieldPosition: Int,
        listener: DynamicFormAdapter.OnDynamicFormAdapterListener
    ) {

        binding.setFieldName(field.fieldName)
        binding.setEnabled(field.isEditable)

        // The layout is never focusable and is clickable only while editable, so the body and end
        // icon respond to taps without taking keyboard focus.
        binding.dynamicFormAutoCompleteTextInputLayout.isFocusable = false
        binding.dynamicFormAutoCompleteTextInputLayout.isClickable = field.isEditable
        binding.dynamicFormAutoCompleteTextInputLayout.isEnabled = field.isEditable
        binding.dynamicFormAutoCompleteTextInputLayout.helperText = field.helperText

        binding.dynamicFormAutoCompleteTextView.inputType = field.editTextInputType

        if (field.isEditable) {

            // One listener serves both the text view and the end icon, so either target reports
            // the same field id and position.
            val clickListener = View.OnClickListener {
                listener.onSearchableFieldClicked(field.fieldIdValue, fieldPosition)
            }

            binding.dynamicFormAutoCompleteTextView.setOnClickListener(clickListener)
            binding.dynamicFormAutoCompleteTextInputLayout.setEndIconOnClickListener(clickListener)
        }


        binding.dynamicFormAutoCompleteTextView.isSingleLine = true
        binding.dynamicFormAutoCompleteTextView.setText(field.displayValue)
        binding.dynamicFormAutoCompleteTextView.isFocusable = false
        binding.dynamicFormAutoCompleteTextView.isEnabled = field.isEditable
        binding.executePendingBindings()

    }

}
