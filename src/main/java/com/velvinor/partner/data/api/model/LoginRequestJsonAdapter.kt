/*
 * Reads and writes LoginRequest JSON with the keys phone, password and otp. A non-null String
 * adapter guards phone, and a nullable one handles the other two fields. As a result, fromJson
 * accepts either credential field being missing but still requires phone before it builds the
 * request.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginRequest>() {
    /**
     * The positions 0 to 2 in this list must match the branches in fromJson, so reordering the
     * names without changing the when cases mixes up the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phone", "password", "otp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "phone")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "password")

    override fun fromJson(reader: JsonReader): LoginRequest {
        var phone: String? = null
        var password: String? = null
        var otp: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone",
                        "phone", reader)
                // An absent key and an explicit null both leave password null, so the two cases
                // can't be told apart afterward.
                1 -> password = nullableStringAdapter.fromJson(reader)
                2 -> otp = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"phone":"5","otp":null} gives phone 5 with null password and otp, while
        // {"otp":"1"} fails because phone is missing.
        return LoginRequest(
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
            password = password,
            otp = otp
        )
    }

    override fun toJson(writer: JsonWriter, value: LoginRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        // All three names are always written, and for a null password or otp, whether the key
        // survives depends on the writer's serializeNulls setting.
        writer.name("password")
        nullableStringAdapter.toJson(writer, value.password)
        writer.name("otp")
        nullableStringAdapter.toJson(writer, value.otp)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("LoginRequest").append(')') }
}
