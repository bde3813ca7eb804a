/*
 * Drives ShopRepositoryImpl, built from the app's context, API client, shop DAO and settings,
 * through reading and claiming the dealer's shop and uploading its images, against the backend
 * that SignedInDealer signs in to. The image tests write small byte files and then read the bytes
 * back from the returned image URL. This covers the path from a file or content URI to the server
 * end to end. Each test gets a fresh dealer in the rule's folder, and tearDown closes it.
 */
package com.velvinor.partner.data.repositories

import android.net.Uri
import androidx.core.content.FileProvider
import com.velvinor.partner.data.database.entity.ShopImageEntity
import com.velvinor.partner.data.repositories.SignedInDealer.Companion.result
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Shop
import com.velvinor.partner.domain.ShopStatuses
import com.velvinor.partner.domain.Success
import java.io.File
import java.net.URL
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** ShopRepositoryImpl as the app builds it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShopRepositoryImplTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var dealer: SignedInDealer
    private lateinit var shops: ShopRepositoryImpl

    @Before
    fun setUp() {
        dealer = SignedInDealer(folder.root)
        with(dealer) { shops = ShopRepositoryImpl(context, api, database.shopDao(), appSettings) }
    }

    @After
    fun tearDown() = dealer.close()

    /**
     * Writes the given bytes to a new file in the temporary folder and returns its file URI.
     * newFile throws if the name is already taken in this test, so each call uses a name of its
     * own.
     */
    private fun picture(name: String, vararg bytes: Byte): Uri = Uri.fromFile(folder.newFile(name).apply { writeBytes(bytes) })

    @Test
    fun theShopIsReadAndClaimedOnce() = dealer.io {
        val shop = (shops.getShop().result() as Success).data
        assertEquals(listOf("Shree Krishi Kendra", "Haveli", "411037"), listOf(shop.name, shop.subDistrict, shop.pinCode))
        assertEquals(Shop.ReviewStatus.UNKNOWN, shop.reviewStatus)

        // claimShop returns the statuses reported after the claim, and only the claim status is
        // checked.
        val statuses = (shops.claimShop().result() as Success).data
        assertEquals(ShopStatuses.ClaimStatus.REQUEST_SUBMITTED, statuses.shopClaimStatus)
        // the backend refuses a second claim
        assertEquals(FailureType.FATAL, (shops.claimShop().result() as Failure).failureType)
    }

    @Test
    fun anImageIsReplacedInPlaceAndTheOwnerUpdateIsReadBack() = dealer.io {
        val shopId = (shops.getShop().result() as Success).data.id
        val first = (shops.addOrReplaceShopImage(shopId, Shop.Image.Type.SHOP_FRONT, picture("a.png", 1, 2, 3)).result() as Success).data
        val second = (shops.addOrReplaceShopImage(shopId, Shop.Image.Type.SHOP_FRONT, picture("b.png", 4, 5)).result() as Success).data
        // Replacing the SHOP_FRONT image keeps the id of the first upload, and the URL then serves
        // the second file's bytes (4, 5), not the first's (1, 2, 3).
        assertEquals((first as ShopImageEntity).id, (second as ShopImageEntity).id)
        assertArrayEquals(byteArrayOf(4, 5), URL(second.url).readBytes())

        // Updating the owner also uploads the owner picture. The returned shop's images then cover
        // just the two types, and any front image among them has the replaced image's id.
        val shop = (shops.updateShopOwner(shopId, "Ramesh Patil", picture("c.png", 6)).result() as Success).data
        assertEquals("Ramesh Patil", shop.ownerName)
        assertEquals(setOf(Shop.Image.Type.SHOP_FRONT, Shop.Image.Type.OWNER), shop.images.map { it.type }.toSet())
        assertTrue(shop.images.none { it.type == Shop.Image.Type.SHOP_FRONT && (it as ShopImageEntity).id != second.id })
    }

    @Test
    fun anImageGivenAsAContentUriIsSentWithItsBytes() {
        // a content URI, here one of the app's FileProvider as the manifest declares it
        Robolectric.setupContentProvider(FileProvider::class.java)
        // getUriForFile needs the authority the provider is registered under, which here is the
        // package name plus .provider.
        val authority = dealer.context.packageName + ".provider"
        // The file sits under cacheDir/images, outside the temporary folder, so the provider's
        // path configuration has to cover that directory for getUriForFile to accept it.
        val photo = File(dealer.context.cacheDir, "images/d.png").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(7, 8)) }
        // The provider and file are set up on the test thread, and only the repository calls run
        // inside io.
        dealer.io {
            val shopId = (shops.getShop().result() as Success).data.id
            val image = (shops.addOrReplaceShopImage(shopId, Shop.Image.Type.SHOP_FRONT, FileProvider.getUriForFile(dealer.context, authority, photo)).result() as Success).data
            assertArrayEquals(byteArrayOf(7, 8), URL((image as ShopImageEntity).url).readBytes())
        }
    }
}
