/*
 * Reports whether the device declares a rear-facing camera, through the package manager.
 */
package com.zenrarel.qualiacmodule.utils.ui

import android.content.pm.PackageManager

object FeatureUtils {
    fun hasCameraFeature(pm: PackageManager): Boolean = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)
}
