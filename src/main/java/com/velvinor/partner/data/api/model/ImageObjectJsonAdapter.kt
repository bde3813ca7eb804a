/*
 * Reads and writes ImageObject as a three-key JSON object for Moshi. fromJson matches keys by
 * their index in options, skips any others and constructs the object only after endObject. toJson
 * emits id, image_type and image_url in that order through one shared String adapter.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImageObject>() {
    /**
     * Indices 0 to 2 here must line up with the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "image_type", "image_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "imageId")

    override fun fromJson(reader: JsonReader): ImageObject {
        reader.beginObject()
        var imageId: String? = null
        var imageType: String? = null
        var imageURL: String? = null
        while (reader.hasNext()) {
            // A null value for a known key fails immediately; a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> imageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageId", "id", reader)
                1 -> imageType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageType", "image_type", reader)
                2 -> imageURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageURL", "image_url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If any of the three keys was absent from the input, construction throws here and names
        // both the property and the JSON key.
        return ImageObject(
            imageId = imageId ?: throw Util.missingProperty("imageId", "id", reader),
            imageType = imageType ?: throw Util.missingProperty("imageType", "image_type", reader),
            imageURL = imageURL ?: throw Util.missingProperty("imageURL", "image_url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ImageObject?) {
        // Null objects are rejected; wrap the adapter with nullSafe() to allow them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.imageId)
        writer.name("image_type")
        stringAdapter.toJson(writer, value.imageType)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageURL)
        writer.endObject()
    }

    /**
     * 38 is more than the 33 characters of GeneratedJsonAdapter(ImageObject).
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("ImageObject")
        append(')')
    }
}
