/*
 * Holds the list of locatable objects that the map fragment observes and turns into markers.
 */
package com.zenrarel.qualiacmodule.ui.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenrarel.qualiacmodule.model.ui.QlcLocatableObject

class MapViewModel : ViewModel() {
    private val _locations = MutableLiveData<List<QlcLocatableObject>>(arrayListOf())
    val locations: LiveData<List<QlcLocatableObject>> = _locations
    fun setLocations(locations: List<QlcLocatableObject>) {
        // postValue can be called from any thread; rapid posts deliver only the latest list.
        _locations.postValue(locations)
    }
}
