/*
 * Exposes repository calls to the permission screen as LiveData made with the liveData builder, so
 * each request runs once an observer is active and emits a single DataResult. Dependencies come
 * from HybridDiHandler's component during init, before any getter can run. legalLogs reads
 * location and consentText only when it executes, so callers set them beforehand.
 */
package `in`.pelravex.lending.hybrid.ui.screens.permissions.viewmodels

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.datamanager.HybridRepository
import `in`.pelravex.lending.hybrid.di.HybridDiHandler
import `in`.pelravex.lending.hybrid.models.CurrentModuleInfo
import `in`.pelravex.lending.hybrid.models.DeviceMatchFeature
import `in`.pelravex.lending.hybrid.models.Message
import `in`.pelravex.lending.hybrid.network.LegalLogsRequest
import `in`.pelravex.lending.hybrid.network.PersonalInfoResponse
import `in`.pelravex.lending.hybrid.prefs.LendingCorePref
import javax.inject.Inject

internal class PermissionViewModel : ViewModel() {

    @Inject
    lateinit var repo: HybridRepository

    @Inject
    lateinit var pref: LendingCorePref

    var location: Location? = null
    var deviceMatchFeature: DeviceMatchFeature? = null

    var consentText: String? = null

    init {
        HybridDiHandler.hybridComponent.inject(this)
    }

    /**
     * Each call builds a new LiveData, so calling again starts a fresh request.
     */
    fun getModule(): LiveData<DataResult<CurrentModuleInfo?>> = liveData {
        emit(repo.fetchModuleData())
    }

    fun getUserDetails(): LiveData<DataResult<PersonalInfoResponse?>> = liveData {
        emit(repo.getUserDetails())
    }

    fun legalLogs(): LiveData<DataResult<Message?>> = liveData {
        // The template turns null into the literal text, so a null consentText is sent as "null".
        val virtualSign = "$consentText"
        // With a null location all four values become "null"; a latitude of 12.5 becomes "12.5".
        val latitude = "${location?.latitude}"
        val longitude = "${location?.longitude}"
        val altitude = "${location?.altitude}"
        val accuracy = "${location?.accuracy}"
        val legalLogsRequest =
            LegalLogsRequest(
                consentText = virtualSign,
                lat = latitude,
                lon = longitude,
                height = altitude,
                accuracy = accuracy)
        emit(repo.legalLogs(legalLogsRequest))
    }
}
