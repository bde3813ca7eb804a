/*
 * Click listener that closes the given more-menu bottom sheet on any click.
 */
package com.velvinor.partner.home

import android.view.View

internal class MoreMenuCloseClickListener(private val sheet: MoreMenuBottomSheet) : View.OnClickListener {

	override fun onClick(view: View?) {
		this.sheet.close()
	}
}
