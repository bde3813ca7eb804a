/*
 * Shows the shop image picked in the shared PartnerDukanViewModel and uploads it when the user
 * confirms. onViewCreated loads newShopImageUri into the image view with Coil, leaves the screen
 * if there is no URI, and gives both buttons listener objects that hold this fragment. uploadImage
 * cancels any running upload job, then launches UploadNewShopImageAction in viewModelScope; the
 * action writes its progress into a state flow. That flow is exposed as LiveData, and
 * UploadImageObserver watches it for the lifetime of the view.
 */
package com.velvinor.partner.shop

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import coil.load
import com.ocd.salesbee.R
import coil.size.Scale
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.navigation.PartnerDukanNavigation
import com.velvinor.partner.shop.databinding.FragmentConfirmImageBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ConfirmImageFragment : Hilt_ConfirmImageFragment(R.layout.fragment_confirm_image) {

    val binding by viewBinding(FragmentConfirmImageBinding::bind)
    /**
     * Scoped to the partner_dukan_navigation graph, so every fragment in that graph shares this
     * instance and its state.
     */
    val viewModel: PartnerDukanViewModel by navGraphViewModels(R.id.partner_dukan_navigation) {
        defaultViewModelProviderFactory
    }

    @Inject
    lateinit var navigation: PartnerDukanNavigation

    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // True only when newShopImageUri is set and load returns a non-null result; a null URI
        // gives false.
        val isValid = viewModel.newShopImageUri?.let {
            binding.imagePartnerDukan.load(it) {
                crossfade(true)
                scale(Scale.FILL)
                placeholder(R.drawable.ic_outline_image)
                fallback(R.drawable.ic_outline_image)
                error(R.drawable.ic_outline_image)
            } != null
        } ?: false

        // Without a picked image there is nothing to confirm
        if (!isValid) {
            findNavController().popBackStack()
        }
        binding.changePhotoButton.setOnClickListener(ConfirmImageClickListener(this))
        binding.confirmImageButton.setOnClickListener(ConfirmImageUploadClickListener(this))
    }

    fun uploadImage() {
        val result: LiveData<Resource<Int>> = with(viewModel) {
            // Cancelling first keeps a repeated call, such as a retry, from running two uploads
            // that write state at the same time.
            changePartnerDukaanImageJob?.cancel()
            newShopImageUri?.let { newShopImageUri ->
                val imageId = shopFrontImage?.imageId
                // Starts in Loading so the progress bar shows before the upload emits anything.
                val changeShopImageState = MutableStateFlow<Resource<Int>>(Loading())

                // The job is stored on the view model so the next call can cancel it, and
                // viewModelScope lets it outlive recreation of this view.
                changePartnerDukaanImageJob = viewModelScope.launch {
                    UploadNewShopImageAction(this@with, imageId, newShopImageUri, changeShopImageState).execute()
                }
                changeShopImageState.asLiveData(viewModelScope.coroutineContext)
            } ?: run {
                // With no URI the observer gets a FATAL Failure at once instead of a Loading
                // state.
                MutableLiveData<Resource<Int>>(Failure(FailureType.FATAL))
            }
        }
        // The observer is bound to viewLifecycleOwner, so it stops receiving updates once the view
        // is destroyed.
        result.observe(viewLifecycleOwner, UploadImageObserver(result, this))
    }
}
