/*
 * Binds the list's heading row. It fills the welcome and choose-language texts from resources for
 * the item's locale, or from the view's own resources when no locale is set.
 */
package com.velvinor.partner.boarding.delegate

import android.content.res.Resources
import android.transition.TransitionManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.partner.boarding.databinding.LanguageHeadItemBinding
import com.velvinor.partner.boarding.model.LanguageHeadItem
import java.util.Locale

class HeadItemBinder(
    private val provideLocalizedResource: (Locale) -> Resources
) : (AdapterDelegateViewBindingViewHolder<LanguageHeadItem, LanguageHeadItemBinding>) -> Unit {
    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<LanguageHeadItem, LanguageHeadItemBinding>
    ) {
        // A delayed transition starts only when the row's direct parent is a RecyclerView, so the
        // text change animates. With any other parent, the bind runs without a transition.
        holder.bind {
            (holder.binding.rootView.parent as? RecyclerView)?.also { recyclerView ->
                TransitionManager.beginDelayedTransition(recyclerView)
            }

            // With a null locale, the context's resources are used. Otherwise the injected
            // provider supplies resources for that locale, so both texts appear in that language.
            val resources = when (val locale = holder.item.locale) {
                null -> holder.context.resources
                else -> provideLocalizedResource(locale)
            }
            holder.binding.head.text = resources.getString(R.string.boarding_welcome)
            holder.binding.bottomOverline.text =
                resources.getString(R.string.boarding_choose_language)
        }
    }
}
