/*
 * Builds LanguagesViewModel on real settings kept in a temporary preferences file, a legal
 * repository that serves the two documents each test chooses, and a profile repository that fails
 * on any call. languagesOf starts the load and idles the main looper until the language list
 * appears. The first test then selects a language, saves it and accepts the documents; the second
 * shows what a failed document does to the list.
 */
package com.velvinor.partner.boarding

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.velvinor.partner.boarding.model.LanguageEntryItem
import com.velvinor.partner.boarding.model.LanguageErrorItem
import com.velvinor.partner.boarding.model.LanguageHeadItem
import com.velvinor.partner.boarding.model.LanguageItem
import com.velvinor.partner.data.database.AppSettingsImpl
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.LegalInformation
import com.velvinor.partner.domain.LegalRepository
import com.velvinor.partner.domain.ProfileRepository
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.localization.LocalizationActivityDelegate
import java.io.File
import java.lang.reflect.Proxy
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The first-start language screen: its list waits for both legal documents, then stores the choice. */
@RunWith(RobolectricTestRunner::class)
class LanguagesViewModelTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The data store runs on this scope, and cancelling it in tearDown ends the store's work
     * before the temporary folder is deleted.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())
    private lateinit var settings: AppSettingsImpl

    /**
     * Every method call on this proxy, toString and equals included, throws with the method's
     * name, so any use of the profile repository fails the test.
     */
    private val unusedProfileRepository = Proxy.newProxyInstance(
        ProfileRepository::class.java.classLoader, arrayOf(ProfileRepository::class.java)
    ) { _, method, _ -> error("unexpected call ${method.name}") } as ProfileRepository

    private class Document(override val version: Int) : LegalInformation {
        override val content = "text"
    }

    /** Serves the two documents and records the versions the user accepts. */
    private class FakeLegalRepository(
        val terms: Resource<LegalInformation>,
        val privacy: Resource<LegalInformation>
    ) : LegalRepository {
        /**
         * Entries are kept in call order, and the first test checks that order.
         */
        val accepted = mutableListOf<String>()
        /**
         * Only the privacy policy and the terms are served; asking for the business policy throws.
         */
        override fun getBusinessPolicy(forceFetchFromRemote: Boolean): Flow<Resource<LegalInformation>> = error("unused")
        override fun getPrivacyPolicy(forceFetchFromRemote: Boolean) = flowOf(privacy)
        override fun getTermsAndConditions(forceFetchFromRemote: Boolean) = flowOf(terms)
        override suspend fun setAcceptedPrivacyVersion(version: Int) { accepted += "privacy $version" }
        override suspend fun setAcceptedTermsAndConditionsVersion(version: Int) { accepted += "terms $version" }
    }

    @Before
    fun setUp() {
        // A new store file for each test, so no language choice carries over from one test to the
        // next.
        settings = AppSettingsImpl(
            PreferenceDataStoreFactory.create(scope = scope) { File(folder.root, "settings.preferences_pb") }
        )
    }

    @After
    fun tearDown() {
        scope.cancel()
    }

    /**
     * Polls up to 200 times with a 10 ms sleep, about 2 s in all, and returns the view model
     * together with the first non-null list.
     */
    private fun languagesOf(legal: FakeLegalRepository): Pair<LanguagesViewModel, List<LanguageItem>> {
        val viewModel = LanguagesViewModel(settings, unusedProfileRepository, legal, LocalizationActivityDelegate(settings))
        viewModel.loadLegalAndLanguages()
        repeat(200) {
            ShadowLooper.idleMainLooper()
            viewModel.languages.value?.let { return viewModel to it }
            Thread.sleep(10)
        }
        error("no list")
    }

    @Test
    fun loadedLegalShowsTheLanguagesAndThePickedOneIsStoredWithTheAcceptedVersions() {
        // Terms come first in the constructor, so the terms are version 3 and the privacy policy
        // is version 7.
        val legal = FakeLegalRepository(Success(Document(3)), Success(Document(7)))
        val (viewModel, items) = languagesOf(legal)

        assertEquals(LanguageHeadItem(null), items.first())
        val entries = items.filterIsInstance<LanguageEntryItem>()
        // Five languages in exactly this order, with English alone marked as the default.
        assertEquals(listOf("en", "hi", "gu", "mr", "te"), entries.map { it.locale.language })
        assertEquals(listOf("en"), entries.filter { it.isDefault }.map { it.locale.language })

        // Selecting Gujarati leaves it the only selected entry in the list read back afterwards.
        viewModel.selectLanguage(Locale("gu"))
        val selected = viewModel.languages.value!!.filterIsInstance<LanguageEntryItem>().filter { it.isSelected }
        assertEquals(listOf("gu"), selected.map { it.locale.language })

        // Both calls finish inside runBlocking, so the stored language and the accepted versions
        // can be read right after.
        runBlocking {
            viewModel.saveLanguage(Locale("gu"))
            viewModel.sendLegalAcceptance()
        }
        assertEquals("gu", runBlocking { settings.getLanguage("en").first() })
        // Privacy is sent before terms, each with its own document's version.
        assertEquals(listOf("privacy 7", "terms 3"), legal.accepted)
    }

    @Test
    fun aFailedLegalDocumentReplacesTheListWithAnError() {
        // The terms load but the privacy policy fails with RETRY, and the whole list becomes one
        // error item that carries that failure type.
        val (_, items) = languagesOf(FakeLegalRepository(Success(Document(3)), Failure(FailureType.RETRY)))

        assertEquals(listOf(LanguageErrorItem(FailureType.RETRY)), items)
    }
}
