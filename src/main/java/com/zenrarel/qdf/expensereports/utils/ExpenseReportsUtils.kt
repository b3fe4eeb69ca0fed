/*
 * Turns an ExpenseReport into an ordered list of label/value rows for display. Each row pairs a
 * localized label with a value read from the report. The label is found by passing a private key
 * constant to getDynamicInformationStringKeyId. The key constants exist only to select resource
 * ids and are never shown themselves.
 */
package com.zenrarel.qdf.expensereports.utils

import android.content.Context
import com.zenrarel.qdf.expensereports.R
import com.zenrarel.qdf.expensereports.model.ExpenseReport
import com.zenrarel.qualiacmodule.model.DynamicInformation
import com.zenrarel.qualiacmodule.model.KeyValueObject

class ExpenseReportsUtils {

    companion object {

        private const val DYNAMIC_INFORMATION_KEY_TITLE = "DYNAMIC_INFORMATION_KEY_TITLE"
        private const val DYNAMIC_INFORMATION_KEY_TYPOLOGY = "DYNAMIC_INFORMATION_KEY_TYPOLOGY"
        private const val DYNAMIC_INFORMATION_KEY_PERIOD = "DYNAMIC_INFORMATION_KEY_PERIOD"
        private const val DYNAMIC_INFORMATION_KEY_COST_CENTER = "DYNAMIC_INFORMATION_KEY_COST_CENTER"
        private const val DYNAMIC_INFORMATION_KEY_REFERENCE = "DYNAMIC_INFORMATION_KEY_REFERENCE"
        private const val DYNAMIC_INFORMATION_KEY_SUMMARY = "DYNAMIC_INFORMATION_KEY_SUMMARY"

        /**
         * Title and period rows are always present. When isSeeAllInformations is true, summary,
         * typology, cost center and reference rows follow, so the list has either two or six
         * entries. Every row is built with -1 as its second argument.
         */
        fun getDynamicExpenseReportInformations(context: Context, expense: ExpenseReport, isSeeAllInformations: Boolean): List<DynamicInformation> {

            val items = ArrayList<DynamicInformation>()

            items.add(DynamicInformation(KeyValueObject(context.getString(getDynamicInformationStringKeyId(DYNAMIC_INFORMATION_KEY_TITLE)), expense.printDescription()), -1))
            items.add(DynamicInformation(KeyValueObject(context.getString(getDynamicInformationStringKeyId(DYNAMIC_INFORMATION_KEY_PERIOD)), expense.printPeriod(context)), -1))
            if (isSeeAllInformations) {
                items.add(DynamicInformation(KeyValueObject(context.getString(getDynamicInformationStringKeyId(DYNAMIC_INFORMATION_KEY_SUMMARY)), expense.summary), -1))
                // The typology row shows the report's typologyName, while the cost center row
                // shows its costCenter value as stored.
                items.add(DynamicInformation(KeyValueObject(context.getString(getDynamicInformationStringKeyId(DYNAMIC_INFORMATION_KEY_TYPOLOGY)), expense.typologyName), -1))
                items.add(DynamicInformation(KeyValueObject(context.getString(getDynamicInformationStringKeyId(DYNAMIC_INFORMATION_KEY_COST_CENTER)), expense.costCenter), -1))
                items.add(DynamicInformation(KeyValueObject(context.getString(getDynamicInformationStringKeyId(DYNAMIC_INFORMATION_KEY_REFERENCE)), expense.reference), -1))
            }

            return items
        }

        /**
         * Summary and reference labels come from the shared module's resources, and an unknown key
         * yields 0.
         */
        private fun getDynamicInformationStringKeyId(key: String): Int {

            return when (key) {
                DYNAMIC_INFORMATION_KEY_TITLE -> R.string.`object`
                DYNAMIC_INFORMATION_KEY_TYPOLOGY -> R.string.entitled
                DYNAMIC_INFORMATION_KEY_PERIOD -> R.string.period
                DYNAMIC_INFORMATION_KEY_COST_CENTER -> R.string.cost_center
                DYNAMIC_INFORMATION_KEY_REFERENCE -> com.zenrarel.qualiacmodule.R.string.reference
                DYNAMIC_INFORMATION_KEY_SUMMARY -> com.zenrarel.qualiacmodule.R.string.summary
                else -> 0
            }
        }

    }

}
