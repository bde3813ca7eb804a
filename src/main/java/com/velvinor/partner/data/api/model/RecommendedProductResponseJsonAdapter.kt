/*
 * Converts between RecommendedProductResponse values and JSON objects with the keys message, data
 * and code, for use by a Moshi instance. fromJson reads the keys in any order through the shared
 * options table and hands each value to a child adapter taken from the same Moshi. It builds the
 * object only after the closing brace. toJson writes the three keys back in a fixed order with the
 * same child adapters.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendedProductResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendedProductResponse>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("message", "data", "code")
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "message")
    @JvmField
    val listOfProductRecommendationResponseAdapter: JsonAdapter<List<ProductRecommendationResponse>> =
            moshi.adapter<List<ProductRecommendationResponse>>(Types.newParameterizedType(List::class.java, ProductRecommendationResponse::class.java), emptySet(), "recommendedProducts")
    @JvmField
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "code")

    override fun fromJson(reader: JsonReader): RecommendedProductResponse {
        reader.beginObject()
        var message: String? = null
        var recommendedProducts: List<ProductRecommendationResponse>? = null
        var code: Int? = null

        // A repeated key overwrites the earlier value. Unknown keys are skipped, so extra fields
        // in the input do not fail the parse.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for message or data throws at once. A key that is absent
                // is caught only after the loop, as a missing property.
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                1 -> recommendedProducts = listOfProductRecommendationResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("recommendedProducts", "data", reader)
                // code may be absent or null, and both cases leave it null.
                2 -> code = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RecommendedProductResponse(
                message = message ?: throw Util.missingProperty("message", "message", reader),
                recommendedProducts = recommendedProducts ?: throw Util.missingProperty("recommendedProducts", "data", reader),
                code = code
        )
    }

    override fun toJson(writer: JsonWriter, value: RecommendedProductResponse?) {
        if (value == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        // Keys are always written in this order, whatever order they were read in. code is passed
        // to its adapter even when it is null.
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        listOfProductRecommendationResponseAdapter.toJson(writer, value.recommendedProducts)
        writer.name("code")
        nullableIntAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RecommendedProductResponse)"
}
