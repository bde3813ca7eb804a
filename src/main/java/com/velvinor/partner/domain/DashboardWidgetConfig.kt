package com.velvinor.partner.domain

/** One widget of the dashboard with the settings it is shown with. */
sealed interface DashboardWidgetConfig
