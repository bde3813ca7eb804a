/*
 * Returns an inflater from the parent's context for the order summary error rows.
 */
package com.velvinor.partner.checkout.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

object ErrorItemDefaultInflater
  : Function1<ViewGroup, LayoutInflater> {
  override fun invoke(parent: ViewGroup): LayoutInflater {
    return LayoutInflater.from(parent.context)
  }
}
