/*
 * Checks that PayloadDiffCallback.Default names the changed fields of a matching pair as its
 * change payload, and gives no payload for an unchanged pair.
 */
package com.velvinor.lib_ui.recycler_view

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PayloadDiffCallbackTest {

    data class Item(val id: Int, val name: String, val price: Int) :
        SimpleDiffCallback.DiffComparable<Item>, PayloadDiffCallback.PayloadGenerator<Item, String> {
        override fun isSameContent(other: Item) = this == other
        override fun isSameItem(other: Item) = id == other.id
        /**
         * Lists "name" and "price" only where they differ, and turns an empty list into null, so
         * price 50 against 55 gives ["price"].
         */
        override fun generatePayloadFor(other: Item): Collection<String>? =
            listOfNotNull("name".takeIf { name != other.name }, "price".takeIf { price != other.price })
                .takeIf { it.isNotEmpty() }
    }

    @Test
    fun payloadNamesTheChangedFieldsOfTheListsAsPassedIn() {
        val old = mutableListOf(Item(1, "Rice", 50), Item(2, "Dal", 90))
        val new = mutableListOf(Item(1, "Rice", 55), Item(2, "Dal", 90))
        val callback = PayloadDiffCallback.Default(old, new)
        // The old list is emptied before any payload is asked for, and the assertions still expect
        // the payload of its first item.
        old.clear()

        assertEquals(hashSetOf("price"), callback.getChangePayload(0, 0))
        assertNull(callback.getChangePayload(1, 1))
    }
}
