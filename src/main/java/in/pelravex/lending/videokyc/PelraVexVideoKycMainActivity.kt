/*
 * Shows the video KYC screen with a toolbar set as the action bar, its title hidden and a back
 * arrow shown. Both the system back action and that arrow open the dashboard through
 * startSafeActivity, instead of the default back action.
 */
package `in`.pelravex.lending.videokyc

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar

import com.ocd.salesbee.R

import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.core.utils.startSafeActivity

class PelraVexVideoKycMainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pelravex_video_kyc_main)
        val myToolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(myToolbar);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_nav_back)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Replaces the default back behaviour: back always launches the dashboard intent, and "Video
     * KYC" is passed along with it.
     */
    override fun onBackPressed() {
        startSafeActivity(this, Actions.openDashboardIntent(this), "Video KYC")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow reports android.R.id.home, and this branch sends it to the
            // same dashboard navigation.
            android.R.id.home -> {
                onBackPressed();
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
