/*
 * Maps a CategoryPathResponse to and from a JSON object whose only recognized key, "body", carries
 * the categoryPath string. Reading skips every other key and fails if body is absent or null.
 * Writing produces exactly one "body" entry.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

/**
 * JSON adapter for [CategoryPathResponse].
 * JSON field "body" maps to [CategoryPathResponse.categoryPath].
 */
class CategoryPathResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryPathResponse>() {

    /**
     * Index 0 stands for "body", and any other key yields -1, so it is skipped together with its
     * value.
     */
    val options: JsonReader.Options = JsonReader.Options.of("body")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "categoryPath")

    override fun fromJson(reader: JsonReader): CategoryPathResponse? {
        reader.beginObject()
        var categoryPath: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages name both the Kotlin property and the JSON key, categoryPath and
                // body. If body repeats, the last value is kept.
                0 -> categoryPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryPath", "body", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        if (categoryPath == null) throw Util.missingProperty("categoryPath", "body", reader)
        return CategoryPathResponse(categoryPath = categoryPath)
    }

    override fun toJson(writer: JsonWriter, value: CategoryPathResponse?) {
        // A null value throws a NullPointerException. Callers that need null support wrap this
        // adapter with nullSafe().
        val response: CategoryPathResponse = Objects.requireNonNull<CategoryPathResponse>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("body")
        stringAdapter.toJson(writer, response.categoryPath)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CategoryPathResponse)"
}
