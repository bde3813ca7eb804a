/*
 * Hosts a navigation graph behind a toolbar used as the action bar. onCreate inflates the layout,
 * installs the toolbar and ties the action bar to the nav controller. selectBankFragment is the
 * only top-level destination. onSupportNavigateUp reuses the same configuration, so it needs
 * onCreate to have set the lateinit field first.
 */
package `in`.pelravex.bankconnect

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.google.android.material.appbar.MaterialToolbar
import com.ocd.salesbee.R
import `in`.pelravex.logger.Logger

class BankActivity : AppCompatActivity() {

    companion object {
        private val logTag: String = BankActivity::class.java.simpleName
        const val INTENT_EXTRA_SELECTED_BANK_ID = "intent-extra-selected-bank-id"
        const val INTENT_EXTRA_SELECTED_BANK_NAME = "intent-extra-selected-bank-name"
    }

    private val logger: Logger = Logger.getLogger(logTag)

    private lateinit var appBarConfiguration: AppBarConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bank)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        logger.info("Bank Screen Created");

        val navController = findNavController(R.id.navHostFragment)
        // Because selectBankFragment is top level, the bar shows no Up arrow there. The fallback
        // returning false reports Up as unhandled when the controller cannot go back.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.selectBankFragment
            ),
            fallbackOnNavigateUpListener = { false },
        )
        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.navHostFragment)
        // When the controller cannot navigate up, the activity's default Up handling runs instead.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }
}
