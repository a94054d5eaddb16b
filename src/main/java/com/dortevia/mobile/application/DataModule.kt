/*
 * Supplies the app-wide storage objects through Hilt: a Room database stored in the file named by
 * DATABASE_NAME, the two DAOs read from that database, a GoPuffer over a PufferDB file, and a
 * FishbowlSettingsManager. Every provider is a singleton, so the DAOs always come from the one
 * GoDatabase instance and callers never open the database themselves.
 */
package com.dortevia.mobile.application

import android.content.Context

import androidx.room.Room

import cafe.adriel.pufferdb.core.PufferDB

import com.dortevia.mobile.database.GoDatabase
import com.dortevia.mobile.database.GoPuffer
import com.dortevia.mobile.database.dao.MainMenuItemDao
import com.dortevia.mobile.database.dao.TicketDao
import com.dortevia.mobile.fishbowl.FishbowlSettingsManager

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.io.File

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DataModule {

    private const val DATABASE_NAME = "FishbowlCache.db"

    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): GoDatabase {
        // When the stored schema version has no migration path, the destructive fallback drops and
        // recreates the tables, so cached data is lost instead of the open failing.
        return Room
            .databaseBuilder(context.applicationContext, GoDatabase::class.java, DATABASE_NAME)
            .fallbackToDestructiveMigration()
            // allow queries in the main thread
            .allowMainThreadQueries()
            .build()
    }

    @Provides
    @Singleton
    fun provideMainMenuItemDao(db: GoDatabase): MainMenuItemDao {
        return db.mainMenuItemDao
    }

    @Provides
    @Singleton
    fun provideTicketDao(db: GoDatabase): TicketDao {
        return db.ticketDao
    }

    @Provides
    @Singleton
    fun providePuffer(@ApplicationContext context: Context): GoPuffer {
        // The store sits at filesDir/puffer.db, which is private to the app and kept until the app
        // data is cleared.
        val dataDirectory = File(context.filesDir, "puffer.db")
        return GoPuffer(PufferDB.with(dataDirectory))
    }

    /* Settings */
    @Provides
    @Singleton
    fun provideSettingsManager(@ApplicationContext context: Context): FishbowlSettingsManager {
        return FishbowlSettingsManager(context)
    }
}
