/*
 * Marks the popular chemicals widget among dashboard widget configurations.
 */
package com.velvinor.partner.domain

object PopularChemicalsConfig : DashboardWidgetConfig
