/*
 * Reads and writes scanner settings kept in the app's shared preferences: a stored camera size
 * pair, the reticle width percentage, the scan-zone collapse flag and the automatic-scan flag. The
 * reticle box and the expand/collapse icon both read the same collapse flag, so toggling it
 * changes both on their next call.
 */
package com.zenrarel.qualiacmodule.qualiacbarcodereader

import android.content.Context
import android.graphics.RectF

import com.google.android.gms.common.images.Size
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.manager.ZenrarelSharedPreferencesManager
import com.zenrarel.qualiacmodule.qualiacbarcodereader.camera.CameraSizePair
import com.zenrarel.qualiacmodule.qualiacbarcodereader.camera.GraphicOverlay

object ScanPreferencesUtils {
    fun getUserSpecifiedPreviewSize(context: Context): CameraSizePair? {
        // Any failure, including a missing key hitting the !! or an unparsable size string, yields
        // null rather than a throw.
        return try {
            val previewSizePrefKey = "KEY_SHARED_PREFERENCES_CAMERA_PREVIEW_SIZE"
            val pictureSizePrefKey = "KEY_SHARED_PREFERENCES_CAMERA_PICTURE_SIZE"
            val sharedPreferences = ZenrarelSharedPreferencesManager.getInstance(context)
            val previewSize = Size.parseSize(sharedPreferences.getString(previewSizePrefKey, null)!!)
            val pictureSize = Size.parseSize(sharedPreferences.getString(pictureSizePrefKey, null)!!)
            CameraSizePair(previewSize, pictureSize)
        } catch (e: Exception) {
            null
        }
    }

    // Centered box: width is a stored percentage of the overlay, height depends on the collapse state
    fun getBarcodeReticleBox(overlay: GraphicOverlay): RectF {
        val context: Context = overlay.context
        val overlayWidth: Float = overlay.width.toFloat()
        val overlayHeight: Float = overlay.height.toFloat()
        // Example: a 1000 px wide overlay with the default 80 gives a box 800 px wide.
        val boxWidth = overlayWidth * getIntPref(
            context,
            "KEY_SHARED_PREFERENCES_BARCODE_RECTANGLE_WIDTH", 80) / 100
        // Collapsed uses 15% of the overlay height and expanded uses 35%, so a 2000 px tall
        // overlay gives 300 or 700 px.
        val boxHeight = overlayHeight * (if (isScanZoneCollapse(context)) {
            15
        } else {
            35
        }) / 100
        val cx = overlayWidth / 2
        val cy = overlayHeight / 2
        // The box is centred on the overlay midpoint, so it stays symmetric on both axes.
        return RectF(cx - boxWidth / 2, cy - boxHeight / 2, cx + boxWidth / 2, cy + boxHeight / 2)
    }

    private fun getIntPref(context: Context, prefKeyId: String, defaultValue: Int): Int {
        return ZenrarelSharedPreferencesManager.getInstance(context)
            .getInt(prefKeyId, defaultValue)
    }

    /**
     * The icon shows the action a tap would perform: expand when collapsed, collapse when
     * expanded.
     */
    fun getExpandOrReduceScanZoneIcon(context: Context) = if (isScanZoneCollapse(context)) {
        R.drawable.ic_arrow_expand
    } else {
        R.drawable.ic_arrow_collapse
    }

    fun isScanZoneCollapse(context: Context): Boolean {
        return ZenrarelSharedPreferencesManager.getInstance(context)
            .getBoolean("KEY_SHARED_PREFERENCES_BARCODE_RECTANGLE_COLLAPSE")
    }

    fun reverseScanZoneExpandOrCollapsePreference(context: Context) {
        ZenrarelSharedPreferencesManager.getInstance(context)
            .put("KEY_SHARED_PREFERENCES_BARCODE_RECTANGLE_COLLAPSE", !isScanZoneCollapse(context))
    }

    fun isAutomaticScan(context: Context): Boolean {
        return ZenrarelSharedPreferencesManager.getInstance(context)
            .getBoolean("KEY_SHARED_PREFERENCES_BARCODE_AUTOMATIC_SCAN", true)
    }

    fun setAutomaticScanPreference(context: Context, automaticScan: Boolean) {
        ZenrarelSharedPreferencesManager.getInstance(context)
            .put("KEY_SHARED_PREFERENCES_BARCODE_AUTOMATIC_SCAN", automaticScan)
    }
}
