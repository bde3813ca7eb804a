/*
 * Loads the terms and privacy documents, merges their two states into one loading state, and
 * publishes a matching list of language rows through LiveData. The list holds a single error row,
 * a single loading row, or a head row followed by one entry per app locale. Picking a language
 * rewrites that list in place. Saving, accepting and signing out are handed to extension functions
 * in this package, and sendLegalAcceptance throws unless a load has reached Success first.
 */
package com.velvinor.partner.boarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ocd.salesbee.R
import com.velvinor.partner.boarding.model.LanguageEntryItem
import com.velvinor.partner.boarding.model.LanguageErrorItem
import com.velvinor.partner.boarding.model.LanguageHeadItem
import com.velvinor.partner.boarding.model.LanguageItem
import com.velvinor.partner.boarding.model.LanguageLoadingItem
import com.velvinor.partner.domain.AppLanguage
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.LegalRepository
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.ProfileRepository
import com.velvinor.partner.domain.Success
import com.velvinor.partner.localization.LocalizationActivityDelegate
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import java.util.Locale

class LanguagesViewModel constructor(
    internal val appSettings: AppSettings,
    internal val profileRepository: ProfileRepository,
    internal val legalRepository: LegalRepository,
    internal val localizationDelegate: LocalizationActivityDelegate
) : ViewModel() {
    /**
     * Replaced whole on each emitted state and rewritten by selectLanguage.
     */
    private val _languages = MutableLiveData<List<LanguageItem>>()
    /**
     * Null until selectLanguage runs, and read again whenever a Success list is built.
     */
    private val _selectedLanguage = MutableLiveData<Locale?>()

    val languages: LiveData<List<LanguageItem>> = _languages
    val selectedLanguage: LiveData<Locale?> = _selectedLanguage

    internal var termsAndConditionsVersion: Int? = null
    internal var privacyPolicyVersion: Int? = null
    /**
     * Kept so a repeated load cancels the earlier collection and only one collector writes
     * _languages.
     */
    private var loadLegalInformationJob: Job? = null

    internal fun loadLegalAndLanguages() {
        loadLegalInformationJob?.cancel()
        // The terms state wins: for example, terms Loading with privacy Failure yields Loading,
        // and privacy's state only shows once terms succeed.
        loadLegalInformationJob = viewModelScope.launch {
            // Both legal documents must be loaded before the language list is shown
            combine(
                legalRepository.getTermsAndConditions(true),
                legalRepository.getPrivacyPolicy(true)
            ) { termsAndConditionsResource, privacyPolicyResource ->
                when (termsAndConditionsResource) {
                    is Failure -> Failure(termsAndConditionsResource.failureType)
                    is Loading -> Loading(Unit)
                    is Success -> when (privacyPolicyResource) {
                        is Failure -> Failure(privacyPolicyResource.failureType)
                        is Loading -> Loading(Unit)
                        is Success -> {
                            // The versions are set only when both documents succeed, and
                            // acceptLegalInformation depends on them being non-null.
                            privacyPolicyVersion = privacyPolicyResource.data.version
                            termsAndConditionsVersion = termsAndConditionsResource.data.version
                            // Combine re-emits when either source does, so Loading or Failure may
                            // follow, and the versions keep their last successful values.
                            Success(Unit)
                        }
                    }
                }
            }.collect { loadingState ->
                _languages.value = when (loadingState) {
                    is Failure -> {
                        // A single row that carries the failure type.
                        listOf(LanguageErrorItem(loadingState.failureType))
                    }
                    is Loading -> {
                        listOf(LanguageLoadingItem)
                    }
                    is Success -> {
                        // Taken at build time, so a language picked before loading finished is
                        // kept.
                        val selectedLanguage = _selectedLanguage.value
                        mutableListOf<LanguageItem>().apply {
                            // The head row comes first, then the locales in APP_LOCALES order.
                            add(
                                LanguageHeadItem(
                                    selectedLanguage
                                )
                            )

                            // Any language code not listed here, such as one for English, gets
                            // language_default.
                            addAll(
                                AppLanguage.APP_LOCALES.map { locale: Locale ->
                                    val labelRes = when (locale.language) {
                                        "hi" -> R.string.language_hindi
                                        "gu" -> R.string.language_gujarati
                                        "mr" -> R.string.language_marathi
                                        "te" -> R.string.language_telugu
                                        else -> R.string.language_default
                                    }
                                    // The flags are whether this is the default locale and whether
                                    // it is selected, which is false for every row while the
                                    // selection is null.
                                    LanguageEntryItem(
                                        locale,
                                        labelRes,
                                        AppLanguage.DEFAULT_LOCALE == locale,
                                        selectedLanguage == locale,
                                        selectedLanguage
                                    )
                                }
                            )
                        }
                    }
                }
            }
        }
    }


    /** Marks the picked language in the list; the head and the hints follow it. */
    fun selectLanguage(locale: Locale) {
        _selectedLanguage.value = locale
        // The list stays null if nothing is published yet, and error or loading rows pass
        // unchanged. With hi and gu entries, selecting gu marks only gu, and both rows get gu as
        // selectedLocale.
        _languages.value = _languages.value?.map { item ->
            when (item) {
                is LanguageHeadItem -> item.copy(locale = locale)
                is LanguageEntryItem -> item.copy(isSelected = item.locale == locale, selectedLocale = locale)
                else -> item
            }
        }
    }

    /**
     * This launches no coroutine, so it runs in the caller's scope.
     */
    suspend fun saveLanguage(locale: Locale) = storeLanguage(locale)

    suspend fun sendLegalAcceptance() = acceptLegalInformation()

    fun signOut(onSignOutDone: () -> Unit) {
        // invokeOnCompletion fires on normal end, on failure or on cancellation, so onSignOutDone
        // always runs once the job ends.
        viewModelScope.launch { signOutOfProfile() }.invokeOnCompletion(SignOutCompletionCallback(onSignOutDone))
    }
}
