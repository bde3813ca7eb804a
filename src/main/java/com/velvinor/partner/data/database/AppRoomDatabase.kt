/*
 * Binds AppDatabase to Room by mapping clearTables onto Room's clearAllTables.
 */
package com.velvinor.partner.data.database

import androidx.room.RoomDatabase

abstract class AppRoomDatabase : RoomDatabase(), AppDatabase {

    override fun clearTables() {
        clearAllTables()
    }
}
