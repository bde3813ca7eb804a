/*
 * Routes app launch: it clears any stored pending deep link, takes the link from Firebase Dynamic
 * Links or else from the intent's data, then collects the stored onboarding flag. While the flag
 * is null, a task is posted that writes false after two seconds. Once the flag has a value, any
 * link is saved and, when resumed, the activity opens the main or languages screen and finishes.
 */
package com.velvinor.partner

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.whenResumed
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.ProfileRepository
import com.velvinor.partner.localization.LocalizationActivityDelegate
import com.velvinor.partner.navigation.LaunchNavigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@AndroidEntryPoint
class LaunchActivity : Hilt_LaunchActivity() {

    @Inject
    lateinit var navigation: LaunchNavigation

    @Inject
    lateinit var profileRepo: ProfileRepository

    @Inject
    lateinit var appSettings: AppSettings

    @Inject
    lateinit var localizationDelegate: LocalizationActivityDelegate

    val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycle.coroutineScope.launch {
            appSettings.clearPendingDeepLink()

            // Waits for Firebase to answer; a null link or a failure falls back to the launching
            // intent's data.
            val uri: Uri? = getDeepLinkFromFromDynamic() ?: intent.data

            profileRepo.hasProfile()

            appSettings.isBoardingDone().collect { boardingDone: Boolean? ->
                // No onboarding state yet: schedule the onboarding reset
                if (boardingDone == null) {
                    handler.postDelayed(loginLaunch, 2000)
                } else {
                    // A non-null value cancels every still-queued post of the reset task, so it
                    // cannot overwrite a flag that is already set.
                    handler.removeCallbacks(loginLaunch)
                    localizationDelegate._userLanguageCache = null
                    uri?.let {
                        // The second argument is the inverse of the flag, e.g. false becomes true
                        // while onboarding is unfinished.
                        appSettings.setPendingDeepLink(it.toString(), boardingDone.not())
                    }

                    // Navigate only once the activity is resumed
                    whenResumed {
                        if (boardingDone) {
                            navigation.navigateToMainActivity(this@LaunchActivity)
                        } else {
                            navigation.navigateToLanguagesActivity(this@LaunchActivity)
                        }
                        // Finishing removes this activity from the back stack after the new screen
                        // is started.
                        finish()
                    }
                }
            }
        }
    }

    val loginLaunch = Runnable {
        lifecycle.coroutineScope.launch {
            appSettings.setBoardingDone(false)
        }
    }

    /**
     * The coroutine resumes once, from whichever listener fires; if neither fires, it stays
     * suspended.
     */
    private suspend fun getDeepLinkFromFromDynamic(): Uri? = suspendCoroutine { continuation ->
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener { pendingDynamicLinkData -> // Get deep link from result (may be null if no link is found)
                val deepLink: Uri? = pendingDynamicLinkData?.link
                continuation.resume(deepLink)
            }
            .addOnFailureListener { e ->
                Timber.e("Invalid Firebase Dynamic Link: ${e.message}")

                continuation.resume(null)
            }
    }
}
