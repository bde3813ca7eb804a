/*
 * JSON helpers of the partner-backend stand-in (see PartnerBackend.kt): Moshi's untyped
 * Map/List adapter, and short readers for the untyped records the stand-in keeps.
 */
package stubs.backend

import com.squareup.moshi.Moshi

typealias Obj = MutableMap<String, Any?>

internal object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()

    /** Parses [text]; numbers without a fraction come back as Int (or Long), maps as mutable maps. */
    fun parse(text: String): Any? = if (text.isBlank()) null else normalize(adapter.fromJson(text))

    fun write(value: Any?): String = adapter.toJson(value)

    /** The seed file, read from the test class path (stubs/backend/seed.json). */
    fun seed(): Obj {
        val stream = PartnerBackend::class.java.getResourceAsStream("/stubs/backend/seed.json")
            ?: error("stubs/backend/seed.json is not on the class path")
        @Suppress("UNCHECKED_CAST")
        return parse(stream.reader().use { it.readText() }) as Obj
    }

    private fun normalize(value: Any?): Any? = when (value) {
        is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { (k, v) -> k as String to normalize(v) }
        is List<*> -> value.mapTo(ArrayList()) { normalize(it) }
        is Double -> when {
            value % 1.0 != 0.0 -> value
            value >= Int.MIN_VALUE && value <= Int.MAX_VALUE -> value.toInt()
            else -> value.toLong()
        }
        else -> value
    }
}

fun obj(vararg pairs: Pair<String, Any?>): Obj = linkedMapOf(*pairs)

fun Obj.int(key: String): Int = (this[key] as Number).toInt()
fun Obj.intOrNull(key: String): Int? = (this[key] as? Number)?.toInt() ?: (this[key] as? String)?.toIntOrNull()
fun Obj.dbl(key: String): Double = (this[key] as Number).toDouble()
fun Obj.str(key: String): String = this[key].toString()
fun Obj.strOrNull(key: String): String? = this[key]?.toString()
fun Obj.bool(key: String): Boolean = when (val v = this[key]) {
    is Boolean -> v
    is Number -> v.toInt() != 0
    is String -> v == "true" || v == "1"
    else -> false
}

@Suppress("UNCHECKED_CAST")
fun Obj.objs(key: String): MutableList<Obj> = this[key] as MutableList<Obj>

@Suppress("UNCHECKED_CAST")
fun Obj.child(key: String): Obj? = this[key] as Obj?

/** A deep copy, so that each backend instance changes only its own records. */
@Suppress("UNCHECKED_CAST")
fun <T> deepCopy(value: T): T = when (value) {
    is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { (k, v) -> k as String to deepCopy(v) } as T
    is List<*> -> value.mapTo(ArrayList()) { deepCopy(it) } as T
    else -> value
}
