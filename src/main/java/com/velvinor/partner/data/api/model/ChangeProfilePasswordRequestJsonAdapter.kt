/*
 * Reads and writes ChangeProfilePasswordRequest as a one-key JSON object through a String adapter
 * taken from Moshi. fromJson skips every other key and fails if password is absent or null. toJson
 * emits only the password key.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangeProfilePasswordRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChangeProfilePasswordRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "password")

    override fun fromJson(reader: JsonReader): ChangeProfilePasswordRequest {
        // Null after the loop means no password key was seen, and the constructor call below turns
        // that into a missingProperty error.
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A password sent as JSON null throws here instead of reaching the non-null
                    // constructor parameter.
                    password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
                        "password", reader)
                }
                -1 -> {
                // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChangeProfilePasswordRequest(
            password = password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChangeProfilePasswordRequest?) {
        // This adapter never writes JSON null itself.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ChangeProfilePasswordRequest").append(')')
    }
}
