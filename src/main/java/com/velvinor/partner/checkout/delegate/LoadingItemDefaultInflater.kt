/*
 * Returns a LayoutInflater taken from the parent view's context.
 */
package com.velvinor.partner.checkout.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

@Suppress("unused")
internal val LoadingItemDefaultInflater = { parent: ViewGroup ->
    LayoutInflater.from(parent.context)

}
