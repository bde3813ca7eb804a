/*
 * Reads and writes ProductPackageData as a JSON object holding a single "packages" array. The
 * array is handed to a Moshi list adapter, which in turn uses whatever adapter Moshi resolves for
 * ProductPackage.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductPackageDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductPackageData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("packages")

  /**
   * Resolved once at construction from the Moshi instance, so an adapter for ProductPackage must
   * already be obtainable from it.
   */
  private val listOfProductPackageAdapter: JsonAdapter<List<ProductPackage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductPackage::class.java), emptySet(),
      "packages")

  override fun fromJson(reader: JsonReader): ProductPackageData {
    var packages: List<ProductPackage>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for packages throws here; an absent key instead throws only after
        // the object is closed.
        0 -> packages = listOfProductPackageAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("packages", "packages", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "packages" appears twice, the later value has overwritten the earlier one by this point.
    return ProductPackageData(
        packages = packages ?: throw Util.missingProperty("packages", "packages", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductPackageData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("packages")
    listOfProductPackageAdapter.toJson(writer, value.packages)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ProductPackageData)"
}
