/*
 * Runs AdministrativeDivisionViewModel against a signed-in dealer's API and database, built in a
 * temporary folder for each test and closed after it. Each test starts one load, then waits on the
 * view model's live data by idling the main looper until a final resource with the expected names
 * arrives. The cases cover a PIN code, a stored district and state, and a changed state.
 */
package com.velvinor.partner.address

import android.os.Looper
import androidx.lifecycle.LiveData
import com.velvinor.partner.data.repositories.AdministrativeDivisionRepositoryImpl
import com.velvinor.partner.data.repositories.SignedInDealer
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import java.time.Duration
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

/** AdministrativeDivisionViewModel on the real AdministrativeDivisionRepositoryImpl and the backend stand-in's places. */
@RunWith(RobolectricTestRunner::class)
class AdministrativeDivisionViewModelTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var dealer: SignedInDealer
    private lateinit var viewModel: AdministrativeDivisionViewModel

    @Before
    fun setUp() {
        dealer = SignedInDealer(folder.root)
        viewModel = AdministrativeDivisionViewModel(
            AdministrativeDivisionRepositoryImpl(dealer.api, dealer.database.adminDivisionDao())
        )
    }

    @After
    fun tearDown() = dealer.close()

    /** Lets the main looper run until the live data holds a final (not loading) resource matching [done]. */
    private fun <T> LiveData<Resource<T>>.await(done: (Resource<T>) -> Boolean = { true }): Resource<T> {
        // An observer keeps the live data active, so a source that only works while observed still
        // delivers; this empty observer is never removed.
        observeForever { }
        // At most 200 rounds of 50 ms looper time and a 20 ms sleep, about 4 s of real sleep,
        // before it gives up.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value?.takeIf { it !is Loading && done(it) }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no result")
    }

    /**
     * Waits for a Success list that contains every expected name, so an earlier list without them
     * is passed over.
     */
    private fun LiveData<Resource<List<String>>>.items(vararg expected: String) =
        (await { it is Success && it.data.containsAll(expected.toList()) } as Success).data

    @Test
    fun pinCodeSelectsStateAndDistrictAndLoadsTheListsBelowThem() {
        // 422303 gives Maharashtra, and its districts Pune and Nashik and the sub-district Niphad
        // follow without any further call.
        val locality = viewModel.loadDropDownItemsForPinCode(422303).await()
        assertEquals("Maharashtra", (locality as Success).data.state)
        assertEquals(setOf("Pune", "Nashik"), viewModel.districtsDropDownItems.items("Pune", "Nashik").toSet())
        assertEquals(listOf("Niphad"), viewModel.subDistrictsDropDownItems.items("Niphad"))
    }

    @Test
    fun storedAddressFillsAllThreeListsAtOnce() {
        val result = viewModel.loadDropDownItemsForDistrictAndState("Ludhiana", "Punjab").await()
        assertTrue(result is Success)
        assertTrue(viewModel.statesDropDownItems.items("Punjab", "Maharashtra").size == 2)
        assertEquals(listOf("Ludhiana"), viewModel.districtsDropDownItems.items("Ludhiana"))
        assertEquals(listOf("Khanna"), viewModel.subDistrictsDropDownItems.items("Khanna"))
    }

    @Test
    fun choosingAnotherStateReplacesTheDistricts() {
        // 141401 first fills the districts with Ludhiana, and that list is awaited before the
        // state changes, so the later Pune and Nashik list can only come from setState.
        viewModel.loadDropDownItemsForPinCode(141401).await()
        viewModel.districtsDropDownItems.items("Ludhiana")
        viewModel.setState("Maharashtra")
        assertEquals(setOf("Pune", "Nashik"), viewModel.districtsDropDownItems.items("Pune", "Nashik").toSet())
    }
}
