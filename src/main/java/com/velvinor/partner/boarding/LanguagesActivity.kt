/*
 * Sets up the language list, observes the view model's languages and selected language, and loads
 * the legal texts and languages on start, after a sign-out first when the intent asks for one.
 * Each row draws its text with resources made for its own locale through getLocalizedResources.
 * updateUiLanguage redraws the confirm button and the legal note from whatever resources it is
 * given, and the two titles in the note open the terms and privacy dialogs.
 */
package com.velvinor.partner.boarding

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.TextClickSpan
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.boarding.adapter.LanguageItemsAdapter
import com.velvinor.partner.boarding.databinding.ActivityLanguagesBinding
import com.velvinor.partner.legal.PrivacyPolicyDialog
import com.velvinor.partner.legal.TermsAndConditionsDialog
import com.velvinor.partner.navigation.BoardingNavigation
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

/**
 * First screen of boarding, and the landing screen after a sign-out (extra KEY_SIGN_OUT): the user
 * picks a language and, by confirming, accepts the terms and the privacy policy.
 */
@AndroidEntryPoint
class LanguagesActivity : Hilt_LanguagesActivity() {

    @Inject
    lateinit var navigation: BoardingNavigation

    @Inject
    lateinit var analyticsService: AnalyticsService

    val viewModel: LanguagesViewModel by viewModels()

    lateinit var binding: ActivityLanguagesBinding

    /** Resources in the language picked last, or null while none is picked. */
    var localizedResources: Resources? = null

    /**
     * Made at construction, before onCreate; the lambdas reach viewModel only when a row is bound
     * or tapped, by which time the lazy viewModels delegate can resolve it. The error button
     * ignores the failure type and reloads everything.
     */
    private val adapter = LanguageItemsAdapter(
        onLanguageClicked = { locale -> viewModel.selectLanguage(locale) },
        provideLocalizedResource = { locale -> getLocalizedResources(locale) },
        onErrorButtonClicked = { viewModel.loadLegalAndLanguages() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.languages.layoutManager = LinearLayoutManager(this)
        binding.languages.adapter = adapter
        // Starts disabled; nothing in onCreate turns it on.
        binding.confirmButton.isEnabled = false
        // Without a link movement method, the click spans set in the legal text would not react to
        // taps.
        binding.legalText.movementMethod = LinkMovementMethod.getInstance()
        // Before any language is picked, the note is drawn with the activity's own resources.
        updateUiLanguage(resources)

        viewModel.languages.observe(this, LanguageItemsObserver(adapter))
        viewModel.selectedLanguage.observe(this, LanguagesActivityLocaleObserver(this))

        // The sign-out runs only on a fresh start, not when the activity is recreated with saved
        // state, and the load then waits until the sign-out has finished.
        if (savedInstanceState == null && intent.getBooleanExtra(KEY_SIGN_OUT, false)) {
            viewModel.signOut { viewModel.loadLegalAndLanguages() }
        } else {
            viewModel.loadLegalAndLanguages()
        }
    }

    fun getLocalizedResources(locale: Locale): Resources {
        // The copy keeps every other setting and only the locale changes: Locale("hi") yields
        // strings from values-hi, falling back to the default values for any string missing there.
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        return createConfigurationContext(configuration).resources
    }

    /** Shows the button and the legal note in the language of the given resources. */
    fun updateUiLanguage(resources: Resources) {
        binding.confirmButton.text = resources.getString(R.string.boarding_confirm_language)
        val terms = resources.getString(R.string.title_terms_and_conditions)
        val privacy = resources.getString(R.string.title_privacy_policy)
        // The note is formatted with both titles, and each span starts where its title first
        // appears; if a translated note lacks a title, indexOf gives -1 and setSpan throws.
        val text = resources.getString(R.string.boarding_legal_note, terms, privacy)
        // The link colour comes from the activity context, since only the strings follow the
        // chosen language.
        val linkColor = ContextCompat.getColor(this, R.color.semantic_french_600)
        binding.legalText.text = SpannableString(text).apply {
            val termsStart = text.indexOf(terms)
            setSpan(
                TextClickSpan({ TermsAndConditionsDialog().show(supportFragmentManager, "TERMS_AND_CONDITIONS") }, linkColor, true),
                termsStart, termsStart + terms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val privacyStart = text.indexOf(privacy)
            setSpan(
                TextClickSpan({ PrivacyPolicyDialog().show(supportFragmentManager, "PRIVACY_POLICY") }, linkColor, true),
                privacyStart, privacyStart + privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    companion object {
        /**
         * Read in onCreate as a boolean extra; if it is absent, the value is false.
         */
        const val KEY_SIGN_OUT = "KEY_SIGN_OUT"
    }
}
