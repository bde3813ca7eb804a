/*
 * Maps a wrapper object with the single key "virtual_account" to VirtualAccount, and hands the
 * inner object to the adapter Moshi returns for VirtualAccountContent. Other keys are skipped. The
 * inner value must be present and non-null, or reading fails.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VirtualAccountJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VirtualAccount>() {
  private val options: JsonReader.Options = JsonReader.Options.of("virtual_account")

  private val virtualAccountContentAdapter: JsonAdapter<VirtualAccountContent> =
      moshi.adapter(VirtualAccountContent::class.java, emptySet(), "virtualAccount")

  override fun fromJson(reader: JsonReader): VirtualAccount {
    var virtualAccount: VirtualAccountContent? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated virtual_account key keeps the last value. An explicit null throws at once.
        0 -> virtualAccount = virtualAccountContentAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("virtualAccount", "virtual_account", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key fails here, only after the whole object has been read and closed.
    return VirtualAccount(
        virtualAccount = virtualAccount ?: throw Util.missingProperty("virtualAccount",
            "virtual_account", reader)
    )
  }

  /**
   * Null input throws, and the output always holds exactly one key.
   */
  override fun toJson(writer: JsonWriter, value: VirtualAccount?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("virtual_account")
    virtualAccountContentAdapter.toJson(writer, value.virtualAccount)
    writer.endObject()
  }

  override fun toString(): String = ("GeneratedJsonAdapter(VirtualAccount)")
}
