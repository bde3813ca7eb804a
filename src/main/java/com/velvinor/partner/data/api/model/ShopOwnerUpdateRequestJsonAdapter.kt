/*
 * Reads and writes ShopOwnerUpdateRequest as a JSON object with keys proprietor_name and
 * image_data, using one nullable string adapter for both. fromJson records which keys appeared in
 * a bit mask. It then builds the object through the defaults-aware constructor, so absent keys
 * keep their declared defaults. That constructor is looked up by reflection once and cached in
 * constructorRef. toJson writes both keys every time and hands any null value to the string
 * adapter.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShopOwnerUpdateRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShopOwnerUpdateRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("proprietor_name",
        "image_data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "ownerName")

    @Volatile
    private var constructorRef: Constructor<ShopOwnerUpdateRequest>? = null

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("ShopOwnerUpdateRequest").append(')') }

    override fun fromJson(reader: JsonReader): ShopOwnerUpdateRequest {
        var ownerName: String? = null
        var image: String? = null
        // All bits start set, meaning "use the default". Clearing bit 0 or bit 1 marks ownerName
        // or image as supplied.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ownerName = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0, so -1 becomes -2. The key now counts as supplied even when its
                    // JSON value was null, and the default is skipped.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter list mirrors the defaults constructor: the two strings, the int mask, and
        // the marker type. A racing second lookup only repeats the same reflection.
        val localConstructor: Constructor<ShopOwnerUpdateRequest> = constructorRef ?:
                ShopOwnerUpdateRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it }
        // The trailing null fills the marker parameter. With mask0 still -1, both fields take
        // their defaults.
        return localConstructor.newInstance(
            ownerName,
            image,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ShopOwnerUpdateRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("proprietor_name")
        nullableStringAdapter.toJson(writer, value.ownerName)
        writer.name("image_data")
        nullableStringAdapter.toJson(writer, value.image)
        writer.endObject()
    }
}
