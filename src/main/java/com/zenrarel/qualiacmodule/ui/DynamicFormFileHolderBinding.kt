/*
 * Binds a file field row: the name and the field itself go into the layout's data-binding
 * variables, and the open and remove click listeners are handed over only when the field reports
 * an existing file.
 */
package com.zenrarel.qualiacmodule.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenrarel.qualiacmodule.databinding.DynamicFormFileFieldBinding
import com.zenrarel.qualiacmodule.model.DynamicFormFileField

class DynamicFormFileHolderBinding(val binding: DynamicFormFileFieldBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        dynamicFormField: DynamicFormFileField,
        fileClickListener: View.OnClickListener?,
        removeClickListener: View.OnClickListener?
    ) {

        binding.setFieldName(dynamicFormField.fieldName)
        binding.setViewModel(dynamicFormField)

        if (dynamicFormField.fileExist()) {
            binding.setFileClickListener(fileClickListener)

            // Remove needs both an existing file and a removable field.
            if (dynamicFormField.removable) {
                binding.setOnRemoveClickListener(removeClickListener)
            }
        }

        binding.executePendingBindings()
    }
}
