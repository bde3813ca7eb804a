/*
 * Reads and writes SendAcceptPrivacyPolicyRequest as a JSON object with one integer key, user_id,
 * using Moshi's streaming API. fromJson keeps the value of user_id, skips every other key and
 * fails with missingProperty if user_id is absent. toJson writes only that key and throws when
 * given a null request.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendAcceptPrivacyPolicyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SendAcceptPrivacyPolicyRequest>() {
    val options: JsonReader.Options = JsonReader.Options.of("user_id")
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userId")

    override fun fromJson(reader: JsonReader): SendAcceptPrivacyPolicyRequest {
        var userId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // selectName returns 0 only for user_id; any other key returns -1 and its name and
                // value are skipped, so {"user_id":7,"x":true} still yields userId 7, while
                // {"user_id":null} fails with unexpectedNull.
                0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SendAcceptPrivacyPolicyRequest(
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SendAcceptPrivacyPolicyRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id"); intAdapter.toJson(writer, value.userId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SendAcceptPrivacyPolicyRequest)"
}
