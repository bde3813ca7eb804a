/*
 * Runnable that hides the given sheet by setting its visibility to GONE.
 */
package com.velvinor.partner.home

import android.view.View

internal class MoreMenuHideRunnable(private val sheet: MoreMenuBottomSheet) : Runnable {

	override fun run() {
		this.sheet.visibility = View.GONE
	}
}
