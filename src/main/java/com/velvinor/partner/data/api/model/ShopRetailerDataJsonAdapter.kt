/*
 * Converts a JSON object of the form {"retailer": {...}} to and from ShopRetailerData, handing the
 * nested object to the ShopRetailer adapter obtained from Moshi. Reading keeps the value in a
 * local variable while scanning keys and builds the object only after endObject, and writing emits
 * the single "retailer" key.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShopRetailerDataJsonAdapter(moshi: Moshi) : JsonAdapter<ShopRetailerData>() {
  val options: JsonReader.Options = JsonReader.Options.of("retailer")

  val shopRetailerAdapter: JsonAdapter<ShopRetailer> = moshi.adapter<ShopRetailer>(
      ShopRetailer::class.java, emptySet<Annotation>(), "shop")

  override fun toString(): String = "GeneratedJsonAdapter(ShopRetailerData)"

  override fun fromJson(reader: JsonReader): ShopRetailerData {
    var shop1: ShopRetailer? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for "retailer" fails here, and a missing key fails below as a missing
          // property, so shop is never null. If the key appears twice, the last value wins.
          shop1 = shopRetailerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shop", "retailer", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShopRetailerData(
        shop = shop1 ?: throw Util.missingProperty("shop", "retailer", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ShopRetailerData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("retailer")
    shopRetailerAdapter.toJson(writer, value.shop)
    writer.endObject()
  }
}
