/*
 * Holds the resource ids used to show one product category; the annotations let lint check the
 * kind of each id.
 */
package com.velvinor.partner.shop_inventory.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

internal data class DukaanProductCategoryPresenter(
    @StringRes val nameRes: Int,
    @DrawableRes val iconRes: Int,
    @DrawableRes val backgroundRes: Int
)
