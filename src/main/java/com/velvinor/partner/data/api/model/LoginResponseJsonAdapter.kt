/*
 * Converts LoginResponse to and from JSON with five required keys: two integers read by a shared
 * Int adapter and three strings read by a shared String adapter. fromJson gathers each value into
 * a nullable local as the keys arrive in any order, and it skips unknown keys. After endObject it
 * rejects any key that never appeared. toJson writes all five keys in a fixed order.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginResponse>() {
    /**
     * The position in this list is the index that selectName returns, so the when branches 0 to 4
     * depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "user_type",
            "business_id", "user_name", "jwttoken")

    /**
     * Reading an Int fails on fractional or out-of-range numbers such as 1.5 or 3000000000.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "userId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "userType")

    override fun fromJson(reader: JsonReader): LoginResponse {
        var userId: Int? = null
        var userType: String? = null
        var businessId: Int? = null
        var companyName: String? = null
        var jwtToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "user_id", reader)
                1 -> userType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userType",
                        "user_type", reader)
                2 -> businessId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("businessId",
                        "business_id", reader)
                // The JSON key user_name fills companyName, so the error names both the property
                // and the key.
                3 -> companyName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("companyName", "user_name", reader)
                4 -> jwtToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jwtToken",
                        "jwttoken", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Together with skipName, this consumes the whole value, including nested
                    // objects or arrays, so the next hasNext call sees a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is present with a null value fails earlier through unexpectedNull, while a
        // key that is absent fails here. The checks run in property order, so if several keys are
        // missing, the first one, such as user_id, is the one reported.
        return LoginResponse(
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            userType = userType ?: throw Util.missingProperty("userType", "user_type", reader),
            businessId = businessId ?: throw Util.missingProperty("businessId", "business_id",
                    reader),
            companyName = companyName ?: throw Util.missingProperty("companyName", "user_name",
                    reader),
            jwtToken = jwtToken ?: throw Util.missingProperty("jwtToken", "jwttoken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LoginResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("user_type")
        stringAdapter.toJson(writer, value.userType)
        writer.name("business_id")
        intAdapter.toJson(writer, value.businessId)
        writer.name("user_name")
        stringAdapter.toJson(writer, value.companyName)
        writer.name("jwttoken")
        stringAdapter.toJson(writer, value.jwtToken)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("LoginResponse").append(')') }
}
