/*
 * Runs on the camera frame thread and takes each preview buffer. When autoDetect is on, it decodes
 * the buffer and posts any accepted barcode. It then redraws the reticle. decode copies the
 * luminance plane into an upright array, asks ZXing for one result, keeps that result only if the
 * centre of its points falls inside the reticle box, and turns it into an ML Kit Barcode.
 */
package com.zenrarel.qualiacmodule.qualiacbarcodereader.barcodedetection

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import androidx.core.content.ContextCompat
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.qualiacbarcodereader.ScanPreferencesUtils
import com.zenrarel.qualiacmodule.qualiacbarcodereader.camera.FrameMetadata
import com.zenrarel.qualiacmodule.qualiacbarcodereader.camera.FrameProcessor
import com.zenrarel.qualiacmodule.qualiacbarcodereader.camera.GraphicOverlay
import com.zenrarel.qualiacmodule.qualiacbarcodereader.camera.WorkflowModel
import java.nio.ByteBuffer

/**
 * Decodes the luminance plane of each NV21 frame, turned upright, with ZXing. With autoDetect, a
 * barcode whose centre lies in the reticle box is posted to the workflow model as DETECTED;
 * without it, the processor only shows the reticle.
 */
class BarcodeProcessor(private val workflowModel: WorkflowModel, private val autoDetect: Boolean) : FrameProcessor {

    /**
     * TRY_HARDER makes ZXing spend more time per frame in exchange for fewer missed codes; the
     * single reader is reused for every frame.
     */
    private val reader = MultiFormatReader().apply { setHints(mapOf(DecodeHintType.TRY_HARDER to true)) }
    private var reticle: ReticleGraphic? = null

    override fun process(data: ByteBuffer, frameMetadata: FrameMetadata, graphicOverlay: GraphicOverlay) {
        // data.array() needs an array-backed buffer, which is what CameraSource hands over.
        // postValue is used because this runs off the main thread.
        if (autoDetect) decode(data.array(), frameMetadata, graphicOverlay)?.let { barcode ->
            workflowModel.workflowState.postValue(WorkflowModel.WorkflowState.DETECTED)
            workflowModel.detectedBarcode.postValue(barcode)
        }
        // The overlay is cleared and the same reticle instance is added again on every frame; it
        // is created lazily on the first frame.
        graphicOverlay.clear()
        graphicOverlay.add(reticle ?: ReticleGraphic(graphicOverlay).also { reticle = it })
    }

    override fun stop() {
        reader.reset()
    }

    private fun decode(nv21: ByteArray, metadata: FrameMetadata, overlay: GraphicOverlay): Barcode? {
        val w = metadata.width
        val h = metadata.height
        val rotation = metadata.rotation
        // For 90 or 270 degrees the upright image swaps width and height; a 640x480 frame at 90
        // degrees becomes 480x640.
        val uprightWidth = if (rotation % 180 == 0) w else h
        val uprightHeight = if (rotation % 180 == 0) h else w
        val luminance = ByteArray(uprightWidth * uprightHeight)
        for (uy in 0 until uprightHeight) for (ux in 0 until uprightWidth) {
            // Only indexes below w*h are read, which is the NV21 Y plane. Example at 90 degrees
            // with w=4 and h=3: upright pixel (0,0) reads index (3-1-0)*4+0 = 8, the bottom-left
            // source pixel, so the frame turns a quarter turn clockwise.
            luminance[uy * uprightWidth + ux] = nv21[when (rotation) {
                90 -> (h - 1 - ux) * w + uy
                180 -> (h - 1 - uy) * w + (w - 1 - ux)
                270 -> ux * w + (w - 1 - uy)
                else -> uy * w + ux
            }]
        }
        // The source covers the whole upright array, with no crop and no mirroring.
        val source = PlanarYUVLuminanceSource(luminance, uprightWidth, uprightHeight, 0, 0, uprightWidth, uprightHeight, false)
        val result = try {
            reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
        } catch (e: ReaderException) {
            // A frame with no readable barcode gives null, and the finally block still resets the
            // reader for the next frame.
            return null
        } finally {
            reader.reset()
        }
        val points = result.resultPoints.orEmpty().filterNotNull()
        // With no result points, or an overlay not yet laid out (width 0), the position check is
        // skipped and the barcode is accepted wherever it lies.
        if (points.isNotEmpty() && overlay.width > 0) {
            val box = ScanPreferencesUtils.getBarcodeReticleBox(overlay)
            // The centre is the plain mean of the result points, mapped through the overlay's
            // translateX and translateY before it is compared with the reticle box.
            val x = overlay.translateX(points.map { it.x }.average().toFloat())
            val y = overlay.translateY(points.map { it.y }.average().toFloat())
            if (!box.contains(x, y)) return null
        }
        return result.toBarcode()
    }

