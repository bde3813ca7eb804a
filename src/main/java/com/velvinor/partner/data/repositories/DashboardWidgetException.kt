/*
 * Exception whose message defaults to a fixed text when given null.
 */
package com.velvinor.partner.data.repositories

class DashboardWidgetException(message: String?) :
    Exception(message ?: "Unknown error cause")
