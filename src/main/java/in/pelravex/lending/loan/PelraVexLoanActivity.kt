package `in`.pelravex.lending.loan

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ocd.salesbee.R

/**
 * The loan module's screen (action in.pelravex.lending.loan.open, Actions.openLoanIntent): hosts
 * the loan offer graph, whose start is the offer screen.
 */
class PelraVexLoanActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pelravex_activity_loan)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }
}
