/*
 * Reads and writes the outer response object, whose "data" key holds a VirtualAccount. The
 * VirtualAccount adapter is looked up from Moshi once, when this adapter is built, and reused for
 * every call. Unknown keys at this level are skipped.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VirtualAccountResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VirtualAccountResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val virtualAccountAdapter: JsonAdapter<VirtualAccount> = moshi.adapter(VirtualAccount::class.java,
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): VirtualAccountResponse {
    var data: VirtualAccount? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for data throws immediately, and a later duplicate key overwrites an
        // earlier one.
        0 -> data = virtualAccountAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("data_", "data", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing data key fails only after the object has been fully read. The error names the
    // property data_ and the JSON key data.
    return VirtualAccountResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * Null input throws instead of writing JSON null, so nullable values need the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value: VirtualAccountResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    virtualAccountAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun toString(): String = ("GeneratedJsonAdapter(VirtualAccountResponse)")
}
