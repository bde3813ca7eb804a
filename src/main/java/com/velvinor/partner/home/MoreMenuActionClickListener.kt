/*
 * Click listener that runs the given function, whichever view was clicked.
 */
package com.velvinor.partner.home

import android.view.View

internal class MoreMenuActionClickListener(private val function: () -> Unit) : View.OnClickListener {

	override fun onClick(view: View?) {
		this.function.invoke()
	}
}
