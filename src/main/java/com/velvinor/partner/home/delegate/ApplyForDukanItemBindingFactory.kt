/*
 * Singleton function that inflates the apply-for-Dukan row binding with attachToParent false,
 * because RecyclerView adds item views to the parent itself.
 */
package com.velvinor.partner.home.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.home.databinding.HomeApplyForDukanItemBinding

object ApplyForDukanItemBindingFactory : (LayoutInflater, ViewGroup) -> HomeApplyForDukanItemBinding by(
    { layoutInflater, parent ->
        HomeApplyForDukanItemBinding.inflate(layoutInflater, parent, false)
    }
)
