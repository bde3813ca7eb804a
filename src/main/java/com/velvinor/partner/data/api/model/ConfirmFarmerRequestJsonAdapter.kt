/*
 * Serializes ConfirmFarmerRequest to and from a JSON object whose three keys, status,
 * completed_via and order_items, are all required. fromJson matches names against options, fills
 * nullable locals, and throws as soon as any value is JSON null. Once the object closes it throws
 * for any key that never appeared, so a request is built only when all three are present. toJson
 * writes the keys in the same order, reusing one string adapter for both text fields.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ConfirmFarmerRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConfirmFarmerRequest>() {
    /**
     * This order fixes the indices 0–2 used by the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "completed_via", "order_items")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "status")

    /**
     * Built from a parameterized List<ConfirmedRequestItem> type so Moshi resolves a list adapter
     * that delegates each element to the ConfirmedRequestItem adapter.
     */
    private val listOfConfirmedRequestItemAdapter: JsonAdapter<List<ConfirmedRequestItem>> =
        moshi.adapter<List<ConfirmedRequestItem>>(
            Types.newParameterizedType(List::class.java, ConfirmedRequestItem::class.java),
            emptySet(),
            "confirmedItems"
        )

    override fun fromJson(reader: JsonReader): ConfirmFarmerRequest {
        reader.beginObject()
        var status: String? = null
        var completedVia: String? = null
        var confirmedItems: List<ConfirmedRequestItem>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> completedVia = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("completedVia", "completed_via", reader)
                // An empty array is accepted; only null is rejected.
                2 -> confirmedItems = listOfConfirmedRequestItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("confirmedItems", "order_items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Missing keys are checked in argument order, so when several are absent the error names
        // status first.
        return ConfirmFarmerRequest(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            completedVia = completedVia
                ?: throw Util.missingProperty("completedVia", "completed_via", reader),
            confirmedItems = confirmedItems
                ?: throw Util.missingProperty("confirmedItems", "order_items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConfirmFarmerRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("completed_via")
        stringAdapter.toJson(writer, value_.completedVia)
        writer.name("order_items")
        listOfConfirmedRequestItemAdapter.toJson(writer, value_.confirmedItems)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ConfirmFarmerRequest").append(')')
    }
}
