/*
 * Extends SimpleDiffCallback so DiffUtil also receives change payloads, asking the old item to
 * describe how it differs from the new one.
 */
package com.velvinor.lib_ui.recycler_view

abstract class PayloadDiffCallback<T>(
    oldList: List<T>,
    newList: List<T>
) : SimpleDiffCallback<T>(oldList, newList) {

    /**
     * Kept here because the parent's list fields are private.
     */
    private val oldListForPayload = ArrayList(oldList)
    private val newListForPayload = ArrayList(newList)

    @Suppress("UNCHECKED_CAST")
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldListForPayload[oldItemPosition] as SimpleDiffCallback.DiffComparable<*>
        val newItem = newListForPayload[newItemPosition] as SimpleDiffCallback.DiffComparable<*>
        // Items must implement both interfaces or the casts throw. A null generator result means
        // no payload; otherwise the payloads come back as a HashSet, which drops duplicates.
        return (oldItem as PayloadGenerator<Any?, *>).generatePayloadFor(newItem)?.let { HashSet(it) }
    }

    class Default<T, Payload>(
        oldList: List<T>,
        newList: List<T>
    ) : PayloadDiffCallback<T>(oldList, newList) where T : SimpleDiffCallback.DiffComparable<T>, T : PayloadGenerator<T, Payload> {
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem.isSameContent(newItem)
        }

        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem.isSameItem(newItem)
        }
    }

    interface PayloadGenerator<T, Payload> {
        fun generatePayloadFor(other: T): Collection<Payload>?
    }
}
