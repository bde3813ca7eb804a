/*
 * Observes a share-link resource and drives the availability check fragment through its loading,
 * success and failure states. Loading disables the fragment's buttons and shows the progress view,
 * while success and failure re-enable them and hide it. On success the pair's string goes to a
 * system share chooser. On failure an error dialog is shown, with an action handler built from the
 * same failure type.
 */
package com.velvinor.partner.shop_inventory

import android.content.Intent
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.error.ErrorDialog
import timber.log.Timber

class ShowShareResultObserver(
    private val fragment: SuccessProductAvailabilityCheckFragment
) : Observer<Resource<Pair<String, Int>>> {

    override fun onChanged(resource: Resource<Pair<String, Int>>) {
        when (resource) {
            is Success -> {
                fragment.enableButtons(true)
                fragment.binding.progress.isVisible = false

                // The pair's string is the text that gets shared, and the number is used only in
                // the log line when no app can take the share.
                val (link, userId) = resource.data
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, link)
                }
                // Starting the chooser can throw, and the catch turns that into a toast and a log
                // entry instead of a crash.
                try {
                    fragment.startActivity(
                        Intent.createChooser(
                            intent,
                            null
                        )
                    )
                } catch (e: Exception) {
                    Toast.makeText(
                        fragment.requireContext(),
                        R.string.share_app_error,
                        Toast.LENGTH_LONG
                    ).show()
                    Timber.e("No Apps available to share URL for user:  $userId")
                }
            }
            is Loading -> {
                fragment.enableButtons(false)
                fragment.binding.progress.isVisible = true
            }
            is Failure -> {
                val failureType = resource.failureType
                fragment.enableButtons(true)
                fragment.binding.progress.isVisible = false
                ErrorDialog.show(
                    parentFragment = fragment,
                    failureType = failureType,
                    onAction = ErrorActionHandler(failureType, fragment)
                )
            }
        }

    }
}
