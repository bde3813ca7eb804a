/*
 * Adapts DiffUtil.Callback to item-level comparisons. The position-based callbacks look up both
 * items and pass them to abstract item overloads, which Default fills in from the items' own
 * DiffComparable methods.
 */
package com.velvinor.lib_ui.recycler_view

import androidx.recyclerview.widget.DiffUtil

abstract class SimpleDiffCallback<T>(
    private val oldList: List<T>,
    private val newList: List<T>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size

    /**
     * Kotlin resolves this call to the abstract overload by argument type; a position outside
     * either list throws from the list lookup.
     */
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return areContentsTheSame(oldList[oldPosition], newList[newPosition])
    }

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return areItemsTheSame(oldList[oldPosition], newList[newPosition])
    }

    /**
     * No payload by default, so DiffUtil reports changed items without details.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? = null

    abstract fun areContentsTheSame(oldItem: T, newItem: T): Boolean
    abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean

    class Default<T : DiffComparable<T>>(oldList: List<T>, newList: List<T>) : SimpleDiffCallback<T>(oldList, newList) {

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem.isSameContent(newItem)
        }

        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem.isSameItem(newItem)
        }
    }

    interface DiffComparable<T> {
        fun isSameContent(other: T): Boolean
        fun isSameItem(other: T): Boolean
    }
}
