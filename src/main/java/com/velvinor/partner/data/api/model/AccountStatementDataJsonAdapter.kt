/*
 * Converts AccountStatementData to and from JSON with Moshi, mapping the single html_string key to
 * htmlString. Because the property is nullable, neither a JSON null nor an absent key is an error,
 * and both give htmlString = null. Any other key is skipped.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AccountStatementDataJsonAdapter(moshi: Moshi) : JsonAdapter<AccountStatementData>() {
    private val options = JsonReader.Options.of("html_string")

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(),
        "htmlString"
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(AccountStatementData)"

    override fun fromJson(reader: JsonReader): AccountStatementData {
        var htmlString: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check here, so a JSON null is stored as it is.
                    htmlString = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If html_string never appeared, the initial null passes through, the same as an explicit
        // null.
        return AccountStatementData(htmlString = htmlString)
    }

    override fun toJson(writer: JsonWriter, value_: AccountStatementData?) {
        val value = value_
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("html_string")
        nullableStringAdapter.toJson(writer, value.htmlString)
        writer.endObject()
    }
}
