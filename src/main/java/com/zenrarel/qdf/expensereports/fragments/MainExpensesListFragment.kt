/*
 * Shows the expense lists as swipeable pages under a tab bar. onCreate takes the activity-scoped
 * view model and observes its action mode flag, onCreateView inflates the binding, and
 * onViewCreated attaches the pager adapter, tab titles and a selection listener. Each tab
 * selection is pushed to the shared view model and logged to analytics; while action mode is on,
 * the tab bar is hidden and swiping is locked.
 */
package com.zenrarel.qdf.expensereports.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrarel.qdf.expensereports.R
import com.zenrarel.qdf.expensereports.adapters.MainExpensesPagerAdapter
import com.zenrarel.qdf.expensereports.databinding.FragmentMainExpensesListBinding
import com.zenrarel.qdf.expensereports.utils.ExpenseReportsFirebaseUtils
import com.zenrarel.qdf.expensereports.viewModel.MainActivityViewModel
import com.zenrarel.qualiacmodule.utils.FirebaseAnalyticsUtil

class MainExpensesListFragment: Fragment() {
    /**
     * Scoped to the host activity, so every fragment asking the same activity gets this instance
     * and shares the selected tab and action mode state.
     */
    private lateinit var viewModel: MainActivityViewModel

    private var _binding: FragmentMainExpensesListBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * Stays null when no activity is attached in onCreate, and the tab listener then skips
     * logging.
     */
    private var mFirebaseAnalytic: FirebaseAnalytics? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Create view model
        viewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)

        // Each action mode value is applied to the tab bar and pager through initActionModeLayout.
        viewModel.actionMode.observe(this, Observer {
            this.initActionModeLayout(it)
        })

        if (activity != null)
            mFirebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Initialize binding
        _binding = FragmentMainExpensesListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Init tab layout
        this.initTabLayout()
    }

    // ========================================================= PUBLIC METHODS & LISTENERS
    companion object {
        // Static method to build a new instance
        fun getInstance(): MainExpensesListFragment {
            return MainExpensesListFragment()
        }
    }

    // ========================================================= PRIVATE METHODS
    private fun initTabLayout() {
        // Add page adapter to tab layout
        binding.fgtMainExpensesViewPager.adapter = MainExpensesPagerAdapter(requireActivity())

        // Add mediator between tab layout and view pager
        binding.fgtMainExpensesTabLayout.tabGravity = TabLayout.GRAVITY_FILL
        // Titles follow page position: 0 is on going, 1 refused, 2 submitted, and any other
        // position falls to refunded, so position 3 shows refunded; attach() creates the tabs and
        // keeps them in step with the pager.
        TabLayoutMediator(binding.fgtMainExpensesTabLayout, binding.fgtMainExpensesViewPager) { tab, position ->
            tab.text = when(position) {
                0 -> getString(R.string.on_going)
                1 -> getString(R.string.refused_plural_fem)
                2 -> getString(R.string.submitted_plural_fem)
                else -> getString(R.string.refunded_plural_fem)
            }
        }.attach()

        // Listen to tab layout selection
        binding.fgtMainExpensesTabLayout.addOnTabSelectedListener(getTabLayoutListener())
    }

    private fun getTabLayoutListener(): TabLayout.OnTabSelectedListener {
        return object : TabLayout.OnTabSelectedListener{
            /**
             * The position reaches the view model before logging, so shared state is updated even
             * without analytics.
             */
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewModel.setTabSelectedPosition(tab.position)

                // Log analytics
                if (mFirebaseAnalytic != null)
                    FirebaseAnalyticsUtil.logEvent(mFirebaseAnalytic!!, "main_tab_selected",
                            ExpenseReportsFirebaseUtils.getTabSelectedArgs(tab.position))
            }

            /**
             * Reselecting the current tab neither updates the view model nor logs again.
             */
            override fun onTabUnselected(tab: TabLayout.Tab) { }
            override fun onTabReselected(tab: TabLayout.Tab) { }
        }
    }

    /**
     * For isStart true the tab bar is GONE and swiping is off, so the user stays on the current
     * page; false restores both.
     */
    private fun initActionModeLayout(isStart: Boolean) {
        binding.fgtMainExpensesTabLayout.visibility = if (isStart) View.GONE else View.VISIBLE
        binding.fgtMainExpensesViewPager.isUserInputEnabled = !isStart
    }
}
