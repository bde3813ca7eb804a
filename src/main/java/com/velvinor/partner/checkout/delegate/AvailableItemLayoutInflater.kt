/*
 * Takes the inflater from the parent's context, so inflated rows use that context's theme.
 */
package com.velvinor.partner.checkout.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

object AvailableItemLayoutInflater
  : Function1<ViewGroup, LayoutInflater> {
  override fun invoke(parent: ViewGroup): LayoutInflater {
    return LayoutInflater.from(parent.context)
  }
}
