/*
 * Shows the shop boarding screen, where a start button claims the shop through BoardingViewModel.
 * When the view is created, the fragment sets its toolbar as the action bar, marks the user as
 * boarded and wires up the button. Each press observes a new LiveData with the view lifecycle.
 * Loading swaps the button for a progress indicator. Success navigates onward, a forbidden failure
 * signs the user out, and any other failure restores the button so the user can try again.
 */
package com.velvinor.partner.shop

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ocd.salesbee.R
import com.velvinor.lib_ui.fragment.OnConsumeSystemWindowInsetsListener
import com.velvinor.partner.checkout_ui.showErrorToast
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Success
import com.velvinor.partner.navigation.ShopNavigation
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.shop.databinding.FragmentShopBoardingBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class BoardingFragment :
    Hilt_BoardingFragment(R.layout.fragment_shop_boarding),
    OnConsumeSystemWindowInsetsListener {

    @Inject
    lateinit var navigation: ShopNavigation

    private val viewModel: BoardingViewModel by viewModels()
    private val binding by viewBinding(FragmentShopBoardingBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment would not get onOptionsItemSelected for the toolbar's up
        // button.
        setHasOptionsMenu(true)
    }

    /**
     * Moves the toolbar below the system bars by setting its top margin to their top inset; for
     * example, a 24 px status bar gives a 24 px margin. The method returns true for every set of
     * insets.
     */
    override fun onConsumeWindowInsets(insets: WindowInsetsCompat): Boolean {
        binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow pops the main navigation controller rather than finishing the activity.
        return if (item.itemId == android.R.id.home) {
            findMainNavController().popBackStack()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)
        // A single space leaves the action bar title blank.
        activity.supportActionBar?.setTitle(" ")
        // This runs on every view creation, including re-creation after a configuration change.
        viewModel.updateUserIsBoarded()
        binding.startButton.setOnClickListener {
            // The button is disabled at once so a second tap cannot start another claim before
            // Loading arrives; each claimShop call returns a new LiveData and cancels the previous
            // job.
            binding.startButton.isEnabled = false
            viewModel.claimShop().observe(viewLifecycleOwner) { result ->
                when (result) {
                    is Failure -> {
                        showErrorToast(result.failureType)
                        // A forbidden claim ends the session instead of offering a retry.
                        if (result.failureType == FailureType.FORBIDDEN) {
                            navigation.signOut(
                                requireActivity(),
                                findMainNavController()
                            )
                        } else {
                            // Any other failure reverses the Loading animation: the button grows
                            // back and can be tapped again, and the progress indicator fades out
                            // and is hidden when its animation ends.
                            binding.startButton.isEnabled = true
                            ViewCompat.animate(binding.startButton)
                                .scaleX(1f)
                                .scaleY(1f)
                                .alpha(1f)
                                .start()
                            ViewCompat.animate(binding.progress)
                                .scaleX(0f)
                                .scaleY(0f)
                                .alpha(0f)
                                .withEndAction {
                                    binding.progress.isVisible = false
                                }
                                .start()
                        }
                    }
                    is Loading -> {
                        binding.startButton.isEnabled = false
                        ViewCompat.animate(binding.startButton)
                            .scaleX(0f)
                            .scaleY(0f)
                            .alpha(0f)
                            .start()
                        binding.progress.isVisible = true
                        ViewCompat.animate(binding.progress)
                            .scaleX(1f)
                            .scaleY(1f)
                            .alpha(1f)
                            .start()
                    }
                    is Success -> {
                        // Only success leaves this screen, and the button stays disabled.
                        navigation.navigateToShopRequested(findMainNavController())
                    }
                }
            }
        }
    }
}
