/*
 * Converts EditProfileRequest to and from JSON with Moshi, reading each value through one of two
 * shared nullable adapters. fromJson records in a bitmask which keys appeared. When all fourteen
 * did, it calls the primary constructor; otherwise it calls the default-arguments constructor,
 * found by reflection, so absent properties take their declared defaults. The option indices, the
 * mask bits and the constructor argument order must stay in step with the data class's property
 * order.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EditProfileRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EditProfileRequest>() {
  /**
   * selectName returns a key's index in this list, so index i must match branch i in fromJson and
   * bit i of the mask; an unlisted key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "username", "email", "imageBase64", "address", "town", "tehsil", "district", "state",
      "country", "zip", "gstin", "sms", "push")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "companyName")

  /**
   * javaObjectType asks for boxed Integer so that sms and push can hold null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "canReceiveSms")

  /**
   * Caches the reflectively found constructor so the lookup runs once per adapter; two racing
   * threads may both look it up and either result is stored.
   */
  @Volatile
  private var constructorRef: Constructor<EditProfileRequest>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("EditProfileRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): EditProfileRequest {
    var companyName: String? = null
    var userName: String? = null
    var email: String? = null
    var base64Image: String? = null
    var address: String? = null
    var town: String? = null
    var subDistrict: String? = null
    var district: String? = null
    var state: String? = null
    var country: String? = null
    var pinCode: String? = null
    var gstin: String? = null
    var canReceiveSms: Int? = null
    var canReceivePush: Int? = null

    // A cleared bit marks a property that was present in the JSON.
    var mask = -1

    // Starting from -1 with all 32 bits set, only the low 14 bits can be cleared, one per option
    // index; an explicit JSON null clears its bit just like a value.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          companyName = nullableStringAdapter.fromJson(reader)
          // 0xfffffffe has only bit 0 clear, so this clears bit 0 alone; each later branch uses a
          // constant with only its own bit clear.
          mask = mask and 0xfffffffe.toInt()
        }

        1 -> {
          userName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }

        2 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }

        3 -> {
          base64Image = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }

        4 -> {
          address = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }

        5 -> {
          town = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }

        6 -> {
          subDistrict = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }

        7 -> {
          district = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }

        8 -> {
          state = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }

        9 -> {
          country = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }

        10 -> {
          pinCode = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffbff.toInt()
        }

        11 -> {
          gstin = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffff7ff.toInt()
        }

        12 -> {
          canReceiveSms = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xffffefff.toInt()
        }

        13 -> {
          canReceivePush = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xffffdfff.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discarding the value leaves the reader at the next name, so unknown keys are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // 0xffffc000 has bits 0 to 13 clear and is reached only when every key appeared. For example,
    // JSON with just name and email leaves mask 0xfffffffa and takes the else branch.
    if (mask == 0xffffc000.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return EditProfileRequest(
          companyName = companyName,
          userName = userName,
          email = email,
          base64Image = base64Image,
          address = address,
          town = town,
          subDistrict = subDistrict,
          district = district,
          state = state,
          country = country,
          pinCode = pinCode,
          gstin = gstin,
          canReceiveSms = canReceiveSms,
          canReceivePush = canReceivePush,
      )
    } else {
      // The types must match the synthetic constructor exactly: twelve String, two boxed Integer,
      // then a primitive int mask and the marker. Any mismatch makes getDeclaredConstructor throw
      // NoSuchMethodException.
      val localConstructor = this.constructorRef ?: EditProfileRequest::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java,
        Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits in mask tell the constructor which properties get their declared default, null
      // here; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          companyName,
          userName,
          email,
          base64Image,
          address,
          town,
          subDistrict,
          district,
          state,
          country,
          pinCode,
          gstin,
          canReceiveSms,
          canReceivePush,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: EditProfileRequest?) {
    // A null request is rejected rather than written as JSON null; callers wanting null output
    // wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // All fourteen keys are written in a fixed order. Whether a null property appears as JSON null
    // or is dropped depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.companyName)

    writer.name("username")
    nullableStringAdapter.toJson(writer, value.userName)

    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)

    writer.name("imageBase64")
    nullableStringAdapter.toJson(writer, value.base64Image)

    writer.name("address")
    nullableStringAdapter.toJson(writer, value.address)

    writer.name("town")
    nullableStringAdapter.toJson(writer, value.town)

    writer.name("tehsil")
    nullableStringAdapter.toJson(writer, value.subDistrict)

    writer.name("district")
    nullableStringAdapter.toJson(writer, value.district)

    writer.name("state")
    nullableStringAdapter.toJson(writer, value.state)

    writer.name("country")
    nullableStringAdapter.toJson(writer, value.country)

    writer.name("zip")
    nullableStringAdapter.toJson(writer, value.pinCode)

    writer.name("gstin")
    nullableStringAdapter.toJson(writer, value.gstin)

    writer.name("sms")
    nullableIntAdapter.toJson(writer, value.canReceiveSms)

    writer.name("push")
    nullableIntAdapter.toJson(writer, value.canReceivePush)

    writer.endObject()
  }
}
