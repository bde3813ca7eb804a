/*
 * Reacts to the selected locale, and does nothing when it is null. For a non-null locale it
 * enables the confirm button with a listener bound to that locale. It then animates the layout
 * change and switches the activity's texts to resources for that locale, keeping those resources
 * on the activity.
 */
package com.velvinor.partner.boarding

import android.transition.AutoTransition
import android.transition.TransitionManager
import androidx.lifecycle.Observer
import java.util.Locale

class LanguagesActivityLocaleObserver(private val activity: LanguagesActivity) :
    Observer<Locale?> {

    override fun onChanged(locale: Locale?) {
        locale?.let {
            activity.binding.confirmButton.isEnabled = true
            activity.binding.confirmButton.setOnClickListener(
                LanguagesActivityConfirmClickListener(
                    activity,
                    locale
                )
            )

            TransitionManager.beginDelayedTransition(
                activity.binding.rootView,
                AutoTransition().apply {
                    // The children of the language list are excluded, so the transition does not
                    // animate them.
                    excludeChildren((activity.binding.languages), true)
                }
            )

            val resources = activity.getLocalizedResources(locale)
            activity.updateUiLanguage(resources)
            activity.localizedResources = resources
        }
    }

}
