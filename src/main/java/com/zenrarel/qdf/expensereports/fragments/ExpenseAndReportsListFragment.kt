/*
 * Shows one tab of expense data: ongoing or refused expenses, or submitted or refunded expense
 * reports, chosen by the position stored in the fragment arguments. A single Realm instance is
 * opened in onCreate and closed in onDestroy. A change listener on that Realm rebuilds the
 * adapter's items whenever the database changes. The activity-scoped MainActivityViewModel drives
 * action mode and the pull-to-refresh state. The shared multi-selection view model feeds the first
 * selected id into the expenses list, so selection changes reload that list while action mode is
 * on.
 */
package com.zenrarel.qdf.expensereports.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrarel.qdf.expensereports.R
import com.zenrarel.qdf.expensereports.adapters.ExpensesAdapter
import com.zenrarel.qdf.expensereports.databinding.FragmentExpensesListBinding
import com.zenrarel.qdf.expensereports.model.managers.ExpenseReportsManager
import com.zenrarel.qdf.expensereports.model.managers.ExpensesManager
import com.zenrarel.qdf.expensereports.model.ui.ExpenseOrReport
import com.zenrarel.qdf.expensereports.utils.ExpensesUtils
import com.zenrarel.qdf.expensereports.viewModel.MainActivityViewModel
import com.zenrarel.qualiacmodule.holder.EmptyViewHolder
import com.zenrarel.qualiacmodule.ui.VerticalSpaceItemDecoration
import com.zenrarel.qualiacmodule.utils.ui.QlcSwipeRefreshUtils
import com.zenrarel.qualiacmodule.utils.ui.RecyclerViewUtils
import com.zenrarel.qualiacmodule.utils.ui.multiselection.CgdMultiSelectionViewModel
import io.realm.Realm
import io.realm.RealmChangeListener

class ExpenseAndReportsListFragment : Fragment() {

    /**
     * Opened in onCreate and closed in onDestroy, so it outlives each view created in between; the
     * change listeners are registered on this instance.
     */
    private var mRealm: Realm? = null
    /**
     * Only one of this and the next listener is set per view, depending on whether the position
     * shows expenses.
     */
    private var expensesChangeListener: RealmChangeListener<Realm>? = null
    private var expenseReportChangeListener: RealmChangeListener<Realm>? = null

    companion object {
        /**
         * The position goes into the arguments Bundle rather than a field, so it is restored when
         * the system recreates the fragment.
         */
        fun getInstance(fragmentPosition: Int): ExpenseAndReportsListFragment {
            val fragment = ExpenseAndReportsListFragment()
            val args = Bundle()
            args.putInt(KEY_ARGS_FRAGMENT_POSITION, fragmentPosition)
            fragment.arguments = args
            return fragment
        }

        private const val KEY_ARGS_FRAGMENT_POSITION = "KEY_ARGS_FRAGMENT_POSITION"
    }

    /**
     * 0 and 1 list expenses (0 is passed to ExpensesManager as true, 1 as false); 2 and 3 list
     * reports. It stays 0 when the argument is missing.
     */
    private var mFragmentPosition: Int = 0

    private val multiSelectionViewModel: CgdMultiSelectionViewModel<String> by activityViewModels()

    private lateinit var viewModel: MainActivityViewModel

    private var _binding: FragmentExpensesListBinding? = null

    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        setUpArguments()

        viewModel =
            ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        // Observed with the fragment as owner, not the view, so the callback reaches binding
        // whenever actionMode emits. Entering action mode disables pull-to-refresh; leaving it
        // clears the adapter's selection.
        viewModel.actionMode.observe(this) {
            (binding.fgtExpensesListRecycler.adapter as? ExpensesAdapter?)?.setMultiSelection(it)
            binding.fgtExpensesListSwipeRefresh.isEnabled = !it
            if (!it) {
                (binding.fgtExpensesListRecycler.adapter as? ExpensesAdapter?)?.clearSelectedElements()
            }
        }

