package `in`.pelravex.lending.kyc

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.core.utils.startSafeActivity
import `in`.pelravex.lending.core.utils.statusBarBlack
import `in`.pelravex.lending.core.utils.statusBarNormal

/**
 * The KYC module (opened by Actions.openKycIntent): the document checklist and the screens it
 * leads to (pelravex_kyc_nav_graph). Opened with the extra "screen" = "confirm_address" (after
 * the Aadhaar offline KYC), it goes straight to the address confirmation.
 */
class PelraVexKycMainActivity : AppCompatActivity() {

    private lateinit var appConfiguration: AppBarConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pelravex_kyc_main_activity)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // Up on the checklist is never offered; the fallback lets onSupportNavigateUp fall
        // through to super.
        appConfiguration = AppBarConfiguration(setOf(R.id.pelraVexDynamicKycFragment)) { false }
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_nav_back)

        val navController = navController()
        // The camera has its own back button and a black status bar; the wait screen has no up.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.pelraVexCameraFragment -> {
                    statusBarBlack(this)
                    supportActionBar?.hide()
                }
                R.id.pelraVexDynamicKycFragment, R.id.pelraVexAnalysingDocumentFragment -> {
                    statusBarNormal(this)
                    supportActionBar?.setDisplayHomeAsUpEnabled(false)
                    supportActionBar?.show()
                }
                else -> {
                    statusBarNormal(this)
                    supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    supportActionBar?.show()
                }
            }
        }
        if (savedInstanceState == null && intent?.extras?.getString("screen") == "confirm_address") {
            navController.navigate(R.id.pelraVexConfirmAddressFragment)
        }
    }

    private fun navController(): NavController = findNavController(R.id.kyc_nav_host_fragment)

    /**
     * Back on the wait screen leaves for the dashboard instead of returning to the checklist.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (navController().currentDestination?.id == R.id.pelraVexAnalysingDocumentFragment) {
            startSafeActivity(this, Actions.openDashboardIntent(this), "KYC")
        } else {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                @Suppress("DEPRECATION")
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSupportNavigateUp(): Boolean =
        navController().navigateUp(appConfiguration) || super.onSupportNavigateUp()
}
