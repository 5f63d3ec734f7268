/*
 * Sets up process-wide state once per launch: debug logging, the Room database, the preferences
 * and the three network services. Each is stored in a companion field that other code reads as
 * App.database, App.apiService and so on. The setters are private, so only App assigns them, and
 * reading one before onCreate has run throws UninitializedPropertyAccessException.
 */
package sic.software.utastationsfinder.application

import android.app.Application

import androidx.room.Room

import com.google.android.gms.maps.MapsInitializer

import sic.software.utastationsfinder.data.database.Database
import sic.software.utastationsfinder.data.database.Migrations
import sic.software.utastationsfinder.data.networking.api.ApiService
import sic.software.utastationsfinder.data.networking.direction.DirectionService
import sic.software.utastationsfinder.data.networking.price.PriceService
import sic.software.utastationsfinder.data.repository.Repository
import sic.software.utastationsfinder.data.repository.UpdateUnit
import sic.software.utastationsfinder.data.utils.UtaPreferences
import sic.software.utastationsfinder.push.UtaMessagingService

import timber.log.Timber

class App : Application() {

    override fun onCreate() {
        super.onCreate()

        Timber.plant(Timber.DebugTree())

        instance = this

        // Opens the database file named "uta". Room runs the listed migrations in order from the
        // stored version up to 5, and allowMainThreadQueries lets DAO calls run on the UI thread.
        database = Room.databaseBuilder(applicationContext, Database::class.java, "uta")
                .allowMainThreadQueries()
                .addMigrations(
                        Migrations.migration_1_2,
                        Migrations.migration_2_3,
                        Migrations.migration_3_4,
                        Migrations.migration_4_5)
                .build()
        preferences = UtaPreferences(applicationContext)
        apiService = ApiService.create()
        directionService = DirectionService.create()
        priceService = PriceService.create()

        // This runs only after every companion field is set, so code called from here can read
        // them.
        Repository.sharedInstance.updateFilters()

        UpdateUnit().update(this)

        // Skipped when no push language is stored.
        preferences.pushLanguage?.let {
            // Update subscription if app language changed.
            if(it != Repository.sharedInstance.getLanguage()) UtaMessagingService.refreshSubscription(instance)
        }

        MapsInitializer.initialize(applicationContext, MapsInitializer.Renderer.LATEST) { }
    }

    /**
     * Replaces the shared service; with no argument, a fresh ApiService.create() result is used.
     */
    fun updateApiService(updatedApiService: ApiService = ApiService.create()) {
        apiService = updatedApiService
    }

    companion object {
        lateinit var instance: App
            private set

        lateinit var database: Database
            private set

        lateinit var preferences: UtaPreferences
            private set

        lateinit var apiService: ApiService
            private set

        lateinit var directionService: DirectionService
            private set

        lateinit var priceService: PriceService
            private set
    }
}
