/*
 * Gives each Pelravex banner view holder a PelravexBindAction as its bind block, so later adapter
 * binds run that action. The banner-button callback is passed through unchanged to every action.
 */
package com.velvinor.partner.home.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.pelravex.databinding.PelravexViewBinding
import com.velvinor.partner.pelravex.model.PelravexBannerAction
import com.velvinor.partner.home.model.HomePelraVexItem

class PelravexBinder(
    private val onPelravexButtonClicked: (PelravexBannerAction) -> Unit
) : (AdapterDelegateViewBindingViewHolder<HomePelraVexItem, PelravexViewBinding>) -> Unit {
    override fun invoke(
        delegateViewBindingHolder: AdapterDelegateViewBindingViewHolder<HomePelraVexItem, PelravexViewBinding>
    ) {
        // The action keeps the holder and reads its item only when it runs, so rebinding a
        // recycled holder shows its new item.
        delegateViewBindingHolder.bind(
            PelravexBindAction(
                viewHolder = delegateViewBindingHolder,
                onPelravexButtonClicked=onPelravexButtonClicked
            )
        )
    }
}
