package `in`.pelravex.lending.gst.screens.gstlist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.hybrid.utils.getResult
import `in`.pelravex.lending.gst.network.GstApiService
import `in`.pelravex.lending.hybrid.api.DataResult

/**
 * The GSTINs added so far, adding one, and closing the GST step.
 */
class GstListViewModel : ViewModel() {

    private val service: GstApiService =
        CoreApp.coreComponent.retrofit().create(GstApiService::class.java)

    fun gstDocs(): LiveData<DataResult<*>> = liveData {
        emit(service.getGstDocs().getResult())
    }

    fun addGst(gstin: String): LiveData<DataResult<*>> = liveData {
        val body = JsonObject().apply { addProperty("gstin", gstin) }
        emit(service.addGst(body).getResult())
    }

    fun submit(): LiveData<DataResult<*>> = liveData {
        emit(service.submitGst().getResult())
    }

    fun currentModule(): LiveData<DataResult<*>> = liveData {
        emit(service.fetchModuleData().getResult())
    }

    /**
     * A GSTIN: two digits of the state code, the holder's PAN, the entity number, "Z" and a check
     * character.
     */
    fun isValidGstin(gstin: String): Boolean = GSTIN_PATTERN.matches(gstin)

    companion object {
        private val GSTIN_PATTERN = Regex("[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][1-9A-Z]Z[0-9A-Z]")
    }
}
