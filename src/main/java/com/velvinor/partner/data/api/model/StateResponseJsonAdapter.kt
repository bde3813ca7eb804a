/*
 * Reads and writes StateResponse as a one-key JSON object. fromJson records in a bit mask whether
 * "state" appeared. If it did, the value is built through the plain constructor. If the key was
 * missing, a reflective constructor is used so that the Kotlin default fills the property in, and
 * that constructor is looked up once and cached.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StateResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("state")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "state")
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("StateResponse").append(')') }

    override fun fromJson(reader: JsonReader): StateResponse {
        var state: String? = null
        // Bit 0 is cleared once "state" is read; -2 means no default has to be applied
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bit 0 of -1 gives -2, so {"state": null} takes this branch, while {} keeps -1
        // and goes below.
        return if (mask0 == -2) {
            StateResponse(state = state)
        } else {
            val localConstructor: Constructor<StateResponse> = this.constructorRef ?: StateResponse::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Passing mask -1 makes the Kotlin default for state apply, and the trailing null
            // fills the marker parameter.
            localConstructor.newInstance(state, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: StateResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        // A null state is handed to the writer, which emits or drops the pair according to its
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.state)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<StateResponse>? = null
}
