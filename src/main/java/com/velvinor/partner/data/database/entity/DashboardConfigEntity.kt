/*
 * Defines a single Room table holding dashboard settings keyed by id: whether and how to show the
 * widget, which category and how many products it lists, contact details and the banner image.
 */
package com.velvinor.partner.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "dashboard_config"
)
data class DashboardConfigEntity(
    @PrimaryKey
    val id: Int,
    val showWidget: Boolean,
    val productCount: Int,
    val contactMail: String,
    val contactMobileNumber: String,
    val widgetType: String,
    val categoryId: Int,
    val widgetTitle: String,
    val bannerImage: String
)
