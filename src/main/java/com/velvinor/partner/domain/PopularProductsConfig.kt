/*
 * Dashboard widget configuration for popular products, carrying a count.
 */
package com.velvinor.partner.domain

data class PopularProductsConfig(val count: Int) : DashboardWidgetConfig
