/*
 * Hosts the boarding navigation graph. It restores and saves the phone number, company name and
 * verified GSTIN in BoardingViewModel across recreation. It lays out the content edge to edge
 * using window insets. It registers the analytics lifecycle callback on the nav host's fragments,
 * and moves a progress bar as destinations change. Up and back both use the same pop animation,
 * and Up finishes the activity when navigation cannot go further up.
 */
package com.velvinor.partner.boarding

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.appbar.AppBarLayout
import com.ocd.salesbee.R
import com.velvinor.partner.analytics.AnalyticsFragmentLifecycleCallback
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.boarding.databinding.ActivityBoardingBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BoardingActivity : Hilt_BoardingActivity() {
    @Inject
    lateinit var analyticsService: AnalyticsService
    internal lateinit var binding: ActivityBoardingBinding

    lateinit var navController: NavController
    private val boardingViewModel: BoardingViewModel by viewModels()

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_pop_enter, R.anim.slide_pop_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        savedInstanceState?.let {
            boardingViewModel.apply {
                // The keys here must match those written in onSaveInstanceState, or the values
                // come back null.
                phoneNumber = savedInstanceState.getString("key_phone_number")
                companyName = savedInstanceState.getString("key_company_name")
                verifiedGstin = savedInstanceState.getString("key_verified_gstin")
                // sentGstin is only overwritten when a verified GSTIN was saved.
                verifiedGstin?.let { sentGstin = it }
            }
        }

        binding = ActivityBoardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, compatInsets ->
            val bars = compatInsets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout()
            )

            // Top padding is left out here because the toolbar takes the top inset as a margin
            // below.
            binding.contentRoot.updatePadding(
                left = bars.left,
                bottom = bars.bottom,
                right = bars.right
            )

            binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                topMargin = bars.top
            }


            // Consuming the insets stops them reaching child views, so no inner view applies them
            // a second time.
            WindowInsetsCompat.CONSUMED
        }

        // The map has six entries but only five distinct values (0, 1, 2, 3, 4), so max is 5.
        binding.boardingProgress.max = PROGRESS_VALUES.values.toSet().size

        val navHostFragment = supportFragmentManager.findFragmentById(
            R.id.main_nav_host_fragment
        ) as NavHostFragment

        // Passing false limits the callback to direct children of the nav host, so fragments
        // nested inside them are not reported.
        navHostFragment.childFragmentManager.registerFragmentLifecycleCallbacks(
            AnalyticsFragmentLifecycleCallback(analyticsService),
            false
        )

        navController = navHostFragment.navController
        // Destinations missing from the map reset the bar to 0; for example, OTPFragment and
        // passwordFragment both show 2.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.boardingProgress.progress = PROGRESS_VALUES[destination.id] ?: 0
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Respond to the action bar's Up/Home button
                if (!navController.navigateUp()) {
                    finish()
                    overridePendingTransition(R.anim.slide_pop_enter, R.anim.slide_pop_exit)
                }
                // The Up press counts as handled whether it navigated or finished the activity.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        boardingViewModel.apply {
            outState.putString("key_phone_number", phoneNumber)
            outState.putString("key_company_name", companyName)
            outState.putString("key_verified_gstin", verifiedGstin)
        }
        super.onSaveInstanceState(outState)
    }

    companion object {
        /**
         * Keys are navigation destination IDs; equal values mean those screens share a step on the
         * progress bar.
         */
        internal val PROGRESS_VALUES = mapOf(
            R.id.benefitsFragment to 0,
            R.id.phoneNumberFragment to 1,
            R.id.passwordFragment to 2,
            R.id.OTPFragment to 2,
            R.id.gstinFragment to 3,
            R.id.addressFragment to 4
        )
    }
}
