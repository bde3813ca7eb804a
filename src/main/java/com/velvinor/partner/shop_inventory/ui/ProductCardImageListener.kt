/*
 * Recolors a product card's image background by load result: a light grey fill on error, a white
 * fill on success, and nothing on start or cancel.
 */
package com.velvinor.partner.shop_inventory.ui

import androidx.core.content.ContextCompat
import coil.request.ImageRequest
import coil.request.ErrorResult
import coil.request.SuccessResult
import com.ocd.salesbee.R

internal class ProductCardImageListener(private val card: ProductCardStockItemView) :
    ImageRequest.Listener {
    override fun onCancel(request: ImageRequest) = Unit

    override fun onError(request: ImageRequest, result: ErrorResult) {
        card.imageBackground.fillColor =
            ContextCompat.getColorStateList(card.context, R.color.neutrals_grey_200)
    }

    /**
     * White matches the fill ProductCardStockItemView starts with, so a success after an earlier
     * error restores the initial look.
     */
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        card.imageBackground.fillColor =
            ContextCompat.getColorStateList(card.context, R.color.white)
    }

    override fun onStart(request: ImageRequest) = Unit
}
