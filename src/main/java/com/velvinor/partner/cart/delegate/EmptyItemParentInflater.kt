/*
 * Gets a LayoutInflater from the context of the parent view.
 */
package com.velvinor.partner.cart.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

internal object EmptyItemParentInflater : (ViewGroup) -> LayoutInflater by { parent ->
    LayoutInflater.from(parent.context)
}
