/*
 * Exposes the cached debug-mode flag for data binding. It is read once, when Hilt builds the view
 * model.
 */
package com.zenrarel.qualiacmodule.viewmodel

import androidx.databinding.ObservableBoolean

import com.zenrarel.qualiacmodule.data.cache.CacheSource

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class DifficultyActivityViewModel @Inject constructor(cacheSource: CacheSource) : ObservableViewModel() {
    val isMaintenanceModeEnabled = ObservableBoolean(cacheSource.isDebugModeEnabled)
}
