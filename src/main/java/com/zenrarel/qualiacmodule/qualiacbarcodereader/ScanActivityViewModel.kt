/*
 * Holds scan-screen state: the automatic-scan flag, read once from stored preferences at
 * construction, and an in-memory flash flag that starts off and selects the toolbar icon.
 */
package com.zenrarel.qualiacmodule.qualiacbarcodereader

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.zenrarel.qualiacmodule.R

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class ScanActivityViewModel @Inject constructor(application: Application) : AndroidViewModel(application) {
    private var automaticScan =
        MutableLiveData(ScanPreferencesUtils.isAutomaticScan(getApplication<Application>()))

    fun setAutomaticScan(isAutomatic: Boolean) {
        // Changes only the in-memory value; the stored preference is not written here.
        automaticScan.value = isAutomatic
    }

    fun isAutomaticScan(): Boolean {
        return automaticScan.value ?: true
    }

    private val mIsFlashOn = MutableLiveData(false)

    fun isFlashOn(): Boolean {
        return mIsFlashOn.value ?: false
    }

    fun reverseFlashOn() {
        // Flips false to true and back; a null value becomes false.
        mIsFlashOn.value = mIsFlashOn.value?.not() ?: false
    }

    fun getFlashOnIcon() = if (isFlashOn()) {
        R.drawable.ic_flash_off
    } else {
        R.drawable.ic_flash_on
    }
}
