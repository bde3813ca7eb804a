/*
 * Converts an order request between JSON and OrderRequest with Moshi. fromJson reads the object
 * once, matching each key by its position in options and passing its value to a per-type adapter
 * fetched from moshi at construction. shipping_address_id and purchasePackages must be present and
 * non-null, while is_request and request_id may be absent. A bitmask records which optional keys
 * were read, and it decides whether the primary constructor is called directly or the
 * default-argument constructor is used. toJson writes all four keys in a fixed order.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class OrderRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OrderRequest>() {

    /**
     * selectName returns an index into this list, so the when branches in fromJson depend on this
     * order, and reordering the names means renumbering those branches.
     */
    private val options = JsonReader.Options.of(
        "shipping_address_id",
        "purchasePackages",
        "is_request",
        "request_id"
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "shippingAddress")

    private val listOfPurchasePackagesAdapter: JsonAdapter<List<PurchasePackages>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PurchasePackages::class.java),
        emptySet(), "purchasePackages"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRequest")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "requestId")

    @Volatile
    private var constructorRef: Constructor<OrderRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"OrderRequest"})"

    override fun fromJson(reader: JsonReader): OrderRequest {
        // Every bit starts set; bit 2 is cleared when is_request is read and bit 3 when request_id
        // is read, even if the value is null, so an explicit null is kept instead of being
        // replaced by a default.
        var mask = -1

        var shippingAddress: Int? = null
        var purchasePackages: List<PurchasePackages>? = null
        var isRequest: Boolean? = null
        var requestId: Int? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    shippingAddress = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "shippingAddress",
                            "shipping_address_id",
                            reader
                        )
                }

                1 -> {
                    purchasePackages = listOfPurchasePackagesAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("purchasePackages", "purchasePackages", reader)
                }

                2 -> {
                    isRequest = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }

                3 -> {
                    requestId = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }

                -1 -> {
                    // An unknown key is skipped together with its value, including any nested
                    // object, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -13 is -1 with bits 2 and 3 cleared (-1 - 4 - 8), which means both optional keys were
        // read. For example, a body with only is_request gives -5, so the else branch runs and
        // request_id takes its declared default.
        return if (mask == -13) {
            OrderRequest(
                shippingAddress = shippingAddress ?: throw Util.missingProperty(
                    "shippingAddress",
                    "shipping_address_id",
                    reader
                ),
                purchasePackages = purchasePackages ?: throw Util
                    .missingProperty("purchasePackages", "purchasePackages", reader),
                isRequest = isRequest,
                requestId = requestId

            )
        } else {
            // These types must match OrderRequest's synthetic constructor: the four properties,
            // then the int mask and the marker; a set mask bit makes that parameter use its
            // default instead of the passed value.
            val localConstructor = constructorRef ?: OrderRequest::class.java
                .getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            val result = localConstructor.newInstance(
                shippingAddress ?: throw Util.missingProperty(
                    "shippingAddress",
                    "shipping_address_id",
                    reader
                ),
                purchasePackages ?: throw Util.missingProperty(
                    "purchasePackages",
                    "purchasePackages",
                    reader
                ),
                isRequest,
                requestId,
                mask,
                null
            )
            result
        }
    }

    /**
     * Every key is written even when its value is null; whether a null entry appears depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: OrderRequest?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("shipping_address_id")
        intAdapter.toJson(writer, value.shippingAddress)
        writer.name("purchasePackages")
        listOfPurchasePackagesAdapter.toJson(writer, value.purchasePackages)
        writer.name("is_request")
        nullableBooleanAdapter.toJson(writer, value.isRequest)
        writer.name("request_id")
        nullableIntAdapter.toJson(writer, value.requestId)
        writer.endObject()
    }
}
