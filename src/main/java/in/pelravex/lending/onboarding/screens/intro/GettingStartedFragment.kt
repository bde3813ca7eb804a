/*
 * Runs the entry screen of onboarding as a chain of observers. init picks the splash branding and
 * observes module info. On success the module-info observer stores the platform name, loan type,
 * module and help flag, then observes the device-match result. The device-match observer saves
 * user attributes and the match details, then takes one of three paths: go to SMS matching when
 * permission is missing, navigate directly for PERSONAL_INFO, or set consent through
 * ConsentViewModel. Any non-null connection status from ConsentViewModel leads to
 * navigateToNextModule. A module-info failure ends the activity with an error result.
 */
package `in`.pelravex.lending.onboarding.screens.intro

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.material.snackbar.Snackbar
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.DeviceMatchFeature
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.handleModuleNavigation
import `in`.pelravex.lending.core.utils.isPermissionGranted
import `in`.pelravex.lending.core.utils.setCallbackResult
import `in`.pelravex.lending.core.utils.setUserData
import `in`.pelravex.lending.hybrid.ui.screens.permissions.viewmodels.PelraVexStatus
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.hybrid.utils.setVisibilities
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.onboarding.shared.consent.viewmodel.ConsentViewModel
import `in`.pelravex.lending.onboarding.network.DeviceMatchResponse
import `in`.pelravex.lending.onboarding.screens.intro.viewmodel.GettingStartedViewModel
import org.json.JSONObject

internal class GettingStartedFragment : PelraVexBaseFragment<GettingStartedViewModel>() {

    override val layoutId: Int = R.layout.pelravex_fragment_get_started

    override val viewModelClass: Class<GettingStartedViewModel> = GettingStartedViewModel::class.java

    /**
     * ViewModelProvider(this) scopes ConsentViewModel to this fragment, and the lazy delegate
     * creates it on first use in setListeners or DeviceMatchObserver.
     */
    private val viewModelLazy: ConsentViewModel by lazy {
        ViewModelProvider(this).get(ConsentViewModel::class.java)
    }

    fun navigateToNextModule() {
        // WAIT, PERSONAL_INFO and PAN_INFO have direct navigation actions from this screen; every
        // other module goes to the shared handleModuleNavigation.
        when (viewModel.currentModule()) {
            ModuleNames.WAIT -> navigateTo(ActionOnlyNavDirections(R.id.action_gettingStartedFragment_to_pelraVexCommonWaitFragment))
            ModuleNames.PERSONAL_INFO -> navigateTo(ActionOnlyNavDirections(R.id.action_gettingStartedFragment_to_pelraVexPersonalInfoFragment2))
            ModuleNames.PAN_INFO -> navigateTo(ActionOnlyNavDirections(R.id.action_gettingStartedFragment_to_pelraVexPanInfoFragment))
            else -> {
                handleModuleNavigation(viewModel.currentModule())
            }
        }
    }

    /**
     * Stays null until module info arrives successfully, and is read later by DeviceMatchObserver.
     */
    private var platformName: String? = null

    override fun init() {
        // A null splashIcon leaves both views as the layout sets them. A value of 0 is treated as
        // no icon, which shows the powered-by group instead.
        viewModel.config().splashIcon?.let {
            if (it != 0) {
                setVisibilities(View.GONE, requireView().findViewById<Group>(R.id.groupPoweredBy))
                setVisibilities(View.VISIBLE, requireView().findViewById<ImageView>(R.id.ivSplashIcon))
                requireView().findViewById<ImageView>(R.id.ivSplashIcon).setImageResource(it)
            } else {
                setVisibilities(View.VISIBLE, requireView().findViewById<Group>(R.id.groupPoweredBy))
                setVisibilities(View.GONE, requireView().findViewById<ImageView>(R.id.ivSplashIcon))
            }
        }
        viewModel.moduleInfo().observe(viewLifecycleOwner, ModuleInfoObserver(this, this))
    }

