/*
 * Runs a camera preview with barcode detection and returns the first detected barcode's raw value
 * to the caller as an activity result. onCreate reads the title extra and sets up the toolbar and
 * the auto-scan switch. It then either builds the CameraSource and WorkflowModel or asks for
 * camera permission. The WorkflowModel's workflowState LiveData drives the preview: DETECTING
 * starts it and DETECTED stops it. Its detectedBarcode LiveData calls setScanResult, which
 * finishes the activity. A new BarcodeProcessor carrying the autoDetect flag is attached to the
 * camera source each time detection is set up again.
 */
package com.zenrarel.qualiacmodule.qualiacbarcodereader

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.common.base.Objects
import com.google.mlkit.vision.barcode.common.Barcode
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.databinding.ActivityScanBinding
import com.zenrarel.qualiacmodule.qualiacbarcodereader.barcodedetection.BarcodeProcessor
import com.zenrarel.qualiacmodule.qualiacbarcodereader.camera.CameraSource
import com.zenrarel.qualiacmodule.qualiacbarcodereader.camera.GraphicOverlay
import com.zenrarel.qualiacmodule.qualiacbarcodereader.camera.WorkflowModel
import com.zenrarel.qualiacmodule.utils.PermissionUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException

@AndroidEntryPoint(AppCompatActivity::class)
class ScanActivity : Hilt_ScanActivity() {

    companion object {
        private const val TAG = "Barcode-reader"
        /**
         * Request code for the camera permission; onRequestPermissionsResult ignores results with
         * any other code.
         */
        private const val RC_HANDLE_CAMERA_PERM = 2
        private const val KEY_EXTRA_TITLE = "KEY_EXTRA_TITLE"

        private const val KEY_EXTRA_FIELD_ID = "KEY_EXTRA_FIELD_ID"
        private const val KEY_EXTRA_FIELD_POSITION = "KEY_EXTRA_FIELD_POSITION"
        /**
         * Extra keys written into the result intent by setScanResult, for the calling activity to
         * read.
         */
        const val BarcodeObject = "Barcode"
        const val FieldId = "FieldId"
        const val FieldPosition = "FieldPosition"

        fun getIntent(context: Context, title: String) =
            Intent(context, ScanActivity::class.java).apply {
                putExtra(KEY_EXTRA_TITLE, title)
            }

        /**
         * The default of -1 matches the default used when reading the extra in setScanResult, so
         * an omitted position and an explicit -1 reach the caller the same way.
         */
        fun getIntent(context: Context, title: String, fieldId: String, fieldPosition: Int = -1) =
            Intent(context, ScanActivity::class.java).apply {
                putExtra(KEY_EXTRA_TITLE, title)
                putExtra(KEY_EXTRA_FIELD_ID, fieldId)
                putExtra(KEY_EXTRA_FIELD_POSITION, fieldPosition)
            }
    }

    private val scanViewModel: ScanActivityViewModel by viewModels()

    private var mCameraSource: CameraSource? = null
    private var activityTitle: String? = null
    private var graphicOverlay: GraphicOverlay? = null

    /**
     * Last state handled by the workflowState observer, used to drop repeated emissions; onResume
     * and onPause reset it to NOT_STARTED so the next DETECTING is acted on again.
     */
    private var currentWorkflowState: WorkflowModel.WorkflowState? = null
    private var workflowModel: WorkflowModel? = null

    private lateinit var binding: ActivityScanBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getExtras()
        setUpToolbar()
        setUpSwitchAutomaticScan()

