/*
 * Lists the two stock actions for a product, each with its key string.
 */
package com.velvinor.partner.data.api.model

enum class DukaanProductRequestAction(val key: String) {
    MARK_STOCKED("mark_stocked"),
    MARK_NOT_STOCKED("mark_not_stocked");

    companion object
}
