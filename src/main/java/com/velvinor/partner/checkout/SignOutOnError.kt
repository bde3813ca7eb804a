/*
 * Error action that signs the user out through the injected navigation; requireActivity throws if
 * the fragment is detached.
 */
package com.velvinor.partner.checkout

import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

class SignOutOnError(
	private val fragment: ConfirmationFragment
) : Function1<ErrorLayout, Unit> {
	override fun invoke(errorLayout: ErrorLayout) {
		fragment.navigation.signOut(fragment.requireActivity(), fragment.findMainNavController())
	}
}
