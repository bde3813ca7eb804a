/*
 * Marks the partner dukan widget among the dashboard widget configurations.
 */
package com.velvinor.partner.domain

object PartnerDukanConfig : DashboardWidgetConfig
