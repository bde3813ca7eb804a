package `in`.torvenor.sdk.kyc.mlkit

import android.graphics.Bitmap
import android.graphics.Canvas

/**
 * Draw the camera image on the screen. Draws a bitmap.
 */
class CameraImageGraphic(overlay: GraphicOverlay?, @JvmField var bitmap: Bitmap) : GraphicOverlay.Graphic(overlay) {
    override fun draw(canvas: Canvas?) {
        // Throws if canvas is null; a null Paint draws with default settings.
        canvas!!.drawBitmap(bitmap, overlay.transformationMatrix, null)
    }
}
