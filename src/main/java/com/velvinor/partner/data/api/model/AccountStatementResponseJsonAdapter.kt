/*
 * Converts AccountStatementResponse to and from JSON with Moshi. The required data key holds an
 * object that is parsed and written by the AccountStatementData adapter, which Moshi resolves at
 * construction. fromJson rejects a null or missing data value with JsonDataException, and toJson
 * wraps the nested object in an outer one.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccountStatementResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AccountStatementResponse>() {

    private val options = JsonReader.Options.of("data")

    private val accountStatementDataAdapter =
        moshi.adapter<AccountStatementData>(AccountStatementData::class.java, emptySet(), "data")

    override fun toString(): String =
        "GeneratedJsonAdapter(AccountStatementResponse)"

    override fun fromJson(reader: JsonReader): AccountStatementResponse {
        var data_: AccountStatementData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Parsing of the whole nested object is delegated, which leaves the reader
                    // positioned after the data value.
                    data_ = accountStatementDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The error reports the local name data_ alongside the JSON key data.
        return AccountStatementResponse(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccountStatementResponse?) {
        val value = value_
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("data")
        accountStatementDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
