/*
 * Keeps a list of locatable objects in LiveData so that map screens can either read it once or
 * observe it; setLocations replaces the whole list.
 */
package com.zenrarel.qualiacmodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenrarel.qualiacmodule.model.ui.QlcLocatableObject

/**
 * ViewModel for MapFragments
 */
@Deprecated(
    message = "Use new MapViewModel",
    level = DeprecationLevel.WARNING,
    replaceWith = ReplaceWith(
        "com.zenrarel.qualiacmodule.ui.MapViewModel"
    )
)
class MapFragmentViewModel : ViewModel() {

    private var locations = MutableLiveData<MutableList<QlcLocatableObject>>()
    fun setLocations(locations: MutableList<QlcLocatableObject>) {
        this.locations.value = locations
    }
    /**
     * When no list has been set, this returns a new empty list that is not stored, so changes made
     * to it are not kept.
     */
    fun getLocationsList(): MutableList<QlcLocatableObject> = locations.value ?: mutableListOf()
    fun getLocationsObservable(): MutableLiveData<MutableList<QlcLocatableObject>> = locations
}
