package `in`.pelravex.lending.core.database.daos

import androidx.room.RoomDatabase

/**
 * RepayDao's implementation, in the form Room generates.
 */
class RepayDaoImpl(private val __db: RoomDatabase) : RepayDao
