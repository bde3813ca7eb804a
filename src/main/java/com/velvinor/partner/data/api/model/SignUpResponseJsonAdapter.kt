/*
 * Converts SignUpResponse to and from a JSON object. fromJson walks the object key by key,
 * matching names against one option table, and fills five nullable locals. Only after endObject
 * does it check that every field arrived and build the value. toJson writes the five fields back
 * in a fixed order under the same names. One Int adapter and one String adapter, both taken from
 * the Moshi instance at construction, serve all five fields.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignUpResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SignUpResponse>() {
    /**
     * Each name's position here is the index selectName returns, so the when branches 0 to 4 must
     * keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "user_type",
            "business_id", "user_name", "jwttoken")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "userType")
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SignUpResponse").append(')') }

    override fun fromJson(reader: JsonReader): SignUpResponse {
        var userId: Int? = null
        var userType: String? = null
        var businessId: Int? = null
        var companyName: String? = null
        var jwtToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key present with a JSON null throws unexpectedNull at once, and a repeated key
            // simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "user_id", reader)
                1 -> userType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userType",
                        "user_type", reader)
                2 -> businessId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("businessId",
                        "business_id", reader)
                3 -> companyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyName",
                        "user_name", reader)
                4 -> jwtToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jwtToken",
                        "jwttoken", reader)
                -1 -> {
                    // selectName returned -1 for a key not in the table, so its name and value are
                    // consumed and dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, which throws missingProperty; for
        // example, a body lacking "jwttoken" fails here.
        return SignUpResponse(userId ?: throw Util.missingProperty("userId", "user_id",
                reader), userType ?: throw Util.missingProperty("userType", "user_type",
                reader), businessId ?: throw Util.missingProperty("businessId", "business_id",
                reader), companyName ?: throw Util.missingProperty("companyName", "user_name",
                reader), jwtToken ?: throw Util.missingProperty("jwtToken", "jwttoken", reader))
    }

    override fun toJson(writer: JsonWriter, value: SignUpResponse?) {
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
}
