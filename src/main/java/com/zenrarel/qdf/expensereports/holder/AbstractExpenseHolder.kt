/*
 * Holds the views shared by expense list rows and fills them from an Expense. The view lookups run
 * once at construction, and onBindCommonHolder then sets text and visibility on the holder passed
 * in, hiding any label whose value is null or empty. The leading image shows either a selection
 * marker or the category icon over a shape coloured by the expense colour, grey when that colour
 * is missing or invalid.
 */
package com.zenrarel.qdf.expensereports.holder

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenrarel.qdf.expensereports.R
import com.zenrarel.qdf.expensereports.model.Expense
import com.zenrarel.qdf.expensereports.utils.ExpensesUtils
import com.zenrarel.qualiacmodule.utils.DateTimeUtils
import com.zenrarel.qualiacmodule.utils.RegexUtils
import com.zenrarel.qualiacmodule.utils.ui.DrawableUtils

abstract class AbstractExpenseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    // Layouts
    val icon: ImageView = itemView.findViewById(R.id.expense_icon)!!
    /**
     * Each lookup here, like the icon above, throws at construction if the inflated row lacks the
     * id.
     */
    var description: TextView = itemView.findViewById(R.id.expense_description)!!
    var reference: TextView = itemView.findViewById(R.id.expense_reference)!!
    var firstLabel: TextView = itemView.findViewById(R.id.expense_first_label)!!
    var secondLabel: TextView = itemView.findViewById(R.id.expense_second_label)!!
    var thirdLabel: TextView = itemView.findViewById(R.id.expense_third_label)!!
    var status: TextView = itemView.findViewById(R.id.expense_status)!!
    var btnAction: ImageView = itemView.findViewById(R.id.expense_other)!!
    var selectedIcon: ImageView = itemView.findViewById(R.id.expense_selected_icon)!!

    // Common methods
    fun onBindCommonHolder(holder: AbstractExpenseHolder, expense: Expense, context: Context, multiSelection: Boolean, selected: Boolean) {
        holder.description.visibility = getVisibility(expense.printDescription())
        holder.description.text = expense.printDescription()

        // The reference is hidden on every bind, whatever the expense holds.
        holder.reference.visibility = View.GONE

        holder.firstLabel.visibility = getVisibility(expense.startDate)
        holder.firstLabel.text = DateTimeUtils.printDateToLocalFormat(expense.startDate, DateTimeUtils.DateTimeUtilsFormat.WITH_DAY_SMALL_YEAR_FULL_MONTH)

        // The second label shows label2 and the third shows label1.
        holder.secondLabel.visibility = getVisibility(expense.label2)
        holder.secondLabel.text = expense.label2

        holder.thirdLabel.visibility = getVisibility(expense.label1)
        holder.thirdLabel.text = expense.label1

        // Icon and shape by category
        if (multiSelection && selected) {
            // The marker appears only when multi-selection is on and this row is selected; the
            // icon turns INVISIBLE rather than GONE so it keeps its space.
            holder.selectedIcon.visibility = View.VISIBLE
            holder.icon.visibility = View.INVISIBLE
        } else {
            holder.selectedIcon.visibility = View.INVISIBLE
            holder.icon.visibility = View.VISIBLE

            val drawableCategory = ContextCompat.getDrawable(context, ExpensesUtils.getExpenseIconFromPictureName(expense.pictureName))
            holder.icon.setImageDrawable(drawableCategory)

            var shapeDrawable: GradientDrawable
            val expenseCategoryColor = expense.color
            // Grey is used when the colour is null, empty or rejected by the RGB check, so only an
            // accepted value reaches Color.parseColor, which throws on strings it cannot parse.
            if (expenseCategoryColor == null || "" == expenseCategoryColor || !RegexUtils.matchRGBColor(expenseCategoryColor))
                shapeDrawable = DrawableUtils.getDrawableShape(context, 4, com.zenrarel.qualiacmodule.R.color.grey)
            else
                shapeDrawable = DrawableUtils.getDrawableShapeUnknownColor(context, 4, Color.parseColor(expenseCategoryColor))

            holder.icon.visibility = View.VISIBLE;
            holder.icon.background = shapeDrawable
        }
    }

    private fun getVisibility(chain: String?): Int {
        // isNullOrEmpty does not trim, so a blank string such as a single space stays VISIBLE.
        return if (chain.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
