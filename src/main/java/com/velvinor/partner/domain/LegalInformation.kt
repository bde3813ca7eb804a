/*
 * A legal text with its version number, the value that the accepted-version setters of
 * LegalRepository take.
 */
package com.velvinor.partner.domain

interface LegalInformation {
    val version: Int
    val content: String
}
