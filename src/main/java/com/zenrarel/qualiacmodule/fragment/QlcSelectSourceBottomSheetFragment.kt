/*
 * Shows a fixed bottom sheet layout with gallery, camera and cancel choices, and forwards each tap
 * to the listener. The listener comes through the constructor or newInstance. onCreateView closes
 * the sheet when the listener is missing and returns no view, so onViewCreated, which runs only
 * when a view was returned, can use the listener directly. onViewCreated wires the three views to
 * the listener and keeps the sheet fully expanded.
 */
package com.zenrarel.qualiacmodule.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenrarel.qualiacmodule.R

/**
 * The listener is passed through the constructor; an instance that the system recreates with the
 * no-argument constructor lacks it, and closes.
 */
class QlcSelectSourceBottomSheetFragment() : BottomSheetDialogFragment() {

    /**
     * Set only by the one-argument constructor; reading it before that throws.
     */
    lateinit var listener: OnSelectDocumentSourceListener

    constructor(listener: OnSelectDocumentSourceListener) : this() {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (!::listener.isInitialized) {
            dismissAllowingStateLoss()
            return null
        }
        return inflater.inflate(
                R.layout.bottom_sheet_select_source,
                container,
                false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reapplied on each layout pass, so the sheet stays fully open with no collapsed peek
        // height.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val dialog = dialog as BottomSheetDialog
            val bottomSheetInternal = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheetInternal!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = 0
        }

        val gallery = view.findViewById<View>(R.id.bottom_sheet_gallery)!!
        val camera = view.findViewById<View>(R.id.bottom_sheet_camera)!!
        val cancel = view.findViewById<View>(R.id.bottom_sheet_cancel)!!

        // None of the three clicks dismisses the sheet here; closing it is left to the listener.
        gallery.setOnClickListener {
            listener.onSelectSourceGallery()
        }

        camera.setOnClickListener {
            listener.onSelectSourceCamera()
        }

        cancel.setOnClickListener {
            listener.onSelectSourceCancel()
        }
    }

    /**
     * One callback for each choice in the layout.
     */
    interface OnSelectDocumentSourceListener {
        fun onSelectSourceCamera()

        fun onSelectSourceCancel()

        fun onSelectSourceGallery()
    }

    companion object {

        /**
         * Equivalent to calling the one-argument constructor.
         */
        fun newInstance(listener: OnSelectDocumentSourceListener): QlcSelectSourceBottomSheetFragment {
            return QlcSelectSourceBottomSheetFragment(listener)
        }
    }
}
