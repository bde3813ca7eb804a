/*
 * Lets a partner edit their shop: it shows shop details loaded by EditShopViewModel, lets them
 * replace the owner, shop-front and interior pictures, change the owner name, save, and open a
 * WhatsApp chat. Choosing a picture records the target slot in pickShopImageType, requests camera
 * permission, then launches the picker; the picked image is written to a file and its URI is kept
 * on the view model and shown through Coil. Saving only runs when the name or a picture changed,
 * validates the name, then observes the view model's storeShop result. showLoading and hideLoading
 * toggle the progress bar and all editable controls for each Loading, Success and Failure state.
 */
package com.velvinor.partner.shop

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import androidx.navigation.fragment.findNavController
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.velvinor.lib_ui.utils.showKeyboard
import com.velvinor.lib_ui.utils.showToast
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.chrome_tabs.CustomTabsHelper
import com.velvinor.partner.checkout_ui.showErrorToast
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Shop
import com.velvinor.partner.domain.Success
import com.velvinor.partner.image_picker.PickImageContract
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.navigation.ShopNavigation
import com.velvinor.partner.shop.databinding.FragmentEditShopBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class EditShopFragment : Hilt_EditShopFragment(R.layout.fragment_edit_shop) {
    @Inject
    lateinit var navigation: ShopNavigation

    @Inject
    lateinit var analyticsService: AnalyticsService

    private val viewModel: EditShopViewModel by viewModels()
    private val binding by viewBinding(FragmentEditShopBinding::bind)
    /**
     * Slot the pending picker result belongs to; it is saved in onSaveInstanceState and restored
     * in onCreate so a recreated fragment still knows which picture is being replaced.
     */
    private var pickShopImageType: Shop.Image.Type? = null
    /**
     * Read from the field on every access, so validation and saving always see the text as
     * currently typed.
     */
    private val enteredOwnerName: String
        get() = binding.ownerName.text.toString()

    private val cameraPermissionContract: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            try {
                // The picker is launched from this callback, so it starts only after the
                // permission dialog closes; ActivityNotFoundException means no app can handle the
                // pick request.
                pickImageContract.launch(Unit)
            } catch (exception: ActivityNotFoundException) {
                showToast(R.string.error_no_application_found)
            }
        }
    private val pickImageContract: ActivityResultLauncher<Unit> = registerForActivityResult(PickImageContract()) { result ->
        result ?: return@registerForActivityResult
        // Captured in a local so the coroutine below still knows the slot after the field is
        // cleared at the end of this callback.
        val imageType = pickShopImageType ?: throw IllegalArgumentException("No image type defined.")
        if (result.isValid()) {
            showLoading()
            // Any exception while storing the image lands here, which restores the controls and
            // shows the same error toast as an invalid result.
            lifecycleScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, exception ->
                Timber.e(exception)
                hideLoading()
                showToast(R.string.error_store_image)
            }) {
                // Each slot maps to its own fixed file name, e.g. SHOP_FRONT gives
                // shop_front_image.jpg.
                val filename = when (imageType) {
                    Shop.Image.Type.OWNER -> "shop_owner_image.jpg"
                    Shop.Image.Type.SHOP_FRONT -> "shop_front_image.jpg"
                    Shop.Image.Type.SHOP_INTERIOR -> "shop_interior_image.jpg"
                }
                // store returns a flow of URIs, which is collected below rather than used
                // directly.
                val storeResult = async {
                    result.store(requireContext(), filename)
                }.await()
                // Collection waits until the fragment is resumed, so the binding and view model
                // are only touched while the view is on screen.
                whenResumed {
                    storeResult.collect { uri ->
                        hideLoading()
                        // Keeping the URI on the view model lets the save check at the click
                        // handler see the new picture and lets storeShop send it.
                        when (imageType) {
                            Shop.Image.Type.OWNER -> {
                                viewModel.ownerImageUri = uri
                                bindOwnerImage(uri)
                            }
                            Shop.Image.Type.SHOP_FRONT -> {
                                viewModel.shopFrontImageUri = uri
                                bindShopFrontImage(uri)
                            }
                            Shop.Image.Type.SHOP_INTERIOR -> {
                                viewModel.shopInteriorImageUri = uri
                                bindShopInteriorImage(uri)
                            }
                        }
                    }
                }
            }
        } else {
            showToast(R.string.error_store_image)
        }
        // Runs right after the coroutine is launched, not after storing ends; the local imageType
        // keeps the slot for the coroutine.
        pickShopImageType = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the slot by enum name; a missing key or null bundle leaves it null.
        pickShopImageType = savedInstanceState?.getString(KEY_PICK_SHOP_IMAGE_TYPE)?.let { Shop.Image.Type.valueOf(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null slot stores a null string, which restores as null.
        outState.putString(KEY_PICK_SHOP_IMAGE_TYPE, pickShopImageType?.name)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(R.string.title_edit_shop)

        val ownerImage = binding.ownerImage
        // The owner image reveals its overlay and camera icon so tapping the picture also opens
        // the picker.
        ownerImage.binding.overlay.isVisible = true
        ownerImage.binding.cameraIcon.isVisible = true
        ownerImage.binding.overlay.setOnClickListener {
            startImagePicker(Shop.Image.Type.OWNER)
        }
        binding.uploadOwnerImageButton.setOnClickListener {
            startImagePicker(Shop.Image.Type.OWNER)
        }
        binding.shopFrontImage.showOverLay(getString(R.string.shop_edit_exterior_picture)) {
            startImagePicker(Shop.Image.Type.SHOP_FRONT)
        }
        binding.shopInteriorImage.showOverLay(getString(R.string.shop_edit_interior_picture)) {
            startImagePicker(Shop.Image.Type.SHOP_INTERIOR)
        }
        binding.contactUs.whatsAppButton.setOnClickListener {
            analyticsService.onContactUs(AnalyticsService.ContactType.WHATSAPP)
            val context = requireContext()
            val message = getString(R.string.my_shop_whats_app_chat_message)
            try {
                // Builds an https chat link carrying the prefilled message as the text query
                // parameter.
                val uri = Uri.Builder()
                    .scheme("https")
                    .authority("wa.me")
                    .appendPath("910000000000")
                    .appendQueryParameter("text", message)
                    .build()
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = uri
                // NameNotFoundException means the package is not installed, so the check falls
                // back to false.
                val whatsAppInstalled = try {
                    context.packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES) != null
                } catch (exception: PackageManager.NameNotFoundException) {
                    false
                }
                // Prefer the WhatsApp app, then a custom tab, then any app that handles the link.
                var opened = false
                if (whatsAppInstalled) {
                    // Restricting the intent to the app's package makes the link open in it
                    // instead of a chooser or browser.
                    intent.setPackage("com.whatsapp")
                    context.startActivity(intent)
                    opened = true
                }
                // If the app was not used and openCustomTab reports false, the plain view intent
                // lets any installed handler open the link.
                if (!opened && !CustomTabsHelper.openCustomTab(context, uri)) {
                    context.startActivity(intent)
                }
            } catch (exception: ActivityNotFoundException) {
                showToast(R.string.error_no_application_found)
            }
        }

        // Stays disabled until hideLoading runs after the shop details load.
        binding.saveChangesButton.isEnabled = false
        binding.saveChangesButton.setOnClickListener {
            // Saves only when something changed; with the same name and no new pictures the screen
            // just closes.
            if (viewModel.isDifferentOwnerName(enteredOwnerName) || viewModel.ownerImageUri != null || viewModel.shopFrontImageUri != null || viewModel.shopInteriorImageUri != null) {
                // validateInput returns an action that moves focus to the bad field, or null when
                // input is acceptable; invoking it before the null check lets the user fix the
                // field immediately.
                val invalidInput = validateInput()
                invalidInput?.invoke()
                if (invalidInput == null) {
                    // Each click gets a fresh LiveData from storeShop, observed with the view
                    // lifecycle so it stops when the view is destroyed.
                    viewModel.storeShop(enteredOwnerName).observe(viewLifecycleOwner) { resource ->
                        when (resource) {
                            is Failure -> {
                                showErrorToast(resource.failureType)
                                // A forbidden response signs the user out and leaves the controls
                                // disabled; other failures re-enable them for another try.
                                if (resource.failureType == FailureType.FORBIDDEN) {
                                    navigation.signOut(requireActivity(), findMainNavController())
                                } else {
                                    hideLoading()
                                }
                            }
                            is Loading -> showLoading()
                            is Success -> {
                                showToast(R.string.profile_edit_save_successfully)
                                // After a successful save the screen closes.
                                findNavController().popBackStack()
                            }
                        }
                    }
                }
            } else {
                findNavController().popBackStack()
            }
        }


        // Loading shows the progress state, failures fill the error stub and success binds all
        // fields.
        viewModel.shopDetails.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Failure -> {
                    hideLoading()
                    when (resource.failureType) {
                        // A fatal error only offers leaving the screen, a retryable one asks the
                        // view model to load again, and forbidden offers signing in again.
                        FailureType.FATAL -> binding.errorStub.getErrorLayout().showForFatalError {
                            findNavController().popBackStack()
                        }
                        FailureType.RETRY -> binding.errorStub.getErrorLayout().showForRetry {
                            viewModel.retry()
                        }
                        FailureType.FORBIDDEN -> binding.errorStub.getErrorLayout().showForSignIn {
                            navigation.signOut(requireActivity(), findMainNavController())
                        }
                    }
                }
                is Loading -> showLoading()
                is Success -> {
                    val shop = resource.data
                    // Verified shops get a badge drawn right after their name.
                    if (shop.reviewStatus == Shop.ReviewStatus.VERIFIED) {
                        // The placeholder is replaced by the verified badge icon.
                        val shopName = "${shop.name} %icon%"
                        val builder = SpannableString(shopName)
                        // Bounds must be set for ImageSpan to give the drawable a size; the
                        // intrinsic size draws it unscaled.
                        val drawable = resources.getDrawable(R.drawable.ic_check_filled, null)!!
                        drawable.setBounds(
                            0, 0,
                            drawable.intrinsicWidth,
                            drawable.intrinsicHeight
                        )
                        val imageSpan = ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE)
                        // The placeholder follows the name and a space, e.g. "Corner Shop %icon%"
                        // gives start 12 and end 18.
                        val start = shopName.indexOf("%icon%")
                        val end = start + "%icon%".length
                        // The span draws the drawable over the six placeholder characters, so the
                        // placeholder text never shows.
                        builder.setSpan(imageSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        binding.shopName.setText(builder)
                    } else {
                        binding.shopName.setText(shop.name)
                    }
                    // Joins the address parts as "address, subDistrict, district, state -
                    // pinCode".
                    binding.shopLocation.setText("${shop.address}, ${shop.subDistrict}, ${shop.district}, ${shop.state} - ${shop.pinCode}")
                    binding.ownerName.setText(shop.ownerName.orEmpty())
                    binding.ownerNumber.setText(shop.ownerPhoneNumber.orEmpty())

                    // Only the first image of each type is used; a missing type gives a null URI
                    // and the loader shows its fallback icon.
                    val ownerImageUrl =
                        shop.images.firstOrNull { it.type == Shop.Image.Type.OWNER }
                    val shopFrontImageUrl =
                        shop.images.firstOrNull { it.type == Shop.Image.Type.SHOP_FRONT }
                    val shopInteriorImageUrl =
                        shop.images.firstOrNull { it.type == Shop.Image.Type.SHOP_INTERIOR }
                    // Requests square images half the screen width, e.g. a 1080 px wide screen
                    // asks for 540 by 540.
                    val width =
                        binding.root.resources.displayMetrics.widthPixels / 2
                    bindOwnerImage(ownerImageUrl?.adaptiveUrl?.getUri(width, width))
                    bindShopFrontImage(shopFrontImageUrl?.adaptiveUrl?.getUri(width, width))
                    bindShopInteriorImage(shopInteriorImageUrl?.adaptiveUrl?.getUri(width, width))
                    // Enables the controls, including the save button, once the details are bound.
                    hideLoading()
                }
            }
        }
    }

    /**
     * Reverse of showLoading; both touch the same set of controls so the screen never ends up half
     * enabled.
     */
    private fun hideLoading() {
        binding.progress.isGone = true
        binding.ownerImage.isEnabled = true
        binding.shopFrontImage.isEnabled = true
        binding.shopInteriorImage.isEnabled = true
        binding.ownerNameLayout.isEnabled = true
        binding.saveChangesButton.isEnabled = true
        binding.uploadOwnerImageButton.isEnabled = true
        binding.contactUs.isEnabled = true
    }

    /**
     * Disables every control that could start a save, pick or contact action while work is
     * running.
     */
    private fun showLoading() {
        binding.progress.isVisible = true
        binding.ownerImage.isEnabled = false
        binding.shopFrontImage.isEnabled = false
        binding.shopInteriorImage.isEnabled = false
        binding.ownerNameLayout.isEnabled = false
        binding.saveChangesButton.isEnabled = false
        binding.uploadOwnerImageButton.isEnabled = false
        binding.contactUs.isEnabled = false
    }

    private fun startImagePicker(pickShopImageType: Shop.Image.Type) {
        // Stored before the permission request because the picker result only reports the image,
        // not which slot it was for.
        this.pickShopImageType = pickShopImageType
        cameraPermissionContract.launch(
            Manifest.permission.CAMERA
        )
    }

    /**
     * Loads the owner picture cropped to a circle; null data shows the face icon as fallback, and
     * the same icon covers loading and errors.
     */
    private fun bindOwnerImage(data: Uri?) {
        val assetLoader = Coil.imageLoader(binding.ownerImage.image.context)
        val request =
            ImageRequest.Builder(binding.ownerImage.image.context)
                .data(data)
                .target(binding.ownerImage.image)
                .crossfade(enable = true)
                .placeholder(R.drawable.ic_face)
                .error(R.drawable.ic_face)
                .fallback(R.drawable.ic_face)
                .transformations(CircleCropTransformation())
                .build()

        assetLoader.enqueue(request)

    }

    /**
     * Same loading rules as the owner image with the generic image icon and no crop.
     */
    private fun bindShopFrontImage(data: Uri?) {
        val assetLoader = Coil.imageLoader(binding.shopFrontImage.image.context)
        val request =
            ImageRequest.Builder(binding.shopFrontImage.image.context)
                .data(data)
                .target(binding.shopFrontImage.image)
                .crossfade(enable = true)
                .placeholder(R.drawable.ic_outline_image)
                .fallback(R.drawable.ic_outline_image)
                .error(R.drawable.ic_outline_image)
                .build()

        assetLoader.enqueue(request)
    }

    /**
     * Identical to bindShopFrontImage but targets the interior view.
     */
    private fun bindShopInteriorImage(data: Uri?) {
        val assetLoader = Coil.imageLoader(binding.shopInteriorImage.image.context)
        val request =
            ImageRequest.Builder(binding.shopInteriorImage.image.context)
                .data(data)
                .target(binding.shopInteriorImage.image)
                .crossfade(enable = true)
                .placeholder(R.drawable.ic_outline_image)
                .fallback(R.drawable.ic_outline_image)
                .error(R.drawable.ic_outline_image)
                .build()

        assetLoader.enqueue(request)
    }

    /**
     * Only a changed owner name is checked: a blank one sets the field error and returns a focus
     * action, a non-blank one clears the error, and an unchanged name leaves both untouched and
     * returns null.
     */
    private fun validateInput(): (() -> Unit)? {
        var invalidInput: (() -> Unit)? = null
        if (viewModel.isDifferentOwnerName(enteredOwnerName)) {
            if (enteredOwnerName.isBlank()) {
                invalidInput = {
                    binding.ownerName.requestFocus()
                    binding.ownerName.post {
                        binding.ownerName.showKeyboard()
                    }
                }
                binding.ownerNameLayout.error = getString(R.string.shop_edit_error_owner_name)
            } else {
                binding.ownerNameLayout.error = null
            }
        }

        return invalidInput
    }

    private companion object {
        /**
         * Bundle key for pickShopImageType.
         */
        const val KEY_PICK_SHOP_IMAGE_TYPE = "pick_shop_image_type"
    }
}
