/*
 * Fetches the repayment terms for the purchase amount stored in preferences and keeps the
 * agreement template id from a successful answer. It also fetches the journey's current module.
 * Each getter builds a new LiveData, so each call makes its own request once observed.
 */
package `in`.pelravex.lending.creditline.screens.tenure.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.hybrid.utils.getResult
import `in`.pelravex.lending.creditline.network.CreditLineApiService
import `in`.pelravex.lending.creditline.remote.TenureResponse
import `in`.pelravex.lending.hybrid.api.DataResult

/**
 * The repayment terms for the purchase amount the partner app handed in (kept in the lending
 * preferences); the agreement template comes with them.
 */
class TenureViewModel : ViewModel() {

    private val service: CreditLineApiService =
        CoreApp.coreComponent.retrofit().create(CreditLineApiService::class.java)
    private val pref: LendingCorePref = CoreApp.coreComponent.pref()

    /**
     * Never set by this class: it holds whatever the screen assigns, and is 0.0 until then.
     */
    var payAmount: Double = 0.0
    var templateId: String? = null
        private set

    /**
     * The amount is read from preferences when the block runs, which is when the LiveData first
     * gets an active observer.
     */
    fun tenureDetails(): LiveData<DataResult<TenureResponse>> = liveData {
        val result = service.getTenure(pref.getCreditLineAmount().toDouble()).getResult()
        // templateId changes only on success and before the emit, so an observer of the Success
        // already sees it. A failure leaves any earlier value, or null.
        if (result is DataResult.Success) {
            templateId = result.data.templateID
        }
        emit(result)
    }

    fun currentModuleInfo(): LiveData<DataResult<CurrentModuleInfo>> = liveData {
        emit(service.fetchModuleData().getResult())
    }
}
