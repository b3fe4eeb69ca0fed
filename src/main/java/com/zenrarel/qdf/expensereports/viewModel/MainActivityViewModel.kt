/*
 * Holds main-screen UI state (the action-mode flag, the selected tab position and the refresh
 * flag), each in its own LiveData. Each one is exposed both as a plain value and as an observable.
 * Setters assign value directly, so LiveData requires them to run on the main thread.
 */
package com.zenrarel.qdf.expensereports.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MainActivityViewModel() : ViewModel() {
    private val mIsActionMode: MutableLiveData<Boolean> = MutableLiveData(false)
    private val mTabSelectedPosition: MutableLiveData<Int?> = MutableLiveData(0)
    private val isRefreshing: MutableLiveData<Boolean> = MutableLiveData(false)

    fun setIsRefreshing(refresh: Boolean) {
        isRefreshing.value = refresh
    }

    var isActionMode: Boolean get() {
        // Comparing with true maps a null value to false.
        return mIsActionMode.value == true
    }

    set(actionMode) {
        mIsActionMode.value = actionMode
    }

    val tabSelectedPosition: Int get() {
        // A null position is read as the first tab, 0.
        return mTabSelectedPosition.value ?: 0
    }

    fun setTabSelectedPosition(position: Int) {
        mTabSelectedPosition.value = position
    }

    val isRefusedSelectedTab: Boolean get() {
        // This is true only when the position is exactly 1; a null position gives false.
        return mTabSelectedPosition.value?.equals(1) == true
    }

    val actionMode: MutableLiveData<Boolean>
        get() = mIsActionMode

    fun getIsRefreshingObservable(): MutableLiveData<Boolean> {
        return isRefreshing
    }

    val tabSelectedPositionObservable: MutableLiveData<Int?>
        get() = mTabSelectedPosition
}
