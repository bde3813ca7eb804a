/*
 * Tests CatalogueRepositoryImpl built from the product, category and package DAOs of a
 * SignedInDealer fixture, with its API service and settings. One test walks from the category list
 * to a category's products, one product's details and its packages. Another checks that requesting
 * a product flips isProductAlreadyRequested, and the last checks how an unknown session and a
 * stopped server are reported. Each test uses a fixture over its own temporary folder, closes it
 * in tearDown, and runs its body through dealer.io.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.SignedInDealer.Companion.result
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.PackagesTemplate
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

/** CatalogueRepositoryImpl as the app builds it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CatalogueRepositoryImplTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var dealer: SignedInDealer
    private lateinit var catalogue: CatalogueRepositoryImpl

    @Before
    fun setUp() {
        dealer = SignedInDealer(folder.root)
        with(dealer) {
            catalogue = CatalogueRepositoryImpl(database.productDao(), database.categoryDao(), database.packageDao(), api, appSettings)
        }
    }

    @After
    fun tearDown() = dealer.close()

    @Test
    fun categoriesLeadToTheirProductsAndAProductToItsPackages() = dealer.io {
        // The top-level categories come back in this order, and category 3 is not among them.
        assertEquals(listOf("Seeds", "Crop Protection", "Fertilizers"), (catalogue.getCategories().result() as Success).data.map { it.name })
        // a subcategory that is not stored yet is found through its path and its parent's subcategories
        assertEquals("Insecticides", (catalogue.getCategory(3).result() as Success).data.name)

        // Category 1 holds just one product, so single() below picks the tomato seeds.
        val products = (catalogue.getProductsOfCategory(1).result() as Success).data
        assertEquals(listOf("Hybrid Tomato Seeds"), products.map { it.name })
        val details = (catalogue.getProductDetails(products.single().productId).result() as Success).data
        assertEquals("Solanum lycopersicum F1", details.technicalName)
        val packages = (catalogue.getProductPackages(details.productId).result() as Success).data
        // Package prices are Floats, so each pair compares a package id with a Float price: 101 at
        // 120 and 102 at 540.
        assertEquals(listOf(101 to 120f, 102 to 540f), packages.map { it.id to it.price })
    }

    @Test
    fun aRequestedProductCountsAsAlreadyRequested() = dealer.io {
        // Product 12 reads false before the request and true after it, so the flag depends only on
        // requestProduct having succeeded.
        assertEquals(false, (catalogue.isProductAlreadyRequested(12).result() as Success).data)
        assertTrue(catalogue.requestProduct(null, listOf(PackagesTemplate(12, 103, 2))).result() is Success)
        assertEquals(true, (catalogue.isProductAlreadyRequested(12).result() as Success).data)
    }

    @Test
    fun anUnknownSessionIsForbiddenAndAnUnreachableServerRetryable() = dealer.io {
        // An unknown token gives FORBIDDEN for the category list; once the backend is stopped, a
        // subcategory fetch gives RETRY.
        dealer.sessionManager.setAuthToken("jwt-unknown")
        assertEquals(FailureType.FORBIDDEN, (catalogue.getCategories().result() as Failure).failureType)

        dealer.backend.stop()
        assertEquals(FailureType.RETRY, (catalogue.getSubCategories(2).result() as Failure).failureType)
    }
}
