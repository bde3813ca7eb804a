/*
 * Shows a screen that lists the app's languages along with about and legal links in one
 * RecyclerView, driven by LiveData in LanguageAboutViewModel. Tapping a language rewrites the view
 * model's item list: only entries whose locale equals the tapped one are marked selected, and the
 * save item takes that locale. Saving stores the language through the view model, then logs
 * analytics and recreates the activity. Legal rows open dialogs on the child fragment manager, and
 * the review row opens the app's store page. Observers set up in onViewCreated send list changes
 * to the adapter and redraw the dividers.
 */
package com.velvinor.partner.language_about

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.moengage.core.Properties
import com.ocd.salesbee.R
import com.velvinor.lib_ui.recycler_view.SimpleDividerItemDecoration
import com.velvinor.lib_ui.utils.getAppLocale
import com.velvinor.lib_ui.utils.getDp
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.analytics.MoEngageAnalytics
import com.velvinor.partner.language_about.adapter.LanguageAboutItemsAdapter
import com.velvinor.partner.language_about.databinding.FragmentLanguageAboutBinding
import com.velvinor.partner.language_about.model.LanguageAboutItem
import com.velvinor.partner.language_about.model.LanguageAboutSaveButtonItem
import com.velvinor.partner.language_about.model.LanguageEntryItem
import com.velvinor.partner.legal.BusinessPolicyDialog
import com.velvinor.partner.legal.PrivacyPolicyDialog
import com.velvinor.partner.legal.TermsAndConditionsDialog
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class LanguageAboutFragment : Hilt_LanguageAboutFragment(R.layout.fragment_language_about) {

    @Inject
    lateinit var analyticsService: AnalyticsService

    private val viewModel: LanguageAboutViewModel by viewModels()
    private val binding: FragmentLanguageAboutBinding by viewBinding(FragmentLanguageAboutBinding::bind)

    /**
     * The adapter is built with the fragment, before any view exists. Its callbacks read viewModel
     * and childFragmentManager only when a row is clicked. A language click writes the view
     * model's mutable fields directly, and the observer then re-renders the list. If the item list
     * is null, it stays null.
     */
    private val adapter: LanguageAboutItemsAdapter = LanguageAboutItemsAdapter(
        onLanguageClicked = { locale ->
            viewModel._selectedLanguage.value = locale
            viewModel._languageAboutItems.value =
                viewModel._languageAboutItems.value?.map { item ->
                    when (item) {
                        is LanguageEntryItem ->
                            item.copy(isSelected = item.locale == locale)
                        is LanguageAboutSaveButtonItem ->
                            item.copy(locale = locale)
                        else -> {
                            // Rows that are neither language entries nor the save button pass
                            // through unchanged.
                            item
                        }
                    }
                }
        },
        onPrivacyPolicyClicked = {
            PrivacyPolicyDialog().show(childFragmentManager, "PRIVACY_POLICY")
        },
        onTermsAndConditionsClicked = {
            TermsAndConditionsDialog().show(childFragmentManager, "TERMS_AND_CONDITIONS")
        },
        onBusinessPolicyClicked = {
            analyticsService.firebaseAnalytics
                .logEvent("home_open_business_policy", null)
            BusinessPolicyDialog().show(childFragmentManager, "BUSINESS_POLICY")
            viewModel.profileRepository.updateShowBusinessPolicyBanner()
        },
        onLeaveReviewClicked = {
            val context = requireContext()
            val uri = Uri.parse("market://details?id=" + context.packageName)
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            try {
                context.startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                // No store app installed: open the store page in a browser instead
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + context.packageName)
                    )
                )
            }
        },
        onSaveLanguageClicked = { locale ->
            viewModel.storeLanguage(locale) {
                // This block runs as the completion callback of storeLanguage. The language is the
                // lowercase code taken from the Locale, for example "de" for Locale.GERMAN.
                // Firebase and MoEngage each get an event and a user property with that code.
                val language = locale.language
                analyticsService.firebaseAnalytics
                    .logEvent("change_language", null)
                analyticsService.moEngageAnalytics
                    .moEHelper.trackEvent("change_language", Properties())
                analyticsService.firebaseAnalytics
                    .setUserProperty("user_language", language)
                analyticsService.moEngageAnalytics
                    .setUserAttribute(MoEngageAnalytics.UserAttribute.USER_LANGUAGE, language)
                // Recreating the activity rebuilds its screens, this fragment included, after the
                // language has been stored.
                requireActivity().recreate()
            }
        }
    )
    /**
     * This is assigned in onViewCreated, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var initialLocale: Locale

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment would not take part in the options menu, and
        // onOptionsItemSelected would never see the toolbar's up button.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // android.R.id.home is the toolbar's up arrow. Popping the back stack and returning true
        // consumes the event. Any other item goes to the default handling.
        android.R.id.home -> {
            findNavController().popBackStack()
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialLocale = view.getAppLocale().also {
            Timber.d(it.toString())
        }

        (requireActivity() as AppCompatActivity).run {
            // The toolbar becomes the activity's action bar, which routes its up button through
            // onOptionsItemSelected.
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setTitle(R.string.title_language_about)
        }

        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
        binding.itemList.adapter = adapter
        // A divider is drawn for position 0 and for every language entry. For example, in [entry,
        // entry, save, privacy], positions 0 and 1 get one and positions 2 and 3 do not. The
        // lambda reads the adapter's current items each time it runs.
        binding.itemList.addItemDecoration(
            SimpleDividerItemDecoration(
                dividerColor = ContextCompat.getColor(requireContext(), R.color.neutrals_grey_300),
                dividerPadding = 16.getDp(),
                shouldDrawDivider = { childAdapterPosition: Int ->
                    val items = adapter.items as List<LanguageAboutItem>
                    childAdapterPosition == 0 || items[childAdapterPosition] is LanguageEntryItem
                })
        )

        // Each list that the view model emits is handed to the adapter through
        // LanguageAboutItemsAdapterObserver. Both observers are tied to the view lifecycle, so
        // they stop when the view is destroyed.
        viewModel.languageAboutItems.observe(viewLifecycleOwner, LanguageAboutItemsAdapterObserver(adapter))
        // When the selection changes, the dividers are recomputed against the items currently in
        // the adapter.
        viewModel.selectedLanguage.observe(viewLifecycleOwner, Observer {
            binding.itemList.invalidateItemDecorations()
        })
    }
}
