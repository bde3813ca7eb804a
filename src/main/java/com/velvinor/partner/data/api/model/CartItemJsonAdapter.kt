/*
 * Converts a CartItem to and from a JSON object whose keys are snake_case, on top of Moshi.
 * Reading makes one pass over the object. Each key is matched by its position in a fixed name
 * table, and its value is decoded by one of the cached per-type delegate adapters. The collected
 * values are then checked and passed to the CartItem constructor. Writing emits every property
 * under the same keys and in the same order as that table, so the name table, the read cases and
 * the write calls must stay aligned.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * All delegate adapters and the option table are resolved once, in the constructor, and reused on
 * every read and write, so the per-call work is only the parse or emit itself.
 */
class CartItemJsonAdapter(moshi: Moshi) : JsonAdapter<CartItem>() {

    /**
     * The third argument only labels the lookup for Moshi's error messages. This one adapter
     * decodes every required Int property, not just cartItemId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "cartItemId")
    /**
     * Shared by every required String property. nullableStringAdapter below resolves the same
     * String type, and the two differ only in whether the caller accepts null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")
    /**
     * Shared by every required Float property, for example package_price, tax and convert_unit.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "packagePrice")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isChanged")
    private val nullableChangedValuesAdapter: JsonAdapter<ChangedValues?> =
        moshi.adapter(ChangedValues::class.java, emptySet(), "changedValues")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "imagePath")
    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can be represented here. The
     * Boolean adapter above uses the primitive class.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRequest")
    /**
     * Boxed Int for the same reason, so warehouse_available_for_sale_stock may be null or absent.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "wareHouseStock")

    /**
     * A name's position in this list is the number that selectName returns and that fromJson
     * switches on. For example, "status" is entry 5 and lands in case 5. Inserting or removing a
     * name shifts every later index, so the when cases must be renumbered to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cart_item_id",
        "product_id",
        "package_id",
        "initial_quantity",
        "quantity",
        "status",
        "package_price",
        "product_name",
        "discount_rate",
        "discount_per_unit_in_inr",
        "quantity_limit",
        "quantity_bought",
        "tax",
        "dispatch_label",
        "dispatch_from_day",
        "dispatch_to_day",
        "is_in_stock",
        "is_restricted",
        "is_changed",
        "changed_values",
        "pic_path",
        "company_name",
        "date_abandoned",
        "abandoned_by",
        "convert_unit",
        "unit_no",
        "units",
        "sku",
        "base_unit",
        "base_unit_price_inclusive_gst",
        "initial_discount_value",
        "is_request",
        "warehouse_available_for_sale_stock",
        "product_classification"
    )

    /**
     * Either returns a fully built CartItem or throws; no path here returns null. The reader must
     * be positioned at the start of a JSON object.
     */
    override fun fromJson(reader: JsonReader): CartItem? {
        // Every local starts as null, meaning "key not seen yet". After the loop, a null left in a
        // required slot is what marks that key as missing. If a key appears twice, the later value
        // overwrites the earlier one.
        var cartItemId: Int? = null
        var productId: Int? = null
        var packageId: Int? = null
        var initialQuantity: Int? = null
        var quantity: Int? = null
        var status: String? = null
        var packagePrice: Float? = null
        var productName: String? = null
        var discountRate: Float? = null
        var discountPerUnitINR: Float? = null
        var quantityLimit: Float? = null
        var quantityBought: Float? = null
        var tax: Float? = null
        var dispatchLabel: String? = null
        var dispatchFromDay: Int? = null
        var dispatchToDay: Int? = null
        var isInStock: Int? = null
        var isRestricted: Int? = null
        var isChanged: Boolean? = null
        var changedValues: ChangedValues? = null
        var imagePath: String? = null
        var companyName: String? = null
        var dateAbandoned: String? = null
        var abandonedBy: String? = null
        var convertUnit: Float? = null
        var unitNumber: Int? = null
        var units: String? = null
        var sku: String? = null
        var baseUnit: String? = null
        var baseUnitPriceInclusiveGST: Float? = null
        var initialDiscountValue: Float? = null
        var isRequest: Boolean? = null
        var wareHouseStock: Int? = null
        var productClass: String? = null

        // Consumes the opening brace. If the next token is anything else, the reader throws before
        // any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                // For required fields, an explicit JSON null fails here at once with
                // unexpectedNull, naming both the Kotlin property and the JSON key. A key that
                // never appears is only caught after the loop, with missingProperty.
                0 -> cartItemId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cartItemId",
                    "cart_item_id",
                    reader
                )
                1 -> productId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "productId",
                    "product_id",
                    reader
                )
                2 -> packageId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "packageId",
                    "package_id",
                    reader
                )
                3 -> initialQuantity =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "initialQuantity", "initial_quantity", reader
                    )
                // The property name and the JSON key are identical here, so both arguments are
                // "quantity".
                4 -> quantity = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                5 -> status = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                6 -> packagePrice = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("packagePrice", "package_price", reader)
                7 -> productName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productName", "product_name", reader)
                8 -> discountRate = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("discountRate", "discount_rate", reader)
                9 -> discountPerUnitINR =
                    floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "discountPerUnitINR", "discount_per_unit_in_inr", reader
                    )
                10 -> quantityLimit = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("quantityLimit", "quantity_limit", reader)
                11 -> quantityBought = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("quantityBought", "quantity_bought", reader)
                12 -> tax = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tax", "tax", reader)
                13 -> dispatchLabel =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dispatchLabel", "dispatch_label", reader
                    )
                14 -> dispatchFromDay =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dispatchFromDay", "dispatch_from_day", reader
                    )
                15 -> dispatchToDay =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dispatchToDay", "dispatch_to_day", reader
                    )
                // is_in_stock and is_restricted are decoded as Int, not Boolean, so the payload
                // must carry numbers for them. A JSON true/false is not accepted by the Int
                // adapter.
                16 -> isInStock = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isInStock", "is_in_stock", reader)
                17 -> isRestricted = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isRestricted", "is_restricted", reader)
                // is_changed, in contrast, goes through the Boolean adapter and is required.
                18 -> isChanged = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isChanged", "is_changed", reader)
                // Optional field: a JSON null and an absent key both leave changedValues null. A
                // later null for a duplicated key still overwrites an earlier object.
                19 -> changedValues = nullableChangedValuesAdapter.fromJson(reader)
                // The JSON key pic_path fills the property imagePath. This renaming lives only in
                // the options table and the toJson name call.
                20 -> imagePath = nullableStringAdapter.fromJson(reader)
                // company_name is required even though it sits between optional keys. A null here
                // throws, unlike the neighbouring pic_path and date_abandoned.
                21 -> companyName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("companyName", "company_name", reader)
                22 -> dateAbandoned = nullableStringAdapter.fromJson(reader)
                23 -> abandonedBy = nullableStringAdapter.fromJson(reader)
                24 -> convertUnit = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("convertUnit", "convert_unit", reader)
                // The key unit_no maps to unitNumber, and the error message reports both names.
                25 -> unitNumber = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("unitNumber", "unit_no", reader)
                26 -> units = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("units", "units", reader)
                27 -> sku = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sku", "sku", reader)
                28 -> baseUnit = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("baseUnit", "base_unit", reader)
                29 -> baseUnitPriceInclusiveGST =
                    floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "baseUnitPriceInclusiveGST", "base_unit_price_inclusive_gst", reader
                    )
                30 -> initialDiscountValue =
                    floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "initialDiscountValue", "initial_discount_value", reader
                    )
                // Keys 31 to 33 are optional, and the CartItem fields built from them stay null
                // when the keys are absent.
                31 -> isRequest = nullableBooleanAdapter.fromJson(reader)
                32 -> wareHouseStock = nullableIntAdapter.fromJson(reader)
                33 -> productClass = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped. The value must be skipped together with the name,
                    // otherwise the reader would treat the value as the next key. If the reader is
                    // set to fail on unknown names, skipName throws instead.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for any caller
        // reading an enclosing structure.
        reader.endObject()
        // The required values are checked in argument order, so only the first missing one is
        // reported. For example, if both cart_item_id and sku are absent, the exception names
        // cartItemId. The optional values changedValues, imagePath, dateAbandoned, abandonedBy,
        // isRequest, wareHouseStock and productClass pass through unchanged, possibly null.
        return CartItem(
            cartItemId = cartItemId ?: throw Util.missingProperty(
                "cartItemId",
                "cart_item_id",
                reader
            ),
            productId = productId ?: throw Util.missingProperty(
                "productId",
                "product_id",
                reader
            ),
            packageId = packageId ?: throw Util.missingProperty(
                "packageId",
                "package_id",
                reader
            ),
            initialQuantity = initialQuantity ?: throw Util.missingProperty(
                "initialQuantity",
                "initial_quantity",
                reader
            ),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            packagePrice = packagePrice ?: throw Util.missingProperty(
                "packagePrice",
                "package_price",
                reader
            ),
            productName = productName ?: throw Util.missingProperty(
                "productName",
                "product_name",
                reader
            ),
            discountRate = discountRate ?: throw Util.missingProperty(
                "discountRate",
                "discount_rate",
                reader
            ),
            discountPerUnitINR = discountPerUnitINR ?: throw Util.missingProperty(
                "discountPerUnitINR",
                "discount_per_unit_in_inr",
                reader
            ),
            quantityLimit = quantityLimit ?: throw Util.missingProperty(
                "quantityLimit",
                "quantity_limit",
                reader
            ),
            quantityBought = quantityBought ?: throw Util.missingProperty(
                "quantityBought",
                "quantity_bought",
                reader
            ),
            tax = tax ?: throw Util.missingProperty("tax", "tax", reader),
            dispatchLabel = dispatchLabel ?: throw Util.missingProperty(
                "dispatchLabel",
                "dispatch_label",
                reader
            ),
            dispatchFromDay = dispatchFromDay ?: throw Util.missingProperty(
                "dispatchFromDay",
                "dispatch_from_day",
                reader
            ),
            dispatchToDay = dispatchToDay ?: throw Util.missingProperty(
                "dispatchToDay",
                "dispatch_to_day",
                reader
            ),
            isInStock = isInStock ?: throw Util.missingProperty("isInStock", "is_in_stock", reader),
            isRestricted = isRestricted ?: throw Util.missingProperty(
                "isRestricted",
                "is_restricted",
                reader
            ),
            isChanged = isChanged ?: throw Util.missingProperty("isChanged", "is_changed", reader),
            changedValues = changedValues,
            imagePath = imagePath,
            companyName = companyName ?: throw Util.missingProperty(
                "companyName",
                "company_name",
                reader
            ),
            dateAbandoned = dateAbandoned,
            abandonedBy = abandonedBy,
            convertUnit = convertUnit ?: throw Util.missingProperty(
                "convertUnit",
                "convert_unit",
                reader
            ),
            unitNumber = unitNumber ?: throw Util.missingProperty(
                "unitNumber",
                "unit_no",
                reader
            ),
            units = units ?: throw Util.missingProperty("units", "units", reader),
            sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
            baseUnit = baseUnit ?: throw Util.missingProperty("baseUnit", "base_unit", reader),
            baseUnitPriceInclusiveGST = baseUnitPriceInclusiveGST ?: throw Util.missingProperty(
                "baseUnitPriceInclusiveGST",
                "base_unit_price_inclusive_gst",
                reader
            ),
            initialDiscountValue = initialDiscountValue ?: throw Util.missingProperty(
                "initialDiscountValue",
                "initial_discount_value",
                reader
            ),
            isRequest = isRequest,
            wareHouseStock = wareHouseStock,
            productClass = productClass
        )
    }

    /**
     * Rejects a null CartItem with a NullPointerException. A caller that needs to write null must
     * use the nullSafe() wrapper around this adapter.
     */
    override fun toJson(writer: JsonWriter, value: CartItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written, including the nullable ones. Whether a null value produces a
        // "key": null pair depends on the writer's serializeNulls setting; by default Moshi's
        // JsonWriter omits such pairs.
        writer.beginObject()
        writer.name("cart_item_id")
        intAdapter.toJson(writer, value.cartItemId)
        writer.name("product_id")
        intAdapter.toJson(writer, value.productId)
        writer.name("package_id")
        intAdapter.toJson(writer, value.packageId)
        writer.name("initial_quantity")
        intAdapter.toJson(writer, value.initialQuantity)
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("package_price")
        floatAdapter.toJson(writer, value.packagePrice)
        writer.name("product_name")
        stringAdapter.toJson(writer, value.productName)
        writer.name("discount_rate")
        floatAdapter.toJson(writer, value.discountRate)
        writer.name("discount_per_unit_in_inr")
        floatAdapter.toJson(writer, value.discountPerUnitINR)
        writer.name("quantity_limit")
        floatAdapter.toJson(writer, value.quantityLimit)
        writer.name("quantity_bought")
        floatAdapter.toJson(writer, value.quantityBought)
        writer.name("tax")
        floatAdapter.toJson(writer, value.tax)
        writer.name("dispatch_label")
        stringAdapter.toJson(writer, value.dispatchLabel)
        writer.name("dispatch_from_day")
        intAdapter.toJson(writer, value.dispatchFromDay)
        writer.name("dispatch_to_day")
        intAdapter.toJson(writer, value.dispatchToDay)
        writer.name("is_in_stock")
        intAdapter.toJson(writer, value.isInStock)
        writer.name("is_restricted")
        intAdapter.toJson(writer, value.isRestricted)
        writer.name("is_changed")
        booleanAdapter.toJson(writer, value.isChanged)
        // changed_values is delegated to whatever adapter Moshi resolved for ChangedValues, so its
        // inner shape is defined there, not here.
        writer.name("changed_values")
        nullableChangedValuesAdapter.toJson(writer, value.changedValues)
        // Writes imagePath under pic_path, mirroring entry 20 of options, so a round trip through
        // fromJson restores the same property.
        writer.name("pic_path")
        nullableStringAdapter.toJson(writer, value.imagePath)
        writer.name("company_name")
        stringAdapter.toJson(writer, value.companyName)
        writer.name("date_abandoned")
        nullableStringAdapter.toJson(writer, value.dateAbandoned)
        writer.name("abandoned_by")
        nullableStringAdapter.toJson(writer, value.abandonedBy)
        // convert_unit is a Float here, while unit_no right after it is an Int. Changing either
        // type means changing the delegate on both the read and the write side.
        writer.name("convert_unit")
        floatAdapter.toJson(writer, value.convertUnit)
        writer.name("unit_no")
        intAdapter.toJson(writer, value.unitNumber)
        writer.name("units")
        stringAdapter.toJson(writer, value.units)
        writer.name("sku")
        stringAdapter.toJson(writer, value.sku)
        writer.name("base_unit")
        stringAdapter.toJson(writer, value.baseUnit)
        writer.name("base_unit_price_inclusive_gst")
        floatAdapter.toJson(writer, value.baseUnitPriceInclusiveGST)
        writer.name("initial_discount_value")
        floatAdapter.toJson(writer, value.initialDiscountValue)
        writer.name("is_request")
        nullableBooleanAdapter.toJson(writer, value.isRequest)
        // wareHouseStock is written under the long key warehouse_available_for_sale_stock,
        // matching entry 32 of options.
        writer.name("warehouse_available_for_sale_stock")
        nullableIntAdapter.toJson(writer, value.wareHouseStock)
        writer.name("product_classification")
        nullableStringAdapter.toJson(writer, value.productClass)
        // Closes the object opened at the top. An exception thrown by any delegate before this
        // point leaves the writer with an unclosed object.
        writer.endObject()
    }

    /**
     * Returns a constant label naming the handled type. It has no effect on reading or writing.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(CartItem)"
    }
}
