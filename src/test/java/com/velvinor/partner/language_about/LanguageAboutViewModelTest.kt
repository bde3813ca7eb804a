/*
 * Checks LanguageAboutViewModel over a real AppSettingsImpl backed by a Preferences DataStore
 * file, with a LocalizationActivityDelegate reading those same settings. setUp builds both for
 * each test in that test's temporary folder, using an IO scope that tearDown cancels, so each test
 * starts from an empty store. The tests store a language first, or call storeLanguage, and then
 * use waitFor to idle the main looper until the view model's LiveData shows the expected result.
 */
package com.velvinor.partner.language_about

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.ocd.salesbee.R
import com.velvinor.partner.data.database.AppSettingsImpl
import com.velvinor.partner.domain.ProfileRepository
import com.velvinor.partner.language_about.model.LanguageAboutHeadItem
import com.velvinor.partner.language_about.model.LanguageAboutLegalItem
import com.velvinor.partner.language_about.model.LanguageAboutSaveButtonItem
import com.velvinor.partner.language_about.model.LanguageEntryItem
import com.velvinor.partner.localization.LocalizationActivityDelegate
import java.io.File
import java.lang.reflect.Proxy
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The settings screen's list and language change, on the app's DataStore settings. */
@RunWith(RobolectricTestRunner::class)
class LanguageAboutViewModelTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The DataStore runs its work in this scope, and cancelling it in tearDown ends that work for
     * the test.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())
    private lateinit var settings: AppSettingsImpl
    private lateinit var delegate: LocalizationActivityDelegate

    // Only the business-policy click uses the profile repository, and these tests make none.
    private val unusedProfileRepository = Proxy.newProxyInstance(
        ProfileRepository::class.java.classLoader, arrayOf(ProfileRepository::class.java)
    ) { _, method, _ -> error("unexpected call ${method.name}") } as ProfileRepository

    @Before
    fun setUp() {
        // The store's file sits in the per-test folder, so no language carries over between tests.
        settings = AppSettingsImpl(
            PreferenceDataStoreFactory.create(scope = scope) { File(folder.root, "settings.preferences_pb") }
        )
        delegate = LocalizationActivityDelegate(settings)
    }

    @After
    fun tearDown() {
        scope.cancel()
    }

    private fun itemsOf(viewModel: LanguageAboutViewModel) =
        waitFor { viewModel.languageAboutItems.value }

    /**
     * Polls up to 200 rounds with a 10 ms sleep each, about 2 seconds, idling the main looper
     * first in each round. A null result keeps the loop waiting.
     */
    private fun <T> waitFor(read: () -> T?): T {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            read()?.let { return it }
            Thread.sleep(10)
        }
        error("no value")
    }

    @Test
    fun listShowsEveryAppLanguageWithTheStoredOneSelectedThenTheLegalLinks() {
        // The language is stored before the view model is built, so it is already there on the
        // first read.
        runBlocking { settings.setLanguage("mr") }

        val items = itemsOf(LanguageAboutViewModel(settings, delegate, unusedProfileRepository))

        assertEquals(LanguageAboutHeadItem(R.string.select_your_language), items.first())
        val entries = items.filterIsInstance<LanguageEntryItem>()
        // The entries must appear in exactly this order.
        assertEquals(listOf("en", "hi", "gu", "mr", "te"), entries.map { it.locale.language })
        assertEquals(listOf("mr"), entries.filter { it.isSelected }.map { it.locale.language })
        assertEquals(listOf("en"), entries.filter { it.isDefault }.map { it.locale.language })
        assertEquals(R.string.language_marathi, entries.single { it.locale.language == "mr" }.displayName)
        // Index 6 follows the head item at 0 and the five entries at 1 to 5. Both locales are mr,
        // because the stored language is also the one chosen.
        assertEquals(LanguageAboutSaveButtonItem(Locale("mr"), Locale("mr")), items[6])
        assertEquals(listOf(LanguageAboutHeadItem(R.string.title_other), LanguageAboutLegalItem), items.takeLast(2))
    }

    @Test
    fun anUnknownStoredLanguageFallsBackToTheDefaultLocale() {
        // "fr" is not one of the five app languages, so the view model must select the default,
        // en.
        runBlocking { settings.setLanguage("fr") }

        val items = itemsOf(LanguageAboutViewModel(settings, delegate, unusedProfileRepository))

        val selected = items.filterIsInstance<LanguageEntryItem>().filter { it.isSelected }
        assertEquals(listOf("en"), selected.map { it.locale.language })
    }

    @Test
    fun storingALanguageSavesItAndMakesActivitiesReadItAgain() {
        val viewModel = LanguageAboutViewModel(settings, delegate, unusedProfileRepository)
        itemsOf(viewModel)
        // With nothing stored, the delegate reports en.
        assertEquals("en", delegate.getUserLocale().language)

        var done = false
        viewModel.storeLanguage(Locale("te")) { done = true }
        // takeIf gives null while done is false, which keeps waitFor polling until the callback
        // has run.
        waitFor { done.takeIf { it } }

        assertEquals("te", runBlocking { settings.getLanguage("en").first() })
        assertEquals("te", delegate.getUserLocale().language)
        // The list refreshes asynchronously after the store, so the test waits for an entry that
        // is both te and selected.
        val selected = waitFor {
            viewModel.languageAboutItems.value?.filterIsInstance<LanguageEntryItem>()
                ?.singleOrNull { it.isSelected && it.locale.language == "te" }
        }
        assertTrue(selected.isSelected)
    }
}
