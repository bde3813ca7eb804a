/*
 * Converts between JSON objects and ProductSearchResponse using Moshi. fromJson walks the object's
 * keys once, matches each against a fixed key table and stores the value in a local; only after
 * the whole object is read does it check that every required field was seen and build the result.
 * toJson writes the same thirteen keys back in table order. Both directions share the per-type
 * adapters obtained from the Moshi instance in the constructor. Ten fields are required and fail
 * the read if missing or null, while rank, unit and image may be absent or null.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class ProductSearchResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductSearchResponse>() {
    /**
     * Key order is the contract with fromJson: selectName returns the position in this list, so
     * inserting or reordering a key means renumbering the when branches below. Keys match exactly
     * as written, including case, so CompName and prouct_rank must appear in the JSON with that
     * spelling.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "product_technical_name",
        "prouct_rank",
        "CompName",
        "unit",
        "image",
        "min_base_unit_price_inclusive_gst",
        "min_base_unit_price_inc_dis_inc_gst",
        "min_base_unit_price_exclusive_gst",
        "dispatch_label",
        "dispatch_from_day",
        "dispatch_to_day",
    )

    /**
     * Shared by id, dispatch_from_day and dispatch_to_day, and its result is null-checked at each
     * use.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java, emptySet(), "id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "name"
    )

    /**
     * Built on the boxed Integer type so that a JSON null reads as null instead of failing; used
     * only for prouct_rank.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType, emptySet(), "rank"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "unit"
    )

    /**
     * Backs the three price fields; JSON numbers are narrowed to Float, so a price such as 199.99
     * is kept as the nearest float value.
     */
    private val floatAdapter = moshi.adapter<Float>(
        Float::class.java, emptySet(), "minBaseUnitPriceIncGst"
    )

    /**
     * Locals start null to mean the key has not been seen yet; a key that appears twice keeps its
     * last value, so {"id":1,"id":2} yields id 2.
     */
    override fun fromJson(reader: JsonReader): ProductSearchResponse {
        var id: Int? = null
        var name: String? = null
        var technicalName: String? = null
        var rank: Int? = null
        var companyName: String? = null
        var unit: String? = null
        var imagePath: String? = null
        var minBaseUnitPriceIncGst: Float? = null
        var minBaseUnitPriceIncDiscountInclusiveGst: Float? = null
        var minBaseUnitPriceExclusiveGst: Float? = null
        var dispatchLabel: String? = null
        var dispatchFromDay: Int? = null
        var dispatchToDay: Int? = null
        reader.beginObject()
        while (true) {
            if (!reader.hasNext()) {
                reader.endObject()
                // Required fields are checked only after the whole object is read, so a missing
                // key is reported wherever it would have appeared; when several are absent, the
                // error names the first one in this order.
                val idUnwrapped = id ?: throw Util.missingProperty("id", "id", reader)
                val nameUnwrapped = name
                    ?: throw Util.missingProperty("name", "name", reader)
                val technicalNameUnwrapped = technicalName
                    ?: throw Util.missingProperty("technicalName", "product_technical_name", reader)
                val companyNameUnwrapped = companyName
                    ?: throw Util.missingProperty("companyName", "CompName", reader)
                val minBaseUnitPriceIncGstUnwrapped =
                    minBaseUnitPriceIncGst ?: throw Util.missingProperty(
                        "minBaseUnitPriceIncGst",
                        "min_base_unit_price_inclusive_gst",
                        reader
                    )
                val minBaseUnitPriceIncDiscountInclusiveGstUnwrapped =
                    minBaseUnitPriceIncDiscountInclusiveGst
                        ?: throw Util.missingProperty(
                            "minBaseUnitPriceIncDiscountInclusiveGst",
                            "min_base_unit_price_inc_dis_inc_gst", reader
                        )
                val minBaseUnitPriceExclusiveGstUnwrapped =
                    minBaseUnitPriceExclusiveGst ?: throw Util.missingProperty(
                        "minBaseUnitPriceExclusiveGst",
                        "min_base_unit_price_exclusive_gst",
                        reader
                    )
                val dispatchLabelUnwrapped = dispatchLabel
                    ?: throw Util.missingProperty("dispatchLabel", "dispatch_label", reader)
                val dispatchFromDayUnwrapped = dispatchFromDay
                    ?: throw Util.missingProperty("dispatchFromDay", "dispatch_from_day", reader)
                val dispatchToDayUnwrapped =
                    dispatchToDay ?: throw Util.missingProperty("dispatchToDay", "dispatch_to_day", reader)

                // rank, unit and imagePath pass through as read and stay null when the key was
                // absent or held null.
                return ProductSearchResponse(
                    id = idUnwrapped,
                    name = nameUnwrapped,
                    technicalName = technicalNameUnwrapped,
                    rank = rank,
                    companyName = companyNameUnwrapped,
                    unit = unit,
                    imagePath = imagePath,
                    minBaseUnitPriceIncGst = minBaseUnitPriceIncGstUnwrapped,
                    minBaseUnitPriceIncDiscountInclusiveGst = minBaseUnitPriceIncDiscountInclusiveGstUnwrapped,
                    minBaseUnitPriceExclusiveGst = minBaseUnitPriceExclusiveGstUnwrapped,
                    dispatchLabel = dispatchLabelUnwrapped,
                    dispatchFromDay = dispatchFromDayUnwrapped,
                    dispatchToDay = dispatchToDayUnwrapped,
                )
            } else {
                // selectName returns the key's index in options, or -1 for a key not in the table.
                when (reader.selectName(this.options)) {
                    -1 -> {
                        // Unknown keys are skipped together with their whole value, nested objects
                        // included, so extra keys do not break parsing.
                        reader.skipName()
                        reader.skipValue()
                    }

                    // An explicit null for a required field fails at once with JsonDataException,
                    // while an absent one fails only at the final check.
                    0 -> id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )

                    1 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name", reader
                    )

                    2 -> technicalName = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "technicalName", "product_technical_name", reader
                        )

                    // Unlike the required fields, a null here is stored, and for a repeated key it
                    // also overwrites an earlier value.
                    3 -> rank = this.nullableIntAdapter.fromJson(reader)
                    4 -> companyName = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "companyName", "CompName", reader
                        )

                    5 -> unit = this.nullableStringAdapter.fromJson(reader)
                    6 -> imagePath = this.nullableStringAdapter.fromJson(reader)
                    7 -> minBaseUnitPriceIncGst = this.floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "minBaseUnitPriceIncGst",
                        "min_base_unit_price_inclusive_gst",
                        reader
                    )

                    8 -> minBaseUnitPriceIncDiscountInclusiveGst = this.floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("minBaseUnitPriceIncDiscountInclusiveGst",
                            "min_base_unit_price_inc_dis_inc_gst", reader)

                    9 -> minBaseUnitPriceExclusiveGst = this.floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "minBaseUnitPriceExclusiveGst",
                        "min_base_unit_price_exclusive_gst",
                        reader
                    )

                    10 -> dispatchLabel = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "dispatchLabel", "dispatch_label", reader
                        )

                    11 -> dispatchFromDay = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "dispatchFromDay", "dispatch_from_day", reader
                        )

                    12 -> dispatchToDay = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "dispatchToDay", "dispatch_to_day", reader
                        )
                }
            }
        }
    }

    /**
     * A null input throws NullPointerException with the message below; wrapping the adapter in
     * nullSafe lets a null be written as JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value: ProductSearchResponse?) {
        val nonNullValue: ProductSearchResponse = Objects.requireNonNull<ProductSearchResponse>(
            value,
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        // Writes all thirteen keys with the spellings fromJson reads, so the written object parses
        // back with the same field values; under the writer's default null handling, a null rank,
        // unit or image omits its key.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, nonNullValue.id)
        writer.name("name")
        stringAdapter.toJson(writer, nonNullValue.name)
        writer.name("product_technical_name")
        stringAdapter.toJson(writer, nonNullValue.technicalName)
        writer.name("prouct_rank")
        nullableIntAdapter.toJson(writer, nonNullValue.rank)
        writer.name("CompName")
        stringAdapter.toJson(writer, nonNullValue.companyName)
        writer.name("unit")
        nullableStringAdapter.toJson(writer, nonNullValue.unit)
        writer.name("image")
        nullableStringAdapter.toJson(writer, nonNullValue.imagePath)
        writer.name("min_base_unit_price_inclusive_gst")
        floatAdapter.toJson(writer, nonNullValue.minBaseUnitPriceIncGst)
        writer.name("min_base_unit_price_inc_dis_inc_gst")
        floatAdapter.toJson(writer, nonNullValue.minBaseUnitPriceIncDiscountInclusiveGst)
        writer.name("min_base_unit_price_exclusive_gst")
        floatAdapter.toJson(writer, nonNullValue.minBaseUnitPriceExclusiveGst)
        writer.name("dispatch_label")
        stringAdapter.toJson(writer, nonNullValue.dispatchLabel)
        writer.name("dispatch_from_day")
        intAdapter.toJson(writer, nonNullValue.dispatchFromDay)
        writer.name("dispatch_to_day")
        intAdapter.toJson(writer, nonNullValue.dispatchToDay)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProductSearchResponse)"
    }
}
