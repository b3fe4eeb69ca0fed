/*
 * Keeps a list of graphics that any thread can add to or clear under a lock, and draws them all on
 * every onDraw. translateX/Y map image points to view points using the image size from
 * setImageSourceInfo. Until that call, the scale is 1.
 */
package com.zenrarel.qualiacmodule.qualiacbarcodereader.camera

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import kotlin.math.max

/**
 * Draws graphics over the camera preview. The upright camera image fills the view cropped at its
 * centre (as CameraSourcePreview lays out the surface), translateX/Y map image to view coordinates.
 */
class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    abstract class Graphic(protected val overlay: GraphicOverlay) {
        abstract fun draw(canvas: Canvas)
    }

    private val graphics = ArrayList<Graphic>()
    private var imageWidth = 0
    private var imageHeight = 0

    fun setImageSourceInfo(width: Int, height: Int) {
        imageWidth = width
        imageHeight = height
        // postInvalidate can be called from any thread, unlike invalidate.
        postInvalidate()
    }

    fun clear() {
        synchronized(graphics) { graphics.clear() }
        postInvalidate()
    }

    fun add(graphic: Graphic) {
        synchronized(graphics) { graphics.add(graphic) }
        postInvalidate()
    }

    private fun scale() = if (imageWidth == 0 || imageHeight == 0) 1f
    else max(width.toFloat() / imageWidth, height.toFloat() / imageHeight)

    /**
     * For example, a 720-wide image in a 1080-wide view at scale 1.6875 spans 1215 px, so x = 0
     * maps to -(1215 - 1080) / 2 = -67.5.
     */
    fun translateX(x: Float) = scale().let { x * it - (imageWidth * it - width) / 2 }

    fun translateY(y: Float) = scale().let { y * it - (imageHeight * it - height) / 2 }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawing takes the same lock as add and clear, so the list cannot change while it is
        // being iterated.
        synchronized(graphics) { graphics.forEach { it.draw(canvas) } }
    }
}
