/*
 * Marks the recently bought widget among dashboard widget configurations.
 */
package com.velvinor.partner.domain

object RecentlyBoughtConfig : DashboardWidgetConfig
