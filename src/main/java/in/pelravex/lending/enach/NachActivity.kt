/*
 * Hosts the eNACH navigation graph in web_nav_host_fragment and restyles the toolbar and status
 * bar for each destination it reaches. An activity-scoped EnachViewModel gets its "state" from the
 * launching intent in onCreate. Back handling later reads that state to choose where the user goes
 * when leaving the analysing or decide screens. The toolbar home button is routed through
 * onBackPressed, so it follows the same exit rules as the hardware back key.
 */
package `in`.pelravex.lending.enach

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.core.utils.startSafeActivity
import `in`.pelravex.lending.core.utils.statusBarBlack
import `in`.pelravex.lending.core.utils.statusBarNormal
import `in`.pelravex.lending.enach.common.viewmodel.EnachViewModel
import kotlinx.android.synthetic.main.pelravex_nach_activity.toolbar

@Suppress("DEPRECATION")
internal class NachActivity: AppCompatActivity() {

    private lateinit var appConfiguration: AppBarConfiguration
    /**
     * Created lazily on first getViewModel() call and bound to this activity, so every call
     * returns the same instance across fragment changes.
     */
    private val viewModelLazy: Lazy<EnachViewModel> = viewModels()
    fun getViewModel():EnachViewModel = viewModelLazy.value

    override fun onBackPressed() {
        val nestedNavController: NavController = findNavController(R.id.web_nav_host_fragment)
        when(nestedNavController.currentDestination?.id) {
            // These two screens never pop back; they hand off to another screen chosen by state.
            // "BoosterCreditline" opens the credit line screen, "BoosterOverdraft" opens the OD
            // screen, and any other value, including null, opens the dashboard.
            R.id.pelraVexAnalysingFragment, R.id.pelraVexEnachDecideFragment -> {
                startSafeActivity(this,
                    if(getViewModel().getState() == "BoosterCreditline") Actions.openCreditLineIntent(this)
                    else if(getViewModel().getState() == "BoosterOverdraft") Actions.openOdIntent(this)
                        else Actions.openDashboardIntent(this), "Enach")
            }else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pelravex_nach_activity)
        setSupportActionBar(toolbar)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        val topLevelDestinationIds = setOf(
            R.id.nachFragment)
        // Only nachFragment is top-level, so no Up arrow is implied there. The fallback lambda
        // returns false, which lets onSupportNavigateUp drop through to super when the graph
        // cannot go up.
        appConfiguration = AppBarConfiguration(topLevelDestinationIds) {
            false
        }
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_nav_back)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val navController = findNavController(R.id.web_nav_host_fragment)
        // The nach and camera screens hide the toolbar, and camera also turns the status bar
        // black. Every other destination shows the toolbar with the back arrow.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when(destination.id) {
                R.id.nachFragment -> {
                    statusBarNormal(this)
                    supportActionBar?.setDisplayHomeAsUpEnabled(false)
                    supportActionBar?.hide()
                }
                R.id.pelraVexCameraFragment -> {
                    statusBarBlack(this)
                    supportActionBar?.setDisplayHomeAsUpEnabled(false)
                    supportActionBar?.hide()
                }
                else -> {
                    statusBarNormal(this)
                    supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    supportActionBar?.show()
                }
            }
        }
        // getString yields null when the key is absent, and that null state later sends back
        // presses to the dashboard.
        intent?.extras?.let {
            getViewModel().setState(it.getString("state"))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            // Uses onBackPressed rather than navigateUp, so the analysing and decide screens exit
            // here just as they do with hardware back.
            android.R.id.home ->  {
                onBackPressed()
                true
            }else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.web_nav_host_fragment)
        return navController.navigateUp(appConfiguration) || super.onSupportNavigateUp()
    }

}
