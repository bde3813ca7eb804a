package `in`.pelravex.lending.onboarding.shared.consent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.hybrid.ui.screens.permissions.viewmodels.PelraVexStatus
import `in`.pelravex.mobileriskmanager.PelraVex

/**
 * The onboarding's consent state: whether the customer confirmed the PAN read from the card, and
 * whether the device-risk SDK's user was created once the customer consented (connectionStatus:
 * success, or the SDK's error code, e.g. 7671 for no connection).
 */
class ConsentViewModel : ViewModel() {

    private val panConfirmed = MutableLiveData<Boolean>()

    private val connection = MutableLiveData<PelraVexStatus?>()

    val connectionStatus: LiveData<PelraVexStatus?> = connection

    fun panConfirmed(): MutableLiveData<Boolean> = panConfirmed

    fun status(): LiveData<Boolean> = panConfirmed

    /**
     * Creates the risk SDK's user for the customer the SDK was set up with (its key and customer
     * id; without them nothing is posted). The stand-in SDK takes no user details, so email, name
     * and phone are not sent.
     */
    fun setConsent(email: String?, name: String?, phone: String) {
        val pref = CoreApp.coreComponent.pref()
        val apiKey = pref.getApiKey()
        val customerId = pref.getLendingCustomerId()
        if (apiKey.isNullOrEmpty() || customerId.isNullOrEmpty()) return
        PelraVex.createUser(apiKey, customerId, object : PelraVex.PelraVexAuthCallback {
            override fun onSuccess(authToken: String) {
                PelraVex().startPeriodicSync()
                connection.postValue(PelraVexStatus(true, null))
            }

            override fun onError(@PelraVex.FbcErrorCode errorCode: Int) {
                connection.postValue(PelraVexStatus(false, errorCode))
            }
        })
    }

    /** Forgets the last status, so that a screen coming back does not act on it again. */
    fun clearUserCreationStatus() {
        connection.value = null
    }
}
