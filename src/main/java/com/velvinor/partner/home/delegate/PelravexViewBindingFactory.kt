/*
 * Singleton function that inflates the Pelravex banner binding with attachToParent false, because
 * RecyclerView adds item views itself.
 */
package com.velvinor.partner.home.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.pelravex.databinding.PelravexViewBinding

object PelravexViewBindingFactory : (LayoutInflater, ViewGroup) -> PelravexViewBinding by(
    { layoutInflater, parent ->
        PelravexViewBinding.inflate(layoutInflater, parent, false)
    }
)
