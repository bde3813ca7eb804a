/*
 * Shows one order's challans as a list under a toolbar titled with the order id from the fragment
 * arguments. The view model's challans LiveData reaches ChallanItemsAdapter through
 * ChallanItemsObserver. The adapter calls back here when an image is tapped and when an error
 * row's button is pressed, which pops back, reloads or signs out.
 */
package com.velvinor.partner.feature_order

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.feature_order.adapter.ChallanItemsAdapter
import com.velvinor.partner.feature_order.databinding.FragmentChallansBinding
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.navigation.OrdersNavigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ChallansFragment : Hilt_ChallansFragment(R.layout.fragment_challans) {

    @Inject
    lateinit var navigation: OrdersNavigation

    private val viewModel: ChallansViewModel by viewModels()

    private val binding by viewBinding(FragmentChallansBinding::bind)

    // Tapping an image opens it full screen
    private val adapter = ChallanItemsAdapter({
        // The dialog is added to childFragmentManager, so this fragment owns it, and it gets the
        // tapped URL as its image_url argument.
        FullscreenImageDialog().apply {
            arguments = Bundle().apply { putString("image_url", it) }
        }.show(childFragmentManager, "IMAGE_DIALOG")
    }, ::onErrorButtonClick)

    // Button actions follow the declaration order of FailureType
    private fun onErrorButtonClick(type: FailureType) {
        // The switch is on the ordinal, so reordering FailureType changes which action runs, and
        // any ordinal above 2 does nothing.
        when (type.ordinal) {
            0 -> {
                findMainNavController().popBackStack()
            }
            1 -> {
                viewModel.loadChallans()
            }
            2 -> {
                navigation.signOut(requireActivity(), findMainNavController())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment does not receive onOptionsItemSelected, and the toolbar home
        // button would be ignored.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                findMainNavController().navigateUp()
                // Returning true marks the home tap as handled.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setHomeButtonEnabled(true)
            // requireArguments throws if the fragment has no arguments, and getInt gives 0 when
            // order_id is absent.
            val arguments = requireArguments()
            supportActionBar?.title =
                this@ChallansFragment.getString(R.string.title_challan_id, arguments.getInt("order_id"))
        }
        binding.challans.layoutManager = LinearLayoutManager(requireContext())
        binding.challans.adapter = adapter
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // updates never reach an old binding.
        viewModel.challans.observe(viewLifecycleOwner, ChallanItemsObserver(adapter))
    }

}
