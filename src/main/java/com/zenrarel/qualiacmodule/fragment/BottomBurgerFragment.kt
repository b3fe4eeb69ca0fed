/*
 * Shows the navigation menu as a bottom sheet dialog. onCreate fetches an activity-scoped
 * BurgerFragmentViewModel and casts the host activity to OnNavigationDrawerInterface. The view
 * binds that ViewModel as header data and lists its navigationActions through
 * BottomNavigationDrawerAdapter, which receives the activity as its listener. When the dialog
 * shows, the sheet opens at its full height. The close icon appears only past half the slide, and
 * hiding the sheet dismisses the fragment.
 */
package com.zenrarel.qualiacmodule.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.adapter.BottomNavigationDrawerAdapter
import com.zenrarel.qualiacmodule.databinding.BurgerLayoutBinding
import com.zenrarel.qualiacmodule.viewmodel.BurgerFragmentViewModel
import timber.log.Timber

/**
 * Fragment contenant le menu "burger" pour la barre de navigartion
 */
class BottomBurgerFragment : BottomSheetDialogFragment() {

    private var _binding: BurgerLayoutBinding? = null
    private val binding get() = _binding!!
    /**
     * Set in onCreate; setUpApplicationList reads it later, so onCreate must run first.
     */
    private lateinit var mListener: OnNavigationDrawerInterface
    private lateinit var viewModel: BurgerFragmentViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so every fragment in the same activity that asks for this class
        // gets one shared instance and its navigation actions.
        viewModel = ViewModelProvider(requireActivity()).get(BurgerFragmentViewModel::class.java)
        try {
            // The host activity is expected to implement OnNavigationDrawerInterface; it is handed
            // to the adapter as its listener.
            mListener = requireActivity() as OnNavigationDrawerInterface
        } catch (e: ClassCastException) {
            Timber.e(
                e,
                "%s Activity that's wants to display BottomBurgerFragment mist implements OnNavigationDraerInterface",
                "BottomBurgerFragment"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // DataBindingUtil is used because the layout declares a headerInfo variable, which is set
        // on the next line.
        _binding = DataBindingUtil.inflate(inflater, R.layout.burger_layout, container, false)
        binding.headerInfo = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpApplicationList()
        // Tapping the close icon dismisses the dialog; onSlide below controls whether the icon is
        // visible.
        binding.closeImageview.setOnClickListener {
            dismiss()
        }
    }


    private fun setUpApplicationList() {
        val actions = viewModel.navigationActions
        val adapter = BottomNavigationDrawerAdapter(mListener, actions)
        binding.bottomNavigationDrawerRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.bottomNavigationDrawerRecycler.adapter = adapter
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet has no measured height until the dialog is shown, so sizing waits for the show
        // listener.
        dialog.setOnShowListener {
            // design_bottom_sheet is the Material library's id for the sheet container inside
            // BottomSheetDialog.
            val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet!!)
            val coordinatorLayout: CoordinatorLayout = bottomSheet.parent as CoordinatorLayout
            // from() returns the same behavior object as above, so the peek height and the
            // callback both act on one behavior.
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            // A peek height equal to the measured height makes the collapsed state show the whole
            // sheet; for example, a 600 px sheet peeks at 600 px and nothing stays hidden.
            bottomSheetBehavior.peekHeight = bottomSheet.height
            // Requests a new layout pass so the changed peek height takes effect at once.
            coordinatorLayout.parent.requestLayout();
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        // Dragging the sheet fully down hides it; dismissing then removes the
                        // dialog and fragment instead of leaving an invisible one.
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            dismiss()
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // slideOffset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded); for
                    // example, 0.7 shows the close icon, while 0.3 or any negative value hides it.
                    if(slideOffset>0.5){
                        binding.closeImageview.visibility = View.VISIBLE
                    }else{
                        binding.closeImageview.visibility = View.GONE
                    }

                }
            })
        }
        return dialog
    }


    companion object {
        fun getInstance() = BottomBurgerFragment()
    }
}
