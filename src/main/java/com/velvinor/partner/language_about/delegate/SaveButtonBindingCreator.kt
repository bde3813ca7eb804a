/*
 * Inflates the save button layout without attaching it to the parent and wraps the root view in
 * its binding.
 */
package com.velvinor.partner.language_about.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import com.ocd.salesbee.R
import com.velvinor.partner.language_about.databinding.LanguageAboutSaveButtonBinding

object SaveButtonBindingCreator : Function2<LayoutInflater, ViewGroup, LanguageAboutSaveButtonBinding> {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): LanguageAboutSaveButtonBinding {
        val view = layoutInflater.inflate(R.layout.language_about_save_button, parent, false)
        // The layout root must itself be a MaterialButton. If it is wrapped in another view, this
        // cast throws ClassCastException.
        val binding = LanguageAboutSaveButtonBinding(view as MaterialButton)
        return binding
    }
}
