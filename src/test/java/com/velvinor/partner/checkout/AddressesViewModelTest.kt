/*
 * Builds AddressesViewModel on a real ProfileRepositoryImpl wired from SignedInDealer's context,
 * API, session, settings and database, and checks the address list it publishes. setUp stores user
 * id 7 before the view model exists, so the first address request can name that user. The test
 * pumps the Robolectric main looper until addressesItems holds a list that no longer starts with
 * LoadingAddressItem. It then checks the row order and that exactly the dealer's default address
 * is the selected one.
 */
package com.velvinor.partner.checkout

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.velvinor.partner.checkout.model.AddressAddButtonItem
import com.velvinor.partner.checkout.model.AddressHeaderItem
import com.velvinor.partner.checkout.model.AddressItem
import com.velvinor.partner.checkout.model.AddressProgressItem
import com.velvinor.partner.checkout.model.LoadingAddressItem
import com.velvinor.partner.checkout.model.ShippingAddressItem
import com.velvinor.partner.data.repositories.ProfileRepositoryImpl
import com.velvinor.partner.data.repositories.SignedInDealer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** AddressesViewModel as the app builds it, on the real ProfileRepositoryImpl against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AddressesViewModelTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var dealer: SignedInDealer

    @Before
    fun setUp() {
        // Each test gets a fresh TemporaryFolder, so the dealer's files start empty every time;
        // tearDown closes the dealer before the rule deletes the folder.
        dealer = SignedInDealer(folder.root)
        // The sign-in stores the dealer's user id, which the address request names.
        dealer.io { dealer.appSettings.setUserId(7) }
    }

    @After
    fun tearDown() = dealer.close()

    @Test
    fun `the dealer's addresses are listed with the default one chosen`() {
        val profiles = with(dealer) {
            ProfileRepositoryImpl(context, api, sessionManager, appSettings, database, database.profileDao(), database.financeDao())
        }
        val viewModel = AddressesViewModel(SavedStateHandle(), profiles)

        var items: List<AddressItem>? = null
        // At most 200 passes with 20 ms sleeps, about 4 s. Each pass runs the queued main-looper
        // tasks so posted LiveData values arrive. A list whose first row is LoadingAddressItem
        // counts as not loaded yet.
        for (attempt in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            items = viewModel.addressesItems.value?.takeIf { it.firstOrNull() != LoadingAddressItem }
            if (items != null) break
            Thread.sleep(20)
        }
        // If every pass ends without a loaded list, the test fails here with a message instead of
        // on a null index below.
        val rows = items ?: throw AssertionError("no address rows")

        assertEquals(AddressProgressItem, rows.first())
        assertEquals(AddressHeaderItem, rows[1])
        assertEquals(AddressAddButtonItem, rows.last())
        val addresses = rows.filterIsInstance<ShippingAddressItem>()
        assertTrue(addresses.isNotEmpty())
        // Exactly one row may be selected, and it must be the dealer's default address id. The
        // view model's selectedShippingAddressId must agree with that row.
        assertEquals(listOf(SignedInDealer.ADDRESS_ID), addresses.filter { it.isSelected }.map { it.id })
        assertEquals(SignedInDealer.ADDRESS_ID, viewModel.selectedShippingAddressId.value)
    }
}
