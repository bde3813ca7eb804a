package `in`.pelravex.lending.core.database.daos

import androidx.room.RoomDatabase

/**
 * EmiDetailsDao's implementation, in the form Room generates.
 */
class EmiDetailsDaoImpl(private val __db: RoomDatabase) : EmiDetailsDao
