/*
 * Maps a JSON object with two required string keys, "shop_status" and "webshop_status", to
 * PartnerDukanShopStatus and back. A single non-null String adapter serves both fields. A key
 * whose value is null throws as soon as it is read, and a key that never appears throws after the
 * object ends.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for adapting [PartnerDukanShopStatus].
 *
 * @see [JsonAdapter.nullSafe]
 * @see [JsonAdapter.nonNull]
 */
@Suppress("DEPRECATION", "unused", "LocalVariableName",
        "RedundantSuppression")
public class PartnerDukanShopStatusJsonAdapter(moshi: Moshi) : JsonAdapter<PartnerDukanShopStatus>() {
    /**
     * Index 0 is shop_status and index 1 is webshop_status, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shop_status",
            "webshop_status")

    /**
     * Shared by both fields, since each one is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "shopStatus")

    override fun fromJson(reader: JsonReader): PartnerDukanShopStatus {
        var shopStatus: String? = null
        var webShopStatus: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both branches reject JSON null through unexpectedNull, which names both the
                // Kotlin property and the JSON key.
                0 -> shopStatus = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("shopStatus", "shop_status", reader)
                1 -> webShopStatus = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("webShopStatus", "webshop_status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each field is checked separately, so {"shop_status":"open"} fails on webShopStatus.
        return PartnerDukanShopStatus(
            shopStatus = shopStatus ?: throw Util.missingProperty("shopStatus", "shop_status",
                    reader),
            webShopStatus = webShopStatus ?: throw Util.missingProperty("webShopStatus",
                    "webshop_status", reader)
        )
    }

    /**
     * Writes both keys in options order, and a null value throws a NullPointerException.
     */
    override fun toJson(writer: JsonWriter, value: PartnerDukanShopStatus?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shop_status")
        stringAdapter.toJson(writer, value.shopStatus)
        writer.name("webshop_status")
        stringAdapter.toJson(writer, value.webShopStatus)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("PartnerDukanShopStatus").append(')') }
}
