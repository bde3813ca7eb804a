package `in`.torvenor.sdk.kyc.mlkit

import android.content.Context
import android.util.Size
import android.preference.PreferenceManager
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.ocd.salesbee.R

/** The camera screens' detector settings, kept in the app's default preferences. */
@Suppress("DEPRECATION")
object PreferenceUtils {

    /** Stores whether the live viewport (the liveness checks) is on; null leaves it off. */
    @JvmStatic
    fun setCameraLiveViewportEnabled(context: Context, enabled: Boolean?, prefKeyId: Int) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean(context.getString(prefKeyId), enabled == true).apply()
    }

    private fun isCameraLiveViewportEnabled(context: Context): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean(context.getString(R.string.pref_key_camera_live_viewport), false)

    /**
     * Fast detection for a live preview; [classificationMode] (CLASSIFICATION_MODE_ALL for the
     * smile and eye checks) as the screen asks, none when null.
     */
    @JvmStatic
    fun getFaceDetectorOptionsForLivePreview(context: Context, classificationMode: Int?): FaceDetectorOptions =
        FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
            .setClassificationMode(classificationMode ?: FaceDetectorOptions.CLASSIFICATION_MODE_NONE)
            .build()

    /**
     * The analysis frame size: small frames (480x640) while the live viewport runs its checks on
     * every frame, CameraX's default (null) otherwise.
     */
    @JvmStatic
    fun getCameraXTargetAnalysisSize(context: Context): Size? =
        if (isCameraLiveViewportEnabled(context)) Size(480, 640) else null
}
