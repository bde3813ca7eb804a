/*
 * Bind callback for the header row that ignores its payloads and does nothing.
 */
package com.velvinor.partner.shop.delegate

internal val SavedAddressHeaderPayloadHandler: (payloads: List<Any>) -> Unit = {}