        // Without camera permission no CameraSource or WorkflowModel is built here; both are
        // created only after the permission is granted.
        val rc = ActivityCompat
            .checkSelfPermission(this, Manifest.permission.CAMERA)
        if (rc == PackageManager.PERMISSION_GRANTED) {
            setUpCameraSource()
        } else {
            PermissionUtils.requestPermission(this, Manifest.permission.CAMERA, RC_HANDLE_CAMERA_PERM)
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Toolbar">
    private fun setUpToolbar() {
        setSupportActionBar(findViewById(R.id.tool_scan))
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            // Falls back to the generic scan title when no title extra was passed.
            actionBar.title = activityTitle ?: getString(R.string.scan)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_scan, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The icon is taken from the stored scan-zone preference each time the menu is prepared,
        // so it matches the current zone.
        menu.findItem(R.id.action_scan_expand_collapse)?.run {
            icon = ContextCompat.getDrawable(
                this@ScanActivity,
                ScanPreferencesUtils.getExpandOrReduceScanZoneIcon(context = this@ScanActivity)
            )
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_scan_flash_on_off -> {
                // The flag is toggled first, so the icon and the torch mode below both reflect the
                // new state.
                scanViewModel.reverseFlashOn()

                item.setIcon(scanViewModel.getFlashOnIcon())

                if (scanViewModel.isFlashOn()) {
                    mCameraSource?.updateFlashMode(Camera.Parameters.FLASH_MODE_TORCH)
                } else {
                    mCameraSource?.updateFlashMode(Camera.Parameters.FLASH_MODE_OFF)
                }
            }
            R.id.action_scan_expand_collapse -> {
                ScanPreferencesUtils.reverseScanZoneExpandOrCollapsePreference(context = this)
                // A fresh processor is attached so the changed scan-zone preference takes effect
                // on the frames that follow.
                reStartBarcodeProcessor()
                item.setIcon(ScanPreferencesUtils.getExpandOrReduceScanZoneIcon(this))
            }
            android.R.id.home -> {
                // Returns true so the home press is consumed and does not reach super.
                onBackPressed()
                return true
            }
            else -> {

            }
        }
        // The flash and scan-zone items also fall through to super after their handling.
        return super.onOptionsItemSelected(item)
    }
    // </editor-fold>

    private fun getExtras() {
        intent.extras?.let { bundle ->
            if (bundle.containsKey(KEY_EXTRA_TITLE)) activityTitle = bundle.getString(KEY_EXTRA_TITLE)
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Scan button and autoScan switch">
    private fun setUpSwitchAutomaticScan() {
        with(binding.cameraPreviewOverlay.scanAutomaticScanSwitch) {
            // The initial value is set before the listener is attached, so restoring the
            // preference does not trigger the listener.
            isChecked = ScanPreferencesUtils.isAutomaticScan(this@ScanActivity)

            setOnCheckedChangeListener { _, isChecked ->
                scanViewModel.setAutomaticScan(isChecked)
                ScanPreferencesUtils.setAutomaticScanPreference(this@ScanActivity, isChecked)
                setUpDetectionState(isAutoScan = isChecked)
            }
        }
    }

    /**
     * In automatic mode the button is hidden and an auto-detecting processor is attached. In
     * manual mode frame processing is stopped and a processor with autoDetect false is attached;
     * each button press then attaches a new auto-detecting processor.
     */
    private fun setUpDetectionState(isAutoScan: Boolean) {
        if (isAutoScan) {
            binding.cameraPreviewOverlay.scanButtonScan.visibility = View.GONE
            startBarCodeDetection(autoDetect = true)
        } else {
            mCameraSource?.stopFrameProcessor()
            binding.cameraPreviewOverlay.scanButtonScan.visibility = View.VISIBLE
            startBarCodeDetection(autoDetect = false)

            binding.cameraPreviewOverlay.scanButtonScan.setOnClickListener {
                startBarCodeDetection(autoDetect = true)
            }
        }
    }

    private fun setUpCameraSource() {
        val mGraphicOverlay = binding.cameraPreviewOverlay.scanCameraPreviewGraphicOverlay

        // The CameraSource draws on the overlay from the layout. The WorkflowModel is set up right
        // after it, so setMachineLearningProcessor's workflowModel!! holds whenever a camera
        // source exists.
        mCameraSource = CameraSource(mGraphicOverlay)
        graphicOverlay = mGraphicOverlay

        setUpWorkflowModel()
    }

    private fun startBarCodeDetection(autoDetect: Boolean) {
        setMachineLearningProcessor(autoDetect = autoDetect)
        // The observer reacts to DETECTING by starting the preview, unless DETECTING was already
        // the last handled state.
        workflowModel?.setWorkflowState(WorkflowModel.WorkflowState.DETECTING)
    }

    private fun reStartBarcodeProcessor() {
        // The processor attached here is replaced by the one setUpDetectionState attaches next,
        // which follows the switch's current state.
        setMachineLearningProcessor(autoDetect = scanViewModel.isAutomaticScan())
        setUpDetectionState(isAutoScan = binding.cameraPreviewOverlay.scanAutomaticScanSwitch.isChecked)
    }

    private fun setMachineLearningProcessor(autoDetect: Boolean) {
        // The safe call skips building the BarcodeProcessor entirely when there is no camera
        // source, so workflowModel is not dereferenced before the camera is set up.
        mCameraSource?.setMachineLearningFrameProcessor(
            BarcodeProcessor(workflowModel!!, autoDetect)
        )
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="onResume, onPause and onDestroy">
    override fun onResume() {
        super.onResume()
        // Marking the camera frozen makes startCameraPreview treat the camera as not live, so the
        // DETECTING state below restarts the preview.
        workflowModel?.markCameraFrozen()
        // Resetting the remembered state keeps the observer from filtering out the DETECTING
        // emission that follows.
        currentWorkflowState = WorkflowModel.WorkflowState.NOT_STARTED
        setUpDetectionState(isAutoScan = scanViewModel.isAutomaticScan())
        workflowModel?.setWorkflowState(WorkflowModel.WorkflowState.DETECTING)
    }

    override fun onPause() {
        super.onPause()
        currentWorkflowState = WorkflowModel.WorkflowState.NOT_STARTED
        stopCameraPreview()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the camera so it is not held after the activity is gone.
        if (mCameraSource != null) {
            mCameraSource!!.release()
            mCameraSource = null
        }
    }

    private fun stopCameraPreview() {
        // The camera is marked frozen before the preview stops, so a later startCameraPreview will
        // start it again.
        if (workflowModel != null && workflowModel!!.isCameraLive()) {
            workflowModel!!.markCameraFrozen()
            binding.preview.stop()
        }
    }

    private fun startCameraPreview() {
        if (workflowModel == null || mCameraSource == null) {
            return
        }
        // Guards against starting a preview that is already live.
        if (!workflowModel!!.isCameraLive()) {
            try {
                // If starting fails, the camera source is released and set to null, so later calls
                // return early at the null check above.
                workflowModel!!.markCameraLive()
                binding.preview.start(mCameraSource!!)
            } catch (e: IOException) {
                Log.e(TAG, "Failed to start camera preview!", e)
                mCameraSource!!.release()
                mCameraSource = null
            }
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Request permission">
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != RC_HANDLE_CAMERA_PERM) {
            return
        }
        // An empty grantResults array counts as a denial; a denial closes the activity without
        // setting a result.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            setUpCameraSource()
            // The new WorkflowModel starts detection, and the preview starts through its observer.
            workflowModel?.setWorkflowState(WorkflowModel.WorkflowState.DETECTING)
        } else {
            onRequestPermissionFailed()
            finish()
        }
    }

    private fun onRequestPermissionFailed() {
        finish()
    }
    // </editor-fold>

    private fun setUpWorkflowModel() {
        // ViewModelProvider(this) scopes the model to this activity. Both observers are bound to
        // the activity's lifecycle, so they only deliver while it is started.
        workflowModel = ViewModelProvider(this).get(WorkflowModel::class.java).also {
            it.workflowState.observe(this@ScanActivity) { workflowState ->
                if (workflowState == null || Objects.equal(currentWorkflowState, workflowState)) return@observe
                currentWorkflowState = workflowState
                Log.d(TAG, "Current workflow state: ${currentWorkflowState!!.name}")

                when (workflowState) {
                    WorkflowModel.WorkflowState.DETECTING -> startCameraPreview()
                    WorkflowModel.WorkflowState.DETECTED -> stopCameraPreview()
                    WorkflowModel.WorkflowState.NOT_STARTED -> {
                        //nothing to do here
                    }
                    else -> {
                        //nothing to do here
                    }
                }
            }

            it.detectedBarcode.observe(this@ScanActivity) { barcode ->
                if (barcode != null) {
                    // The group-separator control character is replaced in this value, which is
                    // used only for logging below. The result uses rawValue unchanged, or an empty
                    // string when it is null.
                    val rawData =
                        barcode.rawValue?.replace(
                            '\u001D'.toString(),
                            "TEST"
                        ) ?: barcode.displayValue ?: ""
                    rawData.apply {
                        Log.d(
                            "barcode",
                            "barcode : ${barcode.displayValue}, format : ${barcode.format}"
                        )
                        Log.d(
                            "barcode",
                            "barcode is dataMatrix : ${barcode.format == Barcode.FORMAT_DATA_MATRIX}"
                        )
                        Log.d("barcode", "transformbarcode : $this")
                    }
                    // Returning the result finishes the activity, so only the first delivered
                    // barcode reaches the caller.
                    setScanResult(
                        value = barcode.rawValue ?: ""
                    )
                }
            }
        }
    }

    /**
     * The field id is added only if the caller supplied one. The field position is always added
     * and is -1 when it was not supplied; both are taken from the intent that launched this
     * activity.
     */
    private fun setScanResult(value: String) {
        val result = Intent()
        result.putExtra(BarcodeObject, value)
        val fieldId = intent.getStringExtra(KEY_EXTRA_FIELD_ID)
        val fieldPosition = intent.getIntExtra(KEY_EXTRA_FIELD_POSITION, -1)

        fieldId?.let { result.putExtra(FieldId, it) }
        result.putExtra(FieldPosition, fieldPosition)
        // The caller receives CommonStatusCodes.SUCCESS as the result code together with the
        // intent built above.
        setResult(CommonStatusCodes.SUCCESS, result)
        finish()
    }
}
