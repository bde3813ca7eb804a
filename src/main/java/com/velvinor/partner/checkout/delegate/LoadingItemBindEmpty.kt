/*
 * No-op bind callback for loading rows; payloads are ignored.
 */
package com.velvinor.partner.checkout.delegate

internal val LoadingItemBindEmpty = { _: List<Any> ->  }
