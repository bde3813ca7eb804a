/*
 * A stateless singleton; every reference is the same instance, so equality checks match it
 * directly.
 */
package com.velvinor.partner.home.delegate

object ProductLoadingItem
