/*
 * STAND-IN for the partner backend, the host behind data/api/PartnerAPIService. It is not that
 * server: it is a small in-memory replacement for tests and the start command (Robolectric), an
 * OkHttp MockWebServer on 127.0.0.1 with one dispatcher. Each answer is computed from the calls it
 * got: requestotp/login/signup issue tokens, `Authorization: <token>` is checked on every path that
 * is not open (401 otherwise, 403 for another account's businesses/{id} or users/{id}), and carts,
 * orders, addresses, payments, product and farmer requests, inventory, the shop and the web shop are kept in
 * memory and changed by the calls. The fri lists are paged with a `Link` header. Images are served
 * under /resources/ (uploaded ones as sent, others as a plain placeholder). The lending partner's
 * calls (user/{id}/credits/pelravex/...) get a plain stand-in that grants credit only when a test calls grantPelraVexCredit.
 * Seed data: stubs/backend/seed.json.
 *
 * Use: val backend = PartnerBackend(); val baseUrl = backend.start()   // "http://127.0.0.1:<port>/"
 *      backend.resourceUrl                                             // image host, no trailing '/'
 *      backend.stop()
 */
package stubs.backend

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.net.InetAddress
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class PartnerBackend(seed: Obj = Json.seed()) : Dispatcher() {

    private val seed: Obj = deepCopy(seed)
    private val server = MockWebServer().also { it.dispatcher = this }

    /** Starts on a free port of 127.0.0.1 and returns the base URL for the app's API client. */
    fun start(): String {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return baseUrl
    }

    val baseUrl: String get() = "http://127.0.0.1:${server.port}/"

    /** The image host: image paths in answers are relative to it ("$resourceUrl/$path"). */
    val resourceUrl: String get() = "${baseUrl}resources"

    fun stop() = server.shutdown()

    /** Calls whose only effect is to be recorded (devices, activities, logs, leads, reactions), by kind. */
    fun events(kind: String): List<Obj> = synchronized(this) { recorded[kind].orEmpty().toList() }

    /** What the back office does to an account: from now on it reads as deactivated. */
    fun deactivate(phone: String) = synchronized(this) { userByPhone(phone)!!["account_status"] = "deactivated" }

    /** What the warehouse sees when a package sells out elsewhere: none of [packageId] is left. */
    fun sellOut(packageId: Int) = synchronized(this) { pkg(packageId)["stock"] = 0 }

    /** What the back office does to a product that is sold on request only: its class becomes "C". */
    fun sellOnRequest(productId: Int) = synchronized(this) { product(productId)["classification"] = "C" }

    /** What the back office does to a product request: offers [quantity] for the dealer to buy or decline within [hours]. */
    fun offer(requestId: Int, quantity: Int, hours: Int) = synchronized(this) {
        val r = productRequests.first { it.int("request_id") == requestId }
        r["offered_quantity"] = quantity
        r["status_threshold"] = hours
        setRequestStatus(r, "review")
    }

    /** The product and farmer requests as kept now (status, read_receipt, reason_for_declining, items' is_stock_confirmed, ...). */
    fun productRequests(): List<Obj> = synchronized(this) { productRequests.map { deepCopy(it) } }

    fun farmerRequests(): List<Obj> = synchronized(this) { farmerRequests.map { deepCopy(it) } }

    /** What the back office does when a price changes after ordering: [orderId]'s lines of [productId] wait for the dealer at [rate]. */
    fun changePrice(orderId: Int, productId: Int, rate: Double) = synchronized(this) {
        orders.first { it.int("id") == orderId }.objs("packages")
            .filter { pkg(it.int("package_id")).int("product_id") == productId }.forEach { it["changed_rate"] = rate }
    }

    /** The orders, the account (by phone) and the addresses as kept now, for a test to read what the app changed. */
    fun orders(): List<Obj> = synchronized(this) { orders.map { deepCopy(it) } }

    fun user(phone: String): Obj = synchronized(this) { deepCopy(userByPhone(phone)!!) }

    fun addresses(): List<Obj> = synchronized(this) { addresses.map { deepCopy(it) } }

    fun payments(): List<Obj> = synchronized(this) { payments.map { deepCopy(it) } }

    fun appRatings(): List<Obj> = synchronized(this) { ratings.map { deepCopy(it) } }

    /** The lending partner opens a credit line of [limit] for the dealer (by phone): its details then answer code 0. */
    fun grantPelraVexCredit(phone: String, limit: Int) = synchronized(this) { pelravexBanner(userByPhone(phone)!!)["limit"] = limit }

    // ------------------------------------------------------------------------------------------ state

    private val users = this.seed.objs("users")
    private val categories = this.seed.objs("categories")
    private val products = this.seed.objs("products")
    private val addresses = this.seed.objs("addresses").onEach { it["is_active"] = 1 }
    private val places = this.seed.objs("places")
    private val dukaanProducts = this.seed.objs("dukaan_products")
    private val promotions = this.seed.objs("promotions").onEach { it["update_time"] = it["creation_time"] }
    private val schemes = this.seed.objs("schemes")
    private val tokens = mutableMapOf<String, Obj>()
    private val otps = mutableMapOf<String, String>()
    private val carts = mutableMapOf<Int, Obj>()
    private val orders = mutableListOf<Obj>()
    private val invoices = mutableListOf<Obj>()
    private val payments = mutableListOf<Obj>()
    private val productRequests = mutableListOf<Obj>()
    private val farmerRequests = this.seed.objs("farmer_requests")
    private val retailers = mutableMapOf<Int, Obj>()
    private val shops = mutableMapOf<Int, Obj>()
    private val inventory = mutableListOf<Obj>()
    private val ratings = mutableListOf<Obj>()
    private val images = mutableMapOf<String, ByteArray>()
    private val recorded = mutableMapOf<String, MutableList<Obj>>()
    private var lastId = 10_000

    init {
        users.forEach { u ->
            u["contacts"] = mutableListOf(contact(u.str("phone"), primary = true, verified = true))
            u["logo"] = null
        }
        products.forEach { p -> p.objs("packages").forEach { it["product_id"] = p["id"] } }
        this.seed.objs("orders").forEach { o ->
            placeOrder(o.int("business_id"), o.int("shipping_address_id"), o.objs("packages"), o.str("status"), o.str("creation_time"))
        }
    }

    private fun nextId() = ++lastId

    // ------------------------------------------------------------------------------------------ dispatch

    private class HttpError(val code: Int, message: String) : Exception(message)

    private class Call(val request: RecordedRequest) {
        val url: HttpUrl = request.requestUrl!!
        val method: String = request.method!!
        val path: List<String> = url.pathSegments.filter { it.isNotEmpty() }
        val body: Any? by lazy { Json.parse(request.body.clone().readUtf8()) }
        lateinit var user: Obj

        val json: Obj get() = body as? Obj ?: throw HttpError(400, "A JSON object body is required")
        val business: Int get() = user.int("business_id")
        fun q(name: String): String? = url.queryParameter(name)
        fun id(index: Int): Int = path[index].toIntOrNull() ?: throw HttpError(404, "Bad id '${path[index]}'")
    }

    private class Route(val method: String, val pattern: List<String>, val open: Boolean, val handle: (Call) -> MockResponse)

    private val routes = mutableListOf<Route>()

    private fun on(method: String, pattern: String, open: Boolean = false, handle: (Call) -> MockResponse) {
        routes += Route(method, pattern.split('/'), open, handle)
    }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        return try {
            val c = Call(request)
            if (c.path.firstOrNull() == "resources" && c.method == "GET") return image(c.path.drop(1).joinToString("/"))
            val matching = routes.filter { r ->
                r.pattern.size == c.path.size && r.pattern.indices.all { r.pattern[it] == "*" || r.pattern[it] == c.path[it] }
            }.sortedBy { r -> r.pattern.count { it == "*" } }
            val route = matching.firstOrNull { it.method == c.method }
                ?: throw HttpError(if (matching.isEmpty()) 404 else 405, "No route for ${c.method} /${c.path.joinToString("/")}")
            if (!route.open) authorize(c)
            route.handle(c)
        } catch (e: HttpError) {
            status(e.code, e.message)
        }
    }

    private fun authorize(c: Call) {
        c.user = tokens[c.request.getHeader("Authorization").orEmpty()] ?: throw HttpError(401, "Missing or unknown token")
        val owner = when (c.path[0]) {
            "businesses" -> "business_id"
            "users", "user" -> "user_id"
            else -> return
        }
        if (c.path[1] != c.user.str(owner)) throw HttpError(403, "${c.path[0]}/${c.path[1]} is not this account's")
    }

    private fun ok(value: Any? = obj(), code: Int = 200): MockResponse =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(Json.write(value))

    private fun status(code: Int, message: String?): MockResponse = ok(obj("code" to code, "message" to message), code)

    private fun wrapped(data: Any?, message: String = "OK") = ok(obj("message" to message, "code" to 200, "data" to data))

    private fun record(kind: String, c: Call, vararg extra: Pair<String, Any?>) {
        recorded.getOrPut(kind) { mutableListOf() } += obj("path" to c.path.joinToString("/"), "body" to c.body, *extra)
    }

    init {
        sessionRoutes()
        lookupRoutes()
        catalogueRoutes()
        cartRoutes()
        orderRoutes()
        requestRoutes()
        profileRoutes()
        financeRoutes()
        promotionRoutes()
        dukaanRoutes()
        shopRoutes()
    }

    // ------------------------------------------------------------------------------------------ session

    private fun phoneKey(phone: Any?): String = phone.toString().filter { it.isDigit() }.takeLast(10)

    private fun userByPhone(phone: Any?): Obj? = users.firstOrNull { phoneKey(it["phone"]) == phoneKey(phone) }

    private fun issueToken(u: Obj): Obj {
        val token = "jwt-" + UUID.randomUUID()
        tokens[token] = u
        return obj(
            "user_id" to u["user_id"], "user_type" to u["user_type"], "business_id" to u["business_id"],
            "user_name" to u["name"], "jwttoken" to token,
        )
    }

    private fun sessionRoutes() {
        on("POST", "requestotp", open = true) { c ->
            val phone = c.json["phoneNumber"]?.toString().orEmpty()
            if (phoneKey(phone).length < 10) throw HttpError(400, "Bad phone number")
            otps[phoneKey(phone)] = seed.str("otp")
            ok(obj("registered" to (userByPhone(phone) != null), "otp_sent" to true))
        }
        on("POST", "verifyotp", open = true) { c ->
            ok(obj("match" to (otps[phoneKey(c.json["phoneNumber"])] == c.json["otp"]?.toString())))
        }
        on("POST", "login", open = true) { c ->
            val body = c.json
            val u = userByPhone(body["phone"]) ?: throw HttpError(401, "Unknown phone number")
            val otp = body["otp"]?.toString()?.takeIf { it.isNotBlank() }
            val password = body["password"]?.toString()?.takeIf { it.isNotBlank() }
            val byOtp = otp != null && otps[phoneKey(body["phone"])] == otp
            // a wrong code or password is no matter of access (the app reads 401/403 as a closed session or account)
            if (!byOtp && (password == null || password != u["password"])) throw HttpError(400, "Wrong password or OTP")
            if (byOtp) otps.remove(phoneKey(body["phone"]))
            // a deactivated account gets its session too: the app reads its status from users/{id} and shows its screen
            ok(issueToken(u))
        }
        on("POST", "signup", open = true) { c ->
            val b = c.json
            if (userByPhone(b["phone"]) != null) throw HttpError(409, "Phone number already registered")
            val geo = b.child("geolocation_address") ?: obj()
            val u = obj(
                "user_id" to nextId(), "business_id" to nextId(), "user_type" to b.str("type"), "phone" to b.str("phone"),
                "password" to null, "name" to b.str("name"), "username" to b.str("phone"), "email" to null, "logo" to null,
                "address" to b["address"], "town" to geo["gram"], "tehsil" to b.str("tehsil"), "district" to b.str("district"),
                "state" to b.str("state"), "country" to b.str("country"), "zip" to b.str("zip"), "gstin" to b["gstin"],
                "sms" to (b.intOrNull("sms") ?: 0), "push" to (b.intOrNull("push") ?: 0), "account_status" to "active",
                "credit_partner" to "not_available", "view_business_policy" to false, "accepted_privacy_version_code" to 0,
            )
            u["contacts"] = mutableListOf(contact(u.str("phone"), primary = true, verified = true))
            users += u
            addresses += obj(
                "address_id" to nextId(), "user_id" to u["user_id"], "is_default" to 1, "is_active" to 1, "name" to u["name"],
                "address" to b["address"], "area_pincode" to b.str("zip").toIntOrNull(), "country" to b["country"],
                "state" to b["state"], "district" to b["district"], "tehsil" to b["tehsil"], "gram" to geo["gram"], "phone" to b["phone"],
            )
            ok(issueToken(u))
        }
        on("GET", "checkVersion/*/android", open = true) { c ->
            ok(obj("is_update_required" to (c.id(1) < seed.int("min_app_version"))))
        }
        on("GET", "dashboard/config", open = true) { ok(obj("widgets" to seed.objs("dashboard_widgets"))) }
        for (document in listOf("terms-conditions", "business-policy", "privacy-policy")) {
            on("GET", document, open = true) { ok(seed.child("legal")!!.child(document)) }
        }
        on("POST", "logs", open = true) { c -> record("logs", c); ok() }
    }

    // ------------------------------------------------------------------------------------------ places, GSTIN

    private fun lookupRoutes() {
        on("GET", "localityFromPincode/*", open = true) { c ->
            val place = places.firstOrNull { it.str("area_pincode") == c.path[1] } ?: throw HttpError(404, "Unknown pincode")
            ok(place.pick("state", "district", "tehsil"))
        }
        on("GET", "addressFromGeolocation", open = true) { c ->
            val lat = c.q("lat")?.toDoubleOrNull() ?: throw HttpError(400, "lat is required")
            val long = c.q("long")?.toDoubleOrNull() ?: throw HttpError(400, "long is required")
            val place = places.minBy { (it.dbl("lat") - lat).let { d -> d * d } + (it.dbl("long") - long).let { d -> d * d } }
            ok(place.pick("area_pincode", "country", "state", "district", "tehsil").also { it["address"] = "${place["gram"]}, ${place["tehsil"]}" })
        }
        on("GET", "stateDistrictSubDistrictList", open = true) { c ->
            val state = c.q("state")
            val district = c.q("district")
            ok(when {
                state == null -> places.map { it["state"] }.distinct().map { obj("state" to it) }
                district == null -> places.filter { it["state"] == state }.map { it["district"] }.distinct().map { obj("district" to it) }
                else -> places.filter { it["state"] == state && it["district"] == district }.map { it["tehsil"] }.distinct().map { obj("tehsil" to it) }
            })
        }
        on("POST", "dealerDetailUsingGSTIN", open = true) { c ->
            val gstin = c.json["gstin"]?.toString()?.uppercase()
            ok(seed.objs("gstin_registry").firstOrNull { it["gstin"] == gstin }?.let { HashMap(it).apply { remove("gstin") } }
                ?: throw HttpError(404, "Unknown GSTIN"))
        }
    }

    // ------------------------------------------------------------------------------------------ catalogue

    private fun product(id: Int): Obj = products.firstOrNull { it.int("id") == id } ?: throw HttpError(404, "Unknown product $id")

    private fun pkg(id: Int): Obj =
        products.flatMap { it.objs("packages") }.firstOrNull { it.int("id") == id } ?: throw HttpError(404, "Unknown package $id")

    private fun category(id: Int): Obj = categories.firstOrNull { it.int("id") == id } ?: throw HttpError(404, "Unknown category $id")

    private fun parent(cat: Obj): Obj? = cat.intOrNull("parent")?.let { category(it) }

    private fun root(cat: Obj): Obj = parent(cat)?.let { root(it) } ?: cat

    private fun inCategory(p: Obj, categoryId: Int): Boolean =
        generateSequence(category(p.int("category"))) { parent(it) }.any { it.int("id") == categoryId }

    private fun r2(v: Double) = Math.round(v * 100) / 100.0
    private fun sku(pk: Obj) = "${pk["quantity"]} ${pk["units"]}"
    private fun picPath(p: Obj) = "products/${p["id"]}.png"
    private fun basePrice(pk: Obj) = pk.dbl("price") / pk.dbl("convert_unit")
    private fun minBase(p: Obj) = p.objs("packages").minOf { basePrice(it) }
    private fun withDiscount(p: Obj, v: Double) = v * (1 - p.dbl("discount_rate") / 100)
    /** A package's price is before GST; this is [v] with the product's GST on it. */
    private fun withGst(p: Obj, v: Double) = v * (1 + p.dbl("gst") / 100)
    private fun inStock(p: Obj) = p.objs("packages").any { it.int("stock") > 0 }
    /** The unit that the product's base-unit prices are per (its packages' base unit), which the app shows after a price. */
    private fun priceUnit(p: Obj) = p.objs("packages").first()["base_unit"]

    private fun prices(p: Obj) = obj(
        "min_base_unit_price_inclusive_gst" to r2(withGst(p, minBase(p))),
        "min_base_unit_price_inc_dis_inc_gst" to r2(withGst(p, withDiscount(p, minBase(p)))),
        "min_base_unit_price_exclusive_gst" to r2(minBase(p)),
    )

    private fun productCore(p: Obj) = obj(
        "id" to p["id"], "name" to p["name"], "product_technical_name" to p["technical_name"], "company" to p["company"],
        "description" to p["description"], "unit" to priceUnit(p), "pic_path" to picPath(p), "gst" to p["gst"],
        "discount_rate" to p["discount_rate"], "category_discount" to category(p.int("category"))["discount"],
        "discount_per_unit_in_inr" to r2(minBase(p) * p.dbl("discount_rate") / 100),
        "dispatch_label" to p["dispatch_label"], "dispatch_from_day" to p["dispatch_from_day"], "dispatch_to_day" to p["dispatch_to_day"],
    )

    private fun packageJson(pk: Obj) = obj(
        "id" to pk["id"], "product_id" to pk["product_id"], "unit_no" to pk["unit_no"], "quantity" to pk["quantity"],
        "quantity_limit" to pk["quantity_limit"], "units" to pk["units"], "base_unit" to pk["base_unit"], "price" to pk["price"],
        "stock" to pk["stock"], "sku" to sku(pk), "discount_rate" to product(pk.int("product_id"))["discount_rate"],
        "base_unit_price_inclusive_gst" to r2(basePrice(pk)), "convert_unit" to pk["convert_unit"],
    )

    private fun categoryJson(cat: Obj, stockOnly: Boolean): Obj = obj(
        "category_id" to cat["id"], "category_name" to cat["name"], "root_category_name" to root(cat)["name"],
        "thumbnail" to "categories/${cat["id"]}.png",
        "productCount" to products.count { inCategory(it, cat.int("id")) && (!stockOnly || inStock(it)) },
        "category_discount" to cat["discount"], "ranking" to cat["ranking"],
        "children" to categories.filter { it.intOrNull("parent") == cat.int("id") }.map { categoryJson(it, stockOnly) },
    )

    /** Ordered quantity per product id, over the orders that [which] accepts. */
    private fun orderedQuantities(which: (Obj) -> Boolean = { true }): Map<Int, Int> =
        orders.filter(which).flatMap { it.objs("packages") }
            .groupBy { pkg(it.int("package_id")).int("product_id") }
            .mapValues { (_, lines) -> lines.sumOf { it.int("quantity") } }

    /** Products, most ordered first (seed order among equals). */
    private fun ranked(counts: Map<Int, Int> = orderedQuantities()): List<Obj> = products.sortedByDescending { counts[it.int("id")] ?: 0 }

    private fun limit(c: Call): Int = c.q("limit")?.toIntOrNull() ?: Int.MAX_VALUE

    private fun catalogueRoutes() {
        on("GET", "businesses/*/categories") { c ->
            val stockOnly = c.q("packageStock") == "1"
            ok(categories.filter { parent(it) == null }.map { categoryJson(it, stockOnly) })
        }
        on("GET", "businesses/*/categories/*") { c ->
            val cat = category(c.id(3))
            ok(categories.filter { it.intOrNull("parent") == cat.int("id") }.map { categoryJson(it, c.q("packageStock") == "1") })
        }
        on("GET", "businesses/*/categories/*/products") { c ->
            val cat = category(c.id(3))
            ok(obj("data" to obj("products" to products.filter { inCategory(it, cat.int("id")) }.map { p ->
                productCore(p).apply {
                    putAll(prices(p))
                    put("category_name", category(p.int("category"))["name"])
                    put("packagesCount", p.objs("packages").size)
                }
            })))
        }
        on("GET", "categories/*/path") { c ->
            ok(obj("body" to generateSequence(category(c.id(1))) { parent(it) }.toList().reversed().joinToString(" > ") { it.str("name") }))
        }
        on("GET", "businesses/*/products/*") { c ->
            val p = product(c.id(3))
            val bought = orderedQuantities { it.int("business_id") == c.business }[p.int("id")] ?: 0
            ok(obj("data" to obj("productDetails" to listOf(productCore(p).apply {
                put("quantity_bought", bought)
                put("quantity_limit", p.objs("packages").maxOf { it.int("quantity_limit") })
                put("product_classification", p["classification"])
            }))))
        }
        on("GET", "businesses/*/products/*/packages") { c ->
            ok(obj("data" to obj("packages" to product(c.id(3)).objs("packages").map { packageJson(it) })))
        }
        on("GET", "businesses/*/search") { c ->
            val q = c.q("q").orEmpty().trim().lowercase()
            ok(products.filter { p -> listOf("name", "technical_name", "company").any { p.str(it).lowercase().contains(q) } }
                .mapIndexed { i, p ->
                    prices(p).apply {
                        putAll(obj("id" to p["id"], "name" to p["name"], "product_technical_name" to p.str("technical_name"),
                            "prouct_rank" to i + 1, "CompName" to p["company"], "unit" to priceUnit(p), "image" to picPath(p),
                            "dispatch_label" to p["dispatch_label"], "dispatch_from_day" to p["dispatch_from_day"],
                            "dispatch_to_day" to p["dispatch_to_day"]))
                    }
                })
        }
        on("GET", "businesses/*/recommendations") { c ->
            ok(ranked().take(limit(c)).mapIndexed { i, p ->
                obj("pid" to p["id"], "pname" to p["name"], "company" to p["company"], "rank" to i + 1, "unit" to p["unit"], "pic_path" to picPath(p))
            })
        }
        on("GET", "businesses/*/recommendedproducts") { c ->
            val mine = orderedQuantities { it.int("business_id") == c.business }
            wrapped(ranked().filter { it.int("id") !in mine }.mapIndexed { i, p ->
                obj("product_id" to p["id"], "product_name" to p["name"], "company_name" to p["company"], "rank" to i + 1,
                    "product_unit" to p["unit"], "pic_path" to picPath(p))
            })
        }
        on("GET", "businesses/*/dashboard/recentlyboughtproducts") { _ ->
            val counts = orderedQuantities()
            wrapped(obj("products" to ranked(counts).filter { it.int("id") in counts }.mapIndexed { i, p ->
                obj("product_id" to p["id"], "product_name" to p["name"], "product_technical_name" to p["technical_name"],
                    "company_name" to p["company"], "rank" to i + 1, "product_unit" to p["unit"], "pic_path" to picPath(p)
                ).apply { putAll(prices(p)) }
            }))
        }
        on("GET", "businesses/*/sales") { _ ->
            wrapped(obj("banner_image" to "sales/banner.png", "products" to products.filter { it.dbl("discount_rate") > 0 && inStock(it) }.map { p ->
                obj("product_id" to p["id"], "sale_type" to "DISCOUNT", "product_name" to p["name"], "company_name" to p["company"],
                    "pic_path" to picPath(p), "product_unit" to priceUnit(p),
                    "min_base_unit_price_exclusive_gst" to r2(withDiscount(p, minBase(p))),
                    "price" to r2(withDiscount(p, p.objs("packages").minOf { it.dbl("price") })),
                    "label" to p["dispatch_label"], "dispatch_from_day" to p["dispatch_from_day"], "dispatch_to_day" to p["dispatch_to_day"])
            }))
        }
        on("GET", "users/*/dashboard/recentproducts") { c ->
            val recent = orders.filter { it.int("business_id") == c.business }.sortedByDescending { it.str("creation_time") }
                .flatMap { it.objs("packages") }.map { pkg(it.int("package_id")).int("product_id") }.distinct().take(limit(c))
            ok(obj("data" to obj("products" to recent.map { product(it) }.map { p ->
                obj("product_id" to p["id"], "product_name" to p["name"], "product_technical_name" to p["technical_name"],
                    "company_name" to p["company"], "unit" to p["unit"], "pic_path" to picPath(p)
                ).apply { putAll(prices(p)) }
            })))
        }
        on("GET", "users/*/dashboard/topchemicals") { c ->
            ok(ranked().map { it.str("technical_name") }.distinct().take(limit(c)))
        }
        on("GET", "users/*/dashboard/topproductsbycategory/*") { c ->
            val cat = category(c.id(4))
            ok(ranked().filter { inCategory(it, cat.int("id")) }.take(limit(c)).map { p ->
                obj("product_id" to p["id"], "product_name" to p["name"], "product_technical_name" to p.str("technical_name"),
                    "company_name" to p["company"], "pic_path" to picPath(p),
                    "count_ordered" to orders.count { o -> o.objs("packages").any { pkg(it.int("package_id"))["product_id"] == p["id"] } })
            })
        }
    }

    // ------------------------------------------------------------------------------------------ cart

    private fun cart(b: Int): Obj = carts.getOrPut(b) {
        obj("cart_id" to nextId(), "creation_time" to now(), "update_time" to null, "items" to mutableListOf<Obj>())
    }

    private fun abandon(item: Obj) {
        item["status"] = "ABANDONED"
        item["date_abandoned"] = now()
        item["abandoned_by"] = "user"
    }

    /** Sets the cart's quantity of a package; 0 takes it out. */
    private fun putInCart(b: Int, packageId: Int, quantity: Int) {
        pkg(packageId)
        val cart = cart(b)
        val items = cart.objs("items")
        val item = items.firstOrNull { it.int("package_id") == packageId && it["status"] == "NEW" }
        when {
            item == null && quantity > 0 -> items += obj(
                "cart_item_id" to nextId(), "package_id" to packageId, "quantity" to quantity, "initial_quantity" to quantity,
                "status" to "NEW", "date_abandoned" to null, "abandoned_by" to null,
            )
            item != null && quantity > 0 -> item["quantity"] = quantity
            item != null -> abandon(item)
        }
        cart["update_time"] = now()
    }

    private fun cartItemJson(b: Int, item: Obj): Obj {
        val pk = pkg(item.int("package_id"))
        val p = product(pk.int("product_id"))
        return obj(
            "cart_item_id" to item["cart_item_id"], "product_id" to p["id"], "package_id" to pk["id"],
            // The dealer's count is the initial quantity; "quantity" is the package's size, as in the SKU.
            "initial_quantity" to item["quantity"], "quantity" to pk["quantity"], "status" to item["status"],
            "package_price" to pk["price"], "product_name" to p["name"], "discount_rate" to p["discount_rate"],
            "discount_per_unit_in_inr" to r2(pk.dbl("price") * p.dbl("discount_rate") / 100),
            "quantity_limit" to pk["quantity_limit"],
            "quantity_bought" to (orderedQuantities { it.int("business_id") == b }[p.int("id")] ?: 0),
            "tax" to p["gst"], "dispatch_label" to p["dispatch_label"], "dispatch_from_day" to p["dispatch_from_day"],
            "dispatch_to_day" to p["dispatch_to_day"], "is_in_stock" to if (pk.int("stock") > 0) 1 else 0,
            "is_restricted" to 0, "is_changed" to false, "changed_values" to null, "pic_path" to picPath(p),
            "company_name" to p["company"], "date_abandoned" to item["date_abandoned"], "abandoned_by" to item["abandoned_by"],
            "convert_unit" to pk["convert_unit"], "unit_no" to pk["unit_no"], "units" to pk["units"], "sku" to sku(pk),
            "base_unit" to pk["base_unit"], "base_unit_price_inclusive_gst" to r2(basePrice(pk)),
            // the success reward, in percent: the category's discount (as the order's loyalty_discount_value)
            "initial_discount_value" to category(p.int("category"))["discount"], "is_request" to (item.int("quantity") > pk.int("stock")),
            "warehouse_available_for_sale_stock" to pk["stock"], "product_classification" to p["classification"],
        )
    }

    /** The open cart as CartDetails, or null when it holds nothing. */
    private fun cartDetails(b: Int): Obj? {
        val cart = carts[b] ?: return null
        val items = cart.objs("items").filter { it["status"] == "NEW" }
        val requested = productRequests.filter { it["cart_id"] == cart["cart_id"] && it["status"] == "new" }
        if (items.isEmpty() && requested.isEmpty()) return null
        return obj(
            "cart_id" to cart["cart_id"], "cart_items" to items.map { cartItemJson(b, it) },
            // What the warehouse cannot cover is offered as a request, beside the requests already sent.
            "request_items" to items.map { pkg(it.int("package_id")) to it.int("quantity") }.filter { (pk, quantity) -> quantity > pk.int("stock") }
                .map { (pk, quantity) -> obj("product_id" to pk["product_id"], "package_id" to pk["id"], "quantity" to quantity - pk.int("stock")) } +
                requested.map { it.pick("product_id", "package_id", "quantity") },
            "creation_time" to cart["creation_time"], "update_time" to cart["update_time"],
        )
    }

    private fun cartRoutes() {
        on("GET", "businesses/*/carts") { c -> wrapped(obj("cart_details" to cartDetails(c.business))) }
        on("GET", "businesses/*/carts/itemscount") { c ->
            wrapped(obj("cart_items_count" to (carts[c.business]?.objs("items")?.count { it["status"] == "NEW" } ?: 0)))
        }
        on("POST", "businesses/*/carts") { c ->
            c.json.objs("cart_items").forEach { putInCart(c.business, it.int("package_id"), it.int("quantity")) }
            ok(obj("message" to "Cart saved", "code" to 0))
        }
        on("PUT", "businesses/*/carts") { c ->
            val updates = c.body as? List<*> ?: throw HttpError(400, "A list body is required")
            if (updates.isEmpty()) {
                // An empty update gives up the whole cart.
                carts.remove(c.business)?.objs("items")?.filter { it["status"] == "NEW" }?.forEach { abandon(it) }
            }
            @Suppress("UNCHECKED_CAST")
            (updates as List<Obj>).forEach { u ->
                val items = u.objs("cart_items")
                val keep = items.map { it.int("package_id") }.toSet()
                carts[c.business]?.objs("items")
                    ?.filter { it["status"] == "NEW" && pkg(it.int("package_id")).int("product_id") == u.int("product_id") && it.int("package_id") !in keep }
                    ?.forEach { abandon(it) }
                items.forEach { putInCart(c.business, it.int("package_id"), it.int("quantity")) }
            }
            ok(obj("message" to "Cart updated", "code" to 0))
        }
        on("PATCH", "businesses/*/cart_items/*") { c ->
            val item = carts[c.business]?.objs("items")?.firstOrNull { it.int("cart_item_id") == c.id(3) }
                ?: throw HttpError(404, "Unknown cart item")
            val status = c.json["status"]?.toString() ?: item.str("status")
            if (status !in setOf("NEW", "ABANDONED", "PROCESSED")) throw HttpError(400, "Unknown cart status $status")
            c.json.intOrNull("quantity")?.let { item["quantity"] = it }
            if (status == "ABANDONED") abandon(item) else item["status"] = status
            carts.getValue(c.business)["update_time"] = now()
            ok()
        }
    }

    // ------------------------------------------------------------------------------------------ orders

    private fun formatAddress(a: Obj) =
        listOf("name", "address", "gram", "tehsil", "district", "state", "area_pincode").mapNotNull { a[it]?.toString() }.joinToString(", ")

    private fun placeOrder(b: Int, addressId: Int, lines: List<Obj>, status: String, time: String, requestId: Int? = null): Obj {
        val u = users.first { it.int("business_id") == b }
        val address = addresses.firstOrNull { it.int("address_id") == addressId && it["user_id"] == u["user_id"] && it.bool("is_active") }
            ?: throw HttpError(400, "Unknown shipping address $addressId")
        if (lines.isEmpty()) throw HttpError(400, "An order needs packages")
        val shipped = status == "Shipped"
        val packages = lines.map { line ->
            val pk = pkg(line.int("package_id"))
            val quantity = line.int("quantity").takeIf { it > 0 } ?: throw HttpError(400, "Bad quantity")
            pk["stock"] = maxOf(0, pk.int("stock") - quantity)
            val done = if (shipped) quantity else 0
            obj("id" to nextId(), "package_id" to pk["id"], "quantity" to quantity, "accepted" to done, "rejected" to 0,
                "invoiced" to done, "shipped" to done, "price" to pk["price"], "order_status" to if (shipped) "Complete" else status)
        }
        val order = obj(
            "id" to nextId(), "business_id" to b, "order_by" to u["user_id"], "shipping_address" to formatAddress(address),
            "order_status" to status, "approved" to if (shipped) 1 else 0, "creation_time" to time,
            "packages" to packages.toMutableList(), "feedback" to null, "request_id" to requestId,
        )
        orders += order
        if (shipped) invoices += obj("id" to nextId(), "order_id" to order["id"], "business_id" to b, "creation_time" to time)
        return order
    }

    private fun order(b: Int, id: Int): Obj = orders.firstOrNull { it.int("id") == id && it.int("business_id") == b }
        ?: throw HttpError(404, "Unknown order $id")

    /** Price of an order line after discount, a package's price being before GST: (without GST, GST, discount). */
    private fun linePrice(line: Obj): Triple<Double, Double, Double> {
        val p = product(pkg(line.int("package_id")).int("product_id"))
        val gross = line.dbl("price") * (line.int("quantity") - line.int("rejected"))
        val discount = gross * p.dbl("discount_rate") / 100
        val net = gross - discount
        return Triple(net, net * p.dbl("gst") / 100, discount)
    }

    private fun orderTotal(o: Obj) = o.objs("packages").sumOf { linePrice(it).let { (net, gst) -> net + gst } }

    private fun orderPackageJson(line: Obj): Obj {
        val pk = pkg(line.int("package_id"))
        val p = product(pk.int("product_id"))
        val (net, gst) = linePrice(line)
        return line.pick("id", "quantity", "accepted", "rejected", "invoiced", "shipped", "price", "order_status").apply {
            putAll(obj(
                "prodPicpath" to picPath(p), "productName" to p["name"], "compName" to p["company"], "units" to pk["units"],
                "packetQuantity" to pk["quantity"], "packetUnit" to pk.int("unit_no") * pk.int("quantity"), "packetUnitNo" to pk["unit_no"],
                "initial_price_ordered" to line["price"], "sku_state" to 0, "orderDetailVatPrice" to r2(gst),
                "orderDetailDisPrice" to r2(net),
                // the discount of one package; the success reward is the category's discount, in percent
                "discount" to r2(line.dbl("price") * p.dbl("discount_rate") / 100),
                "loyalty_discount_value" to category(p.int("category"))["discount"],
                "package_pending_review" to "false",
            ))
        }
    }

    private fun orderJson(o: Obj): Obj {
        val lines = o.objs("packages")
        return obj(
            "id" to o["id"], "shipping_address" to o["shipping_address"], "approved" to o["approved"],
            "order_status" to o["order_status"], "quantity" to lines.sumOf { it.int("quantity") },
            "rejected" to lines.sumOf { it.int("rejected") }, "fulfilled" to lines.sumOf { it.int("shipped") },
            "creation_time" to o["creation_time"], "order_packages" to lines.map { orderPackageJson(it) },
            "payment" to payments.filter { it["order_id"] == o.str("id") }.map {
                obj("payment_id" to it["id"], "payment_method" to it["type"], "method_type" to it["type"], "amount" to it["amount"],
                    "status" to it["status"], "creation_time" to it["creation_time"])
            },
        )
    }

    /** Reads a filter such as "(order_status,Approval Pending)" or "(status,review,expired)": a field and its allowed values. */
    private fun filter(text: String?): Pair<String, Set<String>>? {
        if (text.isNullOrBlank()) return null
        val parts = text.trim().removePrefix("(").removeSuffix(")").split(',').map { it.trim() }
        if (parts.size < 2) throw HttpError(400, "Bad filter '$text'")
        return parts[0] to parts.drop(1).map { key(it) }.toSet()
    }

    private fun key(value: Any?) = value.toString().lowercase().replace(' ', '_')

    private fun List<Obj>.filteredBy(f: Pair<String, Set<String>>?) = if (f == null) this else filter { key(it[f.first]) in f.second }

    private fun <T> List<T>.window(c: Call): List<T> = drop(c.q("offset")?.toIntOrNull() ?: 0).take(limit(c))

    private fun orderRoutes() {
        on("POST", "businesses/*/purchases") { c ->
            val body = c.json
            val requestId = body.intOrNull("request_id")
            val order = placeOrder(c.business, body.int("shipping_address_id"), body.objs("purchasePackages"), "Review", now(), requestId)
            val ordered = order.objs("packages").map { it["package_id"] }.toSet()
            carts[c.business]?.objs("items")?.filter { it["status"] == "NEW" && it["package_id"] in ordered }?.forEach { it["status"] = "PROCESSED" }
            productRequests.filter { it["request_id"] == requestId && it["business_id"] == c.business }.forEach { setRequestStatus(it, "confirm") }
            ok(obj("data" to obj("approved" to order["approved"], "order_by" to order["order_by"], "order_id" to order["id"],
                "shipping_address" to order["shipping_address"])))
        }
        on("GET", "businesses/*/purchases") { c ->
            val search = filter(c.q("search"))
            ok(orders.filter { it.int("business_id") == c.business }.sortedByDescending { it.int("id") }.map { orderJson(it) }
                .filteredBy(filter(c.q("filter")))
                .filter { o -> search == null || search.second.any { key(o[search.first]).contains(it) } }
                .window(c))
        }
        on("GET", "businesses/*/purchases/*") { c -> ok(listOf(orderJson(order(c.business, c.id(3))))) }
        on("PUT", "businesses/*/purchases/*") { c ->
            val o = order(c.business, c.id(3))
            c.json.objs("order_packages").forEach { change ->
                val line = o.objs("packages").firstOrNull { it.int("id") == change.int("id") } ?: throw HttpError(404, "Unknown order package")
                // "discard" is the action, not a package status: the line keeps its status and counts as rejected.
                if (change.str("package_state") != "discard") throw HttpError(400, "Unknown package state")
                line["quantity"] = change.int("quantity")
                line["rejected"] = change.int("rejected")
            }
            if (o.objs("packages").all { it.int("rejected") >= it.int("quantity") }) o["order_status"] = "Rejected"
            ok()
        }
        on("GET", "businesses/*/purchases/feedback") { c ->
            val waiting = orders.filter { it.int("business_id") == c.business && it["order_status"] == "Shipped" && it["feedback"] == null }
                .sortedByDescending { it.int("id") }
            ok(obj("code" to 200, "message" to "OK", "data" to obj(
                "purchase_id" to waiting.firstOrNull()?.get("id"), "snackbar_visibility" to waiting.isNotEmpty(),
                "next_feedback_visibility" to (waiting.size > 1))))
        }
        on("POST", "businesses/*/purchases/*/feedback") { c ->
            order(c.business, c.id(3))["feedback"] = c.json
            ok(obj("code" to 0, "message" to "Feedback saved"))
        }
        on("POST", "businesses/*/purchases/*/items/*/feedback") { c ->
            val line = order(c.business, c.id(3)).objs("packages").firstOrNull { it.int("id") == c.id(5) }
                ?: throw HttpError(404, "Unknown order item")
            line["feedback"] = c.json
            ok(obj("code" to 0, "message" to "Feedback saved"))
        }
        // Prices change only on the partner's side (changePrice): each order lists its changed lines by product.
        on("GET", "businesses/*/purchases/modifiedprices") { c ->
            ok(orders.filter { it.int("business_id") == c.business }.mapNotNull { o ->
                val changed = o.objs("packages").filter { it["changed_rate"] != null }.groupBy { pkg(it.int("package_id")).int("product_id") }
                changed.takeIf { it.isNotEmpty() }?.let { obj("products" to it.map { (productId, lines) ->
                    val p = product(productId)
                    obj("order_id" to o["id"], "product_id" to productId, "product_name" to p["name"], "name" to p["company"],
                        "product_image_path" to picPath(p), "unit" to p["unit"], "order_quantity" to lines.sumOf { l -> l.int("quantity") },
                        "current_quantity" to lines.sumOf { l -> l.int("quantity") - l.int("rejected") },
                        "sku" to lines.map { l -> obj("sku_id" to l["package_id"], "order_detail_id" to l["id"],
                            "sku_name" to sku(pkg(l.int("package_id"))), "ordered_rate" to l["price"], "current_rate" to l["changed_rate"]) })
                }) }
            })
        }
        on("PATCH", "businesses/*/purchases/*/modifiedprices") { c ->
            val o = order(c.business, c.id(3))
            val ids = (c.json["order_detail_ids"] as? List<*>).orEmpty().map { (it as Number).toInt() }.toSet()
            o.objs("packages").filter { it.int("id") in ids }.forEach {
                if (c.json.bool("accepted")) it["price"] = it["changed_rate"] ?: it["price"] else it["rejected"] = it["quantity"]
                it["changed_rate"] = null
            }
            ok()
        }
        on("GET", "businesses/*/invoices") { c ->
            ok(invoices.filter { it.int("business_id") == c.business }.map { inv ->
                val o = order(c.business, inv.int("order_id"))
                obj("id" to inv["id"], "order_id" to o["id"], "shipped" to 1, "comment" to null, "images" to null,
                    "creation_time" to inv["creation_time"], "total_shipment_price" to "%.2f".format(Locale.US, orderTotal(o)),
                    "invoice_packages" to o.objs("packages").map { line ->
                        val pk = pkg(line.int("package_id"))
                        val p = product(pk.int("product_id"))
                        obj("id" to line["id"], "product_image" to picPath(p), "invoice_id" to inv["id"], "company" to p["company"],
                            "sku" to sku(pk), "total_price" to r2(linePrice(line).let { (net, gst) -> net + gst }))
                    })
            }.filteredBy(filter(c.q("filter"))))
        }
        on("GET", "businesses/*/payment_methods") { c ->
            val o = order(c.business, c.q("order_id")?.toIntOrNull() ?: throw HttpError(400, "order_id is required"))
            wrapped(obj("payment_methods" to listOf(obj("method" to "POD", "is_visible" to true,
                "is_usable" to (orderTotal(o) <= seed.dbl("pod_limit"))))))
        }
    }

    // ------------------------------------------------------------------------------------------ product and farmer requests

    private fun setRequestStatus(r: Obj, status: String) {
        r["status"] = status
        r["status_updation_time"] = now()
        r["updation_time"] = now()
    }

    private fun requestJson(r: Obj): Obj {
        val p = product(r.int("product_id"))
        val pk = r.intOrNull("package_id")?.let { pkg(it) } ?: p.objs("packages").first()
        return r.pick("request_id", "status", "product_id", "read_receipt", "status_updation_time", "creation_time", "updation_time").apply {
            putAll(obj(
                "status_threshold" to r["status_threshold"], "product_name" to p["name"], "company" to p["company"], "product_unit" to pk["base_unit"],
                "pic_path" to picPath(p), "package_id" to pk["id"], "sku_quantity" to pk["quantity"],
                "offered_quantity" to r["offered_quantity"], "unit_no" to pk["unit_no"], "units" to pk["units"], "product_classification" to p["classification"],
            ))
        }
    }

    private fun request(b: Int, id: Int) = productRequests.firstOrNull { it.int("request_id") == id && it.int("business_id") == b }
        ?: throw HttpError(404, "Unknown request $id")

    private fun farmerRequestJson(f: Obj) = obj(
        "id" to f["id"], "status" to f["status"], "zoho_lead_id" to null, "date_created" to f["date_created"],
        "order_items" to f.objs("items").map { item ->
            val name = dukaanProducts.firstOrNull { it["id"] == item["product_id"] }?.get("name") ?: item["product_id"]
            obj("is_stock_confirmed" to item.bool("is_stock_confirmed"), "product" to obj("id" to item["product_id"], "name" to name),
                "quantity" to item["quantity"])
        },
    )

    private fun requestRoutes() {
        on("POST", "businesses/*/order_request") { c ->
            val items = c.json.objs("request_items")
            items.forEach { item ->
                product(item.int("product_id"))
                item.intOrNull("package_id")?.let { pkg(it) }
                productRequests += obj(
                    "request_id" to nextId(), "business_id" to c.business, "cart_id" to c.json.intOrNull("cart_id"),
                    "product_id" to item["product_id"], "package_id" to item["package_id"], "quantity" to item["quantity"],
                    "status" to "new", "read_receipt" to 0, "creation_time" to now(), "updation_time" to now(),
                    "status_updation_time" to now(), "reason_for_declining" to null,
                )
            }
            ok(obj("code" to 200, "message" to "Requested", "data" to obj("number_of_request_created" to items.size)))
        }
        on("GET", "businesses/*/order_request") { c ->
            val mine = productRequests.filter { it.int("business_id") == c.business }.sortedByDescending { it.int("request_id") }
            if (c.q("count") == "true") {
                wrapped(obj("requests" to listOf(obj("count" to mine.filteredBy(filter(c.q("filter"))).size))))
            } else {
                wrapped(obj("requests" to mine.filteredBy(filter(c.q("filter_from_set") ?: c.q("filter"))).map { requestJson(it) }))
            }
        }
        on("GET", "businesses/*/order_request/*") { c ->
            val r = request(c.business, c.id(3))
            val pk = pkg(requestJson(r).int("package_id"))
            val p = product(r.int("product_id"))
            wrapped(obj("requestDetail" to requestJson(r).apply {
                // as the app prices it: base unit price (a package's price is before GST) x offered packs x base units
                // per pack unit x pack size, less the product's discount on the offered packs, GST on the rest;
                // the success reward, in percent, is the category's discount (as the cart and the order's lines give it)
                val offered = pk.dbl("price") * (r.intOrNull("offered_quantity") ?: 0)
                putAll(obj("tax" to p["gst"], "bulk_discount_amount" to offered - withDiscount(p, offered),
                    "base_price" to basePrice(pk), "loyalty_discount_value" to category(p.int("category"))["discount"],
                    "net_selling_price" to r2(withDiscount(p, pk.dbl("price"))),
                    "convert_unit" to pk.dbl("convert_unit") / (pk.dbl("quantity") * pk.dbl("unit_no"))))
            }))
        }
        on("PATCH", "businesses/*/order_request/*") { c ->
            val r = request(c.business, c.id(3))
            c.json["read_receipt"]?.let { r["read_receipt"] = if (c.json.bool("read_receipt")) 1 else 0 }
            c.json["status"]?.let { setRequestStatus(r, it.toString()) }
            c.json["reason_for_declining"]?.let { r["reason_for_declining"] = it }
            ok(obj("code" to 200, "message" to "Request updated"))
        }
        on("GET", "businesses/*/products/*/order_request") { c ->
            val open = setOf("new", "pending", "review")
            val requested = productRequests.any { it.int("business_id") == c.business && it.int("product_id") == c.id(3) && it["status"] in open }
            wrapped(obj("already_requested" to requested))
        }
        on("GET", "businesses/*/farmersorders") { c ->
            ok(obj("data" to obj("farmersorders" to farmerRequests.filter { it.int("business_id") == c.business }.map { farmerRequestJson(it) }
                .filteredBy(filter(c.q("filter"))).window(c))))
        }
        on("GET", "businesses/*/farmersorders/*") { c ->
            val f = farmerRequests.firstOrNull { it["id"] == c.path[3] && it.int("business_id") == c.business }
            ok(obj("data" to obj("farmer_order" to f?.let { obj("farmer_request_id" to it["id"]) })))
        }
        on("PATCH", "businesses/*/farmersorders/*") { c ->
            val f = farmerRequests.firstOrNull { it["id"] == c.path[3] && it.int("business_id") == c.business }
                ?: throw HttpError(404, "Unknown farmer request")
            val confirmed = c.json.objs("order_items").map { it["product_id"].toString() }.toSet()
            f.objs("items").forEach { it["is_stock_confirmed"] = it["product_id"] in confirmed }
            f["status"] = c.json.str("status")
            f["completed_via"] = c.json["completed_via"]
            ok()
        }
    }

    // ------------------------------------------------------------------------------------------ profile

    private fun contact(number: String, primary: Boolean, verified: Boolean) = obj(
        "contact_number" to number, "user_contact_id" to nextId(), "is_primary" to primary, "is_verified" to verified,
    )

    private fun address(c: Call): Obj = addresses.firstOrNull {
        it.int("address_id") == c.id(3) && it["user_id"] == c.user["user_id"] && it.bool("is_active")
    } ?: throw HttpError(404, "Unknown address")

    private fun profileRoutes() {
        on("GET", "users/*") { c ->
            ok(listOf(c.user.pick("name", "username", "phone", "email", "logo", "address", "town", "tehsil", "district", "state",
                "country", "zip", "gstin", "sms", "push", "account_status", "accepted_privacy_version_code", "credit_partner",
                "view_business_policy").apply { put("user_contacts", c.user["contacts"]); put("id", c.user["user_id"]) }))
        }
        on("PUT", "users/*") { c ->
            val body = c.json
            body["imageBase64"]?.let { data ->
                val path = "users/${c.user["user_id"]}/logo"
                images[path] = decode(data.toString())
                c.user["logo"] = path
            }
            val editable = listOf("password", "view_business_policy", "name", "username", "email", "address", "town", "tehsil",
                "district", "state", "country", "zip", "gstin", "sms", "push")
            editable.filter { body[it] != null }.forEach { c.user[it] = body[it] }
            ok()
        }
        on("GET", "users/*/addresses") { c ->
            ok(addresses.filter { it["user_id"] == c.user["user_id"] && it.bool("is_active") }.map {
                it.pick("address_id", "is_default", "name", "address", "area_pincode", "country", "state", "district", "tehsil", "gram", "phone")
            })
        }
        on("POST", "users/*/addresses") { c ->
            val b = c.json
            val first = addresses.none { it["user_id"] == c.user["user_id"] && it.bool("is_active") }
            val a = b.pick("area_pincode", "address", "country", "state", "district", "tehsil", "gram", "name", "phone").apply {
                putAll(obj("address_id" to nextId(), "user_id" to c.user["user_id"], "is_default" to if (first) 1 else 0, "is_active" to 1))
            }
            addresses += a
            ok(obj("id" to a["address_id"]))
        }
        on("PUT", "users/*/addresses/*") { c ->
            val a = address(c)
            val b = c.json
            if (b.containsKey("is_active")) {
                a["is_active"] = if (b.bool("is_active")) 1 else 0
                if (!a.bool("is_active") && a.bool("is_default")) {
                    a["is_default"] = 0
                    addresses.firstOrNull { it["user_id"] == c.user["user_id"] && it.bool("is_active") }?.set("is_default", 1)
                }
            } else {
                listOf("area_pincode", "address", "country", "state", "district", "tehsil", "gram", "name", "phone")
                    .filter { b[it] != null }.forEach { a[it] = b[it] }
            }
            ok()
        }
        on("PUT", "users/*/addresses/*/default") { c ->
            val a = address(c)
            addresses.filter { it["user_id"] == c.user["user_id"] }.forEach { it["is_default"] = 0 }
            a["is_default"] = 1
            ok()
        }
        on("POST", "users/*/devices") { c -> record("devices", c); ok() }
        on("POST", "users/*/activities") { c ->
            val id = nextId()
            record("activities", c, "id" to id)
            ok(obj("id" to id))
        }
        on("POST", "users/*/accept_privacy_policy") { c ->
            c.user["accepted_privacy_version_code"] = seed.child("legal")!!.child("privacy-policy")!!["version"]
            ok()
        }
        on("POST", "businesses/*/usercontacts") { c ->
            val number = c.json["contact_number"]?.toString()?.takeIf { phoneKey(it).length >= 10 } ?: throw HttpError(400, "Bad contact number")
            val added = contact(number, primary = false, verified = c.json.bool("is_verified"))
            c.user.objs("contacts") += added
            wrapped(obj("user_contact_info" to obj("user_contact_id" to added["user_contact_id"])))
        }
        on("PATCH", "businesses/*/usercontacts/*") { c ->
            userContact(c)["is_verified"] = c.json.bool("is_verified")
            ok()
        }
        on("DELETE", "businesses/*/usercontacts/*") { c ->
            val contact = userContact(c)
            if (contact.bool("is_primary")) throw HttpError(400, "The primary number stays")
            c.user.objs("contacts").remove(contact)
            ok()
        }
    }

    private fun userContact(c: Call) = c.user.objs("contacts").firstOrNull { it.int("user_contact_id") == c.id(3) }
        ?: throw HttpError(404, "Unknown contact")

    // ------------------------------------------------------------------------------------------ payments, credit, statements

    /** What the dealer owes: the invoiced orders (an order placed and not yet invoiced is not due yet) less the confirmed payments. */
    private fun balance(b: Int) = invoices.filter { it.int("business_id") == b }.sumOf { orderTotal(order(b, it.int("order_id"))) } -
        payments.filter { it.int("business_id") == b && it["status"] == "CONFIRMED" }.sumOf { it.dbl("amount") }

    private fun payment(c: Call) = payments.firstOrNull { it.str("id") == c.path[3] && it.int("business_id") == c.business }
        ?: throw HttpError(404, "Unknown payment")

    private fun financeRoutes() {
        on("GET", "businesses/*/outgoingpayments") { c ->
            val sort = c.q("sort_format").orEmpty()
            val sorted = payments.filter { it.int("business_id") == c.business }.sortedBy { it.str("update_time") }
            ok((if (sort.startsWith("-")) sorted.reversed() else sorted).window(c).map {
                // the payment's day as a timestamp at midnight UTC, e.g. 2024-01-05T00:00:00.000Z; a payment the app
                // reported CANCELLED is listed as REJECTED, the failed status that the app's listing reads
                obj("id" to it["id"], "type" to it["type"], "date" to it.str("date").take(10) + "T00:00:00.000Z", "bank_name" to it["payment_gateway"],
                    "amount" to it["amount"], "transaction_ref_id" to (it["gateway_payment_id"] ?: ""),
                    "order_id" to (it["order_id"] ?: ""), "vpa" to "", "status" to if (it["status"] == "CANCELLED") "REJECTED" else it["status"])
            })
        }
        on("POST", "businesses/*/outgoingpayments") { c ->
            val p = c.json.pick("date", "type", "amount", "description", "status", "order_id", "payment_gateway").apply {
                putAll(obj("id" to nextId(), "business_id" to c.business, "creation_time" to now(), "update_time" to now(), "gateway_payment_id" to null))
            }
            p.strOrNull("order_id")?.toIntOrNull()?.let { order(c.business, it) }
            // The Razorpay order id is made here from the payment's own id, and no order is
            // created at Razorpay. Razorpay's Orders API issues its own id for each order it
            // creates, so a checkout that sends this id to Razorpay has no order there behind it.
            p["razorpay_order_id"] = "order_standin_${p["id"]}"
            payments += p
            ok(obj("id" to p.str("id"), "razorpay_order_id" to p["razorpay_order_id"], "razorpay_key_id" to seed["razorpay_key_id"]))
        }
        on("PUT", "businesses/*/outgoingpayments/*") { c ->
            val p = payment(c)
            val body = c.json
            p["status"] = body.str("status")
            body["gateway_payment_id"]?.let { p["gateway_payment_id"] = it }
            p["update_time"] = now()
            ok()
        }
        on("GET", "businesses/*/balances") { c -> wrapped(obj("closing_balance" to r2(balance(c.business)), "vendor" to false), message = "Success") }
        on("GET", "businesses/*/statements") { c ->
            val from = c.q("from_date") ?: throw HttpError(400, "from_date is required")
            val to = c.q("to_date") ?: throw HttpError(400, "to_date is required")
            fun inRange(time: Any?) = time.toString().take(10).let { it >= from && it <= to }
            val rows = orders.filter { it.int("business_id") == c.business && inRange(it["creation_time"]) }
                .map { it.str("creation_time").take(10) to "<tr><td>${it.str("creation_time").take(10)}</td><td>Order ${it["id"]}</td><td>%.2f</td><td></td></tr>".format(Locale.US, orderTotal(it)) } +
                payments.filter { it.int("business_id") == c.business && it["status"] == "CONFIRMED" && inRange(it["creation_time"]) }
                    .map { it.str("creation_time").take(10) to "<tr><td>${it.str("creation_time").take(10)}</td><td>Payment ${it["id"]}</td><td></td><td>%.2f</td></tr>".format(Locale.US, it.dbl("amount")) }
            val html = "<html><body><h1>${c.q("type").orEmpty()} statement $from to $to</h1><table>" +
                "<tr><th>Date</th><th>Entry</th><th>Debit</th><th>Credit</th></tr>" + rows.sortedBy { it.first }.joinToString("") { it.second } +
                "</table><p>Closing balance: %.2f</p></body></html>".format(Locale.US, balance(c.business))
            ok(obj("data" to obj("html_string" to html)))
        }
        on("GET", "businesses/*/virtualaccounts") { c ->
            val b = c.business
            // The fields follow Razorpay's virtual-account object, but the account here is made up
            // from the business id: a fixed IFSC and bank name, a numbered account and a VPA
            // pattern. Its amount_paid is the sum of this backend's CONFIRMED payments of type
            // BANK DEPOSIT, truncated to an Int. Razorpay assigns a real receiving account and
            // counts the money that actually arrives in it.
            ok(obj("data" to obj("virtual_account" to obj(
                "id" to "va_$b", "name" to c.user["name"], "entity" to "virtual_account", "status" to "active",
                "description" to "Bank transfer account of business $b", "amount_expected" to null,
                "amount_paid" to payments.filter { it.int("business_id") == b && it["type"] == "BANK DEPOSIT" && it["status"] == "CONFIRMED" }
                    .sumOf { it.dbl("amount") }.toInt(),
                "customer_id" to "cust_$b",
                "receivers" to listOf(
                    obj("id" to "ba_$b", "entity" to "bank_account", "ifsc" to "STND0000001", "bank_name" to "Stand-in Bank",
                        "name" to c.user["name"], "account_number" to "2223330000%06d".format(b)),
                    obj("id" to "vpa_$b", "entity" to "vpa", "address" to "business$b@standin"),
                ),
            ))))
        }
        on("GET", "users/*/accounts/credits") { c ->
            val credit = c.user.child("credit") ?: return@on ok(emptyList<Obj>())
            val owed = r2(balance(c.business))
            ok(listOf(credit.pick("user_credit_info_id", "credit_status", "approved_limit", "case_no", "approval_date").apply {
                putAll(obj("user_id" to c.user["user_id"], "closing_bal" to owed,
                    "open_limit" to r2(maxOf(0.0, (credit.intOrNull("approved_limit") ?: 0) - owed))))
            }))
        }
        on("PUT", "users/*/accounts/credits") { c ->
            val credit = c.user.child("credit")
            if (credit == null) {
                c.user["credit"] = obj("user_credit_info_id" to nextId(), "credit_status" to "new_request_pending", "approved_limit" to 0,
                    "case_no" to nextId(), "approval_date" to null)
            } else {
                credit["credit_status"] = "increase_request_pending"
            }
            ok()
        }
        // The lending partner: a plain stand-in that issues session tokens and grants credit only as a test sets it.
        on("POST", "user/*/credits/pelravex/token") { _ ->
            wrapped(obj("token" to "pelravex-" + UUID.randomUUID(), "pelravex_client_api_key" to seed["pelravex_client_api_key"]))
        }
        on("GET", "user/*/credits/pelravex/details") { c ->
            val banner = pelravexBanner(c.user)
            val limit = banner["limit"]
            val details = obj("status" to (if (limit == null) banner["banner_status"] else "ACTIVE"), "maxLimit" to (limit ?: 0),
                "availableLimit" to (limit ?: 0), "validity" to "", "inactiveReason" to "", "createdAt" to now())
            if (limit == null) wrapped(details) else ok(obj("message" to "OK", "code" to 0, "data" to details))
        }
        on("GET", "user/*/credits/pelravex/banner") { c -> wrapped(pelravexBanner(c.user)) }
        on("PUT", "user/*/credits/pelravex/banner") { c ->
            pelravexBanner(c.user).putAll(c.json.pick("banner_status", "banner_visible"))
            ok()
        }
    }

    private fun pelravexBanner(u: Obj): Obj {
        if (u["pelravex"] == null) u["pelravex"] = obj("banner_status" to "APPLY", "banner_visible" to true)
        return u.child("pelravex")!!
    }

    // ------------------------------------------------------------------------------------------ promotions, ratings

    private fun promotion(c: Call) = promotions.firstOrNull { it.int("message_id") == c.id(4) } ?: throw HttpError(404, "Unknown message")

    private fun promotionRoutes() {
        on("GET", "businesses/*/inbox/messages") { _ ->
            ok(promotions.map {
                it.pick("message_id", "title", "subtitle", "message_content", "message_type", "linked_product_id", "linked_category_id",
                    "creation_time", "update_time").apply { put("fk_depot_id", null) }
            })
        }
        on("PUT", "businesses/*/inbox/messages/*/status") { c ->
            promotion(c)["update_time"] = now()
            record("opened", c, "message_id" to c.id(4))
            ok()
        }
        on("POST", "businesses/*/inbox/messages/*/reactions") { c ->
            promotion(c)
            record("reactions", c, "message_id" to c.id(4))
            ok()
        }
        on("GET", "businesses/*/schemes") { _ ->
            ok(obj("data" to obj("schemes" to schemes.mapIndexed { i, s -> HashMap(s).apply { put("scheme_index", i) } })))
        }
        on("POST", "businesses/*/schemes/*/leads") { c ->
            schemes.firstOrNull { it.int("scheme_id") == c.id(3) } ?: throw HttpError(404, "Unknown scheme")
            record("leads", c, "scheme_id" to c.id(3))
            ok()
        }
        on("POST", "businesses/*/app_rating") { c ->
            val rating = c.json.pick("rating", "feedback").apply { putAll(obj("app_rating_id" to nextId(), "business_id" to c.business)) }
            ratings += rating
            ok(obj("code" to 200, "message" to "Rating saved", "data" to obj("app_rating_id" to rating["app_rating_id"])))
        }
        on("PATCH", "businesses/*/app_rating/*") { c ->
            val rating = ratings.firstOrNull { it.int("app_rating_id") == c.id(3) && it.int("business_id") == c.business }
                ?: throw HttpError(404, "Unknown rating")
            c.json.pick("rating", "feedback").filterValues { it != null }.forEach { (k, v) -> rating[k] = v }
            ok(obj("code" to 200, "message" to "Rating saved", "data" to obj("app_rating_id" to rating["app_rating_id"])))
        }
    }

    // ------------------------------------------------------------------------------------------ web shop (fri)

    private fun decode(data: String): ByteArray = try {
        Base64.getMimeDecoder().decode(data.substringAfter("base64,"))
    } catch (e: IllegalArgumentException) {
        throw HttpError(400, "Image data is not base64")
    }

    private fun retailerJson(r: Obj) = r.pick("id", "owner_full_name", "shop_name", "street_address", "sub_district", "district", "town",
        "state", "state_code", "area_pincode", "language", "landmark", "latitude", "longitude").apply {
        putAll(obj(
            "country" to r["country_name"], "images" to r.objs("images"),
            "webshop_url" to "${baseUrl}webshop/${r["id"]}", "webshop_url_with_params" to "${baseUrl}webshop/${r["id"]}?source=app",
            "partner_webshop_id" to r["id"], "mirror_partner_webshop_subdomain" to r["id"],
        ))
    }

    private fun dukaanProductJson(p: Obj, withVariants: Boolean): Obj {
        val image = "$resourceUrl/dukaan/${p["id"]}.png"
        return obj("id" to p["id"], "name" to p["name"], "localized_name" to null, "category" to p["category"],
            "company" to companyJson(p.child("company")!!), "fullsize_image_url" to image, "thumbnail_image_url" to image,
        ).apply { if (withVariants) put("product_variants", p.objs("variants")) }
    }

    private fun companyJson(company: Obj) = obj("id" to company["id"], "name" to company["name"], "image_url" to "$resourceUrl/companies/${company["id"]}.png")

    private fun variantOwner(variantId: Any?): Pair<Obj, Obj>? = dukaanProducts.firstNotNullOfOrNull { p ->
        p.objs("variants").firstOrNull { it["id"] == variantId }?.let { p to it }
    }

    private fun inventoryJson(v: Obj): Obj {
        val (p, variant) = variantOwner(v["product_variant_id"])!!
        return v.pick("id", "retailer_id", "product_variant_id", "price", "in_stock").apply {
            put("product_id", p["id"])
            put("description", "${p["name"]} ${variant["value"]}")
        }
    }

    private fun inventoryItem(c: Call) = inventory.firstOrNull { it["id"] == c.path[2] && it["retailer_id"] == c.business }
        ?: throw HttpError(404, "Unknown inventory item")

    /** A page of [items] with the Link header (first, self and last always; prev and next when there are). */
    private fun paged(c: Call, items: List<Any?>): MockResponse {
        val perPage = c.q("per_page")?.toIntOrNull()?.takeIf { it > 0 } ?: 20
        val page = c.q("page")?.toIntOrNull()?.takeIf { it > 0 } ?: 1
        val last = maxOf(1, (items.size + perPage - 1) / perPage)
        fun link(p: Int, rel: String) =
            "<" + c.url.newBuilder().host("127.0.0.1").setQueryParameter("page", "$p").build().toString().replace(",", "%2C") + ">; rel=\"$rel\""
        val links = listOfNotNull(
            link(1, "first"), if (page > 1) link(minOf(page - 1, last), "prev") else null, link(page, "self"),
            if (page < last) link(page + 1, "next") else null, link(last, "last"),
        )
        return ok(items.drop((page - 1) * perPage).take(perPage)).setHeader("Link", links.joinToString(", "))
    }

    private fun dukaanRoutes() {
        on("GET", "businesses/*/fri/retailer") { c ->
            ok(obj("data" to obj("retailer" to retailerJson(retailers[c.business] ?: throw HttpError(404, "No web shop yet")))))
        }
        on("POST", "businesses/*/fri/retailer") { c ->
            if (retailers.containsKey(c.business)) throw HttpError(409, "The web shop exists")
            retailers[c.business] = HashMap(c.json).apply { putAll(obj("id" to "ret-${c.business}", "images" to mutableListOf<Obj>())) }
            ok(obj("message" to "Web shop created", "code" to 200))
        }
        on("PATCH", "businesses/*/fri/retailer") { c ->
            val r = retailers[c.business] ?: throw HttpError(404, "No web shop yet")
            c.json.filterKeys { it != "id" && it != "images" }.forEach { (k, v) -> r[k] = v }
            // The app counts only code 0 as a saved update.
            ok(obj("code" to 0, "message" to "Web shop updated"))
        }
        on("GET", "businesses/*/fri/retailer/matching") { c ->
            val created = retailers.containsKey(c.business)
            ok(obj("data" to obj("shop_status" to if (created) "CLAIMED" else "UNCLAIMED",
                "webshop_status" to if (created) "ACTIVE" else "NOT_CREATED")))
        }
        on("POST", "businesses/*/fri/retailer/images") { c ->
            val r = retailers[c.business] ?: throw HttpError(404, "No web shop yet")
            val id = "img-${nextId()}"
            images["retailer/$id"] = decode(c.json.str("image_data"))
            r.objs("images") += obj("id" to id, "image_type" to c.json.str("image_type"), "image_url" to "$resourceUrl/retailer/$id")
            ok(obj("code" to 200))
        }
        on("PUT", "businesses/*/fri/retailer/images/*") { c ->
            val image = retailers[c.business]?.objs("images")?.firstOrNull { it["id"] == c.path[4] } ?: throw HttpError(404, "Unknown image")
            images["retailer/${image["id"]}"] = decode(c.json.str("image_data"))
            image["image_type"] = c.json.str("image_type")
            ok(obj("code" to 200))
        }
        on("GET", "fri/products") { c ->
            val wanted = c.url.queryParameterValues("categories").filterNotNull().toSet()
            val withVariants = c.q("with_product_variants").let { it != null && it != "false" }
            paged(c, dukaanProducts.filter { wanted.isEmpty() || it["category"] in wanted }.map { dukaanProductJson(it, withVariants) })
        }
        on("GET", "fri/products/*") { c ->
            val p = dukaanProducts.firstOrNull { it["id"] == c.path[2] } ?: throw HttpError(404, "Unknown product")
            ok(dukaanProductJson(p, c.q("with_product_variants").let { it != null && it != "false" }))
        }
        on("GET", "fri/companies") { c ->
            val category = c.q("product_category")
            paged(c, dukaanProducts.filter { category == null || it["category"] == category }
                .map { it.child("company")!! }.distinctBy { it["id"] }.map { companyJson(it) })
        }
        on("GET", "fri/retailer-product-variants") { c ->
            val all = c.q("also_include_out_of_stock") == "true"
            paged(c, inventory.filter { it["retailer_id"] == c.business && (all || it.bool("in_stock")) }.map { inventoryJson(it) })
        }
        on("POST", "fri/retailer-product-variants") { c ->
            val variantId = c.json["product_variant_id"]
            variantOwner(variantId) ?: throw HttpError(404, "Unknown product variant")
            if (inventory.any { it["retailer_id"] == c.business && it["product_variant_id"] == variantId }) throw HttpError(409, "Already in the inventory")
            val item = obj("id" to "rpv-${nextId()}", "retailer_id" to c.business, "product_variant_id" to variantId,
                "price" to c.json.dbl("price"), "in_stock" to c.json.bool("in_stock"))
            inventory += item
            ok(obj("id" to item["id"]), code = 201)
        }
        on("PATCH", "fri/retailer-product-variants/*") { c ->
            val item = inventoryItem(c)
            item["price"] = c.json.dbl("price")
            item["in_stock"] = c.json.bool("in_stock")
            ok()
        }
        on("DELETE", "fri/retailer-product-variants/*") { c ->
            inventory.remove(inventoryItem(c))
            MockResponse().setResponseCode(204)
        }
        // A web-shop product request is a farmer's request to this retailer: stocked confirms its items, not stocked cancels it.
        on("POST", "fri/product-requests/*/actions/*") { c ->
            val f = farmerRequests.firstOrNull { it["id"] == c.path[2] && it.int("business_id") == c.business }
                ?: throw HttpError(404, "Unknown product request")
            when (c.path[4]) {
                "mark_stocked" -> f.objs("items").forEach { it["is_stock_confirmed"] = true }
                "mark_not_stocked" -> f["status"] = "CANCELLED_PRODUCT_NA"
                else -> throw HttpError(400, "Unknown action ${c.path[4]}")
            }
            ok()
        }
    }

    // ------------------------------------------------------------------------------------------ shop

    private val shopImageTypes = setOf("STORE_OWNER", "STORE_FRONT", "STORE_INTERIOR")

    /** The business's shop; the first read registers it from the account's own details, unclaimed. */
    private fun shop(c: Call): Obj = shops.getOrPut(c.business) {
        val u = c.user
        obj(
            "id" to nextId(), "review_status" to "UNVERIFIED", "name" to u["name"], "address" to u["address"], "town" to u["town"],
            "sub_district" to u["tehsil"], "district" to u["district"], "state" to u["state"], "country" to u["country"],
            "area_pincode" to u.str("zip"), "landmark" to null, "proprietor_name" to null, "proprietor_phone_number" to u["phone"],
            "images" to mutableListOf<Obj>(), "shop_onboarding_status" to "NOT_ONBOARDED",
            "shop_complete_profile_status" to "NOT_CLICKED", "shop_status" to "NOT_CLAIMED",
        )
    }

    private fun shopJson(b: Int, s: Obj) = s.pick("id", "review_status", "name", "address", "town", "sub_district", "district", "state",
        "country", "area_pincode", "images", "landmark", "proprietor_name", "proprietor_phone_number").apply {
        put("webshop_url", retailers[b]?.let { "${baseUrl}webshop/${it["id"]}" })
    }

    /** Stores the image of [type] (replacing the one of that type, or the one of [id]) and returns it. */
    private fun putShopImage(s: Obj, type: String, data: String, id: String? = null): Obj {
        if (type !in shopImageTypes) throw HttpError(400, "Unknown image type $type")
        val bytes = decode(data)
        val list = s.objs("images")
        val image = list.firstOrNull { if (id != null) it["id"] == id else it["image_type"] == type }
            ?: if (id != null) throw HttpError(404, "Unknown image") else obj("id" to "shopimg-${nextId()}").also { list += it }
        image["image_type"] = type
        images["shop/${image["id"]}"] = bytes
        image["image_url"] = "$resourceUrl/shop/${image["id"]}"
        return image
    }

    private fun shopRoutes() {
        on("GET", "businesses/*/shop") { c -> ok(obj("data" to obj("retailer" to shopJson(c.business, shop(c))))) }
        on("GET", "businesses/*/shop/statuses") { c ->
            ok(obj("data" to obj("statuses" to shop(c).pick("shop_onboarding_status", "shop_complete_profile_status", "shop_status"))))
        }
        on("PATCH", "businesses/*/shop/statuses") { c ->
            val s = shop(c)
            for (key in listOf("shop_onboarding_status", "shop_complete_profile_status")) c.json[key]?.let { s[key] = it.toString() }
            ok()
        }
        // A claim is a request that the backend's staff decide on: it stays REQUEST_SUBMITTED here.
        on("POST", "businesses/*/shop/claim") { c ->
            val s = shop(c)
            if (s["shop_status"] != "NOT_CLAIMED") throw HttpError(409, "The shop is ${s["shop_status"]}")
            s["shop_status"] = "REQUEST_SUBMITTED"
            ok()
        }
        on("PATCH", "businesses/*/shop/*/owner") { c ->
            val s = shop(c)
            if (c.id(3) != s.int("id")) throw HttpError(404, "Unknown shop ${c.path[3]}")
            val name = c.json["proprietor_name"]?.toString()
            val image = c.json["image_data"]?.toString()
            if (name == null && image == null) throw HttpError(400, "Nothing to update")
            if (name != null) s["proprietor_name"] = name
            if (image != null) putShopImage(s, "STORE_OWNER", image)
            ok()
        }
        on("POST", "businesses/*/shop/images") { c ->
            val type = c.json.str("image_type")
            if (shop(c).objs("images").any { it["image_type"] == type }) throw HttpError(409, "An image of type $type exists")
            ok(obj("data" to obj("images" to putShopImage(shop(c), type, c.json.str("image_data")))))
        }
        on("PUT", "businesses/*/shop/images/*") { c ->
            ok(obj("data" to obj("images" to putShopImage(shop(c), c.json.str("image_type"), c.json.str("image_data"), c.path[4]))))
        }
    }

    // ------------------------------------------------------------------------------------------ images, time

    private fun image(path: String): MockResponse {
        val bytes = images[path] ?: placeholder(path)
        val jpeg = bytes.size > 2 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte()
        return MockResponse().setHeader("Content-Type", if (jpeg) "image/jpeg" else "image/png").setBody(Buffer().write(bytes))
    }

    /** A 32×32 PNG of one mid-tone colour that depends on the path. */
    private fun placeholder(path: String): ByteArray {
        val size = 32
        val rgb = (path.hashCode() and 0x7F7F7F) or 0x404040
        val pixels = ByteArrayOutputStream()
        repeat(size) {
            pixels.write(0)
            repeat(size) { pixels.write(rgb shr 16 and 255); pixels.write(rgb shr 8 and 255); pixels.write(rgb and 255) }
        }
        val png = ByteArrayOutputStream()
        val out = DataOutputStream(png)
        fun chunk(type: String, data: ByteArray) {
            val name = type.toByteArray()
            out.writeInt(data.size)
            out.write(name)
            out.write(data)
            out.writeInt(CRC32().apply { update(name); update(data) }.value.toInt())
        }
        out.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        chunk("IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(8).put(2).put(0).put(0).put(0).array())
        chunk("IDAT", ByteArrayOutputStream().also { DeflaterOutputStream(it).use { d -> d.write(pixels.toByteArray()) } }.toByteArray())
        chunk("IEND", ByteArray(0))
        return png.toByteArray()
    }

    private fun now(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
}

private fun Obj.pick(vararg keys: String): Obj = keys.associateWithTo(LinkedHashMap()) { this[it] }
