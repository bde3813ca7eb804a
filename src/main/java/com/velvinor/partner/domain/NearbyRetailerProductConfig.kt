/*
 * Settings of the nearby-retailer products widget; count is the value that
 * getNearByRetailerProducts takes.
 */
package com.velvinor.partner.domain

data class NearbyRetailerProductConfig(val count: Int) : DashboardWidgetConfig
