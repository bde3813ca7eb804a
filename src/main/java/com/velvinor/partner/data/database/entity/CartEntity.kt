/*
 * Room table of carts whose ids come from the caller, with creation and update times stored as
 * strings.
 */
package com.velvinor.partner.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CartEntity(
        @PrimaryKey(autoGenerate = false)
        val id: Int,
        val creationTime: String,
        val updateTime: String)
