/*
 * Reads and writes AddressByGstinRequest as a JSON object keyed gstin, device_type and os_version.
 * Both value adapters come from the Moshi instance passed in: one rejects null and one accepts it.
 * fromJson collects values into local nullables and builds the data class only once the object
 * ends. A missing or null gstin raises an error, while an absent device_type or os_version simply
 * stays null.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AddressByGstinRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<AddressByGstinRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("gstin", "device_type",
      "os_version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gstin")

  /**
   * Shared by deviceType and osVersion, so a JSON null yields a Kotlin null instead of an
   * exception.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deviceType")

  public override fun fromJson(reader: JsonReader): AddressByGstinRequest {
    var gstin: String? = null
    var deviceType: String? = null
    var osVersion: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> gstin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gstin", "gstin",
            reader)
        // Indexes 1 and 2 follow the order of keys given to options, so reordering that list would
        // send values into the wrong fields.
        1 -> deviceType = nullableStringAdapter.fromJson(reader)
        2 -> osVersion = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent gstin is only detected here, after the whole object has been read, via
    // missingProperty.
    return AddressByGstinRequest(
        gstin = gstin ?: throw Util.missingProperty("gstin", "gstin", reader),
        deviceType = deviceType,
        osVersion = osVersion
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AddressByGstinRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gstin")
    stringAdapter.toJson(writer, value_.gstin)
    writer.name("device_type")
    // A null deviceType or osVersion is passed to the nullable adapter rather than skipped here,
    // so the key is still named before the value.
    nullableStringAdapter.toJson(writer, value_.deviceType)
    writer.name("os_version")
    nullableStringAdapter.toJson(writer, value_.osVersion)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AddressByGstinRequest").append(')') }
}
