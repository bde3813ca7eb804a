/*
 * Reacts to the edit-inventory share request the same way the add flow does. Loading disables the
 * fragment's buttons and shows progress. Failure re-enables them and opens ErrorDialog with a
 * SuccessEditInventoryShowErrorAction for that failure type. Success re-enables them and sends the
 * returned URL as plain text through a share chooser. The payload Pair carries the URL first and
 * farmerCode second, and farmerCode is used only for logging.
 */
package com.velvinor.partner.shop_inventory

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.error.ErrorDialog
import timber.log.Timber

class SuccessEditInventoryObserver(
    private val fragment: SuccessEditInventoryFragment
) : Observer<Resource<Pair<String, Int>>> {
    override fun onChanged(result: Resource<Pair<String, Int>>) {
        when (result) {
            is Failure -> {
                val errorType = result.failureType
                fragment.enableButtons(true)
                fragment.binding.progress.visibility = View.GONE
                ErrorDialog.show(
                    parentFragment = fragment,
                    failureType = errorType,
                    onAction = SuccessEditInventoryShowErrorAction(errorType, fragment)
                )
            }
            is Loading -> {
                fragment.enableButtons(false)
                fragment.binding.progress.visibility = View.VISIBLE
            }
            is Success -> {
                fragment.enableButtons(true)
                fragment.binding.progress.visibility = View.GONE

                val (url, farmerCode) = result.data

                val share = Intent(Intent.ACTION_SEND).also {
                    it.type = "text/plain"
                    it.putExtra(Intent.EXTRA_TEXT, url)
                }

                try {
                    // If no activity can take the chooser intent, the exception is caught so the
                    // screen stays up, and the user gets the share_app_error toast while
                    // farmerCode is logged.
                    fragment.startActivity(Intent.createChooser(share, null))
                } catch (e: Exception) {
                    Toast.makeText(
                        fragment.requireContext(),
                        R.string.share_app_error,
                        Toast.LENGTH_LONG
                    ).show()
                    Timber.e("No Apps available to share URL for user:  $farmerCode")
                }
            }
        }
    }
}
