/*
 * Shows the catalogue's root categories in a vertical list and turns taps on its rows into
 * navigation, contact intents or error recovery. Category data comes from the activity-scoped view
 * model's categories LiveData, which is handed to CategoriesFragmentItemsObserver for the life of
 * the view. The adapter's callbacks route back into this fragment: a category opens its
 * sub-category screen, and a phone or email entry logs an analytics event before launching the
 * dialer or mail app. The list's scroll position is written to the view model on pause.
 */
package com.velvinor.partner.catalogue

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.catalogue.adapter.CatalogueItemsAdapter
import com.velvinor.partner.catalogue.databinding.FragmentCategoriesBinding
import com.velvinor.partner.catalogue.model.CatalogueRootCategoryItemModel
import com.velvinor.partner.domain.FailureType
import com.velvinor.lib_ui.utils.showToast
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.navigation.CatalogueNavigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CategoriesFragment : Hilt_CategoriesFragment(R.layout.fragment_categories) {

    /**
     * Scoped to the host activity, so the categories and the saved scroll state outlive this
     * fragment's view and can be shared with other fragments of the same activity.
     */
    internal val viewModel: CategoriesViewModel by activityViewModels()
    internal val binding: FragmentCategoriesBinding by viewBinding(FragmentCategoriesBinding::bind)

    @Inject
    lateinit var navigation: CatalogueNavigation

    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * Built when the fragment is constructed, but the callbacks only use the nav controller, view
     * model and context when a row is tapped, so they need the fragment attached with a live view.
     */
    internal val catalogueItemsAdapter = CatalogueItemsAdapter(
        productRootCategoryClicked = this::showSubCategory,
        onPhoneContactClickedListener = { phoneNumber -> handlePhone(phoneNumber) },
        onEmailContactClickedListener = { emailId -> handleEmail(emailId) },
        onErrorButtonClicked = { failureType ->
            when (failureType) {
                // A fatal error leaves this screen, retry reloads the categories, and forbidden
                // signs the user out through the main navigation graph.
                FailureType.FATAL -> findNavController().popBackStack()
                FailureType.RETRY -> viewModel.loadCategories()
                FailureType.FORBIDDEN -> navigation.signOut(requireActivity(), findMainNavController())
            }
        },
    )

    override fun onPause() {
        super.onPause()
        // Null when no layout manager is set, in which case any earlier saved state is cleared.
        viewModel.listScrollState = binding.rootView.layoutManager?.onSaveInstanceState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rootView.layoutManager = LinearLayoutManager(requireContext())
        binding.rootView.adapter = catalogueItemsAdapter
        viewModel.categories.observe(viewLifecycleOwner, CategoriesFragmentItemsObserver(this))
    }

    private fun showSubCategory(category: CatalogueRootCategoryItemModel) {
        // The parent names plus this category's own name form its path, so parents ["Tools"] and
        // name "Drills" give ["Tools", "Drills"].
        val parents = ArrayList<String>()
        parents.addAll(category.parentPathNames)
        parents.add(category.name)
        navigation.navigateToCatalogueProductCategory(
            findNavController(),
            category.categoryId,
            category.image.orEmpty(),
            parents,
            category.name,
            false,
            false
        )
    }

    private fun handleEmail(emailAddress: String) {
        analyticsService.onContactUs(AnalyticsService.ContactType.EMAIL)
        // The body is requested before observing, and each tap adds its own observer, which the
        // removal below drops after the first value; a null body sends no text.
        viewModel.getMailBody()
        viewModel.mailBody.observe(viewLifecycleOwner) { mailBody ->
            // Observers are removed on the first value, so the mail app opens once per tap.
            viewModel.mailBody.removeObservers(viewLifecycleOwner)
            try {
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:$emailAddress")
                intent.putExtra(Intent.EXTRA_TEXT, mailBody?.toString())
                requireContext().startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                showToast(R.string.error_no_application_found)
            }
        }
    }

    private fun handlePhone(phoneNumber: String) {
        analyticsService.onContactUs(AnalyticsService.ContactType.PHONE)
        val context = requireContext()
        val onNoApplicationFound = {
            showToast(R.string.error_no_application_found)
        }
        try {
            // ACTION_DIAL only fills in the number in the dialer, so no call permission is needed.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$phoneNumber")
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            onNoApplicationFound.invoke()
        }
    }
}
