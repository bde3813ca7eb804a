/*
 * Converts PhoneNumberVerificationRequest to and from a JSON object with the keys otp and
 * phoneNumber, where otp maps onto receivedOTP. fromJson reads both strings through one shared
 * string adapter, skips any other key, and throws if either value is null or absent. toJson writes
 * both keys in that same order.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhoneNumberVerificationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PhoneNumberVerificationRequest>() {

    /**
     * Index 0 is otp and index 1 is phoneNumber, which matches the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "otp",
            "phoneNumber")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "receivedOTP")

    override fun fromJson(reader: JsonReader): PhoneNumberVerificationRequest {
        var receivedOTP: String? = null
        var phoneNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    receivedOTP = stringAdapter.fromJson(reader)
                    // A JSON null for otp fails here at once, apart from the absence check after
                    // the loop.
                    if (receivedOTP == null) {
                        throw Util.unexpectedNull("receivedOTP",
                                "otp", reader)
                    }
                }
                1 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    if (phoneNumber == null) {
                        throw Util.unexpectedNull("phoneNumber",
                                "phoneNumber", reader)
                    }
                }
                -1 -> {
                    // Any other key is consumed together with its full value and ignored, so extra
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both fields are required: an object holding only otp reaches this point with phoneNumber
        // still null and throws at the next check.
        if (receivedOTP == null) {
            throw Util.missingProperty("receivedOTP",
                "otp", reader)
        }
        if (phoneNumber == null) {
            throw Util.missingProperty("phoneNumber",
                "phoneNumber", reader)
        }
        return PhoneNumberVerificationRequest(
            receivedOTP,
            phoneNumber)
    }

    override fun toJson(writer: JsonWriter, value_: PhoneNumberVerificationRequest?) {
        // Null input is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("otp")
        stringAdapter.toJson(writer, value_.receivedOTP)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
    }

    /**
     * The capacity of 53 only presizes the builder; the label itself is 21 + 30 + 1 = 52
     * characters.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("PhoneNumberVerificationRequest")
                .append(')')
    }
}
