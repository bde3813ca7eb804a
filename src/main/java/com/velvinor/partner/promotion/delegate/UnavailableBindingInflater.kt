/*
 * Inflates the error layout binding for the unavailable row. It casts the untyped arguments first
 * and does not attach the view to the parent.
 */
package com.velvinor.partner.promotion.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.error.databinding.ErrorLayoutBinding

class UnavailableBindingInflater : (Any, Any) -> Any {
    override fun invoke(
        layoutInflater: Any,
        parent: Any
    ): Any {
        return ErrorLayoutBinding.inflate(layoutInflater as LayoutInflater, parent as ViewGroup, false)
    }
}
