/*
 * Shows the camera preview in a SurfaceView and starts the camera only when two things are both
 * true: start() has been called and the surface exists. Either event can come last, so start() and
 * surfaceCreated both run startIfReady. surfaceDestroyed clears the surface flag, so a later start
 * waits for the next surface. onLayout sizes the SurfaceView from the source's upright preview
 * size, so it covers the whole view and overflows by the same amount on both sides.
 */
package com.zenrarel.qualiacmodule.qualiacbarcodereader.camera

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import java.io.IOException
import kotlin.math.max

/**
 * Shows the camera preview in a SurfaceView under the layout's own children; the camera starts
 * once both start() was called and the surface exists. The surface fills the view, cropped at its
 * centre to keep the preview's aspect ratio.
 */
class CameraSourcePreview(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val surfaceView = SurfaceView(context).apply { holder.addCallback(SurfaceCallback()) }
    /**
     * Cleared once the camera has started or on stop(). Because of this, a surface that is
     * recreated later does not start the source again by itself.
     */
    private var startRequested = false
    private var surfaceAvailable = false
    private var cameraSource: CameraSource? = null

    init {
        addView(surfaceView)
    }

    @Throws(IOException::class)
    fun start(cameraSource: CameraSource) {
        this.cameraSource = cameraSource
        startRequested = true
        startIfReady()
    }

    fun stop() {
        cameraSource?.stop()
        cameraSource = null
        startRequested = false
    }

    @Throws(IOException::class)
    private fun startIfReady() {
        if (startRequested && surfaceAvailable) {
            cameraSource?.start(surfaceView.holder)
            // Runs onLayout again now that the source can report its preview size.
            requestLayout()
            startRequested = false
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Until a source is set, the SurfaceView keeps the layout that FrameLayout gave it.
        val size = cameraSource?.uprightPreviewSize ?: return
        val width = right - left
        val height = bottom - top
        // The larger ratio makes the surface cover both axes. For example, a 1080x2160 view with a
        // 720x1280 preview gives max(1.5, 1.6875) = 1.6875, which is a 1215x2160 surface.
        val scale = max(width.toFloat() / size.width, height.toFloat() / size.height)
        val surfaceWidth = (size.width * scale).toInt()
        val surfaceHeight = (size.height * scale).toInt()
        surfaceView.measure(
            MeasureSpec.makeMeasureSpec(surfaceWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(surfaceHeight, MeasureSpec.EXACTLY)
        )
        // This is negative when the surface overflows: (1080 - 1215) / 2 = -67, so the excess is
        // cropped evenly at both edges.
        val surfaceLeft = (width - surfaceWidth) / 2
        val surfaceTop = (height - surfaceHeight) / 2
        surfaceView.layout(surfaceLeft, surfaceTop, surfaceLeft + surfaceWidth, surfaceTop + surfaceHeight)
    }

    private inner class SurfaceCallback : SurfaceHolder.Callback {
        override fun surfaceCreated(surface: SurfaceHolder) {
            surfaceAvailable = true
            try {
                startIfReady()
            } catch (e: IOException) {
                Log.e(TAG, "Could not start camera source.", e)
            }
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

        override fun surfaceDestroyed(surface: SurfaceHolder) {
            surfaceAvailable = false
        }
    }

    private companion object {
        const val TAG = "CameraSourcePreview"
    }
}
