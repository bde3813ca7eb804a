/*
 * Coil image listener for the list card. It whitens the card's image backdrop on success and turns
 * it grey on error. Start and cancel leave the color unchanged.
 */
package com.velvinor.partner.shop_inventory.ui

import androidx.core.content.ContextCompat
import coil.request.ImageRequest
import coil.request.ErrorResult
import coil.request.SuccessResult
import com.ocd.salesbee.R

internal class ProductCardListItemImageListener(private val view: ProductCardListItemView) :
    ImageRequest.Listener {

    override fun onStart(request: ImageRequest) {

    }

    /**
     * Changes the fill of the list card's shared drawable, so the productImage view, which uses it
     * as background, updates.
     */
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        view.imageBackground.fillColor = ContextCompat.getColorStateList(view.context, R.color.white)
    }

    override fun onCancel(request: ImageRequest) {

    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        view.imageBackground.fillColor = ContextCompat.getColorStateList(view.context, R.color.neutrals_grey_200)
    }
}
