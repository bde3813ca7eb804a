/*
 * An exception whose null message is replaced by fixed fallback text.
 */
package com.velvinor.partner.data.repositories

class MappingException(message: String?) : Exception(message ?: "Unknown error cause")
