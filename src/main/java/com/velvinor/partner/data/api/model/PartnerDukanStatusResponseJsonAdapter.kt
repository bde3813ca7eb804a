/*
 * Converts PartnerDukanStatusResponse to and from JSON with Moshi, handing the nested "data"
 * object to a PartnerDukanShopStatus adapter taken from the supplied Moshi instance. fromJson
 * reads the object's keys in a single pass and skips any key it does not know. If "data" appears
 * more than once, the last value is kept. toJson writes that single key back.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class PartnerDukanStatusResponseJsonAdapter(moshi: Moshi) :
	JsonAdapter<PartnerDukanStatusResponse>() {

	/**
	 * selectName returns 0 for "data" and -1 for any other key, and the when branches in fromJson
	 * depend on that index.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("data")

	private val partnerDukanShopStatusAdapter: JsonAdapter<PartnerDukanShopStatus> =
		moshi.adapter(
			PartnerDukanShopStatus::class.java,
			emptySet(),
			"partnerDukanShopStatus"
		)

	override fun fromJson(reader: JsonReader): PartnerDukanStatusResponse {
		var partnerDukanShopStatus: PartnerDukanShopStatus? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					partnerDukanShopStatus = partnerDukanShopStatusAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("partnerDukanShopStatus", "data", reader)
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// A missing "data" key throws here. An explicit JSON null has already thrown inside the
		// loop.
		return PartnerDukanStatusResponse(
			partnerDukanShopStatus = partnerDukanShopStatus
				?: throw Util.missingProperty("partnerDukanShopStatus", "data", reader)
		)
	}

	/**
	 * Rejects a null response instead of writing JSON null.
	 */
	override fun toJson(writer: JsonWriter, value_: PartnerDukanStatusResponse?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("data")
		partnerDukanShopStatusAdapter.toJson(writer, value_.partnerDukanShopStatus)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(PartnerDukanStatusResponse)"
}
