/*
 * Reacts to a network-availability flag for SelectBankFragment. When the flag is true, it asks the
 * fragment's view model to fetch the bank list again and resets the screen to its loading look.
 * For either value it then disables the fragment's internetObserver. It reaches into the
 * fragment's internal members and view ids, so those must stay visible to this class.
 */
package `in`.pelravex.bankconnect.screens.selectbank

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.ocd.salesbee.R
import kotlinx.coroutines.launch

/**
 * As a (Boolean) -> Unit, an instance can be passed wherever a plain Boolean callback is expected;
 * true means the network is reachable.
 */
internal class InternetStatusObserver (private val fragment: SelectBankFragment) : (Boolean) -> Unit {
    override fun invoke(isAvailable: Boolean) {
        with(fragment) {
            if (isAvailable) {
                fragment.logger.error("Internet Available")
                // The fetch result reaches the fragment's bankListLiveData observer, which stops
                // and hides the shimmers started below.
                fragment.selectBankViewModel.fetchBankList()
                // This runs on the fragment's lifecycleScope, not the view lifecycle's, and
                // requireView() throws IllegalStateException if the view is gone when the block
                // runs.
                lifecycleScope.launch {
                    showPopularBankTitle()
                    showAllBankTitle()
                    // These steps mirror the LOADING branch of the fragment's bankListLiveData
                    // observer and undo what showErrorState hides: the search box and no-bank text
                    // come back and the error group goes away.
                    if (requireView().findViewById<EditText>(R.id.bankSearchEditText).visibility == View.GONE) {
                        requireView().findViewById<EditText>(R.id.bankSearchEditText).visibility = View.VISIBLE
                    }
                    if (requireView().findViewById<TextView>(R.id.noBankTextView).visibility == View.GONE) {
                        requireView().findViewById<TextView>(R.id.noBankTextView).visibility = View.VISIBLE
                    }
                    if (requireView().findViewById<Group>(R.id.noInternetConnectivityGroup).visibility == View.VISIBLE) {
                        requireView().findViewById<Group>(R.id.noInternetConnectivityGroup).visibility = View.GONE
                    }
                    requireView().findViewById<ShimmerFrameLayout>(R.id.popularBankCardShimmer).startShimmer()
                    if (requireView().findViewById<ShimmerFrameLayout>(R.id.popularBankCardShimmer).visibility == View.GONE) {
                        requireView().findViewById<ShimmerFrameLayout>(R.id.popularBankCardShimmer).visibility = View.VISIBLE
                    }
                    hidePopularBankCard()
                    requireView().findViewById<ShimmerFrameLayout>(R.id.allBankCardShimmer).startShimmer()
                    if (requireView().findViewById<ShimmerFrameLayout>(R.id.allBankCardShimmer).visibility == View.GONE) {
                        requireView().findViewById<ShimmerFrameLayout>(R.id.allBankCardShimmer).visibility = View.VISIBLE
                    }
                    if (requireView().findViewById<RecyclerView>(R.id.allBankRecyclerView).visibility == View.VISIBLE) {
                        requireView().findViewById<RecyclerView>(R.id.allBankRecyclerView).visibility = View.GONE
                    }
                }
            } else {
                fragment.logger.error("Internet Not Available")
            }
            // This is reached for both true and false, and a null internetObserver skips the call.
            fragment.internetObserver?.disable()
        }
    }

}
