/*
 * Tests FarmerRequestRepositoryImpl built from a SignedInDealer fixture's API service, settings
 * and farmer request DAO. The test follows one open request from the unconfirmed list through
 * confirmRequest, then checks the count and the by-id lookup afterwards. The fixture uses its own
 * temporary folder, is closed in tearDown, and the body runs through dealer.io.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.SignedInDealer.Companion.result
import com.velvinor.partner.domain.Success
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** FarmerRequestRepositoryImpl as the app builds it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class FarmerRequestRepositoryImplTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var dealer: SignedInDealer
    private lateinit var requests: FarmerRequestRepositoryImpl

    @Before
    fun setUp() {
        dealer = SignedInDealer(folder.root)
        with(dealer) { requests = FarmerRequestRepositoryImpl(api, appSettings, database.farmerRequestDao()) }
    }

    @After
    fun tearDown() = dealer.close()

    @Test
    fun aConfirmedRequestLeavesTheUnconfirmedList() = dealer.io {
        // There is exactly one open request, so single() fails if the unconfirmed list holds any
        // other.
        val open = (requests.getUnconfirmedRequests().result() as Success).data.single()
        assertEquals("fr-1001", open.id)
        assertEquals(listOf("dp-1", "dp-2"), open.items.map { it.productId })
        assertEquals(1, (requests.getUnconfirmedRequestCount().result() as Success).data)

        // Only dp-1 of the request's two items is confirmed, yet the unconfirmed count still drops
        // from 1 to 0.
        assertTrue(requests.confirmRequest("fr-1001", listOf("dp-1")).result() is Success)
        assertEquals(0, (requests.getUnconfirmedRequestCount().result() as Success).data)
        // getRequestByID gives a Boolean, and after confirmation it reads true for fr-1001.
        assertTrue((requests.getRequestByID("fr-1001").result() as Success).data)
    }
}
