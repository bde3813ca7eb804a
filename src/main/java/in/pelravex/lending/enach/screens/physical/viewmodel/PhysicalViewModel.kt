/*
 * Serves the physical mandate screen. getManualSteppers builds the fixed list of steps locally
 * with no backend call, and getManualMandate fetches the printable form for the active loan
 * through the shared e-NACH repository. Each call to getManualMandate gives a new LiveData that
 * emits one result.
 */
package `in`.pelravex.lending.enach.screens.physical.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.models.ManualStepper
import `in`.pelravex.lending.enach.di.NachComponentImpl
import `in`.pelravex.lending.enach.models.MandateDocument
import `in`.pelravex.lending.hybrid.api.DataResult

/**
 * The physical mandate: its steps (download the form, sign it, upload a photo of it, or have it
 * mailed) and the form itself.
 */
class PhysicalViewModel : ViewModel() {

    private val repo = NachComponentImpl.repository()

    /**
     * The ids 1 to 4 are the keys ManualStepperAdapter maps to tap actions, and step 2 has none,
     * so a changed id changes what a tap on that step does.
     */
    fun getManualSteppers(): List<ManualStepper> = listOf(
        ManualStepper("Download the form", "Download the AutoPay form and print it.", R.drawable.ic_autopay_apply, 1),
        ManualStepper("Sign the form", "Sign the printed form as you sign at your bank.", R.drawable.ic_autopay_pending, 2),
        ManualStepper("Upload the signed form", "Take a clear photo of the signed form and upload it.", R.drawable.ic_double_tick_green, 3),
        ManualStepper("Or send it by email", "Email a scan of the signed form instead.", R.drawable.ic_autopay_apply, 4)
    )

    fun getManualMandate(): LiveData<DataResult<MandateDocument>> = liveData { emit(repo.getManualMandate()) }
}
