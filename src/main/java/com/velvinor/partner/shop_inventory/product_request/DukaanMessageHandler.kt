/*
 * Keeps an application Context in a public property and declares no behavior of its own.
 */
package com.velvinor.partner.shop_inventory.product_request

import android.content.Context

class DukaanMessageHandler(
    val appContext: Context
)
