/*
 * Reads and writes Statuses, whose three fields are all required non-null strings. fromJson
 * gathers each known key into a nullable local, throwing on an explicit JSON null and skipping
 * unknown keys, then throws after endObject if any key never appeared. toJson rejects a null value
 * and writes the three keys in declaration order.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StatusesJsonAdapter(moshi: Moshi) : JsonAdapter<Statuses>() {
    private val options: JsonReader.Options = JsonReader.Options.of("shop_onboarding_status",
        "shop_complete_profile_status", "shop_status")

    /**
     * One non-null String adapter serves all three fields; the last argument only supplies a field
     * name for Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "onBoardingStatus")

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("Statuses").append(')') }

    override fun fromJson(reader: JsonReader): Statuses {
        var onBoardingStatus: String? = null
        var profileStatus: String? = null
        var shopStatus: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors carry both the Kotlin property and the JSON key, so a null
                // shop_onboarding_status is reported as onBoardingStatus.
                0 -> onBoardingStatus = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("onBoardingStatus", "shop_onboarding_status", reader)
                1 -> profileStatus = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("profileStatus", "shop_complete_profile_status", reader)
                2 -> shopStatus = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("shopStatus", "shop_status", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so only the first absent one is reported.
        return Statuses(
            onBoardingStatus = onBoardingStatus ?: throw
            Util.missingProperty("onBoardingStatus", "shop_onboarding_status", reader),
            profileStatus = profileStatus ?: throw
            Util.missingProperty("profileStatus", "shop_complete_profile_status", reader),
            shopStatus = shopStatus ?: throw Util.missingProperty("shopStatus", "shop_status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Statuses?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shop_onboarding_status")
        stringAdapter.toJson(writer, value.onBoardingStatus)
        writer.name("shop_complete_profile_status")
        stringAdapter.toJson(writer, value.profileStatus)
        writer.name("shop_status")
        stringAdapter.toJson(writer, value.shopStatus)
        writer.endObject()
    }
}
