package `in`.pelravex.lending.core.database.daos

import androidx.room.RoomDatabase

/**
 * ApprovedDao's implementation, in the form Room generates.
 */
class ApprovedDaoImpl(private val __db: RoomDatabase) : ApprovedDao
