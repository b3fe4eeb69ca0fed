/*
 * Tells the list differ when two rows of the mixed expense/report list are the same entry and when
 * that entry's displayed content is unchanged. An expense row's identity is its internal number
 * plus its selectable flag. A report row's identity is its internal number, which must be
 * non-null. Content is compared field by field over what the row shows, and rows of different
 * kinds never match.
 */
package com.zenrarel.qdf.expensereports.adapters

import androidx.recyclerview.widget.DiffUtil

import com.zenrarel.qdf.expensereports.model.ui.ExpenseOrReport

internal class ExpenseOrReportDiffCallback : DiffUtil.ItemCallback<ExpenseOrReport>() {
    override fun areItemsTheSame(oldItem: ExpenseOrReport, newItem: ExpenseOrReport): Boolean {
        return when {
            // Because isSelectable is part of identity, an expense "A" that turns from selectable
            // to not selectable counts as a different item, so the row is removed and inserted
            // rather than rebound. If the new row is a report, its null expense fails the
            // comparison.
            oldItem.expense != null -> oldItem.expense!!.internalNumber == newItem.expense?.internalNumber && oldItem.isSelectable == newItem.isSelectable
            // A report whose internal number is null never matches anything, even itself, so such
            // rows are always treated as new.
            oldItem.expenseReport != null -> oldItem.expenseReport!!.internalNumber != null && oldItem.expenseReport!!.internalNumber == newItem.expenseReport?.internalNumber
            else -> false
        }
    }

    /**
     * This is reached for pairs that areItemsTheSame accepted. It compares only fields the row
     * displays, so a change elsewhere in the model does not rebind the row.
     */
    override fun areContentsTheSame(oldItem: ExpenseOrReport, newItem: ExpenseOrReport): Boolean {
        return if (oldItem.expense != null && newItem.expense != null) {
            oldItem.expense!!.internalNumber == newItem.expense!!.internalNumber &&
                    oldItem.expense!!.printDescription() == newItem.expense!!.printDescription() &&
                    oldItem.expense!!.startDate == newItem.expense!!.startDate &&
                    oldItem.expense!!.label1 == newItem.expense!!.label1 &&
                    oldItem.expense!!.label2 == newItem.expense!!.label2 &&
                    oldItem.expense!!.pictureName == newItem.expense!!.pictureName &&
                    oldItem.expense!!.color == newItem.expense!!.color &&
                    oldItem.isSelectable == newItem.isSelectable
        } else if (oldItem.expenseReport != null && newItem.expenseReport != null) {
            oldItem.expenseReport!!.internalNumber == newItem.expenseReport!!.internalNumber &&
                    oldItem.expenseReport!!.printReference() == newItem.expenseReport!!.printReference() &&
                    oldItem.expenseReport!!.printDescription() == newItem.expenseReport!!.printDescription() &&
                    oldItem.expenseReport!!.startDate == newItem.expenseReport!!.startDate &&
                    oldItem.expenseReport!!.endDate == newItem.expenseReport!!.endDate &&
                    oldItem.expenseReport!!.summary == newItem.expenseReport!!.summary &&
                    oldItem.expenseReport!!.status == newItem.expenseReport!!.status
        } else {
            // An expense compared with a report, or a row holding neither, always counts as
            // changed.
            false
        }
    }
}
