/*
 * Supplies the app's Room database through Hilt. provideAppDatabase opens the file named by
 * DATABASE_NAME as an AppRoomDatabase and registers a chain of one-step migrations, so Room can
 * move an existing file forward version by version.
 */
package com.velvinor.partner.data.database

import android.app.Application
import androidx.room.Room
import com.velvinor.partner.data.database.migrations.MIGRATION_18_19
import com.velvinor.partner.data.database.migrations.MIGRATION_19_20
import com.velvinor.partner.data.database.migrations.MIGRATION_20_21
import com.velvinor.partner.data.database.migrations.MIGRATION_21_22
import com.velvinor.partner.data.database.migrations.MIGRATION_22_23
import com.velvinor.partner.data.database.migrations.MIGRATION_23_24
import com.velvinor.partner.data.database.migrations.MIGRATION_24_25
import com.velvinor.partner.data.database.migrations.MIGRATION_25_26
import com.velvinor.partner.data.database.migrations.MIGRATION_26_27
import com.velvinor.partner.data.database.migrations.MIGRATION_27_28
import com.velvinor.partner.data.database.migrations.MIGRATION_28_29
import com.velvinor.partner.data.database.migrations.MIGRATION_29_30
import com.velvinor.partner.data.database.migrations.MIGRATION_30_31
import com.velvinor.partner.data.database.migrations.MIGRATION_31_32
import com.velvinor.partner.data.database.migrations.MIGRATION_32_33
import com.velvinor.partner.domain.AppSettings
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * The database file name on the device. Changing it makes Room open a new, empty file instead
     * of the existing data.
     */
    private const val DATABASE_NAME = "partner_database"

    /**
     * The one database of the app, schema version 33 (AppRoomDatabase_Impl). Every migration from
     * version 18 on is registered; an older file has no path forward and fails to open.
     * The component passes appSettings along with the application; building the database needs
     * only the application.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(application: Application, appSettings: AppSettings): AppDatabase =
        Room.databaseBuilder(application, AppRoomDatabase::class.java, DATABASE_NAME)
            .addMigrations(
                MIGRATION_18_19, MIGRATION_19_20, MIGRATION_20_21, MIGRATION_21_22, MIGRATION_22_23,
                MIGRATION_23_24, MIGRATION_24_25, MIGRATION_25_26, MIGRATION_26_27, MIGRATION_27_28,
                MIGRATION_28_29, MIGRATION_29_30, MIGRATION_30_31, MIGRATION_31_32, MIGRATION_32_33
            )
            .build()
}
