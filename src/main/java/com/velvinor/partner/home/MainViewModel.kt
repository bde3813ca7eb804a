/*
 * Exposes app-wide state to the main screen as LiveData: notification counts, a more-menu badge
 * derived from unseen orders, an app version check result, the FCM token and any pending deep
 * link. Most values come from AppSettings flows turned into LiveData. The init block starts the
 * version check, requests the FCM token and reports it to the server, and loads the business id
 * asynchronously. Because of that, userId reads 0 until the load finishes. A pending deep link
 * stays exposed until onDeepLinkOpened clears it from AppSettings.
 */
package com.velvinor.partner.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import com.velvinor.partner.domain.AppRepository
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.DeviceRepository
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.ProfileRepository
import com.velvinor.partner.domain.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

class MainViewModel constructor(
    private val appSettings: AppSettings,
    private val appRepository: AppRepository,
    private val deviceRepository: DeviceRepository,
    private val profileRepository: ProfileRepository
) : ViewModel() {

    data class PendingDeepLinkData(
        val link: String,
        val askUserToOpen: Boolean
    )

    private var logUserActivityJob: Job? = null

    /**
     * A null stored count becomes 0, so the badge logic below always gets an Int.
     */
    val unseenOrdersCountLiveData: LiveData<Int> =
        appSettings.getOrderNotificationCount().map { it ?: 0 }.asLiveData()
    internal val _moreMenuBadgeLiveData: MediatorLiveData<MoreMenuBadgeType> = MediatorLiveData()
    val moreMenuBadgeLiveData: LiveData<MoreMenuBadgeType> = _moreMenuBadgeLiveData
    val notificationsCountLiveData = appSettings.getGeneralNotificationCount().map { it ?: 0 }.asLiveData()
    private val _appVersion: MutableLiveData<Resource<Boolean>> = MutableLiveData(Loading())
    val appVersion: LiveData<Resource<Boolean>> = _appVersion
    private val _fcmToken = MutableLiveData<String>()
    val fcmToken: LiveData<String> = _fcmToken

    /**
     * Built on first access. Combine emits only after both settings flows have produced a value. A
     * null link yields null rather than a PendingDeepLinkData.
     */
    val pendingDeepLinkLiveData: LiveData<PendingDeepLinkData?> by lazy {
        appSettings.getPendingDeepLink()
            .combine(
                appSettings.shouldAskToOpenDeepLink()
            ) { data, shouldAskToOpen ->
                if (data == null) {
                    return@combine null
                }
                return@combine PendingDeepLinkData(data, shouldAskToOpen)
            }
            .asLiveData(viewModelScope.coroutineContext)
    }

    private var checkAppVersionJob: Job? = null

    var userId: Int = 0
        private set

    init {
        // Any unseen order count above zero shows its count on the badge; zero or below hides it.
        _moreMenuBadgeLiveData.addSource(unseenOrdersCountLiveData) { unseenOrderCount ->
            _moreMenuBadgeLiveData.value = if (unseenOrderCount > 0) {
                OrdersCountBadge(unseenOrderCount)
            } else {
                NoBadge
            }
        }
        checkAppVersionJob?.cancel()

        // The same code is stored and sent to the version lookup. Each emitted Resource replaces
        // the initial Loading value of appVersion.
        checkAppVersionJob = viewModelScope.launch {
            appSettings.setAppVersionCode(226)
            appRepository.getLatestAppVersion(226).collect { _appVersion.value = it }
        }

        // A failed token fetch is only logged. In that case fcmToken never gets a value and no
        // device details are sent.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Timber.e("Fetching FCM registration token failed")
                return@addOnCompleteListener
            }
            // A null token skips both posting and sending device details.
            task.result?.let { token ->
                _fcmToken.postValue(token)
                deviceRepository.sendDeviceDetailsToServer(
                    fcmToken = token
                )
            }
        }
        viewModelScope.launch {
            // Takes only the business id currently stored, and null becomes 0. Later changes to
            // the setting do not update userId.
            userId = appSettings.getBusinessId().first() ?: 0
        }
    }

    fun logUserActivity() {
        // Each call launches a new job and overwrites the reference, while earlier jobs keep
        // running within viewModelScope.
        logUserActivityJob = viewModelScope.launch {
            profileRepository.logUserActivity()
        }
    }

    internal fun onDeepLinkOpened() {
        viewModelScope.launch {
            appSettings.clearPendingDeepLink()
        }
    }

}
