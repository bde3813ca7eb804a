/*
 * Shows a user's profile in an edit form, with a list of extra contact numbers, and saves changes
 * to the name, GSTIN, shop name, email and avatar. Profile and contact data come as LiveData from
 * a view model shared across the profile navigation graph and go to observer objects. Adapter
 * callbacks either open the OTP screen or ask to remove a number. A picked image is stored in a
 * coroutine and its URI kept on the view model, where it counts as a change for the save button.
 * showLoading and hideLoading bracket the slow work, disabling and dimming the form in between.
 */
package com.velvinor.partner.profile

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import coil.transform.CircleCropTransformation
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.showToast
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.image_picker.PickImageContract
import com.velvinor.partner.image_picker.PickImageResult
import com.velvinor.partner.navigation.ProfileNavigation
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.profile.adapter.UserNumberAdapter
import com.velvinor.partner.profile.databinding.FragmentEditProfileBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class EditProfileFragment : Hilt_EditProfileFragment(R.layout.fragment_edit_profile) {
    /**
     * Scoped to the profile navigation graph, so the same instance outlives this fragment while
     * the OTP destination is open; contactId and isAdditionalNumberChanged carry over that way.
     */
    val viewModel: EditProfileViewModel by navGraphViewModels(R.id.profile_navigation) { defaultViewModelProviderFactory }
    val binding by viewBinding(FragmentEditProfileBinding::bind)
    internal val adapter: UserNumberAdapter = UserNumberAdapter(::onContactRemoveClicked, ::onChangeContactNumberClicked)
    @Inject lateinit var navigation: ProfileNavigation
    @Inject lateinit var analyticsService: AnalyticsService
    /**
     * Both launchers are registered as field initializers, during construction, which Activity
     * Result APIs require to happen before the fragment is created.
     */
    val cameraPermissionContract = registerForActivityResult(RequestPermission(), ::onCameraPermissionChanged)
    val pickImageContract = registerForActivityResult(PickImageContract(), ::onImagePicked)

    val emailInput: String
        get() = binding.email.text.toString()

    val gstinInput: String
        get() = binding.gstin.text.toString()

    /**
     * Only the user name is trimmed; email and GSTIN are compared exactly as typed.
     */
    val userNameInput: String
        get() = binding.userName.text.toString().trim()

    val isDifferentEmail: Boolean
        get() {
            val profile = viewModel.getProfile().value
            // Throws IllegalArgumentException until a Success profile has arrived, so anything
            // reading this property must run after the profile loads; the check also smart-casts
            // profile so data can be read.
            require(profile != null && profile is Success) { "No profile loaded yet." }
            val email = profile.data.email
            return (email ?: "") != emailInput
        }

    val isDifferentGstin: Boolean
        get() = viewModel.isDifferentGSTIN(gstinInput)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(R.string.title_edit_profile)

        binding.numberList.layoutManager = LinearLayoutManager(context)
        binding.numberList.adapter = adapter

        viewModel.getProfile().observe(viewLifecycleOwner, ProfileStateObserver(this))

        viewModel.getAllContacts().observe(viewLifecycleOwner, UserNumbersDiffObserver(this))

        binding.userName.filters = arrayOf(
            InputFilter.LengthFilter(250),
            UserNameFilter()
        )
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before reloading, so a later resume without a new change does not
        // reload again.
        if (viewModel.isAdditionalNumberChanged) {
            viewModel.isAdditionalNumberChanged = false
            viewModel.loadProfile()
        }
    }

    private fun onChangeContactNumberClicked(id: Int, contactNumber: String) {
        // Stored on the graph-scoped view model before navigating, so the id and number are still
        // held while the OTP destination is shown.
        viewModel.contactId = id
        viewModel.setPhoneNumber(contactNumber)
        navigation.navigateToOTP(findNavController())
    }

    private fun onContactRemoveClicked(contactId: Int) {
        MaterialAlertDialogBuilder(
            requireContext(), R.style.MaterialAlertDialogStyle_Negative
        )
            .setTitle(R.string.remove_number_dialog_title)
            .setMessage(R.string.remove_number_dialog_body)
            .setNegativeButton(R.string.action_remove) { _, _ -> onRemoveClicked(contactId) }
            .setPositiveButton(R.string.action_no, null)
            .show()
    }

    private fun onRemoveClicked(contactId: Int) {
        // Each removal adds a fresh observer bound to the view lifecycle; the profile reloads only
        // after a Success result.
        viewModel.onRemoveClicked(contactId).observe(viewLifecycleOwner) { result ->
            if (result is Success<*>) {
                viewModel.loadProfile()
            }
        }
    }

    fun storeProfile() {
        viewModel.storeProfile(userNameInput, gstinInput, binding.shopName.text.toString(), emailInput)
            .observe(viewLifecycleOwner) { result ->
                hideLoading()
                if (result is Success<*>) {
                    findNavController().popBackStack()
                }
            }
    }

    fun bindAvatar(data: Uri?) {
        // The same face drawable is used while loading, on error and for null data, so a missing
        // URI still shows an avatar.
        binding.avatar.load(data) {
            crossfade(true)
            placeholder(R.drawable.ic_face)
            error(R.drawable.ic_face)
            fallback(R.drawable.ic_face)
            transformations(CircleCropTransformation())
        }
    }

    fun requestProfileReloadOnError(errorLayout: ErrorLayout) {
        errorLayout.dismiss()
        viewModel.loadProfile()
    }

    fun signOutOnError(@Suppress("UNUSED_PARAMETER") errorLayout: ErrorLayout) {
        navigation.signOut(requireActivity(), findMainNavController())
    }

    fun navigateBackOnError(@Suppress("UNUSED_PARAMETER") errorLayout: ErrorLayout) {
        findNavController().popBackStack()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCameraPermissionChanged(isGranted: Boolean) {
        // The picker is launched whether or not permission was granted.
        pickImageContract.launch(Unit)
    }

    private fun onImagePicked(pickImageResult: PickImageResult?) {
        // A null result returns early, so no loading state is shown.
        if (pickImageResult == null) {
            return
        }
        showLoading()
        storeAndSetUserProfileImage(pickImageResult)
    }

    fun storeAndSetUserProfileImage(pickImageResult: PickImageResult) {
        // Logs the failure, clears the loading state and shows a toast, so a failed store does not
        // leave the form disabled.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            Timber.e(exception)
            hideLoading()
            showToast(R.string.error_store_image)
        }
        lifecycleScope.launch(exceptionHandler) {
            val storeAsync = async { pickImageResult.store(requireContext(), "user_profile_image.jpg") }
            val storeResult = storeAsync.await()
            // Collection waits until the fragment is resumed and is suspended whenever it is not,
            // so view updates do not happen while it is in the background.
            whenResumed {
                storeResult.collect { uri ->
                    viewModel.profileNewImageUri = uri
                    bindAvatar(uri)
                    hideLoading()
                }
            }
        }
    }

    fun updateSaveButtonState() {
        binding.apply {
            // The checks short-circuit in order, and isDifferentEmail runs first, so this throws
            // if no profile has loaded yet.
            saveChangesButton.isEnabled = isDifferentEmail
                || isDifferentGstin
                || viewModel.isDifferentUserName(userNameInput)
                || viewModel.profileNewImageUri != null
        }
    }

    fun enableUi(enabled: Boolean) {
        binding.userNameLayout.isEnabled = enabled
        binding.gstinLayout.isEnabled = enabled
        binding.saveChangesButton.isEnabled = enabled
        // At 0.3 alpha the whole content area is dimmed during loading, not only the disabled
        // fields.
        binding.content.alpha = if (enabled) 1.0f else 0.3f
    }

    fun showLoading() {
        binding.progress.visibility = View.VISIBLE
        enableUi(false)
    }

    fun hideLoading() {
        binding.progress.visibility = View.GONE
        enableUi(true)
    }
}
