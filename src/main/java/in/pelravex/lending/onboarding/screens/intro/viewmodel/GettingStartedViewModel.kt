/*
 * Holds the entry screen's state and its two backend reads. Each call to moduleInfo or
 * deviceMatchResult builds a new liveData block. That block runs one request when first observed
 * and emits its DataResult once, and nothing is cached, so calling again repeats the request. The
 * chosen module and device-match feature live only in this ViewModel's fields: the screen sets
 * them and reads them back later. Config and setLoanType pass straight through to the shared
 * LendingCorePref.
 */
package `in`.pelravex.lending.onboarding.screens.intro.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.DeviceMatchFeature
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.getResult
import `in`.pelravex.lending.onboarding.network.DeviceMatchResponse
import `in`.pelravex.lending.onboarding.network.OnBoardingService

/**
 * The entry screen: the customer's current module, the device match, and the SDK's settings that
 * the screen shows or keeps (LendingCorePref).
 */
internal class GettingStartedViewModel : ViewModel() {

    /** The splash icon the host app set (0: none), and whether the dashboard offers help. */
    class Config(private val pref: LendingCorePref) {
        val splashIcon: Int?
            get() = pref.getSplashIcon()

        /**
         * Both the getter and the setter go to the preferences, so a value written here is seen by
         * any other reader of LendingCorePref.
         */
        var showHelpOnDashboard: Boolean
            get() = pref.getShowHelpOnDashboard()
            set(value) = pref.setShowHelpOnDashboard(value)
    }

    private val service = CoreApp.coreComponent.retrofit().create(OnBoardingService::class.java)

    private val pref = CoreApp.coreComponent.pref()

    /**
     * Stays ModuleNames.EMPTY until setModule runs; it is a plain field, so it is not saved with
     * any saved-state mechanism.
     */
    private var currentModule = ModuleNames.EMPTY

    private var deviceMatchFeature: DeviceMatchFeature? = null

    fun config(): Config = Config(pref)

    fun moduleInfo(): LiveData<DataResult<CurrentModuleInfo>> = liveData { emit(service.getModuleInfo().getResult()) }

    fun deviceMatchResult(): LiveData<DataResult<DeviceMatchResponse>> = liveData { emit(service.deviceMatch().getResult()) }

    fun currentModule(): ModuleNames = currentModule

    fun setModule(moduleName: ModuleNames) {
        currentModule = moduleName
    }

    /**
     * Writes straight to the preferences; nothing in this ViewModel keeps the loan type.
     */
    fun setLoanType(loanType: String) = pref.setLendingLoanType(loanType)

    fun deviceMatchFeature(): DeviceMatchFeature? = deviceMatchFeature

    fun setDeviceMatchFeature(feature: DeviceMatchFeature) {
        deviceMatchFeature = feature
    }
}
