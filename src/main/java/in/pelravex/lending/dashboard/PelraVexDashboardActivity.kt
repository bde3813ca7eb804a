/*
 * Hosts the dashboard's navigation graph and keeps the toolbar and back behaviour in step with the
 * current screen. onCreate sets up the toolbar and reads an optional "state" extra. On first
 * creation only, for the two booster states, it jumps straight to the booster dashboard. It then
 * registers DestinationChangedListener, which adjusts the logo, up arrow and title on each
 * destination change. The same state field later decides where back from a booster screen leads.
 * Back from the dashboard returns a result to the caller and finishes.
 */
package `in`.pelravex.lending.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController

import com.google.android.material.snackbar.Snackbar
import com.ocd.salesbee.R

import `in`.pelravex.lending.core.models.PelraVexJourneyResult
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.core.utils.startSafeActivity

import kotlinx.android.synthetic.main.pelravex_activity_dashboard.*

class PelraVexDashboardActivity : AppCompatActivity() {

    // Comes from the launching intent's "state" extra and stays null when the intent has no
    // extras; onBackPressed reads it to pick the exit from booster screens.
    private var state: String? = null

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow goes through the same back logic as the system back button, so
            // booster screens and the dashboard keep their custom handling.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    class DestinationChangedListener(private val activity: PelraVexDashboardActivity)
        : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
            // The logo is switched off first, so only the dashboard branch can turn it back on.
            val pref = LendingCorePref(activity)
            activity.supportActionBar?.setDisplayUseLogoEnabled(false)
            when (destination.id) {
                R.id.dashboardFragment -> {
                    // A null icon becomes 0, and 0 means no logo; e.g. getToolbarIcon() returning
                    // null leaves the logo off.
                    val icon = pref.getToolbarIcon() ?: 0
                    if (icon != 0) {
                        activity.supportActionBar?.setDisplayUseLogoEnabled(true)
                        activity.supportActionBar?.setLogo(icon)
                    }
                    activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
                }
                R.id.supportFragment, R.id.pelraVexBoosterDashboardFragment, R.id.pelraVexBoosterWaitFragment -> {
                    activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
                    activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    activity.supportActionBar?.setDisplayShowTitleEnabled(false)
                    // Returning here skips the title re-enable at the end, so these screens keep
                    // the title hidden.
                    return
                }
                R.id.pelraVexFaqFragment -> {
                    activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
                    activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    activity.supportActionBar?.setDisplayShowTitleEnabled(false)
                    return
                }
                else -> {
                    activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
                }
            }
            // Only the dashboard and else branches reach this, restoring a title hidden by the
            // booster, support or FAQ screens.
            activity.supportActionBar?.setDisplayShowTitleEnabled(true)
        }
    }

    override fun onBackPressed() {
        val navController = findNavController(R.id.web_nav_host_fragment)
        when (navController.currentDestination?.id) {
            R.id.dashboardFragment -> {
                val resultIntent = Intent()
                resultIntent.putExtra(
                    "pelravex_result",
                    PelraVexJourneyResult("MW500", "Dashboard", "User exit")
                )
                // The caller reads "pelravex_result" together with this result code 100.
                setResult(100, resultIntent)
                finish()
            }
            // From a booster screen, back opens the credit line or overdraft flow matching state.
            // With any other state, back does nothing, because the else branch returns from
            // onBackPressed before super is reached.
            R.id.pelraVexBoosterDashboardFragment, R.id.pelraVexBoosterWaitFragment -> {
                val intent = when(state) {
                    "BoosterCreditline" -> {
                        Actions.openCreditLineIntent(this@PelraVexDashboardActivity)
                    }
                    "BoosterOverdraft" -> {
                        Actions.openOdIntent(this@PelraVexDashboardActivity)
                    }
                    else -> {
                        return
                    }
                }
                startSafeActivity(this@PelraVexDashboardActivity, intent, "Dashboard")
            }
            else -> {
                // Other screens, such as support or FAQ, use the default back handling.
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pelravex_activity_dashboard)
        setSupportActionBar(toolbar)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        supportActionBar?.let {
            it.title = resources.getString(R.string.pelravex_appbar_title)
            it.setDisplayShowTitleEnabled(true)
        }
        val extras = intent.extras
        extras?.let {
            state = extras.getString("state")
            // The savedInstanceState check stops a re-created activity (e.g. after rotation) from
            // pushing the booster screen again over its restored back stack; the extras become the
            // booster fragment's arguments.
            if (savedInstanceState == null && (state == "BoosterCreditline" || state == "BoosterOverdraft")) {
                val navController = findNavController(R.id.web_nav_host_fragment)
                navController.navigate(R.id.pelraVexBoosterDashboardFragment, extras)
            }
        }
        val navController = findNavController(R.id.web_nav_host_fragment)
        // When added, the listener is also called for the current destination, so the toolbar
        // already matches the first screen shown.
        navController.addOnDestinationChangedListener(DestinationChangedListener(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 3892 is the request code of the app version update flow
        if (requestCode == 3892 && resultCode != RESULT_OK) {
            // Any result other than RESULT_OK, including a user cancel, shows a short snackbar on
            // the container view.
            Snackbar.make(container, R.string.version_update_failed, Snackbar.LENGTH_SHORT).show()
        }
    }
}
