/*
 * Inflates the header layout without attaching it to the parent and wraps the view in its binding.
 */
package com.velvinor.partner.language_about.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.ocd.salesbee.R
import com.velvinor.partner.language_about.databinding.LanguageAboutHeadBinding

object LanguageHeadItemBindingCreator : Function2<LayoutInflater, ViewGroup, LanguageAboutHeadBinding> {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): LanguageAboutHeadBinding {
        val view = layoutInflater.inflate(R.layout.language_about_head, parent, false)
        // The cast expects the layout's root to be a TextView. Any other root throws
        // ClassCastException here.
        val binding = LanguageAboutHeadBinding(view as TextView)
        return binding
    }
}
