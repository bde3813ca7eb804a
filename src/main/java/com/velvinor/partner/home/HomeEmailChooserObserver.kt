/*
 * Opens a system chooser for a mailto link to the given address once the view model's mail body
 * arrives, and calls the fragment's fallback when no app can handle it.
 */
package com.velvinor.partner.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.Observer

import com.ocd.salesbee.R

class HomeEmailChooserObserver(private val fragment: HomeFragment, private val emailId: String) : Observer<String?> {

    override fun onChanged(mailBody: String?) {
        // Dropping every mailBody observer tied to the view lifecycle makes this run once per
        // registration, so later body updates open no further chooser.
        fragment.homeViewModel.mailBody.removeObservers(fragment.viewLifecycleOwner)
        val context = fragment.requireContext()
        val title = fragment.getString(R.string.send_email_chooser_title)
        val onNoApplication: () -> Unit = { fragment.noApplicationFoundAction() }
        try {
            val uri = "mailto:${emailId}?body=${Uri.encode(mailBody)}"
            val selectorIntent = Intent(Intent.ACTION_VIEW)
            selectorIntent.data = Uri.parse(uri)

            context.startActivity(
                Intent.createChooser(
                    selectorIntent,
                    title
                )
            )
        } catch (_: ActivityNotFoundException) {
            onNoApplication.invoke()
        }
    }

}
