/*
 * Handles the image picker result. A null result is ignored. A result with no image URI shows an
 * error toast. Otherwise loading is shown and storeAndSetUserProfileImage runs in a coroutine on
 * the main dispatcher within the fragment's lifecycle scope.
 */
package com.velvinor.partner.profile

import com.velvinor.lib_ui.utils.showToast

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.ocd.salesbee.R
import com.velvinor.partner.image_picker.PickImageResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditProfileImagePickCallback(
    private val fragment: EditProfileFragment
) : ActivityResultCallback<PickImageResult> {
    override fun onActivityResult(result: PickImageResult?) {
        if (result != null) {
            if (result.imageUri != null) {
                // Uncaught exceptions from the launched coroutine go to this handler.
                val exceptionHandler = StoreAndSetUserProfileImageExceptionHandler(fragment)
                fragment.showLoading()
                // lifecycleScope cancels the job if the fragment is destroyed.
                fragment.lifecycleScope.launch(Dispatchers.Main + exceptionHandler) {
                    fragment.storeAndSetUserProfileImage(result)
                }
            } else {
                fragment.showToast(R.string.error_store_image)
            }
        }
    }
}
