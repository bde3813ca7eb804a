/*
 * Inflates the error row's binding into the given parent without attaching it, since the list adds
 * item views itself.
 */
package com.velvinor.partner.checkout.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.velvinor.partner.error.databinding.ErrorLayoutBinding

@Suppress("unused")
internal val ErrorItemInflater = { layoutInflater: LayoutInflater, parent: ViewGroup ->
    ErrorLayoutBinding.inflate(
        layoutInflater,
        parent,
        false
    )
}
