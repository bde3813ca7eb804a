/*
 * Handles the statement download result. Loading shows progress. Failure shows an error toast and
 * either signs out on FORBIDDEN or hides progress. Success hides progress and expects the
 * statement as a String. A non-blank one is passed with a dated file name to the export screen; a
 * blank one only shows a short no-data toast.
 */
package com.velvinor.partner.feature_order

import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.showToast
import com.velvinor.partner.checkout_ui.showErrorToast
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class StatementsExportResultObserver(private val fragment: StatementsFragment) : Observer<Resource<*>> {
    override fun onChanged(resource: Resource<*>) {
        onChangedSafe(resource)
    }

    private fun onChangedSafe(resource: Resource<*>) {
        when (resource) {
            is Failure -> {
                with(resource) {
                    fragment.showErrorToast(failureType)
                    // On FORBIDDEN progress is not hidden; the sign-out uses the main navigation
                    // controller.
                    if (resource.failureType == FailureType.FORBIDDEN) {
                        fragment.navigation.signOut(fragment.requireActivity(), fragment.findMainNavController())
                    } else {
                        fragment.hideProgress()
                    }
                }
            }
            is Loading -> {
                fragment.showProgress()
            }
            is Success -> {
                with(resource) {
                    fragment.hideProgress()
                    // Any Success payload that is not a String throws ClassCastException.
                    val data = (data as String)

                    // isNotBlank treats whitespace-only content as empty, so such content reaches
                    // the toast.
                    if (data.isNotBlank()) {
                        // pdf_file_statement gets today's date as day-month-year in the default
                        // locale.
                        val filename = fragment.getString(
                            R.string.pdf_file_statement, SimpleDateFormat(
                                "dd-MM-yyyy",
                                Locale.getDefault()
                            ).format(
                                Calendar.getInstance().time
                            )
                        )
                        // Navigation here uses the fragment's own NavController from
                        // NavHostFragment, not the main one used for sign-out.
                        fragment.navigation.navigateToExport(
                            NavHostFragment.findNavController(fragment),
                            filename,
                            data
                        )
                    } else {
                        Toast.makeText(
                            fragment.requireContext(),
                            R.string.pdf_export_no_data,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }
}
