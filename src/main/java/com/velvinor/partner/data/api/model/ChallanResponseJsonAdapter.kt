/*
 * Converts ChallanResponse to and from JSON, using one options table and four delegate adapters
 * obtained from the Moshi instance at construction. fromJson streams the object key by key into
 * nullable locals and then builds the data class. It throws when a required key is absent or
 * explicitly null. toJson writes all eight keys in a fixed order, including comment and images
 * when they are null.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChallanResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChallanResponse>() {

    /**
     * The key order fixes the indices matched in fromJson. selectName returns 0 for id through 7
     * for invoice_packages, or -1 for any other key, so inserting a name here shifts every branch
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "order_id", "shipped", "comment", "images", "creation_time", "total_shipment_price", "invoice_packages")

    /**
     * One Int adapter serves id, order_id and shipped.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet<Annotation>(), "Id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "notes")

    /**
     * Serves both creation_time and total_shipment_price; a JSON null for either is rejected in
     * fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "date")

    /**
     * Parameterized as List<ChallanPackageResponse>, so each element is decoded by the adapter
     * Moshi resolves for ChallanPackageResponse.
     */
    private val listOfChallanPackageResponseAdapter: JsonAdapter<List<ChallanPackageResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, ChallanPackageResponse::class.java),
        emptySet<Annotation>(), "packages")

    override fun fromJson(reader: JsonReader): ChallanResponse {
        // Each local starts null, so after the loop null means the key never appeared. A duplicate
        // key simply overwrites the earlier value.
        var Id: Int? = null
        var orderId: Int? = null
        var shipped: Int? = null
        var notes: String? = null
        var images: String? = null
        var date: String? = null
        var totalShipmentPrice: String? = null
        var packages: List<ChallanPackageResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present with a JSON null value fails here with unexpectedNull,
                    // which is a different error from the missingProperty raised for an absent
                    // key.
                    Id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Id",
                        "id", reader)
                }
                1 -> {
                    orderId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
                        "order_id", reader)
                }
                2 -> {
                    shipped = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shipped",
                        "shipped", reader)
                }
                // comment and images accept JSON null, and if absent they stay null without error.
                3 -> notes = nullableStringAdapter.fromJson(reader)
                4 -> images = nullableStringAdapter.fromJson(reader)
                5 -> {
                    date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date",
                        "creation_time", reader)
                }
                6 -> {
                    totalShipmentPrice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalShipmentPrice",
                        "total_shipment_price", reader)
                }
                7 -> {
                    packages = listOfChallanPackageResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packages",
                        "invoice_packages", reader)
                }
                -1 -> {
                // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole unknown value, including nested objects or
                    // arrays, so the reader stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before construction, so the reader is left positioned after
        // this object.
        reader.endObject()
        // Required values still null here were never sent. For example, a body lacking order_id
        // throws missingProperty for orderId even when every other key is valid.
        return ChallanResponse(
            Id = Id ?: throw Util.missingProperty("Id", "id", reader),
            orderId = orderId ?: throw Util.missingProperty("orderId", "order_id", reader),
            shipped = shipped ?: throw Util.missingProperty("shipped", "shipped", reader),
            notes = notes,
            images = images,
            date = date ?: throw Util.missingProperty("date", "creation_time", reader),
            totalShipmentPrice = totalShipmentPrice ?: throw Util.missingProperty("totalShipmentPrice", "total_shipment_price", reader),
            packages = packages ?: throw Util.missingProperty("packages", "invoice_packages",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChallanResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.Id)
        writer.name("order_id")
        intAdapter.toJson(writer, value_.orderId)
        writer.name("shipped")
        intAdapter.toJson(writer, value_.shipped)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value_.notes)
        writer.name("images")
        nullableStringAdapter.toJson(writer, value_.images)
        writer.name("creation_time")
        stringAdapter.toJson(writer, value_.date)
        writer.name("total_shipment_price")
        stringAdapter.toJson(writer, value_.totalShipmentPrice)
        writer.name("invoice_packages")
        listOfChallanPackageResponseAdapter.toJson(writer, value_.packages)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ChallanResponse").append(')')
    }
}
