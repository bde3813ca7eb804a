/*
 * Supplies a row's LayoutInflater from its parent's context, so inflated views pick up that
 * context's theme.
 */
package com.velvinor.partner.cart.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

internal object CartProductViewBindingInflater :
    (ViewGroup) -> LayoutInflater by { parent: ViewGroup ->
        LayoutInflater.from(parent.context)
    }
