/*
 * Records SHOP_FRONT as the pending image type before asking for camera permission, because the
 * image result callback later reads that type.
 */
package com.velvinor.partner.shop

import android.Manifest.permission
import android.view.View
import com.velvinor.partner.domain.Shop

class UploadPhotoFragmentShopFrontClickListener(private val fragment: UploadPhotoFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.pickShopImageType = Shop.Image.Type.SHOP_FRONT
        fragment.cameraPermissionContract.launch(permission.CAMERA)
    }
}
