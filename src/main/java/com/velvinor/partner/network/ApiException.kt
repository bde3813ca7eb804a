/*
 * An exception whose message holds an HTTP-style status code; 401 and 403 get their own
 * unauthorized wording.
 */
package com.velvinor.partner.network

/**
 * For example, 404 gives "Error with status code 404." The code is not kept as a property, so only
 * the message carries it.
 */
class ApiException(statusCode: Int) : Exception(
    if (statusCode == 401 || statusCode == 403) {
        "Access unauthorized or forbidden with status code $statusCode"
    } else {
        "Error with status code $statusCode."
    }
) {

    companion object
}
