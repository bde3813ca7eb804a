/*
 * Hosts the address form's navigation graph in nav_host_fragment and sets up the toolbar as the
 * action bar with a custom back arrow. Both the toolbar's home item and system back go through
 * onBackPressed. When the address list fragment is showing, back opens the dashboard; otherwise it
 * pops the back stack normally. onSupportNavigateUp hands up-navigation to the NavController using
 * the configuration built in onCreate.
 */
package `in`.pelravex.lending.preloan.screens

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.core.utils.startSafeActivity

class PelraVexAddressActivity : AppCompatActivity() {

    private lateinit var appConfiguration: AppBarConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pelravex_activity_address_form)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // An empty top-level set means no destination counts as top-level, so the up arrow shows
        // on every screen. The fallback returns false, so onSupportNavigateUp falls through to
        // super when the controller cannot move up.
        appConfiguration =
            AppBarConfiguration(
                emptySet(),
                fallbackOnNavigateUpListener = { false }
            )
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_nav_back)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val navController = findNavController(R.id.nav_host_fragment)
        // The listener reacts to no destination, so registering it does not change what any screen
        // does.
        navController.addOnDestinationChangedListener(DestinationChangeListener(this))
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        return navController.navigateUp(appConfiguration) || super.onSupportNavigateUp()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Home is sent to onBackPressed rather than to up navigation, so the list-screen check
            // there also applies to the toolbar arrow.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        val navController = findNavController(R.id.nav_host_fragment)
        val currentDestinationId = navController.currentDestination?.id
        when (currentDestinationId) {
            // On the list screen, back opens the dashboard intent through startSafeActivity with
            // the string "Address" instead of popping the back stack.
            R.id.pelraVexAddressListFragment -> { startSafeActivity(this, Actions.openDashboardIntent(this), "Address") }
            else -> super.onBackPressed()
        }
    }

    private class DestinationChangeListener(private val activity: PelraVexAddressActivity) :
        NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?
        ) {
            // No per-destination handling.
        }
    }
}
