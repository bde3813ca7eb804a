/*
 * A product company of the web shop, known only by name.
 */
package com.velvinor.partner.domain.dukaan

interface DukaanProductCompany {
    val name: String
}
