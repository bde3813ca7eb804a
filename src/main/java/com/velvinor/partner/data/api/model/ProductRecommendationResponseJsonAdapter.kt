/*
 * Maps ProductRecommendationResponse to and from JSON through Moshi. Four delegate adapters are
 * resolved once in the constructor, split by type and nullability. Non-null Int and String
 * adapters serve the required fields, and nullable variants serve rank, unit and image path.
 * fromJson collects each value into a local as keys arrive in any order, then checks the required
 * ones while building the result. toJson writes all six keys in a fixed order.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** A `JsonAdapter` for [ProductRecommendationResponse]. */
public class ProductRecommendationResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductRecommendationResponse>() {
  /**
   * Positions 0 to 5 in this list are the numbers matched in fromJson's when, so reordering or
   * inserting keys means changing both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("product_id", "product_name",
      "company_name", "rank", "product_unit", "pic_path")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Shared by name and companyName; the trailing name argument only labels error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rank")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "unit")

  public override fun fromJson(reader: JsonReader): ProductRecommendationResponse {
    var id: Int? = null
    var name: String? = null
    var companyName: String? = null
    var rank: Int? = null
    var unit: String? = null
    var imagePath: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required key throws here, whereas a key that never appears throws at
        // construction below.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "product_id",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "product_name", reader)
        2 -> companyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyName",
            "company_name", reader)
        // Nullable fields accept JSON null and also stay null when their key never appears.
        3 -> rank = nullableIntAdapter.fromJson(reader)
        4 -> unit = nullableStringAdapter.fromJson(reader)
        5 -> imagePath = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in declaration order, so with both product_id and product_name
    // absent the error reports product_id.
    return ProductRecommendationResponse(
        id = id ?: throw Util.missingProperty("id", "product_id", reader),
        name = name ?: throw Util.missingProperty("name", "product_name", reader),
        companyName = companyName ?: throw Util.missingProperty("companyName", "company_name",
            reader),
        rank = rank,
        unit = unit,
        imagePath = imagePath
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: ProductRecommendationResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product_id")
    intAdapter.toJson(writer, value.id)
    writer.name("product_name")
    stringAdapter.toJson(writer, value.name)
    writer.name("company_name")
    stringAdapter.toJson(writer, value.companyName)
    writer.name("rank")
    nullableIntAdapter.toJson(writer, value.rank)
    writer.name("product_unit")
    nullableStringAdapter.toJson(writer, value.unit)
    writer.name("pic_path")
    nullableStringAdapter.toJson(writer, value.imagePath)
    writer.endObject()
  }

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ProductRecommendationResponse").append(')') }
}
