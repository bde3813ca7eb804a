/*
 * Converts DukaanProductVariantResponse to and from a JSON object with the keys "id" and "value",
 * reading both through one shared String adapter. fromJson accepts the keys in any order, skips
 * unknown keys, and throws if either key is absent or null. toJson always writes both keys.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused", "ClassName", "REDUNDANT_PROJECTION",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier")
public class DukaanProductVariantResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DukaanProductVariantResponse>() {
  /**
   * The order here gives the indexes the when branches use: 0 is "id" and 1 is "value".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "value")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "variantId")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("DukaanProductVariantResponse").append(')') }

  public override fun fromJson(reader: JsonReader): DukaanProductVariantResponse {
    var variantId: String? = null
    var quantity: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once rather than being stored, and a repeated key overwrites the
        // value read earlier.
        0 -> variantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variantId",
            "id", reader)
        1 -> quantity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
            "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is reported here as missing, which is a different error from the
    // explicit-null one above.
    return DukaanProductVariantResponse(
        variantId = variantId ?: throw Util.missingProperty("variantId", "id", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DukaanProductVariantResponse?): Unit {
    // Writing a null value is rejected, so callers that need null output must wrap this adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.variantId)
    writer.name("value")
    stringAdapter.toJson(writer, value_.quantity)
    writer.endObject()
  }
}
