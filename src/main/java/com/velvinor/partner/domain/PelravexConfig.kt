/*
 * Marks the PelraVex widget among the dashboard widget configurations.
 */
package com.velvinor.partner.domain

object PelravexConfig : DashboardWidgetConfig
