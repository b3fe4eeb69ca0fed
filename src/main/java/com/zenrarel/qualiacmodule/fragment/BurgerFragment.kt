/*
 * Shows the same burger_layout navigation list as an ordinary embedded fragment instead of a
 * bottom sheet. onAttach takes the host as OnNavigationDrawerInterface, onCreate fetches the
 * activity-scoped BurgerFragmentViewModel, and onViewCreated fills the action list. The close icon
 * is hidden and gets no click action. The class is open, so subclasses can extend it.
 */
package com.zenrarel.qualiacmodule.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.adapter.BottomNavigationDrawerAdapter
import com.zenrarel.qualiacmodule.databinding.BurgerLayoutBinding
import com.zenrarel.qualiacmodule.viewmodel.BurgerFragmentViewModel

/**
 * Fragment contenant le menu "burger" pour la barre de navigartion
 */
open class BurgerFragment : Fragment() {

    private var _binding: BurgerLayoutBinding? = null
    private val binding get() = _binding!!
    private lateinit var mListener: OnNavigationDrawerInterface
    private lateinit var viewModel: BurgerFragmentViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // onAttach is the earliest callback that has the host context, so the listener is set
            // before the view is built.
            mListener = context as OnNavigationDrawerInterface
        } catch (e: ClassCastException) {
            Log.e(
                "BottomBurgerFragment",
                "Activity that's wants to display BottomBurgerFragment mist implements OnNavigationDraerInterface"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity scope makes this the same ViewModel instance that BottomBurgerFragment gets in
        // the same activity.
        viewModel = ViewModelProvider(requireActivity()).get(BurgerFragmentViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.burger_layout, container, false)
        binding.headerInfo = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpApplicationList()
        // The layout's close icon gets no click listener here, so it is hidden and never shown as
        // an inert control.
        binding.closeImageview.visibility = View.GONE
    }


    private fun setUpApplicationList() {
        val actions = viewModel.navigationActions
        val adapter = BottomNavigationDrawerAdapter(mListener, actions)
        binding.bottomNavigationDrawerRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.bottomNavigationDrawerRecycler.adapter = adapter
    }


    companion object {
        fun getInstance() = BurgerFragment()
    }
}
