/*
 * Binds a Pelravex banner row. On every bind it gives the root view the button callback, the
 * item's model and its loading flag, then adds 16 side and 8 vertical margins once per view.
 */
package com.velvinor.partner.home.delegate

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.lib_ui.utils.getDp
import com.velvinor.partner.pelravex.databinding.PelravexViewBinding
import com.velvinor.partner.pelravex.model.PelravexBannerAction
import com.velvinor.partner.home.model.HomePelraVexItem

class PelravexBindAction(
    private val viewHolder: AdapterDelegateViewBindingViewHolder<HomePelraVexItem, PelravexViewBinding>,
    private val onPelravexButtonClicked: (PelravexBannerAction) -> Unit,
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        viewHolder.binding.rootView.onButtonClicked = onPelravexButtonClicked
        viewHolder.binding.rootView.bind(viewHolder.item.pelraVexModel, viewHolder.item.isLoading)
        // Changing this same params object and assigning it back below makes the view request a
        // new layout.
        val layoutParams = viewHolder.binding.rootView.layoutParams

        // Margins are applied only once, on the first bind
        (layoutParams as? RecyclerView.LayoutParams)?.let {
            // A left margin of zero marks margins as unset, so a recycled view skips this block;
            // if the params are not RecyclerView.LayoutParams, no margins are added.
            if (it.leftMargin == 0) {
                val side = 16.getDp()
                val verticalSide = 8.getDp()
                it.leftMargin = side
                it.rightMargin = side
                it.topMargin = verticalSide
                it.bottomMargin = verticalSide
                viewHolder.binding.rootView.layoutParams = it
            }
        }
    }
}
