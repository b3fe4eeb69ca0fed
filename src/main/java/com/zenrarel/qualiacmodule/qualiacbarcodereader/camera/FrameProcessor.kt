/*
 * Contract for frame consumers: each frame comes with its size and rotation, and with the overlay
 * on which results are drawn.
 */
package com.zenrarel.qualiacmodule.qualiacbarcodereader.camera

import java.nio.ByteBuffer

/** Size of a preview frame and the clockwise rotation that makes it upright on the display. */
class FrameMetadata(val width: Int, val height: Int, val rotation: Int)

/** Receives the NV21 preview frames of a [CameraSource] on its processing thread. */
interface FrameProcessor {
    fun process(data: ByteBuffer, frameMetadata: FrameMetadata, graphicOverlay: GraphicOverlay)

    fun stop()
}
