/*
 * Converts CreditStateResponse to and from a JSON object with Moshi, mapping snake_case keys such
 * as user_credit_info_id to the Kotlin properties. Reading fills one nullable local per key. It
 * then builds the object through the primary constructor when every defaulted key was seen, or
 * otherwise through a reflected defaults constructor driven by a bit mask. The cached constructor
 * is the only mutable state shared between calls.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreditStateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreditStateResponse>() {
  @Volatile
  private var constructorRef: Constructor<CreditStateResponse>? = null

  /**
   * Order matters because selectName returns the index into this list, so 0 is user_credit_info_id
   * and 7 is approval_date, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_credit_info_id",
      "user_id", "credit_status", "approved_limit", "open_limit", "closing_bal", "case_no",
      "approval_date")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "creditInfoId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Boxed Float type, so a JSON null gives a Kotlin null; shared by the three amount keys.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "creditTotal")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "approvalDate")

  override fun fromJson(reader: JsonReader): CreditStateResponse? {
    reader.beginObject()
    // Bits are cleared for each defaulted property that was present in the JSON.
    var mask0 = -1
    // A required local that is still null after the loop means its key never appeared, which leads
    // to missingProperty.
    var creditInfoId: Int? = null
    var userId: Int? = null
    var status: String? = null
    var creditTotal: Float? = null
    var creditAvailable: Float? = null
    var creditUsed: Float? = null
    var caseNumber: Int? = null
    var approvalDate: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> creditInfoId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creditInfoId",
            "user_credit_info_id", reader)
        1 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
            reader)
        2 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "credit_status", reader)
        3 -> {
          creditTotal = nullableFloatAdapter.fromJson(reader)
          // Each bit matches a constructor parameter position: 0x8 is bit 3, creditTotal, the
          // fourth parameter, and 0x10, 0x20 and 0x80 cover positions 4, 5 and 7. A key given as
          // null still clears its bit, so the null is kept instead of the default.
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          creditAvailable = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          creditUsed = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> caseNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("caseNumber",
            "case_no", reader)
        7 -> {
          approvalDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so unknown keys of any shape are
          // passed over.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing 0x8, 0x10, 0x20 and 0x80 from -1 removes 184, giving -185. With approval_date
    // missing, mask0 ends at -57, bit 0x80 stays set, and the else branch runs.
    if (mask0 == -185) {
      // Every defaulted property was present, so the primary constructor can be used.
      return CreditStateResponse(
          creditInfoId = creditInfoId ?: throw Util.missingProperty("creditInfoId",
              "user_credit_info_id", reader),
          userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
          status = status ?: throw Util.missingProperty("status", "credit_status", reader),
          creditTotal = creditTotal,
          creditAvailable = creditAvailable,
          creditUsed = creditUsed,
          caseNumber = caseNumber ?: throw Util.missingProperty("caseNumber", "case_no", reader),
          approvalDate = approvalDate
      )
    } else {
      // Some defaulted properties were absent: use the defaults constructor with the mask.
      val localConstructor: Constructor<CreditStateResponse> = this.constructorRef
          ?: CreditStateResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, String::class.java, Float::class.javaObjectType,
              Float::class.javaObjectType, Float::class.javaObjectType,
              Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the defaults constructor which parameters to replace with their defaults,
      // and the final null fills the DefaultConstructorMarker slot.
      return localConstructor.newInstance(
          creditInfoId ?: throw Util.missingProperty("creditInfoId", "user_credit_info_id", reader),
          userId ?: throw Util.missingProperty("userId", "user_id", reader),
          status ?: throw Util.missingProperty("status", "credit_status", reader),
          creditTotal,
          creditAvailable,
          creditUsed,
          caseNumber ?: throw Util.missingProperty("caseNumber", "case_no", reader),
          approvalDate,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CreditStateResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in options order, whichever keys the input had.
    writer.beginObject()
    writer.name("user_credit_info_id")
    intAdapter.toJson(writer, value_.creditInfoId)
    writer.name("user_id")
    intAdapter.toJson(writer, value_.userId)
    writer.name("credit_status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("approved_limit")
    nullableFloatAdapter.toJson(writer, value_.creditTotal)
    writer.name("open_limit")
    nullableFloatAdapter.toJson(writer, value_.creditAvailable)
    writer.name("closing_bal")
    nullableFloatAdapter.toJson(writer, value_.creditUsed)
    writer.name("case_no")
    intAdapter.toJson(writer, value_.caseNumber)
    writer.name("approval_date")
    nullableStringAdapter.toJson(writer, value_.approvalDate)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CreditStateResponse)"
}
