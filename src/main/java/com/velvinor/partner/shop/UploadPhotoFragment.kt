/*
 * Runs the shop photo upload screen: a granted camera permission opens the image picker, and a
 * picked result is stored for the image type set beforehand. That pending type is kept across
 * recreation through saved instance state and cleared once a pick result arrives. Storing runs in
 * the lifecycle scope with an exception handler that restores the idle UI and reports the failure.
 */
package com.velvinor.partner.shop

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.domain.Shop
import com.velvinor.partner.image_picker.PickImageContract
import com.velvinor.partner.image_picker.PickImageResult
import com.velvinor.partner.navigation.PartnerDukanNavigation
import com.velvinor.partner.shop.databinding.FragmentImageUploadBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UploadPhotoFragment : Hilt_UploadPhotoFragment(R.layout.fragment_image_upload) {

    internal val binding by viewBinding(FragmentImageUploadBinding::bind)

    // Scoped to the nav graph's back stack entry, but created with the fragment's own factory
    internal val viewModel by navGraphViewModels<PartnerDukanViewModel>(R.id.partner_dukan_navigation) {
        defaultViewModelProviderFactory
    }

    /**
     * Image type waiting for a pick result; while it is null, any result that arrives is ignored.
     */
    var pickShopImageType: Shop.Image.Type? = null

    internal val cameraPermissionContract = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ::onCameraPermissionResult
    )

    internal val pickImageContract = registerForActivityResult(
        PickImageContract(),
        ::onPickImageResult
    )

    @Inject
    lateinit var navigation: PartnerDukanNavigation

    /**
     * Returns the screen to idle: the upload button is enabled again and the progress bar is gone.
     */
    internal fun hideLoading() {
        binding.uploadPhoto.isEnabled = true
        binding.progressBar.visibility = View.GONE
    }

    private fun onCameraPermissionResult(isGranted: Boolean) {
        // A denied permission does nothing, so no picker opens.
        if (isGranted) {
            pickImageContract.launch(Unit)
        }
    }

    private fun onPickImageResult(pickImageResult: PickImageResult?) {
        val imageType = pickShopImageType
        if (pickImageResult != null && imageType != null) {
            lifecycleScope.launch(StoreImageExceptionHandler(CoroutineExceptionHandler, this)) {
                storeAndSetShopImage(this, imageType, pickImageResult)
            }
        }
        // Cleared on every result, including a cancelled pick, so a later result that arrives
        // without a new type set is dropped.
        pickShopImageType = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved by enum name under "image_type", which onViewCreated reads back with valueOf.
        pickShopImageType?.let { type ->
            outState.putString("image_type", type.name)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        savedInstanceState?.getString("image_type")?.also { name ->
            pickShopImageType = Shop.Image.Type.valueOf(name)
        }

        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity)
            .supportActionBar
            ?.setHomeAsUpIndicator(R.drawable.ic_actionbar_close)

        binding.uploadPhoto.setOnClickListener(UploadPhotoFragmentShopFrontClickListener(this))
        // Clears any URI left from an earlier pick, since the graph-scoped view model can keep it
        // beyond this view.
        viewModel.newShopImageUri = null
    }
}
