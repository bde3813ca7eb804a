/*
 * Drives PartnerDukanViewModel and SearchAddressViewModel under Robolectric on the real repository
 * implementations, built from a SignedInDealer whose files live in a per-test temporary folder.
 * setUp builds a fresh dealer and view model for every test, and tearDown closes the dealer.
 * Results that arrive later on LiveData or flows are polled by await, which idles the main looper
 * between checks so posted work can run. The tests cover turning a manual location into state, pin
 * and town, drafting a shop and creating it and reading it back, a blank address search before the
 * saved addresses exist, and a lookup by place name that must leave the main thread.
 */
package com.velvinor.partner.shop

import android.location.Address
import android.os.Looper
import com.velvinor.partner.data.repositories.AdministrativeDivisionRepositoryImpl
import com.velvinor.partner.data.repositories.PartnerDukanRepositoryImpl
import com.velvinor.partner.data.repositories.ProfileRepositoryImpl
import com.velvinor.partner.data.repositories.SignedInDealer
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.location.LocationResult
import com.velvinor.partner.location.ManualLocation
import com.velvinor.partner.shop.model.PartnerDukanCreationData
import com.velvinor.partner.shop.model.ShopLocationItem
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The online-shop boarding as its screens drive PartnerDukanViewModel (and the address search its SearchAddressViewModel), on the real repositories against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PartnerDukanViewModelTest {

    /**
     * Gives each test its own root directory for the dealer's files, and deletes it after the
     * test, so no settings or database rows carry over.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var dealer: SignedInDealer
    private lateinit var viewModel: PartnerDukanViewModel

    @Before
    fun setUp() {
        dealer = SignedInDealer(folder.root)
        with(dealer) {
            // The firm name is stored before the view model is built; the second test expects it
            // as the drafted shopName.
            io { appSettings.setUserFirmName("Green Agro") }
            viewModel = PartnerDukanViewModel(
                PartnerDukanRepositoryImpl(context, api, appSettings, database.shopDao(), database.dukaanInventoryDao()),
                AdministrativeDivisionRepositoryImpl(api, database.adminDivisionDao()),
                appSettings
            )
        }
    }

    @After
    fun tearDown() = dealer.close()

    /**
     * Polls up to 300 times with a 20 ms sleep, so roughly six seconds plus idling time. Each
     * round first idles the main looper so queued callbacks and LiveData deliveries run, then
     * returns the first non-null value. If every round stays null, it throws an AssertionError
     * naming what never arrived.
     */
    private fun <T> await(what: String, value: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no $what")
    }

    /**
     * Only a Success counts as a draft; Loading or any other state casts to null, so await keeps
     * polling.
     */
    private fun draft(): PartnerDukanCreationData =
        await("draft") { (viewModel._retailerData.value as? Success)?.data }

    @Test
    fun `a located shop address reads as state and pin, then sub-district`() {
        // An empty forever-observer keeps the LiveData active so its value gets set; with no
        // observer it could stay null and await would time out.
        viewModel.updateStateAndCity.observeForever { }
        viewModel.loadAddressByLocationResult(ManualLocation(30.7, 76.22)).observeForever { }

        // The pair is the state joined with the pin, then the town. For this location that is
        // "Punjab 141401" and "Khanna", and the pin also lands on address as the Int 141401.
        assertEquals(Pair("Punjab 141401", "Khanna"), await("state and city") { viewModel.updateStateAndCity.value })
        assertEquals(141401, viewModel.address?.pinCode)
    }

    @Test
    fun `a new shop is drafted from the business and address steps, created, and read back`() {
        assertEquals("Green Agro", draft().shopName)

        val location = ManualLocation(30.7, 76.22)
        viewModel.setBusinessDetails("Asha Patil", "Asha Krishi Kendra", Locale("hi"))
        viewModel.loadAddressByLocationResult(location).observeForever { }
        val address = await("address") { viewModel.address }
        // The staged coordinates come from the same location that produced address, so the stored
        // address and the latitude read back below agree.
        dealer.io { viewModel.stageAddress("Khanna", address, location.lat, location.lng, "PB", "Main Road 4") }

        // Every emission is kept, so a Loading that comes before the Success is not lost; await
        // checks only the last one.
        val created = mutableListOf<Resource<Int>>()
        viewModel.createPartnerShop().observeForever { created += it }
        await("created shop") { created.lastOrNull() as? Success }

        // The shop now counts as claimed, so it is read back from the server into a fresh draft.
        val saved = await("saved draft") { draft().takeIf { it.partnerWebShopId != null } }
        // The claimed flag is a flow, so its current value is read with first() inside dealer.io.
        assertTrue(dealer.io { dealer.appSettings.getIsShopClaimed().first() } == true)
        assertEquals("Asha Patil", saved.ownerFullName)
        assertEquals("Asha Krishi Kendra", saved.shopName)
        assertEquals("Punjab", saved.state)
        assertEquals("Khanna", saved.town)
        // The pin comes back as the string "141401", while address.pinCode above is an Int.
        assertEquals("141401", saved.areaPinCode)
        assertEquals("Main Road 4", saved.streetAddress)
        assertEquals(Locale("hi"), saved.languageLocale)
        assertEquals(location.lat, saved.latitude, 0.001)
    }

    @Test
    fun `a blank address search before the saved addresses have loaded crashes nothing`() {
        val crashes = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        // The thread's current handler is saved so it can be put back. Until then, any uncaught
        // throwable on this thread is collected into crashes rather than ending the run.
        val handler = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val search = with(dealer) {
                SearchAddressViewModel(context, ProfileRepositoryImpl(context, api, sessionManager, appSettings, database, database.profileDao(), database.financeDao()))
            }
            // The saved addresses come from the server, so none are there yet.
            search.findPlacesAutocompletePredictions(" ", MutableStateFlow<List<ShopLocationItem>>(emptyList()))
            // Waiting for the saved addresses to load lets any failure from the blank search
            // surface before the handler is restored.
            await("saved addresses") { search._savedAddresses.value }
        } finally {
            // Restored in finally, so a timeout in await does not leave later tests with the
            // collecting handler.
            thread.uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    @Config(shadows = [ShadowPlacesGeocoder::class])
    fun `a saved address is looked up off the main thread`() {
        // places lives in a companion object and is shared across tests, so it is emptied before
        // this test's single place is added.
        ShadowPlacesGeocoder.places.clear()
        ShadowPlacesGeocoder.places += Address(Locale.ENGLISH).apply { locality = "Khanna"; latitude = 30.7; longitude = 76.22 }
        val search = with(dealer) {
            SearchAddressViewModel(context, ProfileRepositoryImpl(context, api, sessionManager, appSettings, database, database.profileDao(), database.financeDao()))
        }
        val result = MutableStateFlow<Resource<LocationResult>>(Loading())
        search.getLocationFromAddress("Khanna", result)

        assertEquals(30.7, (await("the location") { result.value as? Success }.data as ManualLocation).lat, 0.001)
        // lookedUpOn holds the thread of the last lookup by name; it must differ from the main
        // looper's thread.
        assertNotEquals(Looper.getMainLooper().thread, ShadowPlacesGeocoder.lookedUpOn)
    }
}
