/*
 * Filters dashboard widgets before they are stored and keeps their input order. A widget is logged
 * and dropped if its type has no entry in DashboardWidgetType.map. A contactUs widget is also
 * dropped if its mobile number or email is blank.
 */
package com.velvinor.partner.data.api.validator

import com.velvinor.partner.data.api.model.DashboardWidget
import com.velvinor.partner.data.repositories.DashboardWidgetException
import com.velvinor.partner.domain.DashboardWidgetType
import timber.log.Timber

object DashboardValidator {

    @JvmStatic
    internal fun validateWidgets(dashboardWidgets: List<DashboardWidget>): List<DashboardWidget> {
        val widgetsToSaveStorage = mutableListOf<DashboardWidget>()
        dashboardWidgets.forEach { widget ->
            val isValid = if (DashboardWidgetType.map[widget.type] == null) {
                Timber.e(DashboardWidgetException("Unknown widget type for: ${widget.widgetTitle}"))
                false
            } else if (widget.type == "contactUs" &&
                (widget.mobileNumber.isBlank() || widget.email.isBlank())
            ) {
                // Both fields must be non-blank, so a contactUs widget with a mobile number but a
                // blank email ends up here.
                Timber.e(DashboardWidgetException("Can't store Contact Info without mobile number and email. Mobile: ${widget.mobileNumber} & Email: ${widget.email}"))
                false
            } else {
                true
            }
            if (isValid) {
                widgetsToSaveStorage += widget
            }
        }
        return widgetsToSaveStorage
    }
}
