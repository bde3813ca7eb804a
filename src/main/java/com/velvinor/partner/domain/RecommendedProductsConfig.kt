/*
 * Dashboard widget configuration for recommended products, carrying a count.
 */
package com.velvinor.partner.domain

data class RecommendedProductsConfig(val count: Int) : DashboardWidgetConfig
