/*
 * Holds only the string resource id used as the display name.
 */
package com.velvinor.partner.shop_inventory.ui

import androidx.annotation.StringRes

internal data class DukaanSubProductCategoryPresenter(
    @StringRes val nameRes: Int
)
