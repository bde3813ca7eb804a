/*
 * Opens the image picker once the camera permission request returns. The result is not read, so a
 * denial also proceeds. A missing handler app ends in a toast instead of a crash.
 */
package com.velvinor.partner.shop

import com.velvinor.lib_ui.utils.showToast
import android.content.ActivityNotFoundException
import androidx.activity.result.ActivityResultCallback
import com.ocd.salesbee.R

internal class UploadPhotoFragmentCameraResultCallback(private val fragment: UploadPhotoFragment) :
    ActivityResultCallback<Any?> {
    override fun onActivityResult(`t`: Any?) {
        try {
            fragment.pickImageContract.launch(Unit)
        } catch (activityNotFoundException: ActivityNotFoundException) {
            fragment.showToast(R.string.error_no_application_found)
        }
    }
}
