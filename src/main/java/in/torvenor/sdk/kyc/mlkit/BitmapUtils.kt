/*
 * Copies one plane of an Android Image into a shared byte array, following the plane's row and
 * pixel strides and spacing writes by outputStride so that planes can be interleaved.
 */
package `in`.torvenor.sdk.kyc.mlkit

import android.annotation.TargetApi
import android.media.Image
import android.os.Build

/** Utils functions for bitmap conversions.  */
object BitmapUtils {
    /** Copies the bytes of an image plane into [output], one every [outputStride] positions.  */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @JvmStatic
    fun unpackPlane(
        plane: Image.Plane,
        width: Int,
        height: Int,
        output: ByteArray,
        outputOffset: Int,
        outputStride: Int
    ) {
        val buffer = plane.buffer
        buffer.rewind()
        // Ceiling division, so a final partial row still counts: limit 10 with rowStride 4 gives 3
        // rows.
        val numRows = (buffer.limit() + plane.rowStride - 1) / plane.rowStride
        if (numRows == 0) {
            return
        }
        // Subsampled planes get fewer columns: width 640, height 480 and 240 rows give 320.
        val columns = width / (height / numRows)
        var outputPos = outputOffset
        var rowStart = 0
        for (row in 0..<numRows) {
            var inputPos = rowStart
            for (col in 0..<columns) {
                output[outputPos] = buffer[inputPos]
                outputPos += outputStride
                inputPos += plane.pixelStride
            }
            rowStart += plane.rowStride
        }
    }
}
