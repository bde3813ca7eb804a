/*
 * Once the activity result arrives, whatever its value, it launches the fragment's image picker.
 * If no installed app can handle the pick, it shows a toast instead.
 */
package com.velvinor.partner.profile

import com.velvinor.lib_ui.utils.showToast

import android.content.ActivityNotFoundException
import androidx.activity.result.ActivityResultCallback
import com.ocd.salesbee.R

class ImagePickResultCallback(
    private val fragment: EditProfileFragment
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean?) {
        try {
            fragment.pickImageContract.launch(Unit)
        } catch (e: ActivityNotFoundException) {
            fragment.showToast(R.string.error_no_application_found)
        }
    }
}
