/*
 * Shows a bottom sheet that asks the user to agree to a consent upload and reports the agreement
 * through the fragment result API. Once the view exists, a coroutine tied to the fragment's
 * lifecycle reads the stored start and end of the consent period from BankPreferences. It counts
 * the calendar months the period spans and writes that count, the start month and the start year
 * into the description text. Tapping the agree button posts the result and closes the sheet.
 */
package `in`.pelravex.bankconnect.screens.consentupload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.ocd.salesbee.R
import `in`.pelravex.bankconnect.prefs.BankPreferences
import `in`.pelravex.logger.Logger
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ConsentUploadBottomSheet : BottomSheetDialogFragment() {

    private val logger = Logger.getLogger(TAG)
    /**
     * Built lazily because requireContext throws until the fragment is attached; the first read
     * happens inside setConsentDescription.
     */
    private val consentRepository by lazy { BankPreferences(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.consent_upload_bottom_sheet,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.info("Consent Upload Bottom Sheet Created")
        view.findViewById<MaterialButton>(R.id.agreeButton)
            .setOnClickListener {
                // The result is set before dismiss so a listener registered on this key receives
                // it; the bundle is empty, so the key alone signals agreement.
                setFragmentResult("request-key-agree-button-clicked", Bundle())
                dismiss()
            }
        lifecycleScope.launch {
            setConsentDescription()
        }
    }

    private suspend fun setConsentDescription() {
        val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        // Only the first value each flow emits is used; a stored string not in dd/MM/yyyy form
        // makes parse throw.
        val endDate = LocalDate.parse(consentRepository.endDate.first(), formatter)
        val startDate = LocalDate.parse(consentRepository.startDate.first(), formatter)
        // Number of months covered by the consent, both ends included
        val months =
            ((endDate.year - startDate.year) * 12) + endDate.monthValue - startDate.monthValue + 1;
        // The day of month is ignored: a period starting in November and ending in February of the
        // next year gives 12 + 2 - 11 + 1 = 4 months.
        logger.debug("Difference in Months", months.toString())
        // The string resource gets the month count, the start month's short name in the device
        // locale, and the start year.
        view!!.findViewById<MaterialTextView>(R.id.lblConsentUploadSheetDesc2).text =
            getString(
                R.string.text_consent_upload_sheet_desc2, months,
                startDate.month.getDisplayName(TextStyle.SHORT, Locale.getDefault()),
                startDate.year
            )
    }

    companion object {
        val TAG: String = ConsentUploadBottomSheet::class.java.simpleName
    }
}
