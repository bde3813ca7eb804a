/*
 * Maps a JSON retailer object to ShopRetailer and back, using Moshi adapters for the Int, String,
 * nullable String and nullable List<ShopImage> fields. fromJson reads each key into a local
 * variable and records in a bit mask which defaultable parameters were seen. It then calls
 * ShopRetailer's synthetic defaults constructor through reflection and caches that constructor in
 * constructorRef. toJson writes every property back under the same JSON names.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShopRetailerJsonAdapter(moshi: Moshi) : JsonAdapter<ShopRetailer>() {
  /**
   * The order of these keys fixes the indexes that selectName returns, so the when branches in
   * fromJson must follow this list, and inserting a name shifts every later index.
   */
  val options: JsonReader.Options = JsonReader.Options.of("id", "review_status", "name",
      "alias", "address", "town", "sub_district", "district", "state", "country", "area_pincode",
      "images", "addintional_info", "landmark", "proprietor_name", "proprietor_phone_number",
      "webshop_url")

  val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet<Annotation>(), "id")

  val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet<Annotation>(), "reviewStatus")

  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet<Annotation>(), "aliasName")

  val nullableListOfShopImageAdapter: JsonAdapter<List<ShopImage>?> =
      moshi.adapter<List<ShopImage>?>(Types.newParameterizedType(List::class.java, ShopImage::class.java),
      emptySet<Annotation>(), "images")

  @Volatile
  var constructorRef: Constructor<ShopRetailer>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ShopRetailer)"

  override fun fromJson(reader: JsonReader): ShopRetailer {
    var id1: Int? = null
    var reviewStatus1: String? = null
    var name1: String? = null
    var aliasName1: String? = null
    var address1: String? = null
    var town1: String? = null
    var subDistrict1: String? = null
    var district1: String? = null
    var state1: String? = null
    var country1: String? = null
    var pinCode1: String? = null
    var images1: List<ShopImage>? = null
    var additionalInfo1: String? = null
    var landmark1: String? = null
    var ownerName1: String? = null
    var ownerPhoneNumber1: String? = null
    var webShopURL1: String? = null
    // Starts with all 32 bits set, and a set bit tells the defaults constructor to use that
    // parameter's default value. Only bits 3, 5, 11 and 12 (alias, town, images, addintional_info)
    // are cleared, and only when their keys appear. For example, JSON with alias and images but
    // without town or addintional_info leaves every bit set except 3 and 11, so town and
    // additionalInfo take their defaults.
    var mask0 = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name not in the list. A key
      // seen twice overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          // The required fields (id, review_status, name, sub_district, district, state, country,
          // area_pincode) reject a JSON null at this point. If one of these keys never appears,
          // construction below fails with missingProperty.
          id1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          reviewStatus1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reviewStatus",
              "review_status", reader)
        }
        2 -> {
          name1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        3 -> {
          // Clearing the bit even when the value is JSON null makes the constructor receive an
          // explicit null instead of the default.
          aliasName1 = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and 0xFFFFFFF7
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          address1 = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          town1 = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and 0xFFFFFFDF
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          subDistrict1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subDistrict",
              "sub_district", reader)
        }
        7 -> {
          district1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("district", "district",
              reader)
        }
        8 -> {
          state1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
        }
        9 -> {
          country1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country",
              reader)
        }
        10 -> {
          pinCode1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinCode", "area_pincode",
              reader)
        }
        11 -> {
          // A present key, even with a null list, passes images1 through unchanged. An absent key
          // keeps bit 11 set, so the parameter's default applies.
          images1 = nullableListOfShopImageAdapter.fromJson(reader)
          // $mask = $mask and 0xFFFFF7FF
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          additionalInfo1 = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and 0xFFFFEFFF
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          landmark1 = nullableStringAdapter.fromJson(reader)
        }
        14 -> {
          ownerName1 = nullableStringAdapter.fromJson(reader)
        }
        15 -> {
          ownerPhoneNumber1 = nullableStringAdapter.fromJson(reader)
        }
        16 -> {
          webShopURL1 = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects and arrays, so an unknown
          // key never reaches a field.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val constructor = this.constructorRef ?: ShopRetailer::class.java.getDeclaredConstructor(
        Int::class.javaPrimitiveType,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        List::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The argument order matches the parameter list given to getDeclaredConstructor: the 17 field
    // values, then mask0, then null for the DefaultConstructorMarker slot. Required values are
    // checked in list order, so the first missing one is the one reported.
    return constructor.newInstance(
        id1 ?: throw Util.missingProperty("id", "id", reader),
        reviewStatus1 ?: throw Util.missingProperty("reviewStatus", "review_status", reader),
        name1 ?: throw Util.missingProperty("name", "name", reader),
        aliasName1,
        address1,
        town1,
        subDistrict1 ?: throw Util.missingProperty("subDistrict", "sub_district", reader),
        district1 ?: throw Util.missingProperty("district", "district", reader),
        state1 ?: throw Util.missingProperty("state", "state", reader),
        country1 ?: throw Util.missingProperty("country", "country", reader),
        pinCode1 ?: throw Util.missingProperty("pinCode", "area_pincode", reader),
        images1,
        additionalInfo1,
        landmark1,
        ownerName1,
        ownerPhoneNumber1,
        webShopURL1,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: ShopRetailer?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes the keys in the same order as options. Whether null fields appear as JSON null
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("review_status")
    stringAdapter.toJson(writer, value.reviewStatus)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("alias")
    nullableStringAdapter.toJson(writer, value.aliasName)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value.address)
    writer.name("town")
    nullableStringAdapter.toJson(writer, value.town)
    writer.name("sub_district")
    stringAdapter.toJson(writer, value.subDistrict)
    writer.name("district")
    stringAdapter.toJson(writer, value.district)
    writer.name("state")
    stringAdapter.toJson(writer, value.state)
    writer.name("country")
    stringAdapter.toJson(writer, value.country)
    writer.name("area_pincode")
    stringAdapter.toJson(writer, value.pinCode)
    writer.name("images")
    nullableListOfShopImageAdapter.toJson(writer, value.images)
    writer.name("addintional_info")
    nullableStringAdapter.toJson(writer, value.additionalInfo)
    writer.name("landmark")
    nullableStringAdapter.toJson(writer, value.landmark)
    writer.name("proprietor_name")
    nullableStringAdapter.toJson(writer, value.ownerName)
    writer.name("proprietor_phone_number")
    nullableStringAdapter.toJson(writer, value.ownerPhoneNumber)
    writer.name("webshop_url")
    nullableStringAdapter.toJson(writer, value.webShopURL)
    writer.endObject()
  }
}
