/*
 * Handles a picked image. A null result is ignored. Otherwise pickShopImageType must already be
 * set, as by the shop-front click, or an IllegalArgumentException is thrown. With a URI, the
 * upload button is disabled while the view model stores the image, and a missing URI shows an
 * error toast.
 */
package com.velvinor.partner.shop

import androidx.activity.result.ActivityResultCallback
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.ocd.salesbee.R
import com.velvinor.partner.image_picker.PickImageResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class UploadPhotoFragmentImageResultCallback(private val fragment: UploadPhotoFragment) :
    ActivityResultCallback<Any?> {
    override fun onActivityResult(`t`: Any?) {
        val imageResult = `t` as PickImageResult?
        if (imageResult != null) {
            // The local copy keeps the type the coroutine uses, even after the field is cleared
            // below.
            val imageType = fragment.pickShopImageType
            if (imageType == null) {
                throw IllegalArgumentException("No image type defined.")
            } else {
                if (imageResult.imageUri != null) {
                    val exceptionHandler =
                        StoreAndSetShopImageExceptionHandler(fragment)
                    fragment.binding.uploadPhoto.isEnabled = false
                    fragment.binding.progressBar.isVisible = true
                    // If storeAndSetShopImage throws, the two lines that restore the button and
                    // bar are skipped, and the exception goes to exceptionHandler.
                    fragment.lifecycleScope.launch(Dispatchers.Main + exceptionHandler) {
                        fragment.viewModel.storeAndSetShopImage(imageType, imageResult)
                        fragment.binding.uploadPhoto.isEnabled = true
                        fragment.binding.progressBar.isVisible = false
                    }
                } else {
                    fragment.showToast(R.string.error_store_image)
                }

                // Cleared on both the URI and no-URI paths, so the next pick must set its type
                // again.
                fragment.pickShopImageType = null
            }
        }
    }
}
