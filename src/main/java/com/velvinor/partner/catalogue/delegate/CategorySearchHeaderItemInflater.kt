/*
 * Returns a LayoutInflater built from the parent view's context, for inflating the category search
 * header row.
 */
package com.velvinor.partner.catalogue.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

internal object CategorySearchHeaderItemInflater : (ViewGroup) -> LayoutInflater {

	override fun invoke(parent: ViewGroup): LayoutInflater {
		return LayoutInflater.from(parent.context)
	}
}
