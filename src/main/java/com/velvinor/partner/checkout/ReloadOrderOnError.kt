/*
 * Error action that hides the error layout, then asks the view model to load the order again.
 */
package com.velvinor.partner.checkout

import com.velvinor.partner.error.ErrorLayout

class ReloadOrderOnError(
	private val fragment: ConfirmationFragment
) : Function1<ErrorLayout, Unit> {
	override fun invoke(errorLayout: ErrorLayout) {
		errorLayout.dismiss()
		fragment.viewModel.loadOrder()
	}
}
