package `in`.pelravex.lending.core.database

import android.content.Context

import androidx.annotation.Keep
import androidx.room.Room
import androidx.room.RoomDatabase

import `in`.pelravex.lending.core.database.daos.ApprovedDao
import `in`.pelravex.lending.core.database.daos.DynamicKycDao
import `in`.pelravex.lending.core.database.daos.EmiDetailsDao
import `in`.pelravex.lending.core.database.daos.LoanDao
import `in`.pelravex.lending.core.database.daos.PreLoanFormJsonDao
import `in`.pelravex.lending.core.database.daos.RepayDao

/**
 * The native lending SDK's Room database (schema version 35); AppDb_Impl beside it is its
 * implementation, with the tables and DAOs it names. No annotation processing runs here.
 */
@Keep
abstract class AppDb : RoomDatabase() {

    abstract fun loanDao(): LoanDao

    abstract fun approvedDao(): ApprovedDao

    abstract fun repayDao(): RepayDao

    abstract fun emiDetailsDao(): EmiDetailsDao

    abstract fun preLoanFormDao(): PreLoanFormJsonDao

    abstract fun dynamicKycDao(): DynamicKycDao

    companion object {
        /** Opens the database file (Room finds AppDb_Impl by its name). */
        fun build(context: Context): AppDb =
            Room.databaseBuilder(context.applicationContext, AppDb::class.java, "pelravex-lending-db")
                .fallbackToDestructiveMigration()
                .build()
    }
}
