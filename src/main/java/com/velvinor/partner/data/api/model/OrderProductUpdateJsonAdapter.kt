/*
 * Converts OrderProductUpdate to and from JSON by streaming. fromJson matches each key against a
 * fixed option list, hands each value to a per-type adapter, and then builds the object. toJson
 * writes all nine keys in one fixed order. Required fields fail when they are explicitly null or
 * missing, while imagePath is tracked in a bitmask so that an absent key takes its declared
 * default. The reflective constructor used for that default path is looked up once and cached.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class OrderProductUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<OrderProductUpdate>() {
    /**
     * The order here fixes the indices that selectName returns, from order_id at 0 to sku at 8,
     * and the when branches in fromJson depend on that mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order_id",
            "product_id", "product_name", "name", "product_image_path", "unit",
            "order_quantity", "current_quantity", "sku")
    /**
     * One Int adapter serves both orderId and productId, and stringAdapter likewise serves
     * productName, companyName and unit.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "orderId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "productName")
    /**
     * A separate nullable adapter lets product_image_path be JSON null without throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "imagePath")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
            "quantityBefore")
    private val listOfProductSkuUpdateAdapter: JsonAdapter<List<ProductSkuUpdate>> =
            moshi.adapter(newParameterizedType(List::class.java, ProductSkuUpdate::class.java),
                    emptySet(), "skus")

    @Volatile
    private var constructorRef: Constructor<OrderProductUpdate>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OrderProductUpdate)"

    override fun fromJson(reader: JsonReader): OrderProductUpdate? {
        var orderId: Int? = null
        var productId: Int? = null
        var productName: String? = null
        var companyName: String? = null
        var imagePath: String? = null
        var unit: String? = null
        var quantityBefore: Float? = null
        var quantityAfter: Float? = null
        var skuUpdates: List<ProductSkuUpdate>? = null
        // Bit 4 (the fifth constructor parameter, imagePath) stays set while that key has not been
        // seen. All bits start as 1, so -1 means no defaulted property has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is simply read again, so the last value wins.
            val _token = reader.selectName(options)
            when (_token) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required field fails here at once, reporting both the
                    // Kotlin and JSON names. A missing key is caught later by missingProperty.
                    orderId = intAdapter.fromJson(reader) ?: throw unexpectedNull("orderId",
                            "order_id", reader)
                }
                1 -> {
                    productId = intAdapter.fromJson(reader) ?: throw unexpectedNull("productId",
                            "product_id", reader)
                }
                2 -> {
                    productName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "productName", "product_name", reader)
                }
                3 -> {
                    companyName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "companyName", "name", reader)
                }
                4 -> {
                    imagePath = nullableStringAdapter.fromJson(reader)
                    // Clears bit 4: -1 and 0xffffffef gives -17, which marks imagePath as supplied
                    // even when its value was null.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    unit = stringAdapter.fromJson(reader) ?: throw unexpectedNull("unit", "unit",
                            reader)
                }
                6 -> {
                    quantityBefore = floatAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "quantityBefore", "order_quantity", reader)
                }
                7 -> {
                    quantityAfter = floatAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "quantityAfter", "current_quantity", reader)
                }
                8 -> {
                    skuUpdates = listOfProductSkuUpdateAdapter.fromJson(reader) ?:
                            throw unexpectedNull("skus", "sku", reader)
                }
            }
        }
        reader.endObject()
        // Example: if imagePath was read, the mask is -17 and the plain constructor runs with
        // whatever was read, null included. If imagePath was absent, the mask stays -1 and the
        // else branch runs.
        if (mask0 == 0xffffffef.toInt()) {
            return OrderProductUpdate(
                    orderId = orderId ?: throw missingProperty("orderId", "order_id", reader),
                    productId = productId ?: throw missingProperty("productId", "product_id",
                            reader),
                    productName = productName
                            ?: throw missingProperty("productName", "product_name", reader),
                    companyName = companyName
                            ?: throw missingProperty("companyName", "name", reader),
                    imagePath = imagePath,
                    unit = unit ?: throw missingProperty("unit", "unit", reader),
                    quantityBefore = quantityBefore ?: throw missingProperty("quantityBefore",
                            "order_quantity", reader),
                    quantityAfter = quantityAfter ?: throw missingProperty("quantityAfter",
                            "current_quantity", reader),
                    skus = skuUpdates ?: throw missingProperty("skus", "sku", reader)
            )
        } else {
            // Looks up Kotlin's defaults constructor, which takes the nine parameters plus an Int
            // mask and a marker. Set bits in the mask make it use the declared default, so a
            // missing imagePath becomes the empty string.
            val localConstructor: Constructor<OrderProductUpdate> = this.constructorRef ?:
                    OrderProductUpdate::class.java.getDeclaredConstructor(Int::class.java,
                            Int::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, Float::class.java, Float::class.java,
                            List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Required fields still throw missingProperty before reflection runs, and the marker
            // slot is passed null.
            return localConstructor.newInstance(
                    orderId ?: throw missingProperty("orderId", "order_id", reader),
                    productId ?: throw missingProperty("productId", "product_id", reader),
                    productName ?: throw missingProperty("productName", "product_name", reader),
                    companyName ?: throw missingProperty("companyName", "name", reader),
                    imagePath,
                    unit ?: throw missingProperty("unit", "unit", reader),
                    quantityBefore ?: throw missingProperty("quantityBefore", "order_quantity",
                            reader),
                    quantityAfter ?: throw missingProperty("quantityAfter", "current_quantity",
                            reader),
                    skuUpdates ?: throw missingProperty("skus", "sku", reader),
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OrderProductUpdate?) {
        // This adapter never writes null itself, so a nullable value needs the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write " +
                    "nullable values.")
        }
        // Keys are written in the same order as the options list, and imagePath goes through the
        // nullable adapter so a null path is allowed.
        writer.beginObject()
        writer.name("order_id")
        intAdapter.toJson(writer, value_.orderId)
        writer.name("product_id")
        intAdapter.toJson(writer, value_.productId)
        writer.name("product_name")
        stringAdapter.toJson(writer, value_.productName)
        writer.name("name")
        stringAdapter.toJson(writer, value_.companyName)
        writer.name("product_image_path")
        nullableStringAdapter.toJson(writer, value_.imagePath)
        writer.name("unit")
        stringAdapter.toJson(writer, value_.unit)
        writer.name("order_quantity")
        floatAdapter.toJson(writer, value_.quantityBefore)
        writer.name("current_quantity")
        floatAdapter.toJson(writer, value_.quantityAfter)
        writer.name("sku")
        listOfProductSkuUpdateAdapter.toJson(writer, value_.skus)
        writer.endObject()
    }
}
