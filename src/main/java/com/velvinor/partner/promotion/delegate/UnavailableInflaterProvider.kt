/*
 * Returns a LayoutInflater built from the context of the parent, which must be a ViewGroup.
 */
package com.velvinor.partner.promotion.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

class UnavailableInflaterProvider : (Any) -> Any {
    override fun invoke(parent: Any): Any = LayoutInflater.from((parent as ViewGroup).context)
}
