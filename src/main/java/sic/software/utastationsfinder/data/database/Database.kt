/*
 * Declares the Room database schema: the entity classes that become tables, the schema version, a
 * database-wide type converter, and one abstract accessor per DAO. Room generates the concrete
 * subclass at build time, and App builds its instance through Room.databaseBuilder with the four
 * objects from Migrations. The version declared here and that migration chain must stay in step,
 * or opening an upgraded install fails.
 */
package sic.software.utastationsfinder.data.database

import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import sic.software.utastationsfinder.data.database.daos.AdditionalInformationDao
import sic.software.utastationsfinder.data.database.daos.AppVersionDao
import sic.software.utastationsfinder.data.database.daos.CustomizationColorDao
import sic.software.utastationsfinder.data.database.daos.CustomizationImageDao
import sic.software.utastationsfinder.data.database.daos.CustomizationLastUpdateDao
import sic.software.utastationsfinder.data.database.daos.FavoriteRadiusDao
import sic.software.utastationsfinder.data.database.daos.FavoriteRouteDao
import sic.software.utastationsfinder.data.database.daos.FilterDao
import sic.software.utastationsfinder.data.database.daos.FilterVersionDao
import sic.software.utastationsfinder.data.database.daos.LocalizationDao
import sic.software.utastationsfinder.data.database.daos.LocalizationLastUpdateDao
import sic.software.utastationsfinder.data.database.daos.OnboardVersionDao
import sic.software.utastationsfinder.data.database.daos.PriceSettingsDao
import sic.software.utastationsfinder.data.database.daos.PrivaciesDao
import sic.software.utastationsfinder.data.database.daos.PushInformationDao
import sic.software.utastationsfinder.data.database.daos.RecentRadiusDao
import sic.software.utastationsfinder.data.database.daos.RecentRouteDao
import sic.software.utastationsfinder.data.database.daos.SearchRadiusDao
import sic.software.utastationsfinder.data.database.daos.StationDao
import sic.software.utastationsfinder.data.database.daos.StationLastUpdateDao
import sic.software.utastationsfinder.data.database.entities.AdditionalInformation
import sic.software.utastationsfinder.data.database.entities.AppVersion
import sic.software.utastationsfinder.data.database.entities.CustomizationColor
import sic.software.utastationsfinder.data.database.entities.CustomizationImage
import sic.software.utastationsfinder.data.database.entities.CustomizationLastUpdate
import sic.software.utastationsfinder.data.database.entities.FavoriteRadius
import sic.software.utastationsfinder.data.database.entities.FavoriteRoute
import sic.software.utastationsfinder.data.database.entities.Filter
import sic.software.utastationsfinder.data.database.entities.FilterVersion
import sic.software.utastationsfinder.data.database.entities.Localization
import sic.software.utastationsfinder.data.database.entities.LocalizationLastUpdate
import sic.software.utastationsfinder.data.database.entities.OnboardVersion
import sic.software.utastationsfinder.data.database.entities.PriceSettings
import sic.software.utastationsfinder.data.database.entities.Privacies
import sic.software.utastationsfinder.data.database.entities.PushInformation
import sic.software.utastationsfinder.data.database.entities.RecentRadius
import sic.software.utastationsfinder.data.database.entities.RecentRoute
import sic.software.utastationsfinder.data.database.entities.SearchRadius
import sic.software.utastationsfinder.data.database.entities.Station
import sic.software.utastationsfinder.data.database.entities.StationLastUpdate
import sic.software.utastationsfinder.data.database.typeconverters.FilterConverter

/**
 * Each listed entity becomes a table. If any entity's columns change while version stays at 5,
 * Room detects the schema mismatch and throws when the database is opened. If the version is
 * raised, there must be a Migration ending at the new number, or existing installs fail to open.
 * exportSchema = false means no schema JSON file is written at compile time, so the migrations in
 * Migrations are the only record of earlier versions.
 */
@androidx.room.Database(
    entities = [
        Station::class,
        AdditionalInformation::class,
        Localization::class,
        Filter::class,
        CustomizationColor::class,
        CustomizationImage::class,
        StationLastUpdate::class,
        LocalizationLastUpdate::class,
        CustomizationLastUpdate::class,
        SearchRadius::class,
        RecentRadius::class,
        FavoriteRadius::class,
        FavoriteRoute::class,
        RecentRoute::class,
        PriceSettings::class,
        FilterVersion::class,
        Privacies::class,
        PushInformation::class,
        AppVersion::class,
        OnboardVersion::class],
    version = 5,
    exportSchema = false)
/**
 * Registered at database level, so FilterConverter applies to every entity and DAO here, not just
 * to Filter.
 */
@TypeConverters(FilterConverter::class)
abstract class Database : RoomDatabase() {
    /**
     * Room supplies the implementation of each DAO accessor; callers reach them through
     * App.database, for example App.database.stationDao(). A DAO for a new entity needs both the
     * entity in the list above and an accessor here.
     */
    abstract fun stationDao(): StationDao
    abstract fun additionalInformationDao(): AdditionalInformationDao
    abstract fun localizationDao(): LocalizationDao
    abstract fun filterDao(): FilterDao
    abstract fun customizationColorDao(): CustomizationColorDao
    abstract fun customizationImageDao(): CustomizationImageDao
    abstract fun stationLastUpdateDao(): StationLastUpdateDao
    abstract fun localizationLastUpdateDao(): LocalizationLastUpdateDao
    abstract fun customizationLastUpdateDao(): CustomizationLastUpdateDao
    abstract fun searchRadiusDao(): SearchRadiusDao
    abstract fun recentRadiusDao(): RecentRadiusDao
    abstract fun favoriteRadiusDao(): FavoriteRadiusDao
    abstract fun favoriteRouteDao(): FavoriteRouteDao
    abstract fun recentRouteDao(): RecentRouteDao
    abstract fun priceSettingsDao(): PriceSettingsDao
    abstract fun filterVersionDao(): FilterVersionDao
    abstract fun privaciesDao(): PrivaciesDao
    abstract fun pushInformationDao(): PushInformationDao
    abstract fun appVersionDao(): AppVersionDao
    abstract fun onboardVersionDao(): OnboardVersionDao
}
