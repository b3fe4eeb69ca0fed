/*
 * Opens the first back camera and feeds NV21 preview frames through four callback buffers. Each
 * filled buffer goes to a single processing thread, and the newest frame replaces any frame still
 * waiting. Calls go start, then any number of processor swaps, then stop or release. processorLock
 * keeps a processor swap from overlapping a process call, and the monitor of this object
 * serialises start, stop and flash changes.
 */
@file:Suppress("DEPRECATION")

package com.zenrarel.qualiacmodule.qualiacbarcodereader.camera

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.Camera
import android.util.Log
import android.view.Surface
import android.view.SurfaceHolder
import android.view.WindowManager
import com.google.android.gms.common.images.Size
import com.zenrarel.qualiacmodule.qualiacbarcodereader.ScanPreferencesUtils
import java.io.IOException
import java.nio.ByteBuffer
import java.util.IdentityHashMap
import kotlin.math.abs

/**
 * Drives the back camera (android.hardware.Camera): preview on a surface, preview frames handed
 * one at a time to the frame processor on a processing thread, the newest frame winning.
 */
class CameraSource(private val graphicOverlay: GraphicOverlay) {

    companion object {
        private const val TAG = "CameraSource"
        private const val IDEAL_PREVIEW_WIDTH = 1280
        private const val IDEAL_PREVIEW_HEIGHT = 960
        private const val ASPECT_RATIO_TOLERANCE = 0.01f
    }

    private val context: Context = graphicOverlay.context
    private var camera: Camera? = null
    private var rotationDegrees = 0
    private var previewSize: Size? = null
    private var processingThread: Thread? = null
    private val processingRunnable = FrameProcessingRunnable()
    private val processorLock = Any()
    private var frameProcessor: FrameProcessor? = null
    private val bytesToByteBuffer = IdentityHashMap<ByteArray, ByteBuffer>()

    /** Preview size as shown on the display (width and height swapped for a 90 or 270 rotation). */
    val uprightPreviewSize: Size?
        get() = previewSize?.let { if (rotationDegrees % 180 == 0) it else Size(it.height, it.width) }

    @Synchronized
    @Throws(IOException::class)
    fun start(surfaceHolder: SurfaceHolder) {
        // A second start while running does nothing.
        if (camera != null) return
        camera = createCamera().apply {
            setPreviewDisplay(surfaceHolder)
            startPreview()
        }
        // The overlay learns the upright size before the first frame can reach the processor,
        // because the thread starts only after this line.
        uprightPreviewSize?.let { graphicOverlay.setImageSourceInfo(it.width, it.height) }
        processingRunnable.setActive(true)
        processingThread = Thread(processingRunnable, "camera-frames").apply { start() }
    }

    @Synchronized
    fun stop() {
        // Deactivating first drops any pending frame and wakes the thread. The join then makes
        // sure it has returned before the camera it hands buffers back to is released.
        processingRunnable.setActive(false)
        processingThread?.let {
            try {
                it.join()
            } catch (e: InterruptedException) {
                Log.e(TAG, "Frame processing thread interrupted on stop.")
            }
            processingThread = null
        }
        camera?.run {
            stopPreview()
            setPreviewCallbackWithBuffer(null)
            try {
                setPreviewDisplay(null)
            } catch (e: IOException) {
                Log.e(TAG, "Failed to clear camera preview: $e")
            }
            release()
        }
        camera = null
        // The wrapped buffers belonged to the released camera; a later start allocates new ones.
        bytesToByteBuffer.clear()
    }

    fun release() {
        graphicOverlay.clear()
        // The processor is stopped before the camera so that its stop() runs before the frame
        // thread is joined.
        stopFrameProcessor()
        stop()
    }

    fun setMachineLearningFrameProcessor(processor: FrameProcessor) {
        graphicOverlay.clear()
        synchronized(processorLock) {
            // The old processor is stopped under the same lock that the frame thread holds while
            // processing, so no frame is still inside it.
            frameProcessor?.stop()
            frameProcessor = processor
        }
    }

    fun stopFrameProcessor() {
        synchronized(processorLock) {
            frameProcessor?.stop()
            frameProcessor = null
        }
    }

    @Synchronized
    fun updateFlashMode(flashMode: String) {
        // Without an open camera, or when the mode is not supported, the flash setting is left
        // unchanged.
        val camera = camera ?: return
        val parameters = camera.parameters
        if (parameters.supportedFlashModes?.contains(flashMode) == true) {
            parameters.flashMode = flashMode
            camera.parameters = parameters
        }
    }

