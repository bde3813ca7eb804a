/*
 * Hosts the onboarding navigation graph and turns leaving certain destinations into an activity
 * result that carries a PelraVexJourneyResult under the "pelravex_result" key. onCreate makes the
 * toolbar an up-enabled action bar. When launched with state "WAIT" it jumps straight to the wait
 * screen. It also registers a destination listener that sets the status bar style, the powered-by
 * layout and the action bar's visibility for each screen. The toolbar's home button is sent
 * through onBackPressed, so the same rules decide whether a back action ends the journey or only
 * pops a screen.
 */
package `in`.pelravex.lending.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.models.PelraVexJourneyResult
import `in`.pelravex.lending.core.utils.statusBarBlack
import `in`.pelravex.lending.core.utils.statusBarNormal

class OnBoardingActivity : AppCompatActivity() {
    /**
     * Lists gettingStartedFragment as the only top-level destination; it is assigned in onCreate
     * and read in onSupportNavigateUp, so it must not be used before onCreate.
     */
    private lateinit var appConfiguration: AppBarConfiguration

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Treats the toolbar up arrow as a back press so the exit rules in onBackPressed apply to
        // it too.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The current destination is looked up on every call; a null destination falls to the
        // default branch.
        when (Navigation.findNavController(this, R.id.nav_host_fragment).currentDestination?.id) {
            // Backing out of any of these early screens ends the whole activity with an exit
            // result instead of popping the back stack.
            R.id.pelraVexPersonalInfoFragment2,
            R.id.pelraVexPanInfoFragment,
            R.id.permissionFragment,
            R.id.pelraVexPanUploadFragment ->{
                // Prepare the Intent for the failed result
                val lendingCallBack = Intent()
                lendingCallBack.putExtra("pelravex_result", PelraVexJourneyResult("MW500", "Onboarding", "User exit"))
                // Exit and completion both use this result code; callers tell them apart by the
                // codes inside the PelraVexJourneyResult.
                setResult(100, lendingCallBack)
                finish()
            }
            // Back from the completion screen finishes with a completion result rather than
            // returning to earlier steps.
            R.id.fragmentCompleted -> {
                // Prepare the Intent for the completed journey result
                val lendingCallBack = Intent()
                lendingCallBack.putExtra("pelravex_result", PelraVexJourneyResult("MW200", "Launcher", "Journey complete"))
                setResult(100, lendingCallBack)
                finish()
            }
            else -> {
                // Every other destination uses the default back behaviour.
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pelravex_activity_onboarding)

        setSupportActionBar(findViewById(R.id.toolbar))
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        val topLevelDestinationIds = setOf(R.id.gettingStartedFragment)
        appConfiguration = AppBarConfiguration(topLevelDestinationIds)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // This custom back icon appears whenever up is enabled; the listener below turns up on or
        // off per destination.
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_nav_back)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val bundle = intent.extras
        bundle?.let {
            val State = it.getString("state")
            // The savedInstanceState == null check avoids navigating again after recreation, when
            // the nav controller restores its own back stack.
            if (State == "WAIT" && savedInstanceState == null) {
                val navHostFragment =
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                val navController = navHostFragment.navController
                // Moves to the wait screen at once instead of staying on the graph's start screen.
                navController.navigate(R.id.pelraVexCommonWaitFragment, null, null, null)
            }
        }
        val appContext = this;
        // The listener runs on each destination change, so the screen chrome is reset every time
        // the user moves.
        findNavController(R.id.nav_host_fragment).addOnDestinationChangedListener { _, navigation, _ ->
            when (navigation.id) {
                R.id.permissionFragment -> {
                    statusBarNormal(appContext)
                    findViewById<View>(R.id.layoutPoweredBy).visibility = View.GONE
                    supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    supportActionBar?.show()
                }
                // No up arrow on the top-level screen, which matches appConfiguration; action bar
                // visibility is left as it was.
                R.id.gettingStartedFragment -> {
                    statusBarNormal(appContext)
                    findViewById<View>(R.id.layoutPoweredBy).visibility = View.GONE
                    supportActionBar?.setDisplayHomeAsUpEnabled(false)
                }
                // The camera screen gets a black status bar and no action bar, and the powered-by
                // layout keeps whatever visibility it already had.
                R.id.pelraVexPanUploadCameraFragment -> {
                    statusBarBlack(appContext)
                    supportActionBar?.setDisplayHomeAsUpEnabled(false)
                    supportActionBar?.hide()
                }
                else -> {
                    statusBarNormal(appContext)
                    findViewById<View>(R.id.layoutPoweredBy).visibility = View.VISIBLE
                    supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    supportActionBar?.show()
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the activity default when the nav controller cannot navigate up, for
        // example at the top-level destination.
        return Navigation.findNavController(this, R.id.nav_host_fragment)
            .navigateUp(appConfiguration) || super.onSupportNavigateUp()
    }
}
