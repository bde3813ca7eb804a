/*
 * A chemical listed as popular, known only by its name.
 */
package com.velvinor.partner.domain

interface PopularChemical {
    val name: String
}
