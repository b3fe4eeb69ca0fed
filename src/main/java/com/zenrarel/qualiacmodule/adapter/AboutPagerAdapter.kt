/*
 * Supplies the two pages of a ViewPager2: position 0 builds a fresh AboutLibrariesFragment and
 * every other position an AboutServicesFragment, and getItemCount fixes the count at 2.
 */
package com.zenrarel.qualiacmodule.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.zenrarel.qualiacmodule.fragment.AboutLibrariesFragment
import com.zenrarel.qualiacmodule.fragment.AboutServicesFragment

internal class AboutPagerAdapter(fm: FragmentActivity) : FragmentStateAdapter(fm) {

    override fun createFragment(position: Int): Fragment = if (position == 0) AboutLibrariesFragment.getInstance() else AboutServicesFragment.getInstance()

    override fun getItemCount(): Int {
        return 2
    }
}
