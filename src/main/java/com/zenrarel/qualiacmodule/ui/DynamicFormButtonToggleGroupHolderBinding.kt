/*
 * Rebuilds a single-selection MaterialButtonToggleGroup on every bind. One button is inflated per
 * model entry, entries reusing an id already added are skipped, and checked entries are
 * preselected. The caller's checked listener is attached last.
 */
package com.zenrarel.qualiacmodule.ui

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.databinding.DynamicFormButtonToggleGroupBinding
import com.zenrarel.qualiacmodule.model.DynamicFormButtonToggleGroup

class DynamicFormButtonToggleGroupHolderBinding (val binding: DynamicFormButtonToggleGroupBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(   layoutInflater : LayoutInflater,
            dynamicFormField: DynamicFormButtonToggleGroup,
            onButtonCheckedListener: MaterialButtonToggleGroup.OnButtonCheckedListener
    ) {
        binding.dynamicFormButtonToggleGroup.apply {
            // With single selection, if several entries are marked checked, only the last one
            // checked stays selected.
            isSingleSelection = true
            isSelectionRequired = dynamicFormField.isSelectionRequired
            // Listeners and buttons from the previous bind are removed so recycling does not add
            // them twice.
            clearOnButtonCheckedListeners()
            removeAllViews()
            val idList = mutableListOf<Int>()
            for (button in dynamicFormField.buttons) {
                // The button is inflated without attaching, because it is added only if its id is
                // new.
                val materialBtn: MaterialButton =
                        layoutInflater.inflate(R.layout.cgd_material_outlined_button, this, false)
                        as MaterialButton
                // The view id equals the model id, so check() and the listener's checkedId both
                // refer to model ids.
                materialBtn.id = button.id
                materialBtn.text = button.name
                // Later duplicates are dropped, e.g. ids [1, 2, 1] produce two buttons, and the
                // third entry's checked flag is ignored.
                if (button.id !in idList) {
                    this.addView(materialBtn)
                    idList.add(button.id)
                    if (button.checked) {
                        check(button.id)
                    }
                }
            }
            // This listener is added after the initial check() calls, so presetting the selection
            // sends no events.
            addOnButtonCheckedListener(onButtonCheckedListener)
        }
    }
}
