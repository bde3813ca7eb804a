/*
 * Supplies the inflater for a progress row from the parent's context, so inflated views pick up
 * that context's theme.
 */
package com.velvinor.partner.cart.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

object CartProgressItemInflater : (@JvmSuppressWildcards ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
