/*
 * Shares one Room database named "bank_connect" and hands out its DAO through getCompanion.
 * getInstance builds it lazily from the application context, and double-checked locking on the
 * volatile INSTANCE field makes concurrent first calls build it only once.
 */
package `in`.pelravex.bankconnect.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class BankConnectDatabase : RoomDatabase() {

    abstract fun getCompanion(): BankInfoDao

    companion object {

        @Volatile
        private var INSTANCE: BankConnectDatabase? = null

        fun getInstance(context: Context): BankConnectDatabase {
            return INSTANCE ?: synchronized(this) {
                if (INSTANCE == null) {
                Room.databaseBuilder(
                    context.applicationContext,
                    BankConnectDatabase::class.java,
                    "bank_connect"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                    .let { INSTANCE = it }
                }

                INSTANCE ?: throw RuntimeException("Database instance is not created")
            }
        }

    }
}
