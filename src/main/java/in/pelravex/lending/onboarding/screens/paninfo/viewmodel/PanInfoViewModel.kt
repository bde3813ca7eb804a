/*
 * Backs the PAN form. Module info and the prefill details come from two one-shot liveData
 * requests. isValidPan and isNumberKey check input locally, and verifyPan posts the form. The
 * location field is the only shared state, so onLocationUpdate must run before verifyPan for the
 * coordinates to go with the check.
 */
package `in`.pelravex.lending.onboarding.screens.paninfo.viewmodel

import android.location.Location
import android.view.KeyEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.getResult
import `in`.pelravex.lending.onboarding.network.DeviceMatchResponse
import `in`.pelravex.lending.onboarding.network.OnBoardingService
import `in`.pelravex.lending.onboarding.network.PanVerifyRequest
import `in`.pelravex.lending.onboarding.network.PanVerifyResult

/**
 * The PAN form: its heading (the current module), the details that prefill it, the PAN check, and
 * the latest location fix, sent with the check.
 */
class PanInfoViewModel : ViewModel() {

    private val service = CoreApp.coreComponent.retrofit().create(OnBoardingService::class.java)

    private var location: Location? = null

    fun onLocationUpdate(location: Location) {
        this.location = location
    }

    fun fetchModuleInfo(): LiveData<DataResult<CurrentModuleInfo>> = liveData { emit(service.getModuleInfo().getResult()) }

    fun fetchPanDetails(): LiveData<DataResult<DeviceMatchResponse>> = liveData { emit(service.deviceMatch().getResult()) }

    /** Five letters, four digits, one letter, e.g. ABCDE1234F. */
    fun isValidPan(pan: String): Boolean = PAN_PATTERN.matches(pan)

    /**
     * Accepts both the top-row digit keys and the numeric keypad digits; each set of key codes is
     * a contiguous range.
     */
    fun isNumberKey(keyCode: Int): Boolean = keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 ||
        keyCode in KeyEvent.KEYCODE_NUMPAD_0..KeyEvent.KEYCODE_NUMPAD_9

    fun verifyPan(pan: String, dob: String, gender: Int, name: String?): LiveData<DataResult<PanVerifyResult>> {
        // The request is built outside the liveData block, so it carries the location as of this
        // call; with no fix yet, latitude and longitude are sent as null.
        val request = PanVerifyRequest(pan, dob, gender, name, location?.latitude?.toString(), location?.longitude?.toString())
        return liveData { emit(service.verifyPan(request).getResult()) }
    }

    companion object {
        /**
         * matches requires the whole string to fit, so lower case, spaces or extra characters
         * fail; for example, ABCDE1234FG and abcde1234f are both rejected.
         */
        private val PAN_PATTERN = Regex("[A-Z]{5}[0-9]{4}[A-Z]")
    }
}
