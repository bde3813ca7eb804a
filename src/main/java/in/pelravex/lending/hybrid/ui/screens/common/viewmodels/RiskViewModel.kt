/*
 * Registers the current lending customer with the PelraVex risk SDK and publishes the outcome for
 * the UI to observe. createUser reads the API key and customer id from the injected preferences
 * and calls PelraVex.createUser only when both are non-empty. On success periodic sync is started
 * and a success status is posted; on error the SDK's error code is posted. Injection runs in init,
 * so pref is set before any public call.
 */
package `in`.pelravex.lending.hybrid.ui.screens.common.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import `in`.pelravex.lending.hybrid.di.HybridDiHandler
import `in`.pelravex.lending.hybrid.prefs.LendingCorePref
import `in`.pelravex.lending.hybrid.ui.screens.permissions.viewmodels.PelraVexStatus
import `in`.pelravex.mobileriskmanager.PelraVex
import java.util.concurrent.TimeUnit
import javax.inject.Inject

internal class RiskViewModel : ViewModel() {
    init {
        HybridDiHandler.hybridComponent.inject(viewModel = this)
    }

    @Inject
    lateinit var pref: LendingCorePref
    /**
     * Written with setValue, so the SDK callbacks and updateStatusMutableLiveData must run on the
     * main thread.
     */
    private val statusMutableLiveData = MutableLiveData<PelraVexStatus>()
    val statusLiveData: LiveData<PelraVexStatus> = statusMutableLiveData

    private fun createPelraVexUser(
        apiKey: String,
        lendingCustomerId: String,
        email: String?,
        name: String?,
        mobile: String
    ) {
        PelraVex.createUser(
            apiKey,
            lendingCustomerId,
            object : PelraVex.PelraVexAuthCallback {
                override fun onSuccess(authToken: String) {
                    // Sync is scheduled before success is posted, so observers see success only
                    // after startPeriodicSync has been called.
                    syncPeriodically(
                        email,
                        name,
                        mobile
                    )
                    statusMutableLiveData.value = PelraVexStatus(true, null)
                }

                override fun onError(@PelraVex.FbcErrorCode errorCode: Int) {
                    statusMutableLiveData.value = PelraVexStatus(false, errorCode)
                }
            }
        )
    }

    private fun syncPeriodically(
        email: String?,
        name: String?,
        mobile: String?
    ) {
        with(PelraVex()) {
            // The constant converted as hours gives 12 × 3600 = 43,200 seconds for the sync
            // frequency.
            setSyncFrequency(TimeUnit.HOURS.toSeconds(SYNC_FREQUENCY_TIME_IN_MINUTES))
            startPeriodicSync()
        }
    }

    fun createUser(email: String?, name: String?, mobile: String) {
        val apiKey = pref.getApiKey()
        val lendingCustomerId = pref.getLendingCustomerId()

        // A missing or empty key or id skips the SDK call and posts nothing, so statusLiveData
        // keeps its previous value, or none.
        if (!apiKey.isNullOrEmpty() && !lendingCustomerId.isNullOrEmpty()) {
            createPelraVexUser(
                apiKey = apiKey,
                lendingCustomerId = lendingCustomerId,
                email = email,
                name = name,
                mobile = mobile
            )
        }
    }

    /**
     * Posts a status without any SDK call; the error code is always null here.
     */
    fun updateStatusMutableLiveData(value: Boolean) {
        statusMutableLiveData.value = PelraVexStatus(value, null)
    }

    companion object {
        // Used as a number of hours for the periodic sync
        private const val SYNC_FREQUENCY_TIME_IN_MINUTES = 12L
    }
}
