/*
 * Builds PartnerAPIService with Retrofit, an OkHttp client carrying AuthInterceptor, and a plain
 * Moshi converter, pointed at a MockWebServer started for each test. Responses are queued with
 * enqueue before a call and read back in send order with takeRequest. Each test therefore checks
 * both the parsed body and the request the service sent. AppSettingsImpl writes to a fresh
 * preferences file, so stored tokens never carry over between tests.
 */
package com.velvinor.partner.data.api

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.velvinor.partner.data.api.model.LoginRequest
import com.velvinor.partner.data.database.AppSettingsImpl
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * PartnerAPIService wired as APIClient wires it (AuthInterceptor, Moshi without a reflection
 * factory, so the model's JsonAdapter classes do the parsing), against a local MockWebServer.
 */
class PartnerAPIServiceTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val server = MockWebServer()
    private lateinit var appSettings: AppSettingsImpl

    @Before
    fun setUp() {
        server.start()
        // newFile creates the file and delete removes it again, so DataStore starts with no file
        // at a unique path inside the temporary folder.
        appSettings = AppSettingsImpl(
            PreferenceDataStoreFactory.create { folder.newFile("settings.preferences_pb").also { it.delete() } }
        )
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * The session manager is a parameter so a test can choose which one the interceptor reads
     * tokens from.
     */
    private fun service(sessionManager: SessionManager = SessionManager(appSettings)): PartnerAPIService =
        Retrofit.Builder()
            .baseUrl(server.url("/"))
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(sessionManager)).build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
            .create(PartnerAPIService::class.java)

    @Test
    fun dukaanProductsParseWithNestedCompanyAndDefaults() = runBlocking {
        server.enqueue(MockResponse().setBody("""
            [{"id":"p1","name":"Hybrid Maize 900M","localized_name":null,"category":"seeds",
              "company":{"id":"c7","name":"Agro Seeds Ltd","image_url":"https://img.example/c7.png"},
              "fullsize_image_url":"https://img.example/p1.png","thumbnail_image_url":null,
              "category_extension":{"subcategory":"maize"},
              "product_variants":[{"id":"v1","value":"4 kg"}],"unknown_key":{"a":[1,2]}},
             {"id":"p2","name":"Urea","category":"fertilizers",
              "company":{"id":"c9","name":"Fert Co"},
              "fullsize_image_url":null,"thumbnail_image_url":null}]
        """.trimIndent()))

        // The categories list becomes one categories query entry per element, in order, as the
        // expected path shows. The first argument is sent as Accept-Language.
        val response = service().getDukaanProductVariants("hi", "true", listOf("seeds", "fertilizers"), 1, 20)

        // Destructuring needs at least two products. The first product's unknown_key must be
        // skipped without failing the parse.
        val (first, second) = response.body()!!
        assertEquals("Agro Seeds Ltd", first.company.name)
        assertEquals("https://img.example/c7.png", first.company.imageUrl)
        assertEquals("maize", first.categoryExtension?.subCategory)
        assertEquals("4 kg", first.variants!!.single().quantity)
        // absent optional keys take the declared defaults
        assertNull(second.company.imageUrl)
        assertNull(second.categoryExtension)
        assertEquals(emptyList<Any>(), second.variants)
        val request = server.takeRequest()
        assertEquals("/fri/products?with_product_variants=true&categories=seeds&categories=fertilizers&page=1&per_page=20", request.path)
        assertEquals("hi", request.getHeader("Accept-Language"))
    }

    @Test
    fun malformedResponsesAreRejected() = runBlocking {
        val api = service()
        // the company lacks its required name
        server.enqueue(MockResponse().setBody("""[{"id":"p1","name":"Urea","category":"fertilizers","company":{"id":"c9"}}]"""))
        // a required flag is null
        server.enqueue(MockResponse().setBody("""{"is_update_required":null}"""))
        // Both bodies are queued up front, and each call takes the next queued response, so the
        // pairs must stay in enqueue order. Each call must throw JsonDataException with a message
        // naming the faulty field.
        for ((call, field) in listOf<Pair<suspend () -> Any?, String>>(
            suspend { api.getDukaanProductVariants("en", null, emptyList(), 1, 20) } to "'name' missing",
            suspend { api.checkVersion(226) } to "NULL at path $.is_update_required"
        )) {
            try {
                call()
                fail("malformed body was accepted")
            } catch (e: JsonDataException) {
                assertTrue(e.message, e.message!!.contains(field))
            }
        }
    }

    @Test
    fun authTokenIsSentExceptOnExemptPaths() = runBlocking {
        // The token is stored through one SessionManager, and the service gets a second one. This
        // shows the interceptor reads the stored value, not an in-memory one.
        SessionManager(appSettings).setAuthToken("jwt-abc")
        // a new session manager has no cached token and reads the stored one
        val api = service(SessionManager(appSettings))
        server.enqueue(MockResponse().setBody("[]"))
        server.enqueue(MockResponse().setBody(
            """{"user_id":3,"user_type":"dealer","business_id":5,"user_name":"Shop","jwttoken":"jwt-new"}"""))

        api.getDukaanProductCompanies("en", null, 1, 20)
        assertEquals("dealer", api.postLogin(LoginRequest("9000000000", null, "1234")).body()!!.userType)

        // The catalogue request carries the stored token. The login request that follows carries
        // no Authorization header, even though a token is stored.
        assertEquals("jwt-abc", server.takeRequest().getHeader("Authorization"))
        val login = server.takeRequest()
        assertEquals("/login", login.path)
        assertNull(login.getHeader("Authorization"))
    }
}
