/*
 * Reads and writes PaymentDetail JSON with Moshi. fromJson accepts the keys in any order and
 * stores each of the six fields in a nullable local. It builds the object only after endObject, so
 * every field must be present and non-null. toJson writes the same six keys in a fixed order and
 * reuses one String adapter for all four string fields.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class PaymentDetailJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentDetail>() {

	/**
	 * The order of keys here sets the indices 0 to 5 matched in fromJson. Reordering it without
	 * changing the when branches would put values into the wrong fields.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"payment_id",
		"payment_method",
		"method_type",
		"amount",
		"status",
		"creation_time"
	)

	private val intAdapter: JsonAdapter<Int> = moshi.adapter(
		Int::class.java,
		emptySet(),
		"id"
	)

	/**
	 * This one adapter serves method, methodType, status and creationTime, even though its lookup
	 * is labelled "method".
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(
		String::class.java,
		emptySet(),
		"method"
	)

	private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
		Float::class.java,
		emptySet(),
		"amount"
	)

	override fun fromJson(reader: JsonReader): PaymentDetail {
		var id: Int? = null
		var method: String? = null
		var methodType: String? = null
		var amount: Float? = null
		var status: String? = null
		var creationTime: String? = null
		reader.beginObject()
		// If a key is repeated in the input, the later value overwrites the earlier one, so the
		// last occurrence wins.
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"id", "payment_id",
						reader
					)
				}
				1 -> {
					method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"method", "payment_method",
						reader
					)
				}
				2 -> {
					methodType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"methodType", "method_type",
						reader
					)
				}
				3 -> {
					amount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"amount", "amount",
						reader
					)
				}
				4 -> {
					status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"status", "status",
						reader
					)
				}
				5 -> {
					creationTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"creationTime",
						"creation_time", reader
					)
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// A null here means the key never appeared. For example, input without "status" throws
		// missingProperty naming status and its JSON key "status".
		return PaymentDetail(
			id = id ?: throw Util.missingProperty("id", "payment_id", reader),
			method = method ?: throw Util.missingProperty("method", "payment_method", reader),
			methodType = methodType ?: throw Util.missingProperty("methodType", "method_type", reader),
			amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
			status = status ?: throw Util.missingProperty("status", "status", reader),
			creationTime = creationTime ?: throw Util.missingProperty(
				"creationTime", "creation_time",
				reader
			)
		)
	}

	/**
	 * Throws on a null PaymentDetail instead of writing JSON null.
	 */
	override fun toJson(writer: JsonWriter, value_: PaymentDetail?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("payment_id")
		intAdapter.toJson(writer, value_.id)
		writer.name("payment_method")
		stringAdapter.toJson(writer, value_.method)
		writer.name("method_type")
		stringAdapter.toJson(writer, value_.methodType)
		writer.name("amount")
		floatAdapter.toJson(writer, value_.amount)
		writer.name("status")
		stringAdapter.toJson(writer, value_.status)
		writer.name("creation_time")
		stringAdapter.toJson(writer, value_.creationTime)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(PaymentDetail)"
}
