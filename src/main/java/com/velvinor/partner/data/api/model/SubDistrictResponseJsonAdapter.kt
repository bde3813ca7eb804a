/*
 * Maps SubDistrictResponse to and from JSON, with its subDistrict property carried under the key
 * "tehsil". Reading tracks in a bit mask whether that key was seen. If it was, the direct
 * constructor is used; if not, a cached reflective constructor applies the property's default.
 * Writing passes subDistrict under the "tehsil" name.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubDistrictResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SubDistrictResponse>() {
    /**
     * Only "tehsil" is matched; any other key, "subDistrict" included, takes the -1 branch and is
     * skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tehsil")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "subDistrict")
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SubDistrictResponse").append(')') }

    override fun fromJson(reader: JsonReader): SubDistrictResponse {
        var subDistrict: String? = null
        // Bit 0 is cleared once "tehsil" is read; -2 means no default has to be applied
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    subDistrict = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"tehsil": "X"} leaves mask -2 and builds directly, while an object without
        // "tehsil" keeps -1.
        return if (mask0 == -2) {
            SubDistrictResponse(subDistrict = subDistrict)
        } else {
            // The reflective lookup runs only when first needed; concurrent first calls may each
            // look it up before one of them stores it.
            val localConstructor: Constructor<SubDistrictResponse> = this.constructorRef
                    ?: SubDistrictResponse::class.java.getDeclaredConstructor(String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(subDistrict, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SubDistrictResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tehsil")
        nullableStringAdapter.toJson(writer, value.subDistrict)
        writer.endObject()
    }

    /**
     * Marked volatile so that a constructor cached by one thread is visible to later calls from
     * other threads.
     */
    @Volatile
    private var constructorRef: Constructor<SubDistrictResponse>? = null
}
