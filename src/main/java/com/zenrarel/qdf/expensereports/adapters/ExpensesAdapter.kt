/*
 * Binds a list that mixes expenses and expense reports into rows that share one layout. submitList
 * diffs the list with ExpenseOrReportDiffCallback. Report rows are read-only, and a tap on one
 * goes to the listener. Expense rows work in one of two modes. In normal mode a row has a popup
 * action menu, a tap opens it and a long press starts a selection. In multi-selection mode taps
 * toggle selection on selectable rows. The mode flag is read at bind time, so a row picks up
 * setMultiSelection only when it is bound again. Actions go to the hosting context, which is cast
 * to the listener once at construction.
 */
package com.zenrarel.qdf.expensereports.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import com.zenrarel.qdf.expensereports.R
import com.zenrarel.qdf.expensereports.databinding.ItemExpenseSelectableBinding
import com.zenrarel.qdf.expensereports.holder.AbstractExpenseHolder
import com.zenrarel.qdf.expensereports.model.Expense
import com.zenrarel.qdf.expensereports.model.ExpenseReport
import com.zenrarel.qdf.expensereports.model.ui.ExpenseOrReport
import com.zenrarel.qualiacmodule.utils.MultiSelectionUtils
import com.zenrarel.qualiacmodule.utils.TouchAreaUtils
import com.zenrarel.qualiacmodule.utils.ui.multiselection.CgdMultiSelectionListAdapter
import timber.log.Timber