    override fun setListeners() {
        // Every non-null status navigates, whether or not it succeeded. A failed status that
        // carries an error also shows an indefinite snackbar on top.
        viewModelLazy.connectionStatus.observe(viewLifecycleOwner, object : Observer<PelraVexStatus?> {
            override fun onChanged(status: PelraVexStatus?) {
                status?.let {
                    navigateToNextModule()
                    if (!it.success) {
                        it.error?.let { _ ->
                            Snackbar.make(requireView(), "Please check your internet connection.", Snackbar.LENGTH_INDEFINITE).show()
                        }
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Handles the device-match result, storing user data and the match details before choosing
     * where to go next.
     */
    class DeviceMatchObserver(val fragment: Fragment, private val host: GettingStartedFragment) : Observer<Any> {
        override fun onChanged(value: Any?) {
            val data = value as DataResult<*>
            if (data is DataResult.Success<*>) {
                // An unchecked cast, so a Success holding any other type throws
                // ClassCastException.
                val result = data.data as DeviceMatchResponse
                val attributes = JSONObject()
                attributes.put("mobile", result.mobile)
                // A fixed string is sent as the sdkVersion attribute, alongside the mobile number
                // and the platform name.
                attributes.put("sdkVersion", "1.12.4")
                // Holds the value stored by ModuleInfoObserver, which is set before this observer
                // is registered.
                attributes.put("platformName", host.platformName)
                attributes.setUserData(host.requireContext())
                // The match details are stored first, so the deviceMatchFeature() check below can
                // find them.
                host.viewModel.setDeviceMatchFeature(DeviceMatchFeature(result.customerId, result.requestId, result.mobile))

                // Without the permission, the match details are passed on to the next screen
                if (!host.activity.isPermissionGranted()) {
                    host.viewModel.deviceMatchFeature()?.let {
                        // The SMS-match screen receives the current module's value, the platform
                        // name and the stored match details.
                        host.navigateTo(GettingStartedFragmentDirections.DeviceMatchToSmsMatch(host.viewModel.currentModule().value, host.platformName, it))
                    } ?: run {
                        Snackbar.make(host.requireView(), "Device Feature Not Updated", Snackbar.LENGTH_INDEFINITE).show()
                    }
                } else {
                    // With permission granted, PERSONAL_INFO navigates at once; any other module
                    // first records consent.
                    if (host.viewModel.currentModule() == ModuleNames.PERSONAL_INFO) {
                        host.navigateToNextModule()
                    } else {
                        // This branch does not navigate itself; navigateToNextModule is otherwise
                        // reached through the connectionStatus observer in setListeners.
                        host.viewModelLazy.setConsent(result.customerId, result.requestId, result.mobile)
                    }
                }
            } else if (data is DataResult.Failure) {
                data.error.message?.let {
                    if (it.isNotEmpty()) {
                        fragment.showToast(it)
                    }
                }
            }
        }
    }

    /**
     * Handles the module-info result, which must arrive before device-match handling starts.
     */
    class ModuleInfoObserver(val fragment: Fragment, private val host: GettingStartedFragment) : Observer<Any> {
        override fun onChanged(value: Any?) {
            val data = value as DataResult<*>
            if (data is DataResult.Success<*>) {
                val result = data.data as CurrentModuleInfo
                // platformName is stored before the device-match observer is registered, so its
                // attributes include it.
                host.platformName = result.platformName
                host.viewModel.setLoanType(result.loanType)
                // An unknown server module name leads to no navigation.
                val module = ModuleNames.values().find { it.name == result.currentModule.moduleName } ?: return
                host.viewModel.setModule(module)
                // The help flag is written straight into the shared config object.
                host.viewModel.config().showHelpOnDashboard = result.showHelp
                host.viewModel.deviceMatchResult().observe(host.viewLifecycleOwner, DeviceMatchObserver(host, host))
            } else if (data is DataResult.Failure) {
                data.error.message?.let {
                    if (it.isNotEmpty()) {
                        fragment.showToast(it)
                    }
                }
                // The error message is passed as is, so it may be null when the server gives none.
                host.requireActivity().setCallbackResult("MW400", "Launcher", data.error.message)
                // Ending the activity here means a module-info failure never reaches device
                // matching.
                host.requireActivity().finish()
            }
        }
    }
}
