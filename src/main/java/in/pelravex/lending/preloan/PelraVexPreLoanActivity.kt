/*
 * Hosts the pre-loan stepper screen: onCreate inflates the layout, installs the toolbar as the
 * action bar with a back arrow and no title, then subscribes a StepperObserver to the view model's
 * readiness flag, which fills the stepper when it turns true. Pressing back opens the dashboard
 * and finishes this activity instead of popping to an earlier screen.
 */
package `in`.pelravex.lending.preloan

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ui.AppBarConfiguration
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.core.utils.startSafeActivity

class PelraVexPreLoanActivity : AppCompatActivity() {

    val viewModel: PreLoanViewModel by lazy {
        ViewModelProvider(this).get(PreLoanViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pelravex_activity_pre_loan)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        val topLevelDestinations = emptySet<Int>()
        val appBarConfiguration = AppBarConfiguration(
            topLevelDestinations,
            fallbackOnNavigateUpListener = DefaultFlagSupplier.instance
        )
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_nav_back)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // This activity is the lifecycle owner, so StepperObserver only gets updates while the
        // activity is started.
        viewModel.stepperReady().observe(this, StepperObserver(this))

    }

    override fun onBackPressed() {
        startSafeActivity(
            this,
            Actions.openDashboardIntent(this),
            "Pre Loan"
        )
        // Finishing right after the launch keeps this screen from remaining beneath the dashboard.
        finish()
    }

}
