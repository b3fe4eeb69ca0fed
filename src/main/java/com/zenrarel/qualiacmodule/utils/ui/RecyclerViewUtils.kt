/*
 * Provides helpers for scrolling a RecyclerView and for wiring an empty-state layout that sits in
 * a ViewStub. The scroll helpers cast the layout manager to LinearLayoutManager and do nothing
 * when it is null. The empty-view helpers attach an inflate listener that binds an
 * EmptyViewHolderViewModel through QlcEmptyViewBinding. The two current ones return the stub
 * uninflated, so the caller decides when it appears. The deprecated one inflates at once and can
 * no longer be called.
 */
package com.zenrarel.qualiacmodule.utils.ui

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.databinding.QlcEmptyViewBinding
import com.zenrarel.qualiacmodule.holder.EmptyViewHolder

object RecyclerViewUtils {
    /**
     * Scrolls to the top of the recycler.
     */
    fun scrollToTopOfRecycler(recyclerView: RecyclerView){
        // A layout manager that is not a LinearLayoutManager makes this cast throw
        // ClassCastException. A missing one just skips the scroll.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        layoutManager?.scrollToPositionWithOffset(0, 0)
    }

    /**
     * Scrolls to the last item of the recycler.
     */
    fun scrollToBottomOfRecycler(recyclerView: RecyclerView){
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        if (layoutManager != null && recyclerView.adapter != null) {
            // The last position is the item count minus one; for example, an adapter with 10 items
            // scrolls to position 9.
            val lastPosition: Int = recyclerView.adapter!!.itemCount - 1
            recyclerView.scrollToPosition(lastPosition)
        }
    }

    /**
     * Scrolls to the given position of the recycler.
     */
    fun scrollToPositionOfRecycler(recyclerView: RecyclerView, position: Int){
        // The layout manager and adapter are only checked for presence here. The position itself
        // is passed to RecyclerView.scrollToPosition without a range check.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        if (layoutManager != null && recyclerView.adapter != null) {
            recyclerView.scrollToPosition(position)
        }
    }

    /**
     * DEPRECATED !
     */
    @Deprecated(
        message = "Useful with viewBinding.",
        replaceWith = ReplaceWith("initEmptyView(parentView: View, viewStubId: Int, viewModel: EmptyViewHolder.EmptyViewHolderViewModel)"),
        level = DeprecationLevel.ERROR
    )
    /**
     * DeprecationLevel.ERROR makes any call a compile error. Unlike the overloads below, this one
     * inflates the stub immediately and returns the inflated view, not the stub.
     */
    fun initEmptyView(parentView: View, viewStubId: Int, emptyText: String, emptyIcon: Drawable? = ContextCompat.getDrawable(parentView.context, R.drawable.ic_info_grey), emptySecondaryText: String = ""):View {
        val viewStub = parentView.findViewById<View>(viewStubId)
        (viewStub as ViewStub).setOnInflateListener { stub, inflated ->
            DataBindingUtil.bind<QlcEmptyViewBinding>(inflated)?.let {  binding ->
                binding.viewModel = EmptyViewHolder.EmptyViewHolderViewModel(
                    R.drawable.ic_check_grey,
                    parentView.context.getString(R.string.no_value),
                    parentView.context.getString(R.string.no_value)
                )
            }
        }
        // ViewStub runs the inflate listener inside inflate(), so the placeholder view model is
        // bound before the lines below set the texts and icon directly on the inflated views.
        val inflated: View = viewStub.inflate()
        inflated.findViewById<TextView>(R.id.empty_text)?.let { view: TextView -> view.text = emptyText }
        inflated.findViewById<TextView>(R.id.empty_text_secondary)?.let { view: TextView -> view.text = emptySecondaryText }
        // A null icon leaves the layout's own icon untouched. The drawable is set as the
        // ImageView's background, not its image source.
        if (emptyIcon != null) inflated.findViewById<ImageView>(R.id.empty_icon)?.let { view: ImageView -> view.background = emptyIcon }
        return inflated
    }

    /**
     * Binds the view model to the empty view once the stub is inflated; the stub itself is returned.
     */
    fun initEmptyView(parentView: View, viewStubId: Int, viewModel: EmptyViewHolder.EmptyViewHolderViewModel):View {
        // This throws if no view has this id, or if that view is not a ViewStub. Nothing is
        // inflated here: viewModel is bound only when the caller later inflates the stub or makes
        // it visible.
        var viewStub: View = parentView.findViewById(viewStubId)!!
        (viewStub as ViewStub).setOnInflateListener { stub, inflated ->
            DataBindingUtil.bind<QlcEmptyViewBinding>(inflated)?.let {  binding ->
                binding.viewModel = viewModel
            }
            viewStub = stub
        }
        return viewStub
    }

    /**
     * Empty view for a search query without results.
     */
    fun initEmptyQueryResultView(
        parentView: View,
        viewStubId: Int,
        emptyText: String = parentView.context.getString(R.string.query_result),
        emptySecondaryText: String = parentView.context.getString(R.string.no_value)):View {
        // Uses the same deferred binding as initEmptyView, with a fixed search illustration. Both
        // text defaults are string resources resolved from parentView's context when the function
        // is called.
        var viewStub: View = parentView.findViewById(viewStubId)!!
        (viewStub as ViewStub).setOnInflateListener { stub, inflated ->
            DataBindingUtil.bind<QlcEmptyViewBinding>(inflated)?.let {  binding ->
                binding.viewModel = EmptyViewHolder.EmptyViewHolderViewModel(
                    brivotra.xrpu.cegidui.R.drawable.illustration_search_no,
                    emptyText,
                    emptySecondaryText
                )
            }
            viewStub = stub
        }
        return viewStub
    }
}
