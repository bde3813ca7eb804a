/*
 * Converts DeviceDetailRequest to and from JSON with Moshi. fromJson reads keys in any order into
 * nullable locals, then builds the object only after the whole JSON object has been consumed.
 * toJson always writes all six keys in one fixed order. A key that is absent or holds JSON null
 * makes reading throw, so every field of the built object is set.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceDetailRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceDetailRequest>() {
  /**
   * Each name's position here is the index that the branches in fromJson expect, so reordering
   * these names without renumbering the branches would route values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("app_version",
      "device_id", "token", "device_type", "os_version", "user_id")

  /**
   * This one String adapter serves all five string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appVersion")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userId")

  override fun toString(): String = "GeneratedJsonAdapter(DeviceDetailRequest)"

  override fun fromJson(reader: JsonReader): DeviceDetailRequest {
    // Every local starts null, so a null left after the loop means that key never appeared.
    var appVersion: String? = null
    var deviceId: String? = null
    var deviceToken: String? = null
    var deviceType: String? = null
    var osVersion: String? = null
    var userId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for an unknown name; if a key appears
      // twice, its later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // A key that is present but holds JSON null fails here at once, while an absent key fails
        // only after the loop.
        0 -> appVersion = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("appVersion", "app_version", reader)
        1 -> deviceId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("deviceId", "device_id", reader)
        2 -> deviceToken = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("deviceToken", "token", reader)
        3 -> deviceType = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("deviceType", "device_type", reader)
        4 -> osVersion = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("osVersion", "os_version", reader)
        5 -> userId = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("userId", "user_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects or arrays included, so extra keys
          // from the server do not break reading.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The first null local in this order raises the error, so a body that lacks only user_id fails
    // on userId.
    return DeviceDetailRequest(
        appVersion = appVersion ?: throw Util.missingProperty("appVersion", "app_version", reader),
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
        deviceToken = deviceToken ?: throw Util.missingProperty("deviceToken", "token", reader),
        deviceType = deviceType ?: throw Util.missingProperty("deviceType", "device_type", reader),
        osVersion = osVersion ?: throw Util.missingProperty("osVersion", "os_version", reader),
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader)
    )
  }

  /**
   * Output order is fixed here and does not depend on the order in which the keys were read.
   */
  override fun toJson(writer: JsonWriter, value_: DeviceDetailRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("app_version")
    stringAdapter.toJson(writer, value_.appVersion)
    writer.name("device_id")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("token")
    stringAdapter.toJson(writer, value_.deviceToken)
    writer.name("device_type")
    stringAdapter.toJson(writer, value_.deviceType)
    writer.name("os_version")
    stringAdapter.toJson(writer, value_.osVersion)
    writer.name("user_id")
    // userId goes out as a JSON number.
    intAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }
}
