package `in`.pelravex.bankpennydrop

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ocd.salesbee.R

/**
 * The bank account check's screen (action in.pelravex.bankpennydrop.open,
 * Actions.openBankPennyIntent): hosts its graph, whose start is the account details screen.
 */
class PelraVexBankPennyDropActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pelravex_activity_bank_penny_drop)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }
}
