/*
 * Hosts the credit-line screens in a navigation host and sets up a toolbar with a back arrow and a
 * title. The toolbar's up button and the system back button both go through onBackPressed. It
 * reads the nav controller's current destination. On the tenure or payment screen it closes the
 * activity through finishWithResult, and on any other screen it uses the default back behaviour.
 * finishWithResult wraps a PelraVexResult in an Intent, so the calling screen gets a reason that
 * tells which screen the user left from.
 */
package `in`.pelravex.lending.creditline

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import com.ocd.salesbee.R

class PelraVexCreditLineActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pelravex_credit_line_activity)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        supportActionBar?.let {
            it.setHomeAsUpIndicator(R.drawable.ic_nav_back)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        supportActionBar?.let {
            it.title = resources.getString(R.string.pelravex_credit_line_toolbar)
            it.setDisplayShowTitleEnabled(true)
        }

    }

    // Backing out of the tenure or payment screen ends the flow with a result
    override fun onBackPressed() {
        var exitStatus: String? = null
        // The controller is found by the nav host fragment id, so the layout must contain
        // web_nav_host_fragment. A null current destination falls to the default branch.
        when (Navigation.findNavController(this, R.id.web_nav_host_fragment).currentDestination?.id) {
            R.id.pelraVexCreditLineTenureFragment -> exitStatus = "Payment Options"
            R.id.pelraVexCreditLinePaymentFragment -> exitStatus = "Credit line Dashboard"
            else -> super.onBackPressed()
        }
        // exitStatus stays null only in the else branch, where the default back handling has
        // already run.
        if (exitStatus != null)
        { finishWithResult(exitStatus) }
    }

    /**
     * Every call reports code MW500 and description "User exit", and only the reason changes.
     */
    fun finishWithResult(reason: String) {
        val intent = Intent()
        val result = PelraVexResult(
            code = "MW500",
            reason = reason,
            description = "User exit",
            data = PelraVexData(status = "", loanID = "", loanURL = "")
        )
        intent.putExtra("pelravex_result", result)
        // Callers must check result code 100 and read the "pelravex_result" extra; loan data is sent
        // as empty strings, never null.
        setResult(100, intent)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow goes through onBackPressed, so it follows the same exit rules for each
            // destination.
            android.R.id.home -> {
                this.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
