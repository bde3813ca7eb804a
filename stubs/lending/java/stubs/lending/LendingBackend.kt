/*
 * STAND-IN for the lending backend, the host behind the lending module's HybridApiService
 * (in.pelravex.lending.hybrid; its base URL is the setting LendingServerSettings.baseUrl). It is not
 * that server: a small in-memory replacement for tests and the start command (Robolectric), an
 * OkHttp MockWebServer on 127.0.0.1 with one dispatcher. Each answer is computed from the calls it
 * got. Every API call needs the headers that the module's TokenInterceptor adds (`token`,
 * `x-api-key`; 401 otherwise, or when a token comes with another key than at first); a token
 * belongs to the customer of its first client session (403 for another customer). Client sessions, consents (legal logs), personal details and e-signs are
 * kept in memory and move the customer's journey on (module data). The web journey is not rebuilt:
 * /session/{id} is a plain page that shows what was recorded, and the page's one form post
 * (/session/{id}/personal-info) records the personal details and opens a loan application.
 *
 * Use: val lending = LendingBackend(); LendingServerSettings.baseUrl = lending.start()
 *      ...; lending.stop()
 */
package stubs.lending

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.net.InetAddress
import java.util.UUID

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class LendingBackend : Dispatcher() {

    private val server = MockWebServer().also { it.dispatcher = this }
    private val gson = Gson()

    /** Starts on a free port of 127.0.0.1 and returns the base URL for the module's API client. */
    fun start(): String {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return baseUrl
    }

    val baseUrl: String get() = "http://127.0.0.1:${server.port}/"

    fun stop() = server.shutdown()

    // ------------------------------------------------------------------------------------------ state

    private class Customer(val apiKey: String) {
        var id: String? = null
        val consents = mutableListOf<JsonObject>()
        val esigns = mutableListOf<JsonObject>()
        var details: JsonObject? = null
        var loanApplicationId: String? = null
    }

    private class Session(val id: String, val customer: Customer, val request: JsonObject)

    private class HttpError(val code: Int, message: String) : Exception(message)

    private val customersByToken = mutableMapOf<String, Customer>()
    private val sessions = mutableMapOf<String, Session>()

    // ------------------------------------------------------------------------------------------ routes

    override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this) {
        try {
            val path = request.requestUrl?.encodedPath.orEmpty().trimEnd('/')
            val method = request.method.orEmpty()
            val parts = path.split('/').filter { it.isNotEmpty() }
            when {
                method == "POST" && path == "/v1/client/session" -> clientSession(request)
                method == "GET" && path == "/v1/user/module" -> moduleData(customer(request))
                method == "GET" && path == "/v1/user/details" -> userDetails(customer(request))
                method == "POST" && path == "/v1/user/legal/logs" -> legalLogs(customer(request), body(request))
                method == "POST" && path == "/v1/loan/esign" -> eSign(customer(request), body(request))
                method == "GET" && parts.size == 2 && parts[0] == "session" -> sessionPage(session(parts[1]))
                method == "POST" && parts.size == 3 && parts[0] == "session" && parts[2] == "personal-info" ->
                    personalInfo(session(parts[1]), body(request))
                method == "GET" && (path == "/profile" || path == "/faq") -> page(parts[0], "Open the journey from the app to see your ${parts[0]}.")
                else -> throw HttpError(404, "No route for $method $path")
            }
        } catch (e: HttpError) {
            error(e.code, e.message.orEmpty())
        }
    }

    /**
     * The headers of TokenInterceptor: a token is taken with the api key of its first call, which
     * must come with it every time; its customer is the one of its first client session.
     */
    private fun customer(request: RecordedRequest): Customer {
        val (token, apiKey) = credentials(request)
        val customer = customersByToken.getOrPut(token) { Customer(apiKey) }
        if (customer.apiKey != apiKey) throw HttpError(401, "The api key does not match the token")
        return customer
    }

    private fun credentials(request: RecordedRequest): Pair<String, String> {
        val token = request.getHeader("token")
        val apiKey = request.getHeader("x-api-key")
        if (token.isNullOrBlank() || apiKey.isNullOrBlank() || apiKey == "null") {
            throw HttpError(401, "token and x-api-key are required")
        }
        return token to apiKey
    }

    private fun clientSession(request: RecordedRequest): MockResponse {
        val customer = customer(request)
        val body = body(request)
        val customerId = body.str("customerID") ?: throw HttpError(400, "customerID is required")
        if (customer.id == null) customer.id = customerId
        if (customer.id != customerId) throw HttpError(403, "The token belongs to another customer")
        val withdrawal = body.num("withdrawAmount") ?: 0.0
        if (withdrawal > 0 && body.str("transactionID") == null) {
            throw HttpError(400, "transactionID is required with a withdrawAmount")
        }
        val session = Session(UUID.randomUUID().toString(), customer, body)
        sessions[session.id] = session
        // the page is on the host the call came to
        return ok(mapOf("url" to "http://${request.getHeader("Host")}/session/${session.id}"))
    }

    /** The journey's steps, each done once its call was recorded; the current module is the first one left. */
    private fun moduleData(customer: Customer): MockResponse {
        val steps = listOf(
            Triple("CONSENT", "Consent", customer.consents.isNotEmpty()),
            Triple("PERSONAL_INFO", "Personal details", customer.details != null),
            Triple("ESIGN", "Loan agreement", customer.esigns.isNotEmpty())
        )
        val current = steps.firstOrNull { !it.third }
        val stepper = steps.map { (name, title, done) ->
            mapOf(
                "description" to if (done) "$title done" else "$title pending",
                "state" to if (done) "COMPLETED" else if (name == current?.first) "ACTIVE" else "PENDING",
                "title" to title,
                "moduleName" to name,
                "moduleType" to "LOAN"
            )
        }
        val module = current?.first ?: "COMPLETE"
        return ok(
            mapOf(
                "boosterModuleState" to "NONE",
                "currentModule" to mapOf(
                    "actionText" to if (current == null) "View loan" else "Continue",
                    "description" to (current?.second?.let { "$it is next" } ?: "Your loan agreement is signed"),
                    "moduleName" to module,
                    "state" to if (current == null) "COMPLETED" else "ACTIVE",
                    "title" to (current?.second ?: "Completed")
                ),
                "loanType" to "PERSONAL_LOAN",
                "moduleType" to module,
                "showHelp" to true,
                "platformName" to "HYBRID",
                "setupAutoPayState" to "NOT_STARTED",
                "stepper" to stepper
            )
        )
    }

    private fun userDetails(customer: Customer): MockResponse {
        val details = customer.details ?: throw HttpError(400, "No personal details were submitted")
        return ok(
            mapOf(
                "bureauConsentText" to null,
                "dob" to details.str("dob"),
                "email" to details.str("email"),
                "gender" to (details.num("gender")?.toInt() ?: 0),
                "mobile" to details.str("mobile"),
                "name" to details.str("name"),
                "pan" to details.str("pan"),
                "pincode" to details.str("pincode"),
                "uniqueID" to customer.id,
                "allowPANEdit" to (details.str("pan") == null),
                "allowThirdGender" to true
            )
        )
    }

    private fun legalLogs(customer: Customer, body: JsonObject): MockResponse {
        body.str("consentText") ?: throw HttpError(400, "consentText is required")
        customer.consents += body
        return ok(mapOf("msg" to "Consent recorded"))
    }

    private fun eSign(customer: Customer, body: JsonObject): MockResponse {
        val loanId = body.str("loanApplicationID") ?: throw HttpError(400, "loanApplicationID is required")
        if (loanId != customer.loanApplicationId) throw HttpError(404, "No loan application $loanId")
        if (body.str("lat") == null || body.str("lon") == null) throw HttpError(400, "A location is required to sign")
        if (customer.esigns.isNotEmpty()) throw HttpError(409, "The loan agreement is already signed")
        customer.esigns += body
        return ok(mapOf("msg" to "Loan agreement signed"))
    }

    private fun personalInfo(session: Session, body: JsonObject): MockResponse {
        val name = body.str("name") ?: throw HttpError(400, "name is required")
        val mobile = body.str("mobile") ?: throw HttpError(400, "mobile is required")
        if (!mobile.matches(Regex("\\d{10}"))) throw HttpError(400, "mobile must have 10 digits")
        val customer = session.customer
        if (customer.consents.isEmpty()) throw HttpError(409, "Consent is needed before personal details")
        customer.details = body
        if (customer.loanApplicationId == null) customer.loanApplicationId = UUID.randomUUID().toString()
        return ok(mapOf("loanApplicationID" to customer.loanApplicationId, "name" to name))
    }

    private fun sessionPage(session: Session): MockResponse {
        val customer = session.customer
        val amount = session.request.num("withdrawAmount") ?: 0.0
        val lines = listOfNotNull(
            "Customer ${customer.id}",
            if (amount > 0) "Credit line withdrawal of $amount (transaction ${session.request.str("transactionID")})" else null,
            "Consent: " + if (customer.consents.isEmpty()) "not given" else "given",
            "Personal details: " + (customer.details?.str("name") ?: "not submitted"),
            "Loan application: " + (customer.loanApplicationId ?: "none"),
            "Loan agreement: " + if (customer.esigns.isEmpty()) "not signed" else "signed"
        )
        return page("Lending journey", lines.joinToString("<br>"))
    }

    private fun session(id: String): Session = sessions[id] ?: throw HttpError(404, "No session $id")

    // ------------------------------------------------------------------------------------------ helpers

    private fun body(request: RecordedRequest): JsonObject {
        val text = request.body.clone().readUtf8()
        if (text.isBlank()) return JsonObject()
        return try {
            JsonParser.parseString(text).asJsonObject
        } catch (e: RuntimeException) {
            throw HttpError(400, "The body is not a JSON object")
        }
    }

    /** A string field; JSON null, a blank string and the text "null" (a null sent through toString) count as absent. */
    private fun JsonObject.str(key: String): String? =
        get(key)?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() && it != "null" }

    private fun JsonObject.num(key: String): Double? =
        get(key)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asDouble

    private fun ok(data: Any?): MockResponse = json(200, mapOf("data" to data, "error" to "", "status" to true))

    private fun error(code: Int, message: String): MockResponse = json(code, mapOf("error" to message, "status" to false))

    private fun json(code: Int, value: Any?): MockResponse =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(value))

    private fun page(title: String, body: String): MockResponse =
        MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
            .setBody("<!DOCTYPE html><html><head><title>$title</title></head><body><h1>$title</h1><p>$body</p></body></html>")
}
