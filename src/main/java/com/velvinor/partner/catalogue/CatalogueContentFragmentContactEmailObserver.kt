/*
 * Turns an emitted mail body into a mailto view intent for a fixed address and shows it through a
 * chooser. If no app can handle it, a fragment-specific fallback runs instead.
 */
package com.velvinor.partner.catalogue

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import com.ocd.salesbee.R

class CatalogueContentFragmentContactEmailObserver(
    private val fragment: CatalogueContentFragment,
    private val emailId: String
) : Observer<String> {
    override fun onChanged(dataSet: String) {
        // Every observer on mailBody tied to the view lifecycle is removed, this one included, so
        // one emitted body opens one chooser.
        fragment.viewModel.mailBody.removeObservers(fragment.viewLifecycleOwner)
        val context = fragment.requireContext()
        val chooserTitle = fragment.getString(R.string.send_email_chooser_title)
        val onNoApplicationFound = CatalogueContentFragmentContactEmailFallback(fragment)
        try {
            // Only the body is percent-encoded; emailId is joined into the URI as given.
            val mailUri = "mailto:" + emailId + "?body=" + Uri.encode(dataSet)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(mailUri)
            context.startActivity(Intent.createChooser(intent, chooserTitle))
        } catch (e: ActivityNotFoundException) {
            onNoApplicationFound.invoke()
        }
    }
}
