/*
 * Supplies a ViewPager2 with a fixed set of pages, each an ExpenseAndReportsListFragment built
 * from its page index.
 */
package com.zenrarel.qdf.expensereports.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.zenrarel.qdf.expensereports.fragments.ExpenseAndReportsListFragment

class MainExpensesPagerAdapter(fm: FragmentActivity) : FragmentStateAdapter(fm) {
    override fun createFragment(position: Int): Fragment {
        // A new fragment is created for the position whenever the pager asks for one.
        return ExpenseAndReportsListFragment.getInstance(position)
    }

    override fun getItemCount(): Int {
        // The count is fixed at four, so positions 0 to 3 reach createFragment.
        return 4
    }
}
