/*
 * Pairs a preview size with an optional picture size. The secondary constructor copies
 * android.hardware.Camera sizes into Size values and keeps a null picture null.
 */
@file:Suppress("DEPRECATION")

package com.zenrarel.qualiacmodule.qualiacbarcodereader.camera

import android.hardware.Camera
import com.google.android.gms.common.images.Size

/** A preview size and the picture size of the same aspect ratio chosen with it (null when none matches). */
class CameraSizePair(val preview: Size, val picture: Size?) {
    constructor(previewSize: Camera.Size, pictureSize: Camera.Size?) :
            this(Size(previewSize.width, previewSize.height), pictureSize?.let { Size(it.width, it.height) })
}
