/*
 * Holds the schema upgrades that let an installed database reach version 5 without losing its
 * data; App passes all four to Room's builder. Each Migration(start, end) only adds columns to the
 * stations table. Room chains the migrations by their version numbers, so a device on version 2
 * runs migration_2_3, then migration_3_4, then migration_4_5 on first open. A new schema version
 * needs another object here, plus its registration in App.
 */
package sic.software.utastationsfinder.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrations {

    /**
     * Room runs migrate inside the upgrade transaction when the stored version is 1. After the
     * chain finishes, Room checks the resulting tables against the entities and throws if they
     * differ, so each added column must match the Station entity's column name, type and
     * nullability.
     */
    val migration_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given; every
            // existing row gets 0.
            database.execSQL("ALTER TABLE stations ADD COLUMN has_lng INTEGER NOT NULL DEFAULT 0")
        }
    }

    val migration_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE stations ADD COLUMN is_uta_pro INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Adds all of its columns in one migration. If any statement throws, for example because a
     * column of that name already exists, the upgrade transaction is rolled back and the database
     * stays at version 3.
     */
    val migration_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // These three columns are nullable and have no default, so rows already present hold
            // NULL in them.
            database.execSQL("ALTER TABLE stations ADD COLUMN homepage TEXT")

            database.execSQL("ALTER TABLE stations ADD COLUMN amount_lkw_parking_position INTEGER")
            database.execSQL("ALTER TABLE stations ADD COLUMN amount_lkw_parking_position_guarded INTEGER")

            // From here on, every column is NOT NULL DEFAULT 0, so existing stations read 0 for
            // each of them until their rows are updated.
            database.execSQL("ALTER TABLE stations ADD COLUMN has_petrol_station_features INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE stations ADD COLUMN has_ferry_features INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE stations ADD COLUMN has_parking_space_features INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE stations ADD COLUMN has_repair_station_features INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE stations ADD COLUMN has_wash_station_features INTEGER NOT NULL DEFAULT 0")

            database.execSQL("ALTER TABLE stations ADD COLUMN is_petrol_station INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE stations ADD COLUMN is_parking_space INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE stations ADD COLUMN is_ferry INTEGER NOT NULL DEFAULT 0")

            database.execSQL("ALTER TABLE stations ADD COLUMN is_tire_service INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE stations ADD COLUMN is_car_workshop INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE stations ADD COLUMN is_truck_workshop INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE stations ADD COLUMN is_towing_company INTEGER NOT NULL DEFAULT 0")

            database.execSQL("ALTER TABLE stations ADD COLUMN is_car_tire_service INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE stations ADD COLUMN is_light_truck_tire_service INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE stations ADD COLUMN is_truck_tire_service INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE stations ADD COLUMN is_car_exterior_cleaning INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE stations ADD COLUMN has_car_detailing INTEGER NOT NULL DEFAULT 0")

            database.execSQL("ALTER TABLE stations ADD COLUMN has_cockpit_interior_cleaning INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE stations ADD COLUMN has_rep_cooling_system INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE stations ADD COLUMN has_car_window INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE stations ADD COLUMN has_spare_parts_truck INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE stations ADD COLUMN has_spare_parts_car INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE stations ADD COLUMN is_car_cleaning INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE stations ADD COLUMN is_truck_cleaning INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE stations ADD COLUMN has_towing_lkw INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE stations ADD COLUMN has_towing_llkw INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE stations ADD COLUMN has_towing_pkw INTEGER NOT NULL DEFAULT 0")

            database.execSQL("ALTER TABLE stations ADD COLUMN has_parking_facility_pkw INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE stations ADD COLUMN has_pkw_parking_lot INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE stations ADD COLUMN is_truck_parking_secured INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE stations ADD COLUMN is_truck_parking_unsecured INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Runs last in every upgrade chain, because 5 is the version declared on Database.
     */
    val migration_4_5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE stations ADD COLUMN has_hvo100 INTEGER NOT NULL DEFAULT 0")
        }
    }
}
