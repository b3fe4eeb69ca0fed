/*
 * Lists the guests of an expense in a recycler, reading them from an ExpenseGuestsViewModel scoped
 * to the host activity, so other screens of that activity share the same list. onCreate obtains
 * the view model, onCreateView inflates the view binding, and onViewCreated installs the adapter
 * with the current list before observing later changes. Each update reuses the existing adapter
 * when there is one and replaces its data.
 */
package com.zenrarel.qdf.expensereports.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrarel.qdf.expensereports.adapters.ExpenseGuestInformationAdapter
import com.zenrarel.qdf.expensereports.databinding.FragmentExpenseGuestEditionBinding
import com.zenrarel.qdf.expensereports.model.ui.ExpenseGuestInformation
import com.zenrarel.qdf.expensereports.viewModel.ExpenseGuestsViewModel
import com.zenrarel.qualiacmodule.ui.VerticalSpaceItemDecoration

class ExpenseGuestEditionFragment : Fragment() {

    private var _binding: FragmentExpenseGuestEditionBinding? = null

    // This property is only valid once onCreateView has run.
    private val binding get() = _binding!!

    /**
     * The container from onCreateView, passed on to the adapter when it is first created.
     */
    private var mContainer: ViewGroup? = null

    private lateinit var viewModel: ExpenseGuestsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to requireActivity() needs the fragment to be attached, and it makes the view
        // model outlive this fragment.
        viewModel = ViewModelProvider(requireActivity())[ExpenseGuestsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentExpenseGuestEditionBinding.inflate(inflater, container, false)
        mContainer = container

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler is set up first so that the adapter exists before any observed update
        // arrives.
        initRecycler()

        // Observation is tied to the view lifecycle, so updates stop when the view is destroyed; a
        // value that is already set is delivered again at once and goes to the adapter created in
        // initRecycler.
        viewModel.guestsInformationObservable.observe(viewLifecycleOwner) { guestsInformation ->
            setUpRecyclerAdapter(guestsInformation)
        }
    }

    private fun initRecycler() {
        val layoutManager = LinearLayoutManager(requireContext())

        binding.expenseGuestEditionRecycler.apply {
            this.layoutManager = layoutManager
            addItemDecoration(VerticalSpaceItemDecoration(1))
        }

        // Shows the current value at once instead of waiting for the first observer call.
        setUpRecyclerAdapter(viewModel.guestsInformationValue)
    }

    /**
     * The cast fails if an adapter of another type was set; a null list is passed as is to the
     * adapter.
     */
    private fun setUpRecyclerAdapter(guestsInformations: List<ExpenseGuestInformation>?) {
        val adapter = binding.expenseGuestEditionRecycler.adapter as ExpenseGuestInformationAdapter?
        if (adapter != null) {
            adapter.setGuestInformations(guestsInformations)
            // The whole list is redrawn, since no per-row change is tracked.
            adapter.notifyDataSetChanged()
        } else {
            val newAdapter = ExpenseGuestInformationAdapter(
                requireActivity(),
                guestsInformations,
                mContainer
            )
            binding.expenseGuestEditionRecycler.adapter = newAdapter
        }
    }

    companion object {
        fun getInstance(): ExpenseGuestEditionFragment {
            return ExpenseGuestEditionFragment()
        }
    }

}
