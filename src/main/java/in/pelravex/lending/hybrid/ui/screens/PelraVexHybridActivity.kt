/*
 * Hosts the navigation graph in a single Activity and keeps the toolbar and status bar in step
 * with the current destination. onCreate makes the layout's toolbar the support action bar. It
 * builds an app bar configuration whose only top-level destination is the permission screen, then
 * registers a destination listener. Each destination change then reads toolbar visibility, title
 * and home icon from LendingCorePref. onSupportNavigateUp first tries an openable layout for
 * top-level destinations, then the controller's up navigation, then the fallbacks.
 */
package `in`.pelravex.lending.hybrid.ui.screens

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import androidx.navigation.NavDestination
import androidx.navigation.ui.AppBarConfiguration
import `in`.pelravex.lending.hybrid.R
import `in`.pelravex.lending.hybrid.prefs.LendingCorePref
import `in`.pelravex.lending.hybrid.utils.colorStatusBar

/**
 * The main Activity that is used to set up the Navigation stack and host the individual destinations
 */
internal class PelraVexHybridActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate; onSupportNavigateUp reads its top-level set, openable layout and
     * fallback listener from it.
     */
    private lateinit var appConfiguration: AppBarConfiguration
    private val pref: LendingCorePref by lazy { LendingCorePref(context = this) }

    /**
     * The permission screen always hides the toolbar and the up arrow, whatever the stored
     * preferences say. Every other destination shows the up arrow. The stored flag then picks
     * between a visible toolbar with the stored title and a toolbar-colored status bar, or a
     * hidden toolbar with the primary dark status bar.
     */
    private fun destinationChanged(destination: NavDestination) {
        when (destination.id) {
            R.id.permissionFragment -> {
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                findViewById<Toolbar>(R.id.toolbar)!!.visibility = View.GONE
            }
            else -> {
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                if (pref.getShowToolbar()) {
                    findViewById<Toolbar>(R.id.toolbar)!!.visibility = View.VISIBLE
                    colorStatusBar(R.color.pelravexToolbarColor)
                    supportActionBar?.title = pref.getToolbarTitle()
                    // A stored icon of 0 sets no custom indicator and leaves the one already set,
                    // which starts as the back arrow from onCreate.
                    if (pref.getToolbarHomeIcon() != 0) {
                        supportActionBar?.setHomeAsUpIndicator(pref.getToolbarHomeIcon()!!)
                    }
                } else {
                    findViewById<Toolbar>(R.id.toolbar)!!.visibility = View.GONE
                    colorStatusBar(R.color.pelravexColorPrimaryDark)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pelravex_activity_hybrid)
        // The non-null assertion throws if the layout lacks the toolbar id; this toolbar is the
        // action bar that destinationChanged later shows, hides and retitles.
        setSupportActionBar(findViewById(R.id.toolbar)!!)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // Marks only the permission screen as top level. The fallback returns false, so an up
        // press the controller cannot handle goes on to the superclass.
        appConfiguration =
            AppBarConfiguration(
                setOf(R.id.permissionFragment),
                fallbackOnNavigateUpListener = { false }
            )
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_primary)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Registered after the action bar is configured, because the controller calls a newly
        // added listener at once for a current destination.
        listenNavChanges()
    }

    /**
     * Switches up navigation or deep linked back navigation based
     * on the above [appConfiguration] navigation set by us.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        val openableLayout = appConfiguration.openableLayout
        var currentDestination = navController.currentDestination
        val topLevelDestinations = appConfiguration.topLevelDestinations
        // Runs only when the configuration holds an openable layout. Walking up the parent graphs
        // means a destination nested in a top-level graph also opens it instead of navigating up.
        if (openableLayout != null && currentDestination != null) {
            while (true) {
                if (topLevelDestinations.contains(currentDestination!!.id)) {
                    openableLayout.open()
                    return true
                }
                val hostParent = currentDestination.parent
                if (hostParent == null) {
                    break
                }
                currentDestination = hostParent
            }
        }
        // The controller's pop is tried first, then the configured fallback, then default Activity
        // handling; this fallback returns false, so the superclass decides.
        return if (navController.navigateUp()) {
            true
        } else {
            appConfiguration.fallbackOnNavigateUpListener?.onNavigateUp() == true ||
                super.onSupportNavigateUp()
        }
    }

    private fun listenNavChanges() {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        navController.addOnDestinationChangedListener { _, destination, _ ->
            destinationChanged(destination)
        }
    }
}
