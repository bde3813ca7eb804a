/*
 * Inflates the deactivated-account layout from its layout id, binds it through the viewBinding
 * delegate and gives the layout's one button a call listener built from the fragment itself, while
 * the view model carries the injected account repository.
 */
package com.velvinor.partner

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.databinding.FragmentAccountDeactivatedBinding
import dagger.hilt.android.AndroidEntryPoint

/** Shown instead of the main graph while the dealer's account is deactivated. */
@AndroidEntryPoint
class AccountDeactivatedFragment : Hilt_AccountDeactivatedFragment(R.layout.fragment_account_deactivated) {

    val viewModel: AccountViewModel by viewModels()

    private val binding by viewBinding(FragmentAccountDeactivatedBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wired in onViewCreated, the first point where the inflated layout exists to be bound.
        binding.button.setOnClickListener(AccountDeactivatedFragmentCallListener(this))
    }
}
