/*
 * Converts RequestDetail objects to and from JSON with Moshi, mapping snake_case keys such as
 * pic_path and sku_quantity onto the Kotlin properties. Reading matches each key against a fixed
 * name table and stores its value in a local. The object is built only after the whole JSON object
 * is consumed, so required properties are checked once at the end. Writing handles each of the 24
 * properties under its key, in the same order as that table. Five delegate adapters are created
 * once per instance and shared by every property of their type.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RequestDetailJsonAdapter(moshi: Moshi) : JsonAdapter<RequestDetail>() {
    /**
     * The position of each name here is the index that selectName returns and that the when
     * branches in fromJson test. For example, "status" is at index 6 and "convert_unit" at 23.
     * Inserting or reordering a name without renumbering the branches would route values into the
     * wrong locals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("request_id", "product_name",
            "company", "product_classification", "pic_path", "product_unit", "status",
            "status_threshold", "product_id", "package_id", "sku_quantity", "offered_quantity",
            "unit_no", "units", "read_receipt", "status_updation_time", "creation_time",
            "updation_time", "tax", "bulk_discount_amount", "base_price", "loyalty_discount_value",
            "net_selling_price", "convert_unit")

    /**
     * A single non-null Int adapter serves every required integer property, not only requestId.
     * The last argument is the property name Moshi uses when reporting a failure to obtain the
     * adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "requestId")

    /**
     * This adapter is shared by every required String property: product_name, company, pic_path,
     * product_unit, status, units and the three time fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "productName")

    /**
     * This is only used for product_classification, the one String property that accepts null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "productClass")

    /**
     * javaObjectType asks for the boxed Integer type, so a JSON null can be read as a Kotlin null.
     * This adapter serves status_threshold, offered_quantity and tax.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "threshold")

    /**
     * This adapter serves the five price and discount keys, which are all optional. Their values
     * are held as Float, so they keep roughly seven significant digits.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
            moshi.adapter(Float::class.javaObjectType, emptySet(), "bulkDiscount")

    override fun toString(): String = "GeneratedJsonAdapter(RequestDetail)"

    /**
     * Every local starts as null so that, after the loop, null means the key was absent or
     * explicitly null. If a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): RequestDetail {
        var requestId: Int? = null
        var productName: String? = null
        var productCompany: String? = null
        var productClass: String? = null
        var image: String? = null
        var productUnit: String? = null
        var status: String? = null
        var threshold: Int? = null
        var productId: Int? = null
        var packageId: Int? = null
        var quantity: Int? = null
        var offeredQuantity: Int? = null
        var unitNumber: Int? = null
        var units: String? = null
        var readReceipt: Int? = null
        var statusUpdationTime: String? = null
        var creationTime: String? = null
        var updationTime: String? = null
        var tax: Int? = null
        var bulkDiscount: Float? = null
        var price: Float? = null
        var loyaltyDiscount: Float? = null
        var netSellingPrice: Float? = null
        var convertUnit: Float? = null

        // beginObject throws if the next JSON token is not an object, so arrays or primitives are
        // rejected before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the key and returns its index in options when it matches one of
            // them. Otherwise it returns -1 and leaves the name unread.
            when (reader.selectName(options)) {
                // For required properties, an explicit JSON null fails here with unexpectedNull,
                // naming both the Kotlin property and the JSON key. An absent key is reported
                // later by missingProperty instead.
                0 -> requestId = intAdapter.fromJson(reader) ?: throw unexpectedNull("requestId",
                        "request_id", reader)
                1 -> productName = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("productName", "product_name", reader)
                2 -> productCompany = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("productCompany",
                        "company", reader)
                // product_classification may be null or missing; both cases leave productClass
                // null and are accepted.
                3 -> productClass = nullableStringAdapter.fromJson(reader)
                4 -> image = stringAdapter.fromJson(reader) ?: throw unexpectedNull("image",
                        "pic_path", reader)
                5 -> productUnit = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("productUnit",
                        "product_unit", reader)
                6 -> status = stringAdapter.fromJson(reader) ?: throw unexpectedNull("status",
                        "status", reader)
                // status_threshold may be null or missing, and either way threshold stays null.
                7 -> threshold = nullableIntAdapter.fromJson(reader)
                8 -> productId = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("productId", "product_id", reader)
                9 -> packageId = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("packageId", "package_id", reader)
                10 -> quantity = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("quantity", "sku_quantity", reader)
                11 -> offeredQuantity = nullableIntAdapter.fromJson(reader)
                12 -> unitNumber = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("unitNumber", "unit_no", reader)
                13 -> units = stringAdapter.fromJson(reader) ?: throw unexpectedNull("units",
                        "units", reader)
                14 -> readReceipt = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("readReceipt",
                        "read_receipt", reader)
                15 -> statusUpdationTime = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("statusUpdationTime",
                        "status_updation_time", reader)
                16 -> creationTime = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("creationTime",
                        "creation_time", reader)
                17 -> updationTime = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("updationTime",
                        "updation_time", reader)
                // Indices 18 to 23 are all optional, so null or missing values pass straight
                // through to the constructor.
                18 -> tax = nullableIntAdapter.fromJson(reader)
                19 -> bulkDiscount = nullableFloatAdapter.fromJson(reader)
                20 -> price = nullableFloatAdapter.fromJson(reader)
                21 -> loyaltyDiscount = nullableFloatAdapter.fromJson(reader)
                22 -> netSellingPrice = nullableFloatAdapter.fromJson(reader)
                23 -> convertUnit = nullableFloatAdapter.fromJson(reader)
                -1 -> {
                    // skipName is needed because selectName did not consume an unmatched name.
                    // Unknown keys and their values, including nested objects, are skipped without
                    // error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before any required-property check, so a malformed object fails on
        // structure first.
        reader.endObject()
        // A required property that is still null here never appeared in the JSON, because explicit
        // nulls already threw inside the loop. Optional properties are passed through as read.
        return RequestDetail(
                requestId = requestId ?: throw missingProperty("requestId", "request_id", reader),
                productName = productName ?:
                        throw missingProperty("productName", "product_name", reader),
                productCompany = productCompany ?:
                        throw missingProperty("productCompany", "company", reader),
                productClass = productClass,
                image = image ?: throw missingProperty("image", "pic_path", reader),
                productUnit = productUnit ?:
                        throw missingProperty("productUnit", "product_unit", reader),
                status = status ?: throw missingProperty("status", "status", reader),
                threshold = threshold,
                productId = productId ?:
                        throw missingProperty("productId", "product_id", reader),
                packageId = packageId ?:
                        throw missingProperty("packageId", "package_id", reader),
                quantity = quantity ?:
                        throw missingProperty("quantity", "sku_quantity", reader),
                offeredQuantity = offeredQuantity,
                unitNumber = unitNumber ?:
                        throw missingProperty("unitNumber", "unit_no", reader),
                units = units ?: throw missingProperty("units", "units", reader),
                readReceipt = readReceipt ?:
                        throw missingProperty("readReceipt", "read_receipt", reader),
                statusUpdationTime = statusUpdationTime ?:
                        throw missingProperty("statusUpdationTime", "status_updation_time", reader),
                creationTime = creationTime ?:
                        throw missingProperty("creationTime", "creation_time", reader),
                updationTime = updationTime ?:
                        throw missingProperty("updationTime", "updation_time", reader),
                tax = tax,
                bulkDiscount = bulkDiscount,
                price = price,
                loyaltyDiscount = loyaltyDiscount,
                netSellingPrice = netSellingPrice,
                convertUnit = convertUnit
        )
    }

    /**
     * A null RequestDetail is rejected outright. Callers that need to write null must use the
     * nullSafe wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value: RequestDetail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as the options table, each through the adapter that
        // matches the property's type and nullability.
        writer.beginObject()
        writer.name("request_id")
        intAdapter.toJson(writer, value.requestId)
        writer.name("product_name")
        stringAdapter.toJson(writer, value.productName)
        writer.name("company")
        stringAdapter.toJson(writer, value.productCompany)
        writer.name("product_classification")
        // For a null productClass, the nullable adapter writes a JSON null. Whether the key
        // survives then depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.productClass)
        writer.name("pic_path")
        stringAdapter.toJson(writer, value.image)
        writer.name("product_unit")
        stringAdapter.toJson(writer, value.productUnit)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("status_threshold")
        nullableIntAdapter.toJson(writer, value.threshold)
        writer.name("product_id")
        intAdapter.toJson(writer, value.productId)
        writer.name("package_id")
        intAdapter.toJson(writer, value.packageId)
        writer.name("sku_quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.name("offered_quantity")
        nullableIntAdapter.toJson(writer, value.offeredQuantity)
        writer.name("unit_no")
        intAdapter.toJson(writer, value.unitNumber)
        writer.name("units")
        stringAdapter.toJson(writer, value.units)
        writer.name("read_receipt")
        intAdapter.toJson(writer, value.readReceipt)
        writer.name("status_updation_time")
        stringAdapter.toJson(writer, value.statusUpdationTime)
        writer.name("creation_time")
        stringAdapter.toJson(writer, value.creationTime)
        writer.name("updation_time")
        stringAdapter.toJson(writer, value.updationTime)
        writer.name("tax")
        // The six optional numeric properties from tax onward follow the same null handling as
        // product_classification.
        nullableIntAdapter.toJson(writer, value.tax)
        writer.name("bulk_discount_amount")
        nullableFloatAdapter.toJson(writer, value.bulkDiscount)
        writer.name("base_price")
        nullableFloatAdapter.toJson(writer, value.price)
        writer.name("loyalty_discount_value")
        nullableFloatAdapter.toJson(writer, value.loyaltyDiscount)
        writer.name("net_selling_price")
        nullableFloatAdapter.toJson(writer, value.netSellingPrice)
        writer.name("convert_unit")
        nullableFloatAdapter.toJson(writer, value.convertUnit)
        // endObject closes the object started above; the writer requires every beginObject to be
        // balanced.
        writer.endObject()
    }
}
