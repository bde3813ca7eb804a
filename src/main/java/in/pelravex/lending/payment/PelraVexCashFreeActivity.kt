/*
 * Hosts a navigation graph in web_nav_host_fragment under a toolbar and decides what back and up
 * presses do based on the current destination. onCreate sets up the layout and toolbar, builds the
 * app bar configuration with repayFragment as the only top-level destination, and registers a
 * listener that shows the toolbar only on repayFragment. The toolbar's home item is routed to
 * onBackPressed, so on repayFragment it ends the activity with result code 100.
 * onSupportNavigateUp reads the configuration stored by onCreate, so it depends on onCreate having
 * run first.
 */
package `in`.pelravex.lending.payment

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.Navigation
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.models.PelraVexJourneyResult
import java.util.HashSet

/**
 *
 * Activity that hosts the CashFree payment navigation graph
 *
 */
class PelraVexCashFreeActivity : AppCompatActivity() {

    /**
     * Assigned only in onCreate; onSupportNavigateUp reads it and would throw
     * UninitializedPropertyAccessException if it ran before that.
     */
    private lateinit var appConfiguration: AppBarConfiguration


    /**
     * @see [Activity.onBackPressed]
     */
    override fun onBackPressed() {
        val navController = Navigation
            .findNavController(this, R.id.web_nav_host_fragment)
        // Only on repayFragment does back end the activity, with result code 100 and the user-exit
        // extras under pelravex_result. Other destinations go through super, which lets registered
        // back callbacks, such as a fragment's, run first.
        when (navController.currentDestination?.id) {

            R.id.repayFragment -> {
                val resultIntent = Intent()
                resultIntent.putExtra(
                    "pelravex_result",
                    PelraVexJourneyResult("MW500", "Payment", "User exit")
                )
                // 100 is a custom code, distinct from RESULT_OK (-1) and RESULT_CANCELED (0), so
                // the caller must check for it explicitly.
                setResult(
                    100,
                    resultIntent
                )
                finish()
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    /**
     * @see [Activity.onCreate]
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pelravex_cashfree)
        val toolbar: androidx.appcompat.widget.Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        // Enable vector drawables loaded from resources
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)


        val topLevelDestination = setOf(R.id.repayFragment)
        val fragmentDestinations: MutableSet<Int> = HashSet()
        fragmentDestinations.addAll(topLevelDestination)

        // The null openable layout means there is no drawer. The fallback returns false, so an up
        // press on repayFragment is not consumed here and falls through to
        // super.onSupportNavigateUp.
        appConfiguration = AppBarConfiguration(
            fragmentDestinations,
            null,
            { false }
        )

        // The up arrow is enabled even on the top-level repayFragment. Taps on it reach
        // onOptionsItemSelected, which consumes android.R.id.home, so they end up in
        // onBackPressed.
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setHomeAsUpIndicator(R.drawable.ic_nav_back)
            setDisplayHomeAsUpEnabled(true)
        }


        val navController = Navigation
            .findNavController(this, R.id.web_nav_host_fragment)

        // When there is a current destination, the listener also runs once for it as soon as it is
        // added, so the initial toolbar state is set here too.
        navController.addOnDestinationChangedListener(DestinationChangeListener(this))
    }

    private class DestinationChangeListener(private val activity: PelraVexCashFreeActivity) : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
            // The powered-by layout is hidden first on every change and shown again only for
            // repayFragment, so every other destination leaves it hidden.
            activity.findViewById<View>(R.id.layoutPoweredBy).visibility = View.GONE
            when (destination.id) {
                R.id.repayFragment -> {
                    activity.findViewById<View>(R.id.layoutPoweredBy).visibility = View.VISIBLE
                    activity.supportActionBar?.show()
                    activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                }
                else -> {
                    activity.supportActionBar?.hide()
                    activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
                }
            }
        }
    }


    /**
     * @see [AppCompatActivity.onSupportNavigateUp]
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = Navigation.findNavController(this, R.id.web_nav_host_fragment)
        // From a non-top-level destination with a back stack, this pops one entry and returns
        // true. On repayFragment the fallback returns false, so the result comes from super.
        return navController.navigateUp(appConfiguration) ||
                super.onSupportNavigateUp()
    }


    /**
     * @see [Activity.onOptionsItemSelected]
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Treats a toolbar home tap exactly like a hardware back press, including the
                // repayFragment exit with code 100.
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)

            }
        }

    }
}
