/*
 * Converts UpdateBusinessPolicyBannerRequest to and from a JSON object with the single key
 * view_business_policy. fromJson walks the object's keys, matches each against options, and
 * decodes a match through booleanAdapter. It builds the request only after the closing brace, so a
 * missing key is caught once the whole object has been read. toJson writes that key with the
 * class's one Boolean.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateBusinessPolicyBannerRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateBusinessPolicyBannerRequest>() {

    /**
     * The order of keys here fixes the indexes that selectName returns, so index 0 means
     * view_business_policy.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("view_business_policy")

    val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "updateBusinessPolicyBanner"
        )

    override fun fromJson(reader: JsonReader): UpdateBusinessPolicyBannerRequest {
        var updateBusinessPolicyBanner: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so
            // {"view_business_policy":true,"view_business_policy":false} yields false.
            when (reader.selectName(options)) {
                0 -> {
                    updateBusinessPolicyBanner = booleanAdapter.fromJson(reader)
                    // A JSON null is rejected with a JsonDataException that names both the Kotlin
                    // property and the JSON key.
                    if (updateBusinessPolicyBanner == null) {
                        throw Util.unexpectedNull(
                            "updateBusinessPolicyBanner",
                            "view_business_policy",
                            reader
                        )
                    }
                }

                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name and
                    // then its value must both be skipped. For example,
                    // {"x":1,"view_business_policy":true} still yields true.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object that lacks the key, such as {}, ends here in a JsonDataException.
        return UpdateBusinessPolicyBannerRequest(
            updateBusinessPolicyBanner
                ?: throw Util.missingProperty(
                    "updateBusinessPolicyBanner",
                    "view_business_policy",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateBusinessPolicyBannerRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("view_business_policy")
        booleanAdapter.toJson(writer, value.updateBusinessPolicyBanner)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UpdateBusinessPolicyBannerRequest)"
    }
}
