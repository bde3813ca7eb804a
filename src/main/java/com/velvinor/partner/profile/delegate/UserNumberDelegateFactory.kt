/*
 * Builds the two adapter delegates of the user number list with adapterDelegateViewBinding.
 * PrimaryNumberItem rows take no callbacks. AlternateNumberItem rows get a binder that carries the
 * remove and verify callbacks.
 */
package com.velvinor.partner.profile.delegate

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.velvinor.partner.profile.databinding.AlternateNumberItemBinding
import com.velvinor.partner.profile.databinding.PrimaryNumberItemBinding
import com.velvinor.partner.profile.model.AlternateNumberItem
import com.velvinor.partner.profile.model.PrimaryNumberItem
import com.velvinor.partner.profile.model.UserNumberItem

/** Delegates of the edit-profile number list: the primary number and the alternate numbers. */
internal object UserNumberDelegateFactory {

    fun createPrimaryNumberItemDelegate(): AdapterDelegate<List<UserNumberItem>> =
        adapterDelegateViewBinding<PrimaryNumberItem, UserNumberItem, PrimaryNumberItemBinding>(
            PrimaryNumberItemBindingInflater, IsPrimaryNumberItem, PrimaryNumberItemInflater, PrimaryNumberItemBinder
        )

    /**
     * The binder takes the callbacks in the reverse order of this function's parameters, verify
     * first. Their different function types keep the compiler from accepting a swap.
     */
    fun createAlternateNumberItemDelegate(
        onRemoveClicked: (Int) -> Unit,
        onVerifyClicked: (Int, String) -> Unit,
    ): AdapterDelegate<List<UserNumberItem>> =
        adapterDelegateViewBinding<AlternateNumberItem, UserNumberItem, AlternateNumberItemBinding>(
            AlternateNumberItemBindingInflater, IsAlternateNumberItem, AlternateNumberItemInflater,
            AlternateNumberItemBinder(onVerifyClicked, onRemoveClicked)
        )
}
