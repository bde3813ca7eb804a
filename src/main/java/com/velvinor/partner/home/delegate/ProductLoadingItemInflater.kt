package com.velvinor.partner.home.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

internal object ProductLoadingItemInflater : (ViewGroup) -> Any? {

    override fun invoke(parent: ViewGroup): Any? {
        // Supplies a LayoutInflater built from the parent's context for placeholder bindings.
        return LayoutInflater.from(parent.context)
    }
}
