/*
 * Error action that ignores the error layout and pops the top destination off the main navigation
 * back stack.
 */
package com.velvinor.partner.checkout

import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

class PopBackStackOnError(
	private val fragment: ConfirmationFragment
) : Function1<ErrorLayout, Unit> {
	override fun invoke(errorLayout: ErrorLayout) {
		fragment.findMainNavController().popBackStack()
	}
}
