/*
 * Room table of districts linked to state rows, so deleting a state also deletes its districts.
 */
package com.velvinor.partner.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(foreignKeys = [ForeignKey(
        entity = AdminDivisionStateEntity::class,
        parentColumns = ["state"],
        childColumns = ["state"],
        onDelete = ForeignKey.CASCADE
)])
/**
 * The district name alone is the primary key, so the same name cannot appear under two states.
 */
data class AdminDivisionDistrictEntity(
        @ColumnInfo(index = true)
        val state: String,
        @PrimaryKey
        val district: String
)
