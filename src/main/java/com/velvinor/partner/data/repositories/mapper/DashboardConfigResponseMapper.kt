/*
 * Copies a dashboard widget response field by field into a DashboardConfigEntity, and prefixes the
 * banner path with the resource base URL.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.DashboardWidget
import com.velvinor.partner.data.database.entity.DashboardConfigEntity

internal object DashboardConfigResponseMapper {

    suspend fun map(response: DashboardWidget, resBaseUrl: String): DashboardConfigEntity {
        // The banner is always built as the base URL, a slash and bannerImage, with no check for
        // an empty value.
        return DashboardConfigEntity(
            0,
            response.isVisible,
            response.itemCount,
            response.email,
            response.mobileNumber,
            response.type,
            response.categoryId,
            response.widgetTitle,
            "$resBaseUrl/${response.bannerImage}"
        )
    }
}
