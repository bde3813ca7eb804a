/*
 * Room table with one row per state name, which district rows reference.
 */
package com.velvinor.partner.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AdminDivisionStateEntity(
        @PrimaryKey
        val state: String
)
