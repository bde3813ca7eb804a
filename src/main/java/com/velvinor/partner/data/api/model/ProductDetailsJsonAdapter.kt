/*
 * Converts between JSON objects and ProductDetails values, field by field, using the Moshi
 * streaming reader and writer. The constructor looks up shared Int, String and Float adapters from
 * the given Moshi. The key table in options fixes which index each JSON name maps to. fromJson
 * reads keys in any order into local holders and checks the required ones only after the whole
 * object is consumed. toJson writes all seventeen keys back under the same JSON names, in table
 * order.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ProductDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductDetails>() {
    /**
     * Each name's position here is the index selectName returns, and the when branches in fromJson
     * are keyed on those positions, so inserting or reordering a name means renumbering the
     * branches. For example, "gst" sits at index 7 and is handled by branch 7, while
     * "product_classification" at index 16 fills productDescription.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "product_technical_name",
        "company",
        "description",
        "unit",
        "pic_path",
        "gst",
        "discount_rate",
        "category_discount",
        "discount_per_unit_in_inr",
        "quantity_bought",
        "quantity_limit",
        "dispatch_label",
        "dispatch_from_day",
        "dispatch_to_day",
        "product_classification"
    )

    /**
     * One Int adapter serves id and both dispatch day fields. The trailing name string is used by
     * Moshi only in lookup error messages, not for matching keys.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "id"
    )

    /**
     * Shared by every required String field. If it yields null for a JSON null, the callers in
     * fromJson turn that into an error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Same String lookup as stringAdapter, but typed as nullable so that technicalName,
     * description, unit and imagePath can hold a JSON null and be written back as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "technicalName")

    /**
     * Serves all six tax, discount and quantity fields, and every one of them is required.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.java, emptySet(), "goodsAndServiceTax"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ProductDetails)"

    /**
     * Every holder starts as null so that a key never seen can be told apart after the loop. If a
     * key appears twice, the later value wins because each branch simply reassigns its holder. A
     * nullable field ends up null whether its key is absent or explicitly null.
     */
    override fun fromJson(reader: JsonReader): ProductDetails {
        var id: Int? = null
        var name: String? = null
        var technicalName: String? = null
        var companyName: String? = null
        var description: String? = null
        var unit: String? = null
        var imagePath: String? = null
        var goodsAndServiceTax: Float? = null
        var discountRate: Float? = null
        var categoryDiscount: Float? = null
        var discountPerUnitInInr: Float? = null
        var quantityBought: Float? = null
        var quantityLimit: Float? = null
        var dispatchLabel: String? = null
        var dispatchFromDay: Int? = null
        var dispatchToDay: Int? = null
        var productDescription: String? = null
        // beginObject fails unless the current token opens an object, so arrays or primitives are
        // rejected before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the key only when it matches a name in options. On no match it
            // returns -1 and leaves the key unread, which is why the -1 branch skips the name
            // before the value.
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present with a null value is reported here with
                    // unexpectedNull, which is distinct from the missingProperty error raised
                    // after the loop when the key never appears. Both pass the Kotlin property
                    // name first and the JSON key second.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }

                1 -> {
                    name =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                }

                // Nullable property, a null value is kept as is.
                2 -> technicalName = nullableStringAdapter.fromJson(reader)

                // The property name and the JSON key differ here, so errors mention both
                // "companyName" and "company".
                3 -> {
                    companyName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "companyName",
                            "company",
                            reader
                        )
                }

                // An absent or null description leaves the holder null without any error.
                4 -> description = nullableStringAdapter.fromJson(reader)

                5 -> unit = nullableStringAdapter.fromJson(reader)

                6 -> imagePath = nullableStringAdapter.fromJson(reader)

                7 -> {
                    goodsAndServiceTax =
                        floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "goodsAndServiceTax",
                            "gst",
                            reader
                        )
                }

                8 -> {
                    discountRate =
                        floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "discountRate",
                            "discount_rate",
                            reader
                        )
                }

                9 -> {
                    categoryDiscount =
                        floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "categoryDiscount",
                            "category_discount",
                            reader
                        )
                }

                10 -> {
                    discountPerUnitInInr =
                        floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "discountPerUnitInInr",
                            "discount_per_unit_in_inr",
                            reader
                        )
                }

                11 -> {
                    quantityBought =
                        floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "quantityBought",
                            "quantity_bought",
                            reader
                        )
                }

                12 -> {
                    quantityLimit =
                        floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "quantityLimit",
                            "quantity_limit",
                            reader
                        )
                }

                13 -> {
                    dispatchLabel =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "dispatchLabel",
                            "dispatch_label",
                            reader
                        )
                }

                14 -> {
                    dispatchFromDay =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "dispatchFromDay",
                            "dispatch_from_day",
                            reader
                        )
                }

                15 -> {
                    dispatchToDay =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "dispatchToDay",
                            "dispatch_to_day",
                            reader
                        )
                }

                16 -> {
                    productDescription =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "productDescription",
                            "product_classification",
                            reader
                        )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested object or array, so the loop resumes
                    // cleanly at the next key.
                    reader.skipValue()
                }
            }
        }
        // This runs before the required-field checks, so a malformed object end is reported ahead
        // of any missing property.
        reader.endObject()
        // A required holder that is still null here means its key never appeared. For example,
        // {"id":5,"name":"A"} passes id and name and then fails on companyName with a
        // missingProperty error naming "company". The checks run in argument order, so the first
        // missing field in this list is the one reported.
        return ProductDetails(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            technicalName = technicalName,
            companyName = companyName
                ?: throw Util.missingProperty("companyName", "company", reader),
            description = description,
            unit = unit,
            imagePath = imagePath,
            goodsAndServiceTax = goodsAndServiceTax ?: throw Util.missingProperty(
                "goodsAndServiceTax",
                "gst",
                reader
            ),
            discountRate = discountRate ?: throw Util.missingProperty(
                "discountRate",
                "discount_rate",
                reader
            ),
            categoryDiscount = categoryDiscount ?: throw Util.missingProperty(
                "categoryDiscount",
                "category_discount",
                reader
            ),
            discountPerUnitInInr = discountPerUnitInInr ?: throw Util.missingProperty(
                "discountPerUnitInInr",
                "discount_per_unit_in_inr",
                reader
            ),
            quantityBought = quantityBought ?: throw Util.missingProperty(
                "quantityBought",
                "quantity_bought",
                reader
            ),
            quantityLimit = quantityLimit ?: throw Util.missingProperty(
                "quantityLimit",
                "quantity_limit",
                reader
            ),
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
            productDescription = productDescription ?: throw Util.missingProperty(
                "productDescription",
                "product_classification",
                reader
            )
        )
    }

    /**
     * A null ProductDetails is refused outright, and callers that need null output must wrap this
     * adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: ProductDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written under the same names that fromJson accepts, so fromJson can read this
        // output.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("product_technical_name")
        // For a null technicalName the name is still emitted. However, JsonWriter drops a name
        // followed by a null value unless serializeNulls is enabled, so the key may be missing
        // from the output, and the same holds for the other nullable fields.
        nullableStringAdapter.toJson(writer, value.technicalName)
        writer.name("company")
        stringAdapter.toJson(writer, value.companyName)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("unit")
        nullableStringAdapter.toJson(writer, value.unit)
        writer.name("pic_path")
        nullableStringAdapter.toJson(writer, value.imagePath)
        writer.name("gst")
        floatAdapter.toJson(writer, value.goodsAndServiceTax)
        writer.name("discount_rate")
        floatAdapter.toJson(writer, value.discountRate)
        writer.name("category_discount")
        floatAdapter.toJson(writer, value.categoryDiscount)
        writer.name("discount_per_unit_in_inr")
        floatAdapter.toJson(writer, value.discountPerUnitInInr)
        writer.name("quantity_bought")
        floatAdapter.toJson(writer, value.quantityBought)
        writer.name("quantity_limit")
        floatAdapter.toJson(writer, value.quantityLimit)
        writer.name("dispatch_label")
        stringAdapter.toJson(writer, value.dispatchLabel)
        writer.name("dispatch_from_day")
        intAdapter.toJson(writer, value.dispatchFromDay)
        writer.name("dispatch_to_day")
        intAdapter.toJson(writer, value.dispatchToDay)
        writer.name("product_classification")
        stringAdapter.toJson(writer, value.productDescription)
        writer.endObject()
    }
}
