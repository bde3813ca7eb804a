/*
 * Binds an error row: on each bind it picks the error layout's sign-in, retry or fatal
 * presentation from the item's failure type. It routes that presentation's button back to the
 * constructor callback along with the type.
 */
package com.velvinor.partner.checkout.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.checkout.model.AddressErrorItem
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.databinding.ErrorLayoutBinding

class AddressErrorItemHolderBinder(
    private val onErrorButtonClicked: (type: FailureType) -> Unit
) : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {
    override fun invoke(viewHolder: AdapterDelegateViewBindingViewHolder<*, *>) {
        // Unchecked cast; the delegate must pair AddressErrorItem with ErrorLayoutBinding.
        val holder = viewHolder as AdapterDelegateViewBindingViewHolder<AddressErrorItem, ErrorLayoutBinding>
        holder.bind {
            with(holder.binding.root) {
                // Each button lambda reads holder.item when tapped, so the callback gets the
                // failure type of the item bound at click time.
                when (holder.item.failureType) {
                    FailureType.FORBIDDEN -> showForSignIn {
                        onErrorButtonClicked.invoke(holder.item.failureType)
                    }
                    FailureType.RETRY -> showForRetry {
                        onErrorButtonClicked.invoke(holder.item.failureType)
                    }
                    FailureType.FATAL -> showForFatalError {
                        onErrorButtonClicked.invoke(holder.item.failureType)
                    }
                }
            }
        }
    }
}
