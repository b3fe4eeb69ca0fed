/*
 * Binds one autocomplete row of a dynamic form. It sets the name and editability, configures the
 * optional end icon, and hands the dropdown setup to TextViewUtils. Dropdown choices, clearing and
 * date-picker picks all report to the listener's onDynamicFormAutocompleteSelectedEvent with the
 * field id and row position; clearing reports null. Date fields cannot take typed text, so their
 * value comes from the list or the picker.
 */
package com.zenrarel.qualiacmodule.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrarel.qualiacmodule.adapter.DynamicFormAdapter
import com.zenrarel.qualiacmodule.databinding.DynamicFormAutoCompleteBinding
import com.zenrarel.qualiacmodule.model.DynamicFormAutoCompleteDateField
import com.zenrarel.qualiacmodule.model.DynamicFormAutoCompleteField
import com.zenrarel.qualiacmodule.model.KeyValueObject
import com.zenrarel.qualiacmodule.utils.DateTimeUtils
import com.zenrarel.qualiacmodule.utils.ui.DatePickerUtils
import com.zenrarel.qualiacmodule.utils.ui.TextViewUtils
import java.util.Date

class DynamicFormAutoCompleteHolderBinding(val binding: DynamicFormAutoCompleteBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
            field: DynamicFormAutoCompleteField,
            fieldPosition: Int,
            fragmentManager: FragmentManager,
            listener: DynamicFormAdapter.OnDynamicFormAdapterListener
    ) {
        binding.fieldName = field.fieldName
        binding.enabled = field.isEditable
        setUpEndIcon(binding, field, fieldPosition, fragmentManager, listener)

        val isDateField = field is DynamicFormAutoCompleteDateField

        // Date fields are made non-focusable so no keyboard opens and no free text can be entered.
        binding.dynamicFormAutoCompleteTextView.isFocusable = !isDateField
        binding.dynamicFormAutoCompleteTextView.isFocusableInTouchMode = !isDateField

        TextViewUtils.setUpAutocompleteTextView(
                binding.root.context,
                binding.dynamicFormAutoCompleteTextInputLayout,
                binding.dynamicFormAutoCompleteTextView,
                binding.dynamicFormAutoCompleteEndIcon,
                field.values,
                field.fieldName,
                isDateField,
                field.displayValue,
                { _, _, i, _ ->
                    if (i != -1 && field.values.size > i)
                        // Indexes of -1 or beyond the value list are ignored, e.g. index 3 with
                        // three values sends nothing.
                        field.values[i].let { listener.onDynamicFormAutocompleteSelectedEvent(field.fieldIdValue, fieldPosition, it) }
                },
                {
                    // Clearing empties the visible text and reports a null selection for this
                    // field.
                    binding.dynamicFormAutoCompleteTextView.setText("")
                    listener.onDynamicFormAutocompleteSelectedEvent(field.fieldIdValue, fieldPosition, null)
                }
        )

        // Applies the binding values now, so a recycled row shows this field's name and state at
        // once.
        binding.executePendingBindings()
    }

    private fun setUpEndIcon(binding: DynamicFormAutoCompleteBinding,
                             field: DynamicFormAutoCompleteField,
                             fieldPosition: Int,
                             fragmentManager: FragmentManager,
                             listener: DynamicFormAdapter.OnDynamicFormAdapterListener) {

        // The icon is shown only for an editable field that has an icon id; otherwise it is GONE.
        binding.dynamicFormAutoCompleteEndIcon.visibility = if( field.getEndIconId() == null || !field.isEditable) View.GONE else View.VISIBLE

        if ( field.getEndIconId() != null && field.isEditable ) {
            binding.dynamicFormAutoCompleteEndIcon
                    .setImageDrawable(ContextCompat
                            .getDrawable(binding.root.context,
                                    field.getEndIconId()!!))
            binding.dynamicFormAutoCompleteEndIcon.setOnClickListener {
                displayDatePicker(field, fieldPosition,
                        fragmentManager,
                        listener)
            }
        }
        else{
            // A recycled holder must not keep the previous field's image or open its date picker,
            // so both are reset here.
            binding.dynamicFormAutoCompleteEndIcon.setImageDrawable(null)
            binding.dynamicFormAutoCompleteEndIcon.setOnClickListener { }
        }
    }

    private fun displayDatePicker(field: DynamicFormAutoCompleteField,
                                  fieldPosition: Int,
                                  fragmentManager: FragmentManager,
                                  listener: DynamicFormAdapter.OnDynamicFormAdapterListener) {
        // The field's current postValue becomes the picker's initial constraint date.
        val dpFragment = DatePickerUtils.getDatePicker(
                field.fieldName,
                DatePickerUtils.toConstraintDate(field.postValue),
                null,
                null
        ) {
            // A null selection reports nothing.
            it?.let {
                // The picker yields epoch milliseconds, which are formatted through DateTimeUtils.
                val date = Date(it)
                val formattedDate = DateTimeUtils.getFormatDateFromDate(date)
                // The formatted date serves as both key and value of the reported selection.
                listener.onDynamicFormAutocompleteSelectedEvent(field.fieldIdValue, fieldPosition, KeyValueObject(formattedDate, formattedDate))
            }
        }

        dpFragment.show(fragmentManager, "PICK_DATE")

    }
}
