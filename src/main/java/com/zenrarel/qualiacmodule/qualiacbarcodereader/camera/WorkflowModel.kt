/*
 * A ViewModel that publishes the scan state and the detected barcode as LiveData. It also holds a
 * plain flag telling whether the camera is running.
 */
package com.zenrarel.qualiacmodule.qualiacbarcodereader.camera

import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.mlkit.vision.barcode.common.Barcode

/** State of the scan workflow, shared by ScanActivity and the frame processors. */
class WorkflowModel : ViewModel() {

    enum class WorkflowState { NOT_STARTED, DETECTING, DETECTED, CONFIRMING, CONFIRMED, SEARCHING, SEARCHED }

    val workflowState = MutableLiveData<WorkflowState>()
    val detectedBarcode = MutableLiveData<Barcode>()

    /**
     * Not LiveData: it is read on demand through isCameraLive and notifies no observer.
     */
    private var cameraLive = false

    @MainThread
    fun setWorkflowState(workflowState: WorkflowState) {
        // Setting value is only allowed on the main thread, hence the annotation.
        this.workflowState.value = workflowState
    }

    fun markCameraLive() {
        cameraLive = true
    }

    fun markCameraFrozen() {
        cameraLive = false
    }

    fun isCameraLive() = cameraLive
}
