/*
 * Inflates the shared error layout binding for error rows with attachToRoot false, so the parent
 * only supplies layout parameters and the row is not added to it.
 */
package com.velvinor.partner.notifications.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.error.databinding.ErrorLayoutBinding

internal object ErrorItemBindingFactory :
    (@JvmSuppressWildcards LayoutInflater, @JvmSuppressWildcards ViewGroup) -> @JvmSuppressWildcards ErrorLayoutBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ErrorLayoutBinding {
        return ErrorLayoutBinding.inflate(inflater, parent, false)
    }
}
