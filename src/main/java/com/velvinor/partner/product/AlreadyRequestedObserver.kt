/*
 * Shows the already-requested notice on the product screen once a successful Boolean resource
 * reports true, and never hides it again.
 */
package com.velvinor.partner.product

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

internal class AlreadyRequestedObserver(
    private val fragment: ProductDetailsFragment
) : Observer<Any> {

    override fun onChanged(t: Any?) {
        val resource = t as Resource<Boolean>?
        if (resource is Success) {
            val alreadyRequested = resource.data
            // False, loading, failure and null values all leave the notice's visibility untouched.
            if (alreadyRequested) {
                fragment.binding.alreadyRequested.rootView.isVisible = true
            }
        }
    }
}
