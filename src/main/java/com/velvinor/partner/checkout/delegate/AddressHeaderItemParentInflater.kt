/*
 * Returns a LayoutInflater built from the parent view's context, typed as Any.
 */
package com.velvinor.partner.checkout.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

object AddressHeaderItemParentInflater : (ViewGroup) -> Any {
    override fun invoke(parent: ViewGroup): Any {
        return LayoutInflater.from(parent.context)
    }

}
