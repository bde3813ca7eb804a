/*
 * Converts ChangedValues to and from a JSON object with seven snake_case keys, none of them
 * required. fromJson matches each name against options, stores the value in a local variable in
 * whatever order the keys arrive, and builds the object only after the closing brace is consumed.
 * toJson writes all seven keys in a fixed order. Three sub-adapters, fetched from Moshi once at
 * construction, handle the float, string and int fields.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ChangedValuesJsonAdapter(moshi: Moshi) : JsonAdapter<ChangedValues>() {
    /**
     * Positions here are the indices selectName returns, so the 0–6 branches in fromJson must
     * follow this exact order; inserting or reordering a name shifts every later field.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "package_price",
            "quantity_limit",
            "discount_rate", "dispatch_label", "dispatch_from_day",
            "dispatch_to_day", "initial_discount_value"
        )

    /**
     * Boxed Float type so JSON null maps to null; this one instance serves all four float fields.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "packagePrice")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "dispatchLabel")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "dispatchFromDay")

    override fun fromJson(reader: JsonReader): ChangedValues {
        reader.beginObject()
        var packagePrice: Float? = null
        var quantityLimit: Float? = null
        var discountRate: Float? = null
        var dispatchLabel: String? = null
        var dispatchFromDay: Int? = null
        var dispatchToDay: Int? = null
        var initialDiscountValue: Float? = null
        while (reader.hasNext()) {
            // A key absent from the input or given as null leaves its variable null, and a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> packagePrice = nullableFloatAdapter.fromJson(reader)
                1 -> quantityLimit = nullableFloatAdapter.fromJson(reader)
                2 -> discountRate = nullableFloatAdapter.fromJson(reader)
                3 -> dispatchLabel = nullableStringAdapter.fromJson(reader)
                4 -> dispatchFromDay = nullableIntAdapter.fromJson(reader)
                5 -> dispatchToDay = nullableIntAdapter.fromJson(reader)
                6 -> initialDiscountValue = nullableFloatAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes nested arrays or objects whole, so the reader is left at
                    // the next key.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return ChangedValues(
            packagePrice = packagePrice,
            quantityLimit = quantityLimit,
            discountRate = discountRate,
            dispatchLabel = dispatchLabel,
            dispatchFromDay = dispatchFromDay,
            dispatchToDay = dispatchToDay,
            initialDiscountValue = initialDiscountValue
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChangedValues?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is named even when its value is null; with the writer's serializeNulls off,
        // Moshi drops such a name together with the null.
        writer.name("package_price")
        nullableFloatAdapter.toJson(writer, value_.packagePrice)
        writer.name("quantity_limit")
        nullableFloatAdapter.toJson(writer, value_.quantityLimit)
        writer.name("discount_rate")
        nullableFloatAdapter.toJson(writer, value_.discountRate)
        writer.name("dispatch_label")
        nullableStringAdapter.toJson(writer, value_.dispatchLabel)
        writer.name("dispatch_from_day")
        nullableIntAdapter.toJson(writer, value_.dispatchFromDay)
        writer.name("dispatch_to_day")
        nullableIntAdapter.toJson(writer, value_.dispatchToDay)
        writer.name("initial_discount_value")
        nullableFloatAdapter.toJson(writer, value_.initialDiscountValue)
        writer.endObject()
    }

    /**
     * The 40-character capacity fits the 35-character result.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ChangedValues").append(')')
    }
}
