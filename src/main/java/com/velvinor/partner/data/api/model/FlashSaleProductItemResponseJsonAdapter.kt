/*
 * Decodes and encodes FlashSaleProductItemResponse against the JSON keys listed in options, using
 * one shared adapter per value type (Int, String, nullable String, Float) taken from Moshi at
 * construction. fromJson reads keys in any order into nullable locals. It rejects explicit nulls
 * for required fields as they arrive and absent required fields once the object ends. toJson
 * writes all eleven keys in the order of options. Both directions must stay in step with the data
 * class: a new property needs a key here, a local, a branch, a constructor argument and a write.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FlashSaleProductItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FlashSaleProductItemResponse>() {

    /**
     * Positions matter because selectName returns the index of the matched key, so "product_id"
     * maps to branch 0 and "dispatch_to_day" to branch 10; reordering this list without
     * renumbering the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("product_id", "sale_type", "product_name", "company_name", "pic_path", "product_unit", "min_base_unit_price_exclusive_gst", "price", "label", "dispatch_from_day", "dispatch_to_day")

    /**
     * The last argument only names the field for error messages; the same intAdapter serves id and
     * both dispatch days.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "saleType")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imagePath")

    /**
     * Reused for both min_base_unit_price_exclusive_gst and price.
     */
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "min_base_unit_price_exclusive_gst")

    override fun fromJson(reader: JsonReader): FlashSaleProductItemResponse {
        reader.beginObject()
        // Locals start as null, so a null after the loop means the key never appeared; for
        // example, a body with no "price" key fails at construction with missingProperty for
        // price.
        var id: Int? = null
        var saleType: String? = null
        var name: String? = null
        var companyName: String? = null
        var imagePath: String? = null
        var unit: String? = null
        var min_base_unit_price_exclusive_gst: Float? = null
        var price: Float? = null
        var label: String? = null
        var dispatch_from_day: Int? = null
        var dispatch_to_day: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("id", "product_id", reader)
                1 ->  saleType = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("saleType", "sale_type", reader)
                2 -> name = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("name", "product_name", reader)

                3 -> companyName = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("companyName", "company_name", reader)

                // pic_path and product_unit accept JSON null and may be absent; in either case the
                // property ends up null.
                4 -> imagePath = nullableStringAdapter.fromJson(reader)

                5 -> unit = nullableStringAdapter.fromJson(reader)

                6 -> min_base_unit_price_exclusive_gst = floatAdapter.fromJson(reader)
                    ?: throw unexpectedNull("min_base_unit_price_exclusive_gst", "min_base_unit_price_exclusive_gst", reader)

                7 -> price = floatAdapter.fromJson(reader)
                    ?: throw unexpectedNull("price", "price", reader)

                8 -> label = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("label", "label", reader)

                9 -> dispatch_from_day = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("dispatch_from_day", "dispatch_from_day", reader)

                10 -> dispatch_to_day = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("dispatch_to_day", "dispatch_to_day", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject has to follow the loop so the reader sits after this object for whatever
        // parses next, such as the next list element read through FlashSaleDataJsonAdapter.
        reader.endObject()
        // Each error pairs the Kotlin name with the JSON key, for example "id" with "product_id",
        // so the message points at the field as the server spells it.
        return FlashSaleProductItemResponse(
            id = id ?: throw missingProperty("id", "product_id", reader),
            saleType = saleType ?: throw missingProperty("saleType", "sale_type", reader),
            name = name ?: throw missingProperty("name", "product_name", reader),
            companyName = companyName ?: throw missingProperty("companyName", "company_name", reader),
            imagePath = imagePath,
            unit = unit,
            min_base_unit_price_exclusive_gst = min_base_unit_price_exclusive_gst ?: throw missingProperty("min_base_unit_price_exclusive_gst", "min_base_unit_price_exclusive_gst", reader),
            price = price ?: throw missingProperty("price", "price", reader),
            label = label ?: throw missingProperty("label", "label", reader),
            dispatch_from_day = dispatch_from_day ?: throw missingProperty("dispatch_from_day", "dispatch_from_day", reader),
            dispatch_to_day = dispatch_to_day ?: throw missingProperty("dispatch_to_day", "dispatch_to_day", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: FlashSaleProductItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_id")
        intAdapter.toJson(writer, value_.id)
        writer.name("sale_type")
        stringAdapter.toJson(writer, value_.saleType)
        writer.name("product_name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("company_name")
        stringAdapter.toJson(writer, value_.companyName)
        writer.name("pic_path")
        nullableStringAdapter.toJson(writer, value_.imagePath)
        writer.name("product_unit")
        nullableStringAdapter.toJson(writer, value_.unit)
        writer.name("min_base_unit_price_exclusive_gst")
        floatAdapter.toJson(writer, value_.min_base_unit_price_exclusive_gst)
        writer.name("price")
        floatAdapter.toJson(writer, value_.price)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("dispatch_from_day")
        intAdapter.toJson(writer, value_.dispatch_from_day)
        writer.name("dispatch_to_day")
        intAdapter.toJson(writer, value_.dispatch_to_day)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FlashSaleProductItemResponse)"
}
