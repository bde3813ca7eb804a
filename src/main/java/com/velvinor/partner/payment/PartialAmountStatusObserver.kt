/*
 * Switches the partial amount screen between its progress bar and its scrolling content as a
 * request loads and succeeds; null is ignored.
 */
package com.velvinor.partner.payment

import android.view.View
import androidx.lifecycle.Observer
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class PartialAmountStatusObserver(
        private val fragment: PartialAmountFragment
) : Observer<Resource<*>?> {

    override fun onChanged(resource: Resource<*>?) {
        when (resource) {
            null -> {}
            is Success<*> -> {
                fragment.binding.progressBar.visibility = View.GONE
                fragment.binding.scrollContent.visibility = View.VISIBLE
            }
            is Loading<*> -> {
                fragment.binding.progressBar.visibility = View.VISIBLE
                fragment.binding.scrollContent.visibility = View.GONE
            }
            is Failure -> {
                // A Failure leaves both views as they were and only shows the error, so after
                // Loading the progress bar stays visible.
                fragment.showError(resource.failureType)
            }
        }
    }
}
