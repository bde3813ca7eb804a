/*
 * The reply to a one-time password request: whether the number is registered and whether the code
 * was sent.
 */
package com.velvinor.partner.domain

interface OneTimePasswordInfo {
    val isNumberRegistered: Boolean
    val isOneTimePasswordSent: Boolean
}
