/*
 * Settings of the LOYALTY_CATEGORIES_VIEW widget: its count setting.
 */
package com.velvinor.partner.domain

data class LoyaltyCategoriesConfig(val count: Int) : DashboardWidgetConfig
