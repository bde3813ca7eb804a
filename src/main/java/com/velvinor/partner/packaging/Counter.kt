/*
 * Abstracts a row's quantity as a current count, a lower bound and a change listener.
 */
package com.velvinor.partner.packaging

interface Counter {
    var count: Int
    var minCount: Int

    fun setOnCountChanged(callback: (count: Int) -> Unit)
}
