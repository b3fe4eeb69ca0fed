package com.zenrarel.qualiacmodule.utils.ui.multiselection

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Implement a multi selection list adapter
 *
 * @param K type of the selection key
 * @param T type of the list items
 * @param VH view holder type
 * @property selectedElements currently selected elements
 */
abstract class CgdMultiSelectionListAdapter<K, T, VH : RecyclerView.ViewHolder>(diffCallBack: DiffUtil.ItemCallback<T>) : ListAdapter<T, VH>(diffCallBack) {



    // ------------------------------------------------------------------------
    // Variables
    // ------------------------------------------------------------------------
    private val _selectedElements = mutableSetOf<K>()
    /**
     * Read-only view of the live set, not a copy, so subclasses see every later toggle or clear.
     */
    protected val selectedElements : Set<K> get() = _selectedElements


    // ------------------------------------------------------------------------
    // Public methods
    // ------------------------------------------------------------------------
    /**
     * Have this element selected
     *
     * @param element element to check
     * @return true if is selected
     */
    fun isSelected(element: K) : Boolean = _selectedElements.contains(element)


    /**
     * Has the list any selected elements
     *
     * @return true if this multi selection has any selected element
     */
    fun hasSelectedElements() : Boolean = _selectedElements.isNotEmpty()


    // ------------------------------------------------------------------------
    // Protected methods
    // ------------------------------------------------------------------------
    protected fun onElementSelected(element: K) {
        // Toggles the key: a second call with the same key removes it. Nothing is redrawn here, so
        // the caller must notify the changed item itself.
        if (_selectedElements.contains(element)) {
            _selectedElements.remove(element)
        } else {
            _selectedElements.add(element)
        }
    }


    // ------------------------------------------------------------------------
    // Global Methods
    // ------------------------------------------------------------------------
    fun clearSelectedElements() {
        // Every row may show a selection state, so the whole list is redrawn instead of single
        // items.
        _selectedElements.clear()
        notifyDataSetChanged()
    }


    /**
     * Replaces any earlier selection rather than adding to it. Duplicate keys collapse into one
     * entry because the store is a set.
     */
    fun selectAllElements(elements: List<K>) {
        _selectedElements.clear()
        _selectedElements.addAll(elements)
        notifyDataSetChanged()
    }

}