    /**
     * The adapter fills only the format, text and raw bytes. The value type is always TEXT, and
     * the box, corners and structured fields are null.
     */
    private fun Result.toBarcode() = Barcode(object : BarcodeSource {
        // A ZXing format missing from FORMATS, such as RSS_14, maps to FORMAT_UNKNOWN.
        override fun getFormat() = FORMATS[barcodeFormat] ?: Barcode.FORMAT_UNKNOWN
        override fun getValueType() = Barcode.TYPE_TEXT
        override fun getBoundingBox(): Rect? = null
        override fun getCalendarEvent(): Barcode.CalendarEvent? = null
        override fun getContactInfo(): Barcode.ContactInfo? = null
        override fun getDriverLicense(): Barcode.DriverLicense? = null
        override fun getEmail(): Barcode.Email? = null
        override fun getGeoPoint(): Barcode.GeoPoint? = null
        override fun getPhone(): Barcode.Phone? = null
        override fun getSms(): Barcode.Sms? = null
        override fun getUrl(): Barcode.UrlBookmark? = null
        override fun getWifi(): Barcode.WiFi? = null
        override fun getDisplayValue(): String? = text
        override fun getRawValue(): String? = text
        override fun getRawBytes(): ByteArray? = rawBytes
        override fun getCornerPoints(): Array<Point>? = null
    })

    private class ReticleGraphic(overlay: GraphicOverlay) : GraphicOverlay.Graphic(overlay) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(overlay.context, R.color.barcode_reticle_stroke)
            strokeWidth = overlay.resources.getDimension(R.dimen.barcode_reticle_stroke_width)
        }
        private val cornerRadius = overlay.resources.getDimension(R.dimen.barcode_reticle_corner_radius)

        // The reticle box is read again on every draw, so it follows the overlay's current size.
        override fun draw(canvas: Canvas) {
            canvas.drawRoundRect(ScanPreferencesUtils.getBarcodeReticleBox(overlay), cornerRadius, cornerRadius, paint)
        }
    }

    private companion object {
        val FORMATS = mapOf(
            BarcodeFormat.AZTEC to Barcode.FORMAT_AZTEC,
            BarcodeFormat.CODABAR to Barcode.FORMAT_CODABAR,
            BarcodeFormat.CODE_39 to Barcode.FORMAT_CODE_39,
            BarcodeFormat.CODE_93 to Barcode.FORMAT_CODE_93,
            BarcodeFormat.CODE_128 to Barcode.FORMAT_CODE_128,
            BarcodeFormat.DATA_MATRIX to Barcode.FORMAT_DATA_MATRIX,
            BarcodeFormat.EAN_8 to Barcode.FORMAT_EAN_8,
            BarcodeFormat.EAN_13 to Barcode.FORMAT_EAN_13,
            BarcodeFormat.ITF to Barcode.FORMAT_ITF,
            BarcodeFormat.PDF_417 to Barcode.FORMAT_PDF417,
            BarcodeFormat.QR_CODE to Barcode.FORMAT_QR_CODE,
            BarcodeFormat.UPC_A to Barcode.FORMAT_UPC_A,
            BarcodeFormat.UPC_E to Barcode.FORMAT_UPC_E
        )
    }
}
