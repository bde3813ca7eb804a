/*
 * Shows the onboarding details list held by the activity-scoped view model. It also wires the app
 * bar, toolbar and start button to small listener classes that each receive this fragment. Items
 * flow from the view model's _items LiveData through PelraVexItemsObserver into the adapter. An
 * OnBoardingContract launcher is registered at construction, and its result goes to
 * UpdateBannerResultCallback.
 */
package com.velvinor.partner.pelravex

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.PelraVexDetails
import com.velvinor.partner.pelravex.adapter.PelraVexItemsAdapter
import com.velvinor.partner.pelravex.core.OnBoardingContract
import com.velvinor.partner.pelravex.databinding.FragmentPelravexDetailsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PelraVexDetailsFragment : Hilt_PelraVexDetailsFragment(R.layout.fragment_pelravex_details) {

    @Inject
    lateinit var analyticsService: AnalyticsService

    internal val binding: FragmentPelravexDetailsBinding by viewBinding(FragmentPelravexDetailsBinding::bind)
    /**
     * Scoped to the host activity, so every fragment in that activity shares this instance and its
     * item list.
     */
    internal val viewModel: PelraVexViewModel by activityViewModels()
    private val adapter = PelraVexItemsAdapter()

    /**
     * Registered as a field initialiser because result launchers must be registered before the
     * fragment reaches STARTED, and registering later throws.
     */
    internal val onBoardingContract: ActivityResultLauncher<PelraVexDetails> = registerForActivityResult(
        OnBoardingContract(),
        UpdateBannerResultCallback(fragment = this)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appbarLayout.addOnOffsetChangedListener(PelraVexAppBarOffsetListener(fragment = this))
        binding.detailsList.layoutManager = LinearLayoutManager(requireContext())
        binding.detailsList.adapter = adapter
        binding.toolbar.setNavigationOnClickListener(NavigateUpClickListener(fragment = this))
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again on recreation without duplicates.
        viewModel._items.observe(viewLifecycleOwner, PelraVexItemsObserver(adapter))
        binding.startPelravexButton.setOnClickListener(StartPelraVexClickListener(fragment = this))
    }
}
