/*
 * Hosts the agreement-signing navigation graph, with a floating button that scrolls the container
 * to its bottom. The "state" extra is kept in the SignAgreementState view model. It decides
 * whether to open the signing screen at once and which screen back navigation opens.
 * SignMainViewModel's documentLoaded flag and canShowFab field control when the scroll listener
 * may show the button. Back and the toolbar home item leave this activity for another screen
 * instead of popping the graph.
 */
package `in`.pelravex.lending.esign

import android.os.Bundle
import android.view.MenuItem

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.VectorEnabledTintResources
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ocd.salesbee.R

import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.core.utils.startSafeActivity
import `in`.pelravex.lending.esign.ui.viewmodel.SignAgreementState

class PelraVexSignActivity : AppCompatActivity() {
    @get:JvmName("agreementViewModelLazy") private val agreementViewModel by lazy { ViewModelProvider(this).get(SignMainViewModel::class.java) }
    @get:JvmName("stateViewModelLazy") private val stateViewModel by viewModels<SignAgreementState>()
    private lateinit var appBarConfiguration: AppBarConfiguration

    companion object {
        private val TAG = PelraVexSignActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pelravex_sign_activity)
        VectorEnabledTintResources.setCompatVectorFromResourcesEnabled(true)
        // The signing screen is the only top-level destination. When navigateUp cannot move, the
        // fallback returns false, so onSupportNavigateUp falls through to super.
        appBarConfiguration = AppBarConfiguration(
            setOf(R.id.signAgreementFragment)
        ) {
            false
        }
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_nav_back)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        intent.extras?.let {
            getStateViewModel().state = it.getString("state")
            // The jump happens only on a fresh start and only for the two booster states. After
            // recreation the nav controller restores its own back stack, so navigating again would
            // push a second copy.
            if (savedInstanceState == null && (it.getString("state") == "BoosterCreditline" || it.getString("state") == "BoosterOverdraft")) {
                val navHostFragment =
                    supportFragmentManager.findFragmentById(R.id.web_nav_host_fragment) as NavHostFragment
                val navController = navHostFragment.navController
                navController.navigate(R.id.signAgreementFragment,  null, null, null)
            }
        }
        // Shows the up arrow on every destination except the top-level signing screen.
        findNavController(R.id.web_nav_host_fragment).addOnDestinationChangedListener { _, destination, _ ->
            supportActionBar?.setDisplayHomeAsUpEnabled(destination.id != R.id.signAgreementFragment)
        }

        findViewById<FloatingActionButton>(R.id.fab).setOnClickListener {
            val container = findViewById<NestedScrollView>(R.id.container)
            container.fullScroll(NestedScrollView.FOCUS_DOWN)
        }
        // A loaded document only allows the button; the scroll listener decides when to show it.
        // An unloaded one hides it at once, and canShowFab is not set back to false here.
        getAgreementViewModel().documentLoaded.observe(this, Observer { isAgreementLoaded ->
            if (isAgreementLoaded) {
                getAgreementViewModel().canShowFab = true
            } else {
                findViewById<FloatingActionButton>(R.id.fab).hide()
            }
        })
        findViewById<NestedScrollView>(R.id.container).setOnScrollChangeListener { _, _, scrollY: Int, _, oldScrollY: Int ->
            val fab = findViewById<FloatingActionButton>(R.id.fab)
            // The button shows once the view is past 1000 px and not moving up. For example,
            // scrollY 1200 after 1100 shows it, but 1200 after 1300 does not. The end check runs
            // after this, so at either end the hide wins.
            if (scrollY > 1000 && getAgreementViewModel().canShowFab && scrollY >= oldScrollY)
                fab.show()
            // hide the button once either end of the content is reached
            if (!findViewById<NestedScrollView>(R.id.container).canScrollVertically(1) || !findViewById<NestedScrollView>(
                    R.id.container
                ).canScrollVertically(-1)
            ) {
                fab.hide()
            }
        }

    }

    /**
     * The target is the credit line, overdraft or dashboard screen, chosen by the stored state.
     * The activity then finishes without calling super, so the default back handling never runs.
     */
    override fun onBackPressed() {
        startSafeActivity(
            this, when {
                getStateViewModel().state == "BoosterCreditline" -> {
                    Actions.openCreditLineIntent(this)
                }
                getStateViewModel().state == "BoosterOverdraft" -> {
                    Actions.openOdIntent(this)
                }
                else -> {
                    Actions.openDashboardIntent(this)
                }
            },
            "Sign Agreement"
        )
        finish()
    }

    /**
     * The toolbar home item takes the same route as back rather than going up within the graph.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else ->
                super.onOptionsItemSelected(item)
        }
    }


    /**
     * The nav controller tries first with the top-level set; super handles up only if it cannot
     * move.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.web_nav_host_fragment)
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    fun getStateViewModel(): SignAgreementState {
        return stateViewModel

    }

    fun getAgreementViewModel(): SignMainViewModel {
        return agreementViewModel
    }

}
