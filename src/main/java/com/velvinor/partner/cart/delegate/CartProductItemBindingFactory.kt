/*
 * Inflates a CartProductItemBinding for the given inflater and parent. It passes false because the
 * RecyclerView, not the inflation call, attaches the row to its parent.
 */
package com.velvinor.partner.cart.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.cart.databinding.CartProductItemBinding

internal object CartProductItemBindingFactory :
    (LayoutInflater, ViewGroup) -> CartProductItemBinding by { layoutInflater: LayoutInflater, parent: ViewGroup ->
        CartProductItemBinding.inflate(layoutInflater, parent, false)
    }