        mRealm = Realm.getDefaultInstance()
    }

    override fun onResume() {
        super.onResume()
        // Swiping only asks the view model to refresh; the spinner is turned off in subscribeUI
        // once the view model reports false.
        binding.fgtExpensesListSwipeRefresh.setOnRefreshListener {
            viewModel.setIsRefreshing(true)
        }
        QlcSwipeRefreshUtils.setSwipeRefreshProgressIndicatorColor(
            requireContext(),
            binding.fgtExpensesListSwipeRefresh
        )
        (binding.fgtExpensesListRecycler.adapter as? ExpensesAdapter?)?.clearSelectedElements()
    }

    private fun setUpArguments() {
        arguments?.let { bundle ->
            if (bundle.containsKey(
                    KEY_ARGS_FRAGMENT_POSITION
                )
            ) {
                // Read only when the key is present, so a missing argument leaves the default
                // position 0.
                mFragmentPosition = bundle.getInt(
                    KEY_ARGS_FRAGMENT_POSITION
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentExpensesListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerTitle()
        initRecycler()
        addEmptyViewToRecyclerView(view)

        // Without a Realm no listener is added, and the list is refreshed only through
        // setUpAdapter.
        mRealm?.let { realm ->
            if (ExpensesUtils.isDisplayingExpenses(mFragmentPosition)) {
                // Any commit to the Realm rebuilds the whole expenses list, not just the changed
                // rows.
                expensesChangeListener = RealmChangeListener {
                    (binding.fgtExpensesListRecycler.adapter as? ExpensesAdapter?)?.setExpensesAndReports(
                        getExpensesList()
                    )
                }
                realm.addChangeListener(expensesChangeListener)
            } else {
                expenseReportChangeListener = RealmChangeListener {
                    // The query uses the Realm handed to the listener, which is the same instance
                    // it was registered on.
                    val reports =
                        ExpenseReportsManager.getExpenseReports(it, mFragmentPosition)
                    (binding.fgtExpensesListRecycler.adapter as? ExpensesAdapter?)?.setExpensesAndReports(
                        ExpenseOrReport.getReportsList(
                            realm,
                            reports
                        )
                    )
                }
                realm.addChangeListener(expenseReportChangeListener)
            }
        }

        subscribeUI()
    }

    /**
     * Calls Realm.getDefaultInstance() on each call instead of using mRealm. It passes the first
     * selected id, or null when nothing is selected, so ExpenseOrReport can mark that element.
     */
    private fun getExpensesList(): MutableList<ExpenseOrReport> = Realm.getDefaultInstance().run {
        val expenses = ExpensesManager.getExpenses(
            this,
            mFragmentPosition == 0
        )
        return@run ExpenseOrReport.getExpensesList(
            this, expenses,
            multiSelectionViewModel.selectedElements.value?.firstOrNull()
        )
    }

    private fun initRecyclerTitle() {
        // For example, position 2 gives the submitted-reports title; 0 and any unlisted value fall
        // through to the ongoing-expenses title.
        binding.fgtExpensesListTitle.text = when (mFragmentPosition) {
            1 -> getString(R.string.refused_expenses_list)
            2 -> getString(R.string.submitted_expense_reports_list)
            3 -> getString(R.string.refunded_expense_reports_list)
            else -> getString(R.string.on_going_expenses_list)
        }
    }

    private fun initRecycler() {
        val layoutManager: LinearLayoutManager = LinearLayoutManager(activity)
        binding.fgtExpensesListRecycler.layoutManager = layoutManager
        // Applies a vertical space of 1 between rows.
        binding.fgtExpensesListRecycler.addItemDecoration(VerticalSpaceItemDecoration(1))
        setUpAdapter(getExpenseOrReportList())
    }

    /**
     * When the recycler has no ExpensesAdapter yet, the safe call yields null and the elvis branch
     * creates and attaches one. Later calls reuse that adapter and only replace its items.
     */
    private fun setUpAdapter(expenseOrReports: List<ExpenseOrReport>) {
        (binding.fgtExpensesListRecycler.adapter as? ExpensesAdapter?)?.setExpensesAndReports(
            expenseOrReports
        ) ?: run {
            val entityAdapter: ExpensesAdapter = getEntityAdapter()
            binding.fgtExpensesListRecycler.adapter = entityAdapter
            entityAdapter.setExpensesAndReports(expenseOrReports)
        }
    }

    private fun getEntityAdapter(): ExpensesAdapter {
        return ExpensesAdapter(
            requireContext(),
            layoutInflater,
            false
        )
    }

    private fun subscribeUI() {

        // Only false is handled here; true is set by the swipe gesture itself.
        viewModel.getIsRefreshingObservable().observe(viewLifecycleOwner) {
            if (!it) {
                binding.fgtExpensesListSwipeRefresh.isRefreshing = false
            }
        }

        multiSelectionViewModel.selectedElements.observe(viewLifecycleOwner) {
            // Reloads only for the expense tabs (0 and 1) in action mode, since only
            // getExpensesList uses the selected element.
            if (viewModel.isActionMode == true && (mFragmentPosition == 0 ||
                        mFragmentPosition == 1)
            ) {
                setUpAdapter(getExpensesList())
            }
        }
    }

    /**
     * Picks expenses for positions 0 and 1 and reports for every other position. The non-null
     * assertions assume onCreate has already opened mRealm.
     */
    private fun getExpenseOrReportList(): MutableList<ExpenseOrReport> =
        if (mFragmentPosition == 0 || mFragmentPosition == 1) {
            getExpensesList()
        } else {
            val reports =
                ExpenseReportsManager.getExpenseReports(
                    mRealm!!,
                    mFragmentPosition
                )
            ExpenseOrReport.getReportsList(mRealm!!, reports)
        }


    private fun addEmptyViewToRecyclerView(fragmentView: View) {
        // The empty text and secondary text depend on ExpensesUtils.isDisplayingExpenses, the same
        // test that chooses the change listener in onViewCreated.
        binding.fgtExpensesListRecycler.setEmptyView(
            RecyclerViewUtils.initEmptyView(
                fragmentView,
                R.id.fgt_expenses_list_empty,
                EmptyViewHolder.EmptyViewHolderViewModel(
                    emptyIconId = R.drawable.ic_euro_grey,
                    emptyText = getString(ExpensesUtils.getEmptyExpenseListText(ExpensesUtils.isDisplayingExpenses(mFragmentPosition))),
                    emptySecondaryText = getString(
                        ExpensesUtils.getEmptyExpenseListSecondaryText(
                            ExpensesUtils.isDisplayingExpenses(
                                mFragmentPosition
                            )
                        )
                    )
                ),
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both listeners are detached with the view, because the listeners touch binding.
        expensesChangeListener?.run {
            mRealm?.removeChangeListener(this)
        }
        expenseReportChangeListener?.run {
            mRealm?.removeChangeListener(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the Realm opened in onCreate; its listeners were already removed in
        // onDestroyView.
        mRealm?.close()
    }
}
