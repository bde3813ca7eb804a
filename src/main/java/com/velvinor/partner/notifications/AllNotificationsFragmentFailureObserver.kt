/*
 * Shows errors on the fragment from each emitted resource: a failure shows its own failure type,
 * and a success whose payload is false shows a fatal error.
 */
package com.velvinor.partner.notifications

import androidx.lifecycle.Observer
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

internal class AllNotificationsFragmentFailureObserver constructor(private val fragment: AllNotificationsFragment) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        (t as Resource<*>).let {
            // A Success here must carry a Boolean; true shows nothing, and Loading or other states
            // fall through silently.
            when (it) {
                is Failure -> fragment.showError(it.failureType)
                is Success -> if (!(it.data as Boolean)) fragment.showError(FailureType.FATAL)
                else -> {
                    // NOOP
                }
            }
        }
    }
}
