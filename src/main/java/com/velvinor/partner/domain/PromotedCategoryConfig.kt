/*
 * Dashboard widget configuration for one promoted category, with its id, name and count.
 */
package com.velvinor.partner.domain

data class PromotedCategoryConfig(
    val categoryId: Int,
    val count: Int,
    val categoryName: String
) : DashboardWidgetConfig
