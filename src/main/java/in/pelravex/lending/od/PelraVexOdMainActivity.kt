/*
 * Hosts a navigation graph in nav_host_fragment under a toolbar whose back arrow is always shown.
 * The system back key and the arrow both go through onBackPressed. On the dashboard or tenure
 * screen it finishes the activity with result code 100 and a PelraVexJourneyResult stored under
 * "pelravex_result". On any other screen it falls back to normal back handling.
 */
package `in`.pelravex.lending.od

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.models.PelraVexJourneyResult

class PelraVexOdMainActivity : AppCompatActivity() {

    private lateinit var appConfiguration: AppBarConfiguration

    override fun onBackPressed() {
        val destinationId = Navigation.findNavController(
            this, R.id.nav_host_fragment
        ).currentDestination?.id

        // A null destination matches neither id, so it takes the default back path.
        when (destinationId) {
            R.id.pelraVexOdDashboardFragment -> exitWithResult("OD Dashboard")
            R.id.pelraVexOdTenureFragment -> exitWithResult("OD Tenure")
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pelravex_od_main)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // The empty top-level set makes navigateUp only pop the graph, and the false fallback
        // hands the rest to the default.
        appConfiguration = AppBarConfiguration(emptySet(), null) { false }

        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_nav_back)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * The screen label becomes the second field of the result, so the caller can tell which screen
     * was left.
     */
    fun exitWithResult(data: String) {
        val intent = Intent()
        intent.putExtra("pelravex_result", PelraVexJourneyResult("MW500", data, "User exit"))
        setResult(100, intent)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true consumes the arrow press, so the dashboard and tenure screens exit
            // with a result instead of just navigating up.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        return NavigationUI.navigateUp(navController, appConfiguration) || super.onSupportNavigateUp()
    }
}
