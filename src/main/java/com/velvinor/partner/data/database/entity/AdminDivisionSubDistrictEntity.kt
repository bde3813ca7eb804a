/*
 * Room table of sub-districts linked to district rows, so deleting a district also deletes its
 * sub-districts.
 */
package com.velvinor.partner.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(foreignKeys = [ForeignKey(
        entity = AdminDivisionDistrictEntity::class,
        parentColumns = ["district"],
        childColumns = ["district"],
        onDelete = ForeignKey.CASCADE
)])
/**
 * Only district is tied by the foreign key; state is indexed but not checked against the state
 * table, and the sub-district name alone is the key.
 */
data class AdminDivisionSubDistrictEntity(
        @ColumnInfo(index = true)
        val state: String,
        @ColumnInfo(index = true)
        val district: String,
        @PrimaryKey
        val subDistrict: String
)
