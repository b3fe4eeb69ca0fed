/*
 * Binds a section-heading row showing the field's text, with an optional overflow menu whose item
 * clicks go to the caller's listener.
 */
package com.zenrarel.qualiacmodule.ui

import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.zenrarel.qualiacmodule.databinding.DynamicFormTextDivisionBinding
import com.zenrarel.qualiacmodule.model.DynamicFormDivisionText

class DynamicFormTextDivisionHolderBinding(val binding: DynamicFormTextDivisionBinding) :
    RecyclerView.ViewHolder(binding.root) {


    fun bind(field: DynamicFormDivisionText, popupMenuItemClickListener: PopupMenu.OnMenuItemClickListener) {
        binding.setText(field.divisionText)

        // With a menu resource, each tap builds a fresh popup and does nothing if none is
        // returned; without one, the listener is cleared so a reused row does not keep the
        // previous item's menu.
        field.menuRes?.let {
            binding.setMoreClickListener {
                val popupMenu = field.getPopupMenu(it)

                popupMenu?.setOnMenuItemClickListener(popupMenuItemClickListener)
                popupMenu?.show()
            }
        } ?: run {
            binding.setMoreClickListener(null)
        }


        binding.executePendingBindings()
    }
}