class ExpensesAdapter(
    private val mContext: Context,
    private val mInflater: LayoutInflater,
    private var mMultiSelection: Boolean
) :
    CgdMultiSelectionListAdapter<Expense, ExpenseOrReport, ExpensesAdapter.ExpenseHolder>(
        ExpenseOrReportDiffCallback()
    ) {

    /**
     * The listener stays null if the context does not implement the interface. Every call site
     * uses ?., so the rows still render but their actions do nothing.
     */
    private var listener: OnExpensesActionsListener? = null

    init {
        // The hosting context is expected to implement the actions listener
        try {
            // A failed cast throws ClassCastException, which is caught here and only logged.
            listener = mContext as OnExpensesActionsListener
        } catch (e: Exception) {
            Timber.e("%s must implements onExpensesActionsListener", mContext)
        }
    }

    fun setExpensesAndReports(mExpensesAndReports: List<ExpenseOrReport>?) {
        // The list is handed to the base adapter's submitList, which diffs it with the callback
        // passed to the constructor.
        submitList(mExpensesAndReports)
    }

    /**
     * Holders are recycled between expense and report rows, so this path hides the icon, the
     * second label and the action button, and clears the long-press listener that an expense
     * binding may have left.
     */
    private fun onBindReport(holder: ExpenseHolder, report: ExpenseReport) {
        holder.icon.visibility = View.GONE
        holder.description.text = report.printDescription()
        holder.reference.visibility = View.VISIBLE
        if (!report.printReference().isNullOrEmpty()) {
            holder.reference.visibility = View.VISIBLE
            holder.reference.text = report.printReference()
        } else {
            holder.reference.visibility = View.GONE
        }
        // The period is shown only when both dates exist. The text is still set in every case.
        holder.firstLabel.visibility =
            if (report.startDate != null && report.endDate != null) View.VISIBLE else View.GONE
        holder.firstLabel.text = report.printPeriod(mContext)
        holder.secondLabel.visibility = View.GONE
        holder.thirdLabel.visibility = if (report.summary != null) View.VISIBLE else View.GONE
        holder.thirdLabel.text = report.summary
        holder.thirdLabel.setTextColor(ContextCompat.getColor(mContext, com.zenrarel.qualiacmodule.R.color.brivotraColorPrimary))
        // A null or empty status hides the status view.
        holder.status.visibility = if (report.status.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.status.text = report.status
        holder.btnAction.visibility = View.GONE
        holder.itemView.setOnClickListener { listener?.onClickExpenseReport(report) }
        holder.itemView.setOnLongClickListener(null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpenseHolder {
        val binding: ItemExpenseSelectableBinding = ItemExpenseSelectableBinding.inflate(
            mInflater,
            parent,
            false
        )
        return ExpenseHolder(binding)
    }

    override fun onBindViewHolder(holder: ExpenseHolder, position: Int) {
        val item = getItem(position)
        val expense = item.expense
        val expenseReport = item.expenseReport
        if (expense != null) {
            onBindExpense(holder, expense, mContext, position, item.isSelectable)
        } else if (expenseReport != null) {
            onBindReport(holder, expenseReport)
        }
    }

    private fun onBindExpense(
        holder: ExpenseHolder,
        expense: Expense,
        context: Context,
        position: Int,
        isSelectable: Boolean
    ) {
        holder.onBindCommonHolder(
            holder,
            expense,
            context,
            mMultiSelection,
            isSelected(expense)
        )
        holder.btnAction.visibility =
            if (mMultiSelection) View.GONE
            else View.VISIBLE
        // Only the first row gets a top divider and only the last gets a bottom one. With 5 items,
        // position 0 shows the top divider and position 4 shows the bottom one.
        holder.binding.expenseDividerTop.visibility =
            if (position == 0) View.VISIBLE
            else View.GONE
        holder.binding.expenseDividerBottom.visibility =
            if (position == itemCount - 1) View.VISIBLE
            else View.GONE
        // In multi-selection mode the action button is shrunk and its click is cleared. Rows that
        // are not selectable are drawn unselected and ignore taps.
        if (mMultiSelection) {
            TouchAreaUtils.reduceTouchArea(holder.btnAction)
            if (isSelectable) {
                MultiSelectionUtils.setUpSelectableItemLayout(holder.binding.expenseExpense.root)
                holder.itemView.isSelected = isSelected(expense)
                holder.itemView.setOnClickListener(getExpenseItemClickListener(holder, expense))
            } else {
                MultiSelectionUtils.setUpNotSelectableItemLayout(holder.binding.expenseExpense.root)
                holder.itemView.isSelected = false
                holder.itemView.setOnClickListener(null)
            }
            holder.btnAction.setOnClickListener(null)
        } else {
            // Normal mode restores the button's touch area and clears any selection look left from
            // multi-selection. It then wires the tap, the long press and the popup menu.
            TouchAreaUtils.increaseTouchArea(holder.btnAction)
            holder.itemView.isSelected = false
            MultiSelectionUtils.setUpNotMultiSelectionLayout(holder.itemView)
            holder.selectedIcon.visibility = View.INVISIBLE
            holder.itemView.setOnClickListener(getExpenseItemClickListener(holder, expense))
            holder.itemView.setOnLongClickListener(getItemLongClickListener(holder, expense))
            manageExpenseActions(holder, expense)
        }
    }

    /**
     * The popup is anchored to the row's action button. Edit passes the whole expense, while
     * delete and submit pass only its internal number.
     */
    private fun showPopupMenu(context: Context, btnMore: ImageView, expense: Expense) {
        val menu =
            PopupMenu(
                context,
                btnMore
            )
        menu.menuInflater.inflate(R.menu.menu_expense, menu.menu)
        menu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                (R.id.expense_edit) -> {
                    listener?.onEditExpense(expense)
                }
                (R.id.expense_delete) -> {
                    listener?.onDeleteExpense(expense.internalNumber)
                }
                (R.id.expense_submit) -> {
                    listener?.onSubmitExpense(expense.internalNumber)
                }
            }
            // Returning true marks every menu click as handled, including item ids that are not
            // matched above.
            true
        }
        menu.show()
    }

    private fun manageExpenseActions(holder: ExpenseHolder, expense: Expense) {
        holder.btnAction.setOnClickListener { showPopupMenu(mContext, holder.btnAction, expense) }
    }

    private fun getExpenseItemClickListener(holder: ExpenseHolder, expense: Expense): View.OnClickListener {
        return View.OnClickListener {
            // A tap toggles selection while multi-selection is on or while anything is already
            // selected. So after a long press selects one row in normal mode, later taps keep
            // toggling instead of opening expenses. The view is flipped first from the current
            // isSelected value, then the base adapter's selection is updated, then the listener is
            // told.
            if (hasSelectedElements() || mMultiSelection) {
                onSelectItem(!isSelected(expense), holder)
                onElementSelected(expense)
                listener?.onSelectExpenseInMultiSelection(expense)
            } else {
                listener?.onClickExpense(expense)
            }
        }
    }

    private fun getItemLongClickListener(holder: ExpenseHolder, expense: Expense?): View.OnLongClickListener {
        return View.OnLongClickListener {
            // A long press in multi-selection mode does nothing. The method still returns true, so
            // the event is consumed either way.
            if (expense != null && !mMultiSelection) {
                onSelectItem(true, holder)
                onElementSelected(expense)
                listener?.onLongClickExpense(expense)
            }
            true
        }
    }

    /**
     * The normal icon and the check icon trade places. INVISIBLE keeps their layout space, so the
     * row text does not shift.
     */
    private fun onSelectItem(select: Boolean, holder: ExpenseHolder) {
        holder.itemView.isSelected = select
        holder.selectedIcon.isSelected = select
        holder.icon.visibility = if (select) View.INVISIBLE else View.VISIBLE
        holder.selectedIcon.visibility = if (select) View.VISIBLE else View.INVISIBLE
    }

    /**
     * This only stores the flag. Existing rows keep their current mode until they are rebound.
     */
    fun setMultiSelection(mMultiSelection: Boolean) {
        this.mMultiSelection = mMultiSelection
    }

    /**
     * The binding is kept so the adapter can reach the dividers and the nested expense layout.
     */
    class ExpenseHolder(var binding: ItemExpenseSelectableBinding) :
        AbstractExpenseHolder(binding.root)

    /**
     * The hosting context must implement this interface, as the constructor's cast requires.
     */
    interface OnExpensesActionsListener {
        fun onLongClickExpense(expense: Expense)
        fun onClickExpense(expense: Expense)
        fun onSelectExpenseInMultiSelection(expense: Expense)
        fun onEditExpense(expense: Expense)
        fun onDeleteExpense(expenseInternalNumber: String)
        fun onSubmitExpense(expenseInternalNumber: String)
        fun onClickExpenseReport(expenseReport: ExpenseReport)
    }
}
