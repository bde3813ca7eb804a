package com.velvinor.partner.shop

import com.velvinor.partner.error.ErrorLayout

/**
 * Pops the main navigation controller, not this fragment's own controller.
 */
class PopBackAction(private val fragment: DetailedAddressFragment) : (ErrorLayout) -> Unit {
    override fun invoke(errorLayout: ErrorLayout) {
        fragment.findMainNavController().popBackStack()
    }
}
