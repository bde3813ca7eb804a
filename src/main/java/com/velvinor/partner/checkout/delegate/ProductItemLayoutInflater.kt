/*
 * Gives product item rows an inflater from the parent's context, so the parent's theme applies.
 */
package com.velvinor.partner.checkout.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

object ProductItemLayoutInflater: (ViewGroup) -> LayoutInflater {

        override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)

}
