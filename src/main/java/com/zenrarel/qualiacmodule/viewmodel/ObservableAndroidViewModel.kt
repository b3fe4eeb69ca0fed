/*
 * Lets data binding observe an AndroidViewModel. Bindings register callbacks through the two
 * Observable methods, and a subclass calls notifyPropertyChanged or notifyChange after changing
 * state, so bound views read its getters again.
 */
package com.zenrarel.qualiacmodule.viewmodel

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.AndroidViewModel

/**
 * [AndroidViewModel] that data binding can observe through its @Bindable getters.
 */
open class ObservableAndroidViewModel(application: Application) : AndroidViewModel(application), Observable {

    /**
     * The registry keeps the callbacks and copes with callbacks that are added or removed while a
     * notification is running.
     */
    private val callbacks = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    /**
     * Notifies listeners that all properties of this instance have changed.
     */
    fun notifyChange() {
        // Field id 0 tells data binding that every property changed.
        callbacks.notifyCallbacks(this, 0, null)
    }

    /**
     * Notifies listeners that a specific property has changed.
     * @param fieldId the BR id of the @Bindable property
     */
    fun notifyPropertyChanged(fieldId: Int) {
        callbacks.notifyCallbacks(this, fieldId, null)
    }
}
