/*
 * Converts FarmerRequestData to and from a JSON object with the keys "farmersorders" and
 * "farmer_order", passing each value to a Moshi adapter fetched once when the adapter is built.
 * fromJson reads keys in any order and records which ones it saw in a bit mask. If both keys were
 * seen, it calls the two-argument constructor. Otherwise it uses a cached reflective constructor
 * that takes the mask, so the class's own defaults fill the absent properties. toJson writes both
 * keys in every case, including when their values are null.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FarmerRequestDataJsonAdapter(moshi: Moshi) : JsonAdapter<FarmerRequestData>() {
    /**
     * selectName returns each key's index in this list, so the order here must match the when
     * branches 0 and 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("farmersorders", "farmer_order")

    private val nullableListOfFarmerRequestAdapter: JsonAdapter<List<FarmerRequest>?> =
        moshi.adapter( Types.newParameterizedType(List::class.java, FarmerRequest::class.java), emptySet(), "requests")

    private val nullableFarmerOrderAdapter: JsonAdapter<FarmerOrder?> =
        moshi.adapter(FarmerOrder::class.java, emptySet(), "farmerOrder")

    /**
     * This is filled on the first partial object and reused after that. Volatile makes a lookup
     * done on one thread visible to other threads, and two threads racing only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FarmerRequestData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FarmerRequestData)"

    override fun fromJson(reader: JsonReader): FarmerRequestData {
        var requests: List<FarmerRequest>? = null
        var farmerOrder: FarmerOrder? = null
        // All bits start set. Reading farmersorders clears bit 0 and reading farmer_order clears
        // bit 1, so when both appear the mask is -1 and ~1 and ~2, which is -4.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped, both name and value, so extra server fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> { // farmersorders
                    // An explicit JSON null stores null but still clears the bit, so a key that is
                    // present with null differs from a missing key.
                    requests = nullableListOfFarmerRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> { // farmer_order
                    farmerOrder = nullableFarmerOrderAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Only -4 means both keys were read. For example, a body holding only farmersorders leaves
        // the mask at -2 and takes the reflective path.
        return if (mask0 == -4) {
            FarmerRequestData(requests, farmerOrder)
        } else {
            val localConstructor =
                constructorRef ?: FarmerRequestData::class.java.getDeclaredConstructor(List::class.java,
                    FarmerOrder::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The trailing null fills the marker parameter that the synthetic default constructor
            // requires.
            localConstructor.newInstance(requests, farmerOrder, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: FarmerRequestData?) {
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("farmersorders")
        nullableListOfFarmerRequestAdapter.toJson(writer, value.requests)
        writer.name("farmer_order")
        nullableFarmerOrderAdapter.toJson(writer, value.farmerOrder)
        writer.endObject()
    }
}
