/*
 * Exception whose message falls back to fixed text when given null.
 */
package com.velvinor.partner.data.repositories

class PaymentHistoryException(message: String?) : Exception(message ?: "Unknown error cause")
