/*
 * Hosts the bank-connect navigation graph under a toolbar and decides what leaving the flow means.
 * onCreate stores the launch state extra in the session view model and, for the two booster
 * states, jumps straight to the web fragment. A destination listener then toggles the footer and
 * the action bar for each screen. Back presses and the toolbar home button both go through
 * onBackPressed, which uses the stored state to pick the exit path.
 */
package `in`.pelravex.bankconnectmodule

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import com.ocd.salesbee.R
import `in`.pelravex.bankconnectmodule.session.viewmodel.BankConnectSessionViewModel
import `in`.pelravex.lending.core.models.PelraVexJourneyResult
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.core.utils.startSafeActivity

class PelraVexLendingBankConnectActivity : AppCompatActivity() {

    /**
     * Built with no top-level destinations, so navigateUp treats every screen as able to go up.
     */
    lateinit var appConfiguration: AppBarConfiguration

    private val sessionViewModel: BankConnectSessionViewModel by viewModels()

    /**
     * For the booster states, the next screen is started but this activity is not finished. Any
     * other state, including null, returns result code 100 with a user-exit journey result under
     * the pelravex_result extra.
     */
    override fun onBackPressed() {
        if (getViewModel().state == "BoosterCreditline") {
            startSafeActivity(this, Actions.openCreditLineIntent(this), "BankConnect")
        } else if (getViewModel().state == "BoosterOverdraft") {
            startSafeActivity(this, Actions.openOdIntent(this), "BankConnect")
        } else {
            val intent = Intent()
            intent.putExtra("pelravex_result", PelraVexJourneyResult("MW500", "BankConnect", "User exit"))
            setResult(100, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pelravex_activity_bank_connect)
        setSupportActionBar(findViewById(R.id.toolbar))
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        appConfiguration = AppBarConfiguration(emptySet())
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_nav_back)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        intent.extras?.let {
            // If the extras have no state key, getString returns null and the view model state
            // becomes null.
            getViewModel().state = it.getString("state")
            // The jump is made only on first creation. After recreation the NavController restores
            // its own back stack, and a second jump would add another web fragment.
            if (savedInstanceState == null && (it.getString("state") == "BoosterCreditline" || it.getString("state") == "BoosterOverdraft")) {
                val navHostFragment =
                    supportFragmentManager.findFragmentById(R.id.web_nav_host_fragment) as NavHostFragment
                val navController: NavController = navHostFragment.navController
                navController.navigate(R.id.pelraVexBankConnectWebFragment, null, null)
            }
        }

        val navController: NavController =
            Navigation.findNavController(this, R.id.web_nav_host_fragment)
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.pelraVexBankConnectWebFragment) {
                findViewById<View>(R.id.layoutPelraVexFooter).visibility = View.GONE
            } else if (destination.id == R.id.pelraVexBankConnectInformationFragment) {
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.show()
            } else {
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                supportActionBar?.hide()
            }
        }
    }

    private fun getViewModel(): BankConnectSessionViewModel {
        return sessionViewModel
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar home arrow goes to the same handling as the system back button, not to
            // onSupportNavigateUp.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Falls back to the default behavior when the NavController has nothing to pop.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = Navigation.findNavController(this, R.id.web_nav_host_fragment)
        return navController.navigateUp(appConfiguration)
                || super.onSupportNavigateUp()
    }
}
