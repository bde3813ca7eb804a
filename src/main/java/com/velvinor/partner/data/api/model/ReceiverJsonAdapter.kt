/*
 * Reads and writes Receiver as a JSON object with seven optional string keys, all handled by one
 * nullable String adapter. While reading, a bitmask tracks which keys were seen. If every key was
 * present, the object is built with the ordinary constructor. Otherwise a reflective constructor
 * is called with the mask, so the Kotlin defaults fill the missing properties. That constructor is
 * looked up once and then cached. Writing always emits all seven keys, including null values.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReceiverJsonAdapter(moshi: Moshi) : JsonAdapter<Receiver>() {
    /**
     * The position of each name here is the index that selectName returns and the bit that
     * fromJson clears: id is bit 0 and address is bit 6.
     */
    private val options = JsonReader.Options.of(
        "id",
        "entity",
        "ifsc",
        "bank_name",
        "name",
        "account_number",
        "address"
    )

    /**
     * A single nullable adapter serves every field, so a JSON null is accepted for any key and
     * stored as null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Caches the reflective constructor across calls; concurrent first calls may each do the
     * lookup, and whichever result is stored last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<Receiver>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("Receiver").append(')')
    }

    override fun fromJson(reader: JsonReader): Receiver {
        var id: String? = ""
        var entity: String? = ""
        var ifsc: String? = ""
        var bankName: String? = ""
        var name: String? = ""
        var accountNumber: String? = ""
        var address: String? = ""
        reader.beginObject()
        // Starts with every bit set. A set bit means the matching parameter was not read and
        // should take its default value.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)

                    // Clears bit 0 (id). A duplicate key only overwrites the value, because the
                    // bit is already clear.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    entity = nullableStringAdapter.fromJson(reader)

                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    ifsc = nullableStringAdapter.fromJson(reader)

                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    bankName = nullableStringAdapter.fromJson(reader)

                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    name = nullableStringAdapter.fromJson(reader)

                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    accountNumber = nullableStringAdapter.fromJson(reader)

                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    address = nullableStringAdapter.fromJson(reader)

                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 has exactly the low seven bits clear, which happens only when all seven keys
        // were read, so no defaults are needed.
        return if (mask == 0xffffff80.toInt()) {
            Receiver(
                id = id,
                entity = entity,
                ifsc = ifsc,
                bankName = bankName,
                name = name,
                accountNumber = accountNumber,
                address = address
            )
        } else {
            // Besides the seven strings, the lookup needs an Int mask parameter and a trailing
            // marker parameter. Passing the mask lets Kotlin apply each default whose bit is still
            // set.
            val localConstructor = constructorRef ?: Receiver::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Example: JSON with only id and name clears bits 0 and 4, giving mask 0xffffffee.
            // Entity, ifsc, bankName, accountNumber and address then take their empty-string
            // defaults. The final null fills the marker slot.
            localConstructor.newInstance(
                id,
                entity,
                ifsc,
                bankName,
                name,
                accountNumber,
                address,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Receiver?) {
        // Null is rejected rather than written as JSON null; a caller that needs null output wraps
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)

        writer.name("entity")
        nullableStringAdapter.toJson(writer, value.entity)

        writer.name("ifsc")
        nullableStringAdapter.toJson(writer, value.ifsc)

        writer.name("bank_name")
        nullableStringAdapter.toJson(writer, value.bankName)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("account_number")
        nullableStringAdapter.toJson(writer, value.accountNumber)

        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)

        writer.endObject()
    }
}
