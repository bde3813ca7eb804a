/*
 * Hosts the GST flow's navigation graph under a toolbar that shows a back arrow. The toolbar home
 * button and the system back both run onBackPressed. On the business-info, list and wait screens
 * it ends the activity with result code 100 and a user-exit journey result. On other screens it
 * falls back to default back handling. Up navigation uses an AppBarConfiguration that has no
 * top-level destinations.
 */
package `in`.pelravex.lending.gst

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.models.PelraVexJourneyResult
import kotlinx.android.synthetic.main.pelravex_gst_main_activity.toolbar

internal class PelraVexGstMainActivity : AppCompatActivity() {

    private lateinit var appConfiguration: AppBarConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pelravex_gst_main_activity)
        setSupportActionBar(toolbar)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // With an empty top-level set every screen counts as non-root. The fallback returns false,
        // so onSupportNavigateUp reaches super when the graph cannot go up.
        appConfiguration = AppBarConfiguration(
            emptySet(), fallbackOnNavigateUpListener = { false }
        )
        supportActionBar?.setDisplayShowTitleEnabled(false)
        this.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_nav_back)
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val destinationChangedListener = DestinationChangedListener(this)
        // The nav host lives in the layout, so this lookup must come after setContentView or it
        // throws.
        findNavController(R.id.nav_host_fragment)
            .addOnDestinationChangedListener(destinationChangedListener)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home arrow goes through onBackPressed rather than navigateUp, so the toolbar
            // also produces the user-exit result on the three exit screens.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        return navController.navigateUp(appConfiguration)
                || super.onSupportNavigateUp()
    }

    /**
     * On the business-info, list and wait screens, back closes the flow and reports result code
     * 100 with a "MW500" user-exit PelraVexUserResult under "pelravex_result".
     */
    override fun onBackPressed() {
        val navController = findNavController(R.id.nav_host_fragment)
        // A null current destination, like any unlisted screen, goes to super.onBackPressed, which
        // pops the back stack. If nothing is left, the activity finishes without this result.
        when (navController
            .currentDestination?.id) {
            // The three exit branches are identical, so a change to the result code or payload
            // must be made in each of them.
            R.id.pelraVexBusinessInfoFragment -> {
                val intent = Intent()
                intent.putExtra("pelravex_result", PelraVexJourneyResult("MW500", "GST", "User exit"))
                setResult(100, intent)
                finish()
            }
            R.id.pelraVexGstListFragment -> {
                val intent = Intent()
                intent.putExtra("pelravex_result", PelraVexJourneyResult("MW500", "GST", "User exit"))
                setResult(100, intent)
                finish()
            }
            R.id.pelraVexGstWaitFragment -> {
                val intent = Intent()
                intent.putExtra("pelravex_result", PelraVexJourneyResult("MW500", "GST", "User exit"))
                setResult(100, intent)
                finish()
            }
            else -> super.onBackPressed()
        }
    }
}
