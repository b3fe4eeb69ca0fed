/*
 * Keeps the selected elements as a mutable set inside LiveData, plus two derived LiveData values:
 * whether anything is selected, and the counter text. Each toggle or clear changes the set in
 * place, sets it again so observers are notified, then recomputes both derived values. The derived
 * holders are created lazily on first access, starting from the set as it is then.
 */
package com.zenrarel.qualiacmodule.utils.ui.multiselection

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * ViewModel to handle multi seleccion logic
 *
 * @param T type of the selectable elements
 * @param context application
 */
class CgdMultiSelectionViewModel<T> @AssistedInject constructor (@Assisted context: Application) : AndroidViewModel(context) {


    // ------------------------------------------------------------------------
    // Variables
    // ------------------------------------------------------------------------
    val selectedElements = MutableLiveData(mutableSetOf<T>())


    // ------------------------------------------------------------------------
    // Variables
    // ------------------------------------------------------------------------
    val hasSelectedElements by lazy {
        MutableLiveData(hasSelectedElements())
    }

    val selectedCounterText by lazy {
        MutableLiveData(printMultiSelectionCounter())
    }


    // ------------------------------------------------------------------------
    // Public methods
    // ------------------------------------------------------------------------
    fun onElementSelected(selected: T) {
        selectedElements.value?.let {
            if (it.contains(selected)) {
                it.remove(selected)
            } else {
                it.add(selected)
            }
        }

        // The set was changed in place, so setting the same reference again is what delivers the
        // update to observers; as with any setValue, this must run on the main thread.
        selectedElements.value = selectedElements.value

        // Recomputed only after the set is published, so the derived values match its new
        // contents; this also creates the lazy holders if nothing has read them yet.
        setUpHasSelectedElements()
        setUpCounterText()
    }


    fun onClearSelection() {
        selectedElements.value?.clear()
        selectedElements.value = selectedElements.value

        setUpHasSelectedElements()
        setUpCounterText()
    }


    // ------------------------------------------------------------------------
    // Private methods
    // ------------------------------------------------------------------------
    private fun setUpHasSelectedElements() { hasSelectedElements.value = hasSelectedElements() }
    private fun hasSelectedElements() : Boolean = selectedElements.value?.isNotEmpty() ?: false

    private fun setUpCounterText() { selectedCounterText.value = printMultiSelectionCounter() }
    /**
     * A null set counts as 0, which selects the plural counter text.
     */
    private fun printMultiSelectionCounter() : String = CgdMultiSelectionUtils.printNumberOfSelectedElementsCounter(getApplication(), selectedElements.value?.size ?: 0)

}