    @Throws(IOException::class)
    private fun createCamera(): Camera {
        // Only the first back-facing camera is tried; a device without one throws IOException.
        val cameraId = (0 until Camera.getNumberOfCameras()).firstOrNull {
            cameraInfo(it).facing == Camera.CameraInfo.CAMERA_FACING_BACK
        } ?: throw IOException("Could not find requested camera.")
        val camera = Camera.open(cameraId)
        val parameters = camera.parameters
        // A size stored in the scan preferences takes priority; otherwise selectSizePair chooses
        // one.
        val sizePair = ScanPreferencesUtils.getUserSpecifiedPreviewSize(context) ?: selectSizePair(parameters)
            ?: throw IOException("Could not find suitable preview size.")
        val size = sizePair.preview.also { previewSize = it }
        sizePair.picture?.let { parameters.setPictureSize(it.width, it.height) }
        parameters.setPreviewSize(size.width, size.height)
        parameters.previewFormat = ImageFormat.NV21
        setRotation(camera, parameters, cameraId)
        if (parameters.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) == true) {
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
        }
        camera.parameters = parameters
        // The callback only queues the buffer; the frame is processed on the processing thread,
        // not on the camera's callback thread.
        camera.setPreviewCallbackWithBuffer { data, _ -> processingRunnable.setNextFrame(data) }
        // Several buffers let the camera fill one while another is processed.
        repeat(4) { camera.addCallbackBuffer(createPreviewBuffer(size)) }
        return camera
    }

    private fun cameraInfo(cameraId: Int) = Camera.CameraInfo().also { Camera.getCameraInfo(cameraId, it) }

    /** The preview size nearest the ideal one, with the largest picture size of the same aspect ratio. */
    private fun selectSizePair(parameters: Camera.Parameters): CameraSizePair? {
        // Example: between 1280x720 (distance 0+240=240) and 1440x1080 (160+120=280), 1280x720
        // wins and takes the largest picture size within 0.01 of its 1.778 ratio, such as
        // 1920x1080.
        val pictureSizes = parameters.supportedPictureSizes.orEmpty()
        return parameters.supportedPreviewSizes.orEmpty().map { preview ->
            val ratio = preview.width.toFloat() / preview.height
            CameraSizePair(preview, pictureSizes.filter { abs(ratio - it.width.toFloat() / it.height) < ASPECT_RATIO_TOLERANCE }
                .maxByOrNull { it.width * it.height })
        }.minByOrNull { abs(it.preview.width - IDEAL_PREVIEW_WIDTH) + abs(it.preview.height - IDEAL_PREVIEW_HEIGHT) }
    }

    private fun setRotation(camera: Camera, parameters: Camera.Parameters, cameraId: Int) {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val degrees = when (windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        // The sensor orientation minus the display rotation, kept in 0..359. A sensor at 90 gives
        // 90 with the display at 0 and 0 with the display at 90.
        rotationDegrees = (cameraInfo(cameraId).orientation - degrees + 360) % 360
        camera.setDisplayOrientation(rotationDegrees)
        parameters.setRotation(rotationDegrees)
    }

    private fun createPreviewBuffer(size: Size): ByteArray {
        // NV21 uses 12 bits per pixel, so a 1280x960 preview needs 1280*960*12/8+1 = 1843201
        // bytes.
        val bufferSize = size.width * size.height * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8 + 1
        val byteArray = ByteArray(bufferSize)
        // The identity map lets a callback's raw array be found again as the same ByteBuffer
        // without allocating.
        bytesToByteBuffer[byteArray] = ByteBuffer.wrap(byteArray)
        return byteArray
    }

    private inner class FrameProcessingRunnable : Runnable {
        private val lock = Object()
        /**
         * The runnable is created once and reused across start and stop calls; start sets it
         * active again each time.
         */
        private var active = true
        private var pendingFrameData: ByteBuffer? = null

        fun setActive(active: Boolean) = synchronized(lock) {
            this.active = active
            pendingFrameData = null
            lock.notifyAll()
        }

        /** Called on the camera's thread: replaces the pending frame, giving its buffer back to the camera. */
        fun setNextFrame(data: ByteArray) = synchronized(lock) {
            // The frame being replaced was never processed, so its buffer goes straight back to
            // the camera.
            pendingFrameData?.let { camera?.addCallbackBuffer(it.array()) }
            pendingFrameData = bytesToByteBuffer[data]
            lock.notifyAll()
        }

        override fun run() {
            // The loop ends only when the runnable is set inactive or the thread is interrupted
            // while waiting.
            while (true) {
                val data: ByteBuffer
                synchronized(lock) {
                    while (active && pendingFrameData == null) {
                        try {
                            lock.wait()
                        } catch (e: InterruptedException) {
                            return
                        }
                    }
                    // Checked after waking, so a stop that arrives while a frame is pending still
                    // ends the thread without processing it.
                    if (!active) return
                    data = pendingFrameData!!
                    pendingFrameData = null
                }
                try {
                    // The frame lock is released before processing, so the camera can queue a
                    // newer frame in the meantime.
                    synchronized(processorLock) {
                        val size = previewSize!!
                        frameProcessor?.process(data, FrameMetadata(size.width, size.height, rotationDegrees), graphicOverlay)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Exception thrown from frame processor.", e)
                } finally {
                    // The buffer always returns to the camera, whether or not processing
                    // succeeded, keeping all four buffers in rotation.
                    camera?.addCallbackBuffer(data.array())
                }
            }
        }
    }
}
