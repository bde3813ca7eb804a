package `in`.torvenor.sdk.kyc.mlkit

import androidx.camera.core.ImageProxy
import com.google.mlkit.common.MlKitException

/** Runs a detector over the camera's analysis frames. */
interface VisionImageProcessor {

    /** Processes one frame and closes it when done. */
    @Throws(MlKitException::class)
    fun processImageProxy(image: ImageProxy, graphicOverlay: GraphicOverlay)

    /** Stops processing and releases the detector. */
    fun stop()
}
