/*
 * Defines the concrete Room database for the app: twenty tables plus room_master_table are
 * created, dropped, checked against an expected schema on open, watched for changes, emptied on
 * request, and reached through one lazily built DAO per table. createOpenHelper is the entry
 * point; its RoomOpenHelper delegate receives the create, drop, open, migrate and validate
 * callbacks. The DAO getters and clearAllTables work on the database once it is open. The same
 * table names and column definitions appear in createAllTables, onValidateSchema, dropAllTables,
 * createInvalidationTracker and clearAllTables, so a schema change has to be made in all of them
 * together.
 */
package sic.software.utastationsfinder.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sic.software.utastationsfinder.data.database.daos.AdditionalInformationDao;
import sic.software.utastationsfinder.data.database.daos.AdditionalInformationDao_Impl;
import sic.software.utastationsfinder.data.database.daos.AppVersionDao;
import sic.software.utastationsfinder.data.database.daos.AppVersionDao_Impl;
import sic.software.utastationsfinder.data.database.daos.CustomizationColorDao;
import sic.software.utastationsfinder.data.database.daos.CustomizationColorDao_Impl;
import sic.software.utastationsfinder.data.database.daos.CustomizationImageDao;
import sic.software.utastationsfinder.data.database.daos.CustomizationImageDao_Impl;
import sic.software.utastationsfinder.data.database.daos.CustomizationLastUpdateDao;
import sic.software.utastationsfinder.data.database.daos.CustomizationLastUpdateDao_Impl;
import sic.software.utastationsfinder.data.database.daos.FavoriteRadiusDao;
import sic.software.utastationsfinder.data.database.daos.FavoriteRadiusDao_Impl;
import sic.software.utastationsfinder.data.database.daos.FavoriteRouteDao;
import sic.software.utastationsfinder.data.database.daos.FavoriteRouteDao_Impl;
import sic.software.utastationsfinder.data.database.daos.FilterDao;
import sic.software.utastationsfinder.data.database.daos.FilterDao_Impl;
import sic.software.utastationsfinder.data.database.daos.FilterVersionDao;
import sic.software.utastationsfinder.data.database.daos.FilterVersionDao_Impl;
import sic.software.utastationsfinder.data.database.daos.LocalizationDao;
import sic.software.utastationsfinder.data.database.daos.LocalizationDao_Impl;
import sic.software.utastationsfinder.data.database.daos.LocalizationLastUpdateDao;
import sic.software.utastationsfinder.data.database.daos.LocalizationLastUpdateDao_Impl;
import sic.software.utastationsfinder.data.database.daos.OnboardVersionDao;
import sic.software.utastationsfinder.data.database.daos.OnboardVersionDao_Impl;
import sic.software.utastationsfinder.data.database.daos.PriceSettingsDao;
import sic.software.utastationsfinder.data.database.daos.PriceSettingsDao_Impl;
import sic.software.utastationsfinder.data.database.daos.PrivaciesDao;
import sic.software.utastationsfinder.data.database.daos.PrivaciesDao_Impl;
import sic.software.utastationsfinder.data.database.daos.PushInformationDao;
import sic.software.utastationsfinder.data.database.daos.PushInformationDao_Impl;
import sic.software.utastationsfinder.data.database.daos.RecentRadiusDao;
import sic.software.utastationsfinder.data.database.daos.RecentRadiusDao_Impl;
import sic.software.utastationsfinder.data.database.daos.RecentRouteDao;
import sic.software.utastationsfinder.data.database.daos.RecentRouteDao_Impl;
import sic.software.utastationsfinder.data.database.daos.SearchRadiusDao;
import sic.software.utastationsfinder.data.database.daos.SearchRadiusDao_Impl;
import sic.software.utastationsfinder.data.database.daos.StationDao;
import sic.software.utastationsfinder.data.database.daos.StationDao_Impl;
import sic.software.utastationsfinder.data.database.daos.StationLastUpdateDao;
import sic.software.utastationsfinder.data.database.daos.StationLastUpdateDao_Impl;

@SuppressWarnings("unchecked")
public final class Database_Impl extends Database {
  /**
   * Each DAO is cached in its own volatile field that stays null until its getter first runs;
   * volatile lets the unsynchronized first check in the getter see an instance another thread
   * fully built inside the synchronized block.
   */
  private volatile AdditionalInformationDao _additionalInformationDao;

  private volatile AppVersionDao _appVersionDao;

  private volatile CustomizationColorDao _customizationColorDao;

  private volatile CustomizationImageDao _customizationImageDao;

  private volatile CustomizationLastUpdateDao _customizationLastUpdateDao;

  private volatile FavoriteRadiusDao _favoriteRadiusDao;

  private volatile FavoriteRouteDao _favoriteRouteDao;

  private volatile FilterDao _filterDao;

  private volatile FilterVersionDao _filterVersionDao;

  private volatile LocalizationDao _localizationDao;

  private volatile LocalizationLastUpdateDao _localizationLastUpdateDao;

  private volatile OnboardVersionDao _onboardVersionDao;

  private volatile PriceSettingsDao _priceSettingsDao;

  private volatile PrivaciesDao _privaciesDao;

  private volatile PushInformationDao _pushInformationDao;

  private volatile RecentRadiusDao _recentRadiusDao;

  private volatile RecentRouteDao _recentRouteDao;

  private volatile SearchRadiusDao _searchRadiusDao;

  /**
   * _stationDao is written only inside stationDao(), and like every DAO field here it is set once
   * and then only read, so one DAO instance lives as long as this database object.
   */
  private volatile StationDao _stationDao;

  private volatile StationLastUpdateDao _stationLastUpdateDao;

  /**
   * Builds the SQLite open helper used for every connection: the anonymous delegate supplies table
   * creation, dropping, opening, migration hooks and schema validation, and RoomOpenHelper wraps
   * it as the open callback. Nothing is opened here; the helper only runs these callbacks once a
   * database is first requested from it.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 5 passed to Delegate is the schema version RoomOpenHelper compares with the version
    // stored in the file to choose between create, upgrade and downgrade. The first string after
    // the delegate must equal the hash written into room_master_table by createAllTables; the
    // second is an alternative hash RoomOpenHelper also accepts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      // Runs only when the file has no schema yet. IF NOT EXISTS on every statement means tables
      // or indices already present are skipped rather than causing a failure. Most tables also get
      // a unique index on their primary-key column; favorite_radius and favorite_route get none,
      // and localization's unique index is on (identifier, language) instead of its id.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // first and second are NOT NULL text, so a row missing either is rejected. identifier is a
        // plain INTEGER primary key without AUTOINCREMENT, so the caller supplies its value and
        // reusing a value collides with the row already stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `additional_information` (`first` TEXT NOT NULL, `second` TEXT NOT NULL, `identifier` INTEGER NOT NULL, PRIMARY KEY(`identifier`))");
        // This unique index repeats what the primary key already enforces, but it must exist under
        // exactly this name, column and order because onValidateSchema expects it and fails
        // without it.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_additional_information_identifier` ON `additional_information` (`identifier`)");
        // app_version and the other single-value tables below follow the same pattern: one NOT
        // NULL payload column and a caller-chosen INTEGER identifier as primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_version` (`app_version` INTEGER NOT NULL, `identifier` INTEGER NOT NULL, PRIMARY KEY(`identifier`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_app_version_identifier` ON `app_version` (`identifier`)");
        // customization_color is keyed by TEXT rather than INTEGER, so each distinct identifier
        // string maps to exactly one color_value row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `customization_color` (`identifier` TEXT NOT NULL, `color_value` TEXT NOT NULL, PRIMARY KEY(`identifier`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_customization_color_identifier` ON `customization_color` (`identifier`)");
        // customization_image keys rows by identifier text; name and download_path are both
        // required, so an image row cannot be stored with either left empty as NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `customization_image` (`identifier` TEXT NOT NULL, `name` TEXT NOT NULL, `download_path` TEXT NOT NULL, PRIMARY KEY(`identifier`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_customization_image_identifier` ON `customization_image` (`identifier`)");
        // last_update is the only nullable column here, so a row can exist for an identifier while
        // holding no update value at all.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `last_update_customization` (`last_update` TEXT, `identifier` INTEGER NOT NULL, PRIMARY KEY(`identifier`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_last_update_customization_identifier` ON `last_update_customization` (`identifier`)");
        // identifier is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns ids itself and,
        // because of AUTOINCREMENT, does not hand out an id again after its row is deleted. No
        // unique index is created for this table, matching the empty index set in
        // onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_radius` (`title` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `radius` REAL NOT NULL, `brands` TEXT NOT NULL, `features` TEXT NOT NULL, `types` TEXT NOT NULL, `identifier` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Coordinates are REAL while distance_in_meters and travel_time_in_seconds are INTEGER;
        // every column name here, spelled exactly as written, must match the map built for
        // favorite_route in onValidateSchema or validation fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_route` (`origin_name` TEXT NOT NULL, `destination_name` TEXT NOT NULL, `origin_latitude` REAL NOT NULL, `origin_longitude` REAL NOT NULL, `destination_latitude` REAL NOT NULL, `destiantion_longitude` REAL NOT NULL, `polyline` TEXT NOT NULL, `distance_in_meters` INTEGER NOT NULL, `travel_time_in_seconds` INTEGER NOT NULL, `brands` TEXT NOT NULL, `features` TEXT NOT NULL, `types` TEXT NOT NULL, `identifier` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // filter is keyed by a TEXT id; resource_id is the one nullable column, which is why
        // validation lists it with notNull false while the other three are true.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `filter` (`id` TEXT NOT NULL, `is_selected` INTEGER NOT NULL, `resource_id` INTEGER, `localization_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_filter_id` ON `filter` (`id`)");
        // filter_version keys its single version value by an INTEGER id column rather than an
        // identifier column, unlike the other version tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `filter_version` (`version` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_filter_version_id` ON `filter_version` (`id`)");
        // id is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, so validation expects it as a
        // nullable column at primary-key position 1; SQLite still fills it with a generated rowid
        // on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `localization` (`identifier` TEXT NOT NULL, `value` TEXT NOT NULL, `language` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // The composite unique index allows one row per identifier and language pair: storing the
        // same identifier in two languages works, but a second row with an identical pair violates
        // the constraint unless the insert uses a conflict clause.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_localization_identifier_language` ON `localization` (`identifier`, `language`)");
        // Same shape as last_update_customization: a nullable last_update text keyed by an INTEGER
        // identifier.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `last_update_localization` (`last_update` TEXT, `identifier` INTEGER NOT NULL, PRIMARY KEY(`identifier`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_last_update_localization_identifier` ON `last_update_localization` (`identifier`)");
        // onboard_version stores one required INTEGER value per identifier, like app_version.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `onboard_version` (`onboard_version` INTEGER NOT NULL, `identifier` INTEGER NOT NULL, PRIMARY KEY(`identifier`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_onboard_version_identifier` ON `onboard_version` (`identifier`)");
        // price_settings is keyed by TEXT identifier; tax_type, currency and fuel_type are
        // required text and age is a required INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `price_settings` (`tax_type` TEXT NOT NULL, `currency` TEXT NOT NULL, `fuel_type` TEXT NOT NULL, `age` INTEGER NOT NULL, `identifier` TEXT NOT NULL, PRIMARY KEY(`identifier`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_price_settings_identifier` ON `price_settings` (`identifier`)");
        // privacies holds one required INTEGER analytics value per id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `privacies` (`analytics` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_privacies_id` ON `privacies` (`id`)");
        // All four payload columns are nullable text, so only identifier is required when a row is
        // inserted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `push_information` (`push_token` TEXT, `subscription_arn` TEXT, `language` TEXT, `endpoint_arn` TEXT, `identifier` INTEGER NOT NULL, PRIMARY KEY(`identifier`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_push_information_identifier` ON `push_information` (`identifier`)");
        // title is the primary key, so two recent radius entries with the same title cannot
        // coexist; timestamp is stored as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_radius` (`title` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`title`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_recent_radius_title` ON `recent_radius` (`title`)");
        // recent_route is likewise keyed by title; start and destination each carry a required
        // name and REAL latitude and longitude.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_route` (`title` TEXT NOT NULL, `title_start` TEXT NOT NULL, `start_latitude` REAL NOT NULL, `start_longitude` REAL NOT NULL, `title_destination` TEXT NOT NULL, `destination_latitude` REAL NOT NULL, `destination_longitude` REAL NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`title`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_recent_route_title` ON `recent_route` (`title`)");
        // search_radius keeps at most one REAL radius per type string, since type is the primary
        // key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_radius` (`type` TEXT NOT NULL, `radius` REAL NOT NULL, PRIMARY KEY(`type`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_radius_type` ON `search_radius` (`type`)");
        // id is a caller-supplied INTEGER primary key. NOT NULL columns declared with DEFAULT 0
        // are filled with 0 when an INSERT omits them, while NOT NULL columns without a default
        // make such an INSERT fail: omitting is_ferry stores 0, omitting has_toll raises a
        // constraint error. Under SQLite's rules, adding a NOT NULL column to an existing table
        // with ALTER TABLE also needs a DEFAULT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stations` (`id` INTEGER NOT NULL, `text_id` TEXT NOT NULL, `name` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `country` TEXT, `postal_code` TEXT, `city` TEXT, `street` TEXT, `phone_number` TEXT, `fax_number` TEXT, `opening_hours_weekdays` TEXT, `opening_hours_saturday` TEXT, `opening_hours_sunday` TEXT, `highway` TEXT, `highway_exit` TEXT, `homepage` TEXT, `brand` TEXT, `price` REAL, `price_timestamp` TEXT, `price_currency` TEXT, `has_biodiesel` INTEGER NOT NULL, `has_hvo100` INTEGER NOT NULL, `has_toll` INTEGER NOT NULL, `has_opened_all_day` INTEGER NOT NULL, `has_restaurant` INTEGER NOT NULL, `has_takeaway` INTEGER NOT NULL, `has_shower` INTEGER NOT NULL, `has_go_box` INTEGER NOT NULL, `has_ad_blue_pump` INTEGER NOT NULL, `has_ad_blue_can` INTEGER NOT NULL, `has_natural_gas` INTEGER NOT NULL, `has_lpg` INTEGER NOT NULL, `has_lng` INTEGER NOT NULL, `has_doc_stop` INTEGER NOT NULL, `has_full_select_card` INTEGER NOT NULL, `has_high_pressure` INTEGER NOT NULL, `has_electronic_license_control` INTEGER NOT NULL, `has_pkw` INTEGER NOT NULL, `is_truck_parking_secured` INTEGER NOT NULL DEFAULT 0, `is_truck_parking_unsecured` INTEGER NOT NULL DEFAULT 0, `has_obu_install` INTEGER NOT NULL, `has_lkw_outside_cleaning` INTEGER NOT NULL, `has_tank_wagon_inside_cleaning` INTEGER NOT NULL, `has_silo_wagon_inside_cleaning` INTEGER NOT NULL, `has_refrigerator_wagon_inside_cleaning` INTEGER NOT NULL, `has_food_wagon_inside_cleaning` INTEGER NOT NULL, `amount_lkw_parking_position` INTEGER, `amount_lkw_parking_position_guarded` INTEGER, `is_favorite` INTEGER, `is_petrol_station` INTEGER NOT NULL DEFAULT 0, `is_repair_station` INTEGER NOT NULL, `is_wash_station` INTEGER NOT NULL, `is_parking_space` INTEGER NOT NULL DEFAULT 0, `is_ferry` INTEGER NOT NULL DEFAULT 0, `is_tire_service` INTEGER NOT NULL DEFAULT 0, `is_near_highway_petrol_station` INTEGER NOT NULL, `is_highway_petrol_station` INTEGER NOT NULL, `is_autohof_petrol_station` INTEGER NOT NULL, `is_other_petrol_station` INTEGER NOT NULL, `has_optinet` INTEGER NOT NULL, `has_list_price_network` INTEGER NOT NULL, `is_uta_pro` INTEGER NOT NULL, `is_car_workshop` INTEGER NOT NULL DEFAULT 0, `is_truck_workshop` INTEGER NOT NULL DEFAULT 0, `is_towing_company` INTEGER NOT NULL DEFAULT 0, `is_car_tire_service` INTEGER NOT NULL DEFAULT 0, `is_light_truck_tire_service` INTEGER NOT NULL DEFAULT 0, `is_truck_tire_service` INTEGER NOT NULL DEFAULT 0, `is_car_exterior_cleaning` INTEGER NOT NULL DEFAULT 0, `has_car_detailing` INTEGER NOT NULL DEFAULT 0, `has_cockpit_interior_cleaning` INTEGER NOT NULL DEFAULT 0, `has_rep_cooling_system` INTEGER NOT NULL DEFAULT 0, `has_car_window` INTEGER NOT NULL DEFAULT 0, `has_spare_parts_truck` INTEGER NOT NULL DEFAULT 0, `has_spare_parts_car` INTEGER NOT NULL DEFAULT 0, `has_parking` INTEGER NOT NULL, `has_guarded_parking` INTEGER NOT NULL, `has_towing_lkw` INTEGER NOT NULL DEFAULT 0, `has_towing_llkw` INTEGER NOT NULL DEFAULT 0, `has_towing_pkw` INTEGER NOT NULL DEFAULT 0, `has_parking_facility_pkw` INTEGER NOT NULL DEFAULT 0, `has_pkw_parking_lot` INTEGER NOT NULL DEFAULT 0, `is_truck_cleaning` INTEGER NOT NULL DEFAULT 0, `is_car_cleaning` INTEGER NOT NULL DEFAULT 0, `has_petrol_station_features` INTEGER NOT NULL DEFAULT 0, `has_wash_station_features` INTEGER NOT NULL DEFAULT 0, `has_repair_station_features` INTEGER NOT NULL DEFAULT 0, `has_parking_space_features` INTEGER NOT NULL DEFAULT 0, `has_ferry_features` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // Unique index on the primary key, expected by validation under this exact name.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_stations_id` ON `stations` (`id`)");
        // text_id is unique across stations, so two rows with different id values but the same
        // text_id conflict on insert.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_stations_text_id` ON `stations` (`text_id`)");
        // Same shape as the other last_update tables: nullable last_update text per INTEGER
        // identifier.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `last_update_station` (`last_update` TEXT, `identifier` INTEGER NOT NULL, PRIMARY KEY(`identifier`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_last_update_station_identifier` ON `last_update_station` (`identifier`)");
        // room_master_table holds the schema identity hash that RoomOpenHelper reads back on later
        // opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps the table at a single row, overwriting rather
        // than adding one. This hash must equal the first hash passed to RoomOpenHelper below; if
        // they differ, RoomOpenHelper refuses to open the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '526cacab4b32afeca6f692688233763b')");
      }

      // Used when the schema is rebuilt destructively: each of the twenty app tables is dropped,
      // and SQLite drops their indices with them. room_master_table is not dropped here.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `additional_information`");
        _db.execSQL("DROP TABLE IF EXISTS `app_version`");
        _db.execSQL("DROP TABLE IF EXISTS `customization_color`");
        _db.execSQL("DROP TABLE IF EXISTS `customization_image`");
        _db.execSQL("DROP TABLE IF EXISTS `last_update_customization`");
        _db.execSQL("DROP TABLE IF EXISTS `favorite_radius`");
        _db.execSQL("DROP TABLE IF EXISTS `favorite_route`");
        _db.execSQL("DROP TABLE IF EXISTS `filter`");
        _db.execSQL("DROP TABLE IF EXISTS `filter_version`");
        _db.execSQL("DROP TABLE IF EXISTS `localization`");
        _db.execSQL("DROP TABLE IF EXISTS `last_update_localization`");
        _db.execSQL("DROP TABLE IF EXISTS `onboard_version`");
        _db.execSQL("DROP TABLE IF EXISTS `price_settings`");
        _db.execSQL("DROP TABLE IF EXISTS `privacies`");
        _db.execSQL("DROP TABLE IF EXISTS `push_information`");
        _db.execSQL("DROP TABLE IF EXISTS `recent_radius`");
        _db.execSQL("DROP TABLE IF EXISTS `recent_route`");
        _db.execSQL("DROP TABLE IF EXISTS `search_radius`");
        _db.execSQL("DROP TABLE IF EXISTS `stations`");
        _db.execSQL("DROP TABLE IF EXISTS `last_update_station`");
        // Callbacks are notified only after every table is gone, in registration order; a null
        // list means none were registered and the loop is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a fresh file and only forwards the event, in list order, to
      // any registered callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Called on every open, fresh or existing. The connection is stored in mDatabase first, then
      // change tracking is installed on it, and only then are callbacks told, so a callback that
      // queries or observes tables finds the database fully wired.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before migrations run, RoomOpenHelper calls this hook so any full-text-search sync
      // triggers are removed and cannot fire while tables are being rewritten.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs restoring after a migration, so this hook is left empty.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds in the file, one table at a time, returning at the first mismatch. TableInfo
      // equality covers each column's name, type, not-null flag, primary-key position and default
      // value, plus the foreign keys and indices. Only when all twenty tables match does the
      // method report success.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, declared type, not-null flag, position in the primary key (0
        // means not part of it, 1 means its first column), default value as SQL text or null, and
        // origin. The number passed to HashMap is only an initial capacity hint.
        final HashMap<String, TableInfo.Column> _columnsAdditionalInformation = new HashMap<String, TableInfo.Column>(3);
        _columnsAdditionalInformation.put("first", new TableInfo.Column("first", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdditionalInformation.put("second", new TableInfo.Column("second", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdditionalInformation.put("identifier", new TableInfo.Column("identifier", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected foreign-key set is empty for every table, so the file must declare no
        // foreign keys either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdditionalInformation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdditionalInformation = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, columns and their sort orders; "ASC" matches the
        // default ascending order of the CREATE INDEX statements above.
        _indicesAdditionalInformation.add(new TableInfo.Index("index_additional_information_identifier", true, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final TableInfo _infoAdditionalInformation = new TableInfo("additional_information", _columnsAdditionalInformation, _foreignKeysAdditionalInformation, _indicesAdditionalInformation);
        // Reads the table as it currently exists in the opened file, which is what the expected
        // description is checked against.
        final TableInfo _existingAdditionalInformation = TableInfo.read(_db, "additional_information");
        // On a mismatch the result carries false and a message naming the table, its entity class
        // and both the expected and found descriptions, which is what a maintainer sees when a
        // schema change and a migration disagree.
        if (!_infoAdditionalInformation.equals(_existingAdditionalInformation)) {
          return new RoomOpenHelper.ValidationResult(false, "additional_information(sic.software.utastationsfinder.data.database.entities.AdditionalInformation).\n"
                  + " Expected:\n" + _infoAdditionalInformation + "\n"
                  + " Found:\n" + _existingAdditionalInformation);
        }
        // app_version expects two required INTEGER columns, with identifier at primary-key
        // position 1 and one unique index on it.
        final HashMap<String, TableInfo.Column> _columnsAppVersion = new HashMap<String, TableInfo.Column>(2);
        _columnsAppVersion.put("app_version", new TableInfo.Column("app_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppVersion.put("identifier", new TableInfo.Column("identifier", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppVersion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppVersion = new HashSet<TableInfo.Index>(1);
        _indicesAppVersion.add(new TableInfo.Index("index_app_version_identifier", true, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final TableInfo _infoAppVersion = new TableInfo("app_version", _columnsAppVersion, _foreignKeysAppVersion, _indicesAppVersion);
        final TableInfo _existingAppVersion = TableInfo.read(_db, "app_version");
        if (!_infoAppVersion.equals(_existingAppVersion)) {
          return new RoomOpenHelper.ValidationResult(false, "app_version(sic.software.utastationsfinder.data.database.entities.AppVersion).\n"
                  + " Expected:\n" + _infoAppVersion + "\n"
                  + " Found:\n" + _existingAppVersion);
        }
        // The primary key here is the TEXT identifier at position 1, matching the CREATE
        // statement; changing its type to INTEGER in only one place would make the comparison
        // fail.
        final HashMap<String, TableInfo.Column> _columnsCustomizationColor = new HashMap<String, TableInfo.Column>(2);
        _columnsCustomizationColor.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomizationColor.put("color_value", new TableInfo.Column("color_value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomizationColor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomizationColor = new HashSet<TableInfo.Index>(1);
        _indicesCustomizationColor.add(new TableInfo.Index("index_customization_color_identifier", true, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final TableInfo _infoCustomizationColor = new TableInfo("customization_color", _columnsCustomizationColor, _foreignKeysCustomizationColor, _indicesCustomizationColor);
        final TableInfo _existingCustomizationColor = TableInfo.read(_db, "customization_color");
        if (!_infoCustomizationColor.equals(_existingCustomizationColor)) {
          return new RoomOpenHelper.ValidationResult(false, "customization_color(sic.software.utastationsfinder.data.database.entities.CustomizationColor).\n"
                  + " Expected:\n" + _infoCustomizationColor + "\n"
                  + " Found:\n" + _existingCustomizationColor);
        }
        // Three required TEXT columns, identifier being the primary key, plus one unique index on
        // identifier.
        final HashMap<String, TableInfo.Column> _columnsCustomizationImage = new HashMap<String, TableInfo.Column>(3);
        _columnsCustomizationImage.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomizationImage.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomizationImage.put("download_path", new TableInfo.Column("download_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomizationImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomizationImage = new HashSet<TableInfo.Index>(1);
        _indicesCustomizationImage.add(new TableInfo.Index("index_customization_image_identifier", true, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final TableInfo _infoCustomizationImage = new TableInfo("customization_image", _columnsCustomizationImage, _foreignKeysCustomizationImage, _indicesCustomizationImage);
        final TableInfo _existingCustomizationImage = TableInfo.read(_db, "customization_image");
        if (!_infoCustomizationImage.equals(_existingCustomizationImage)) {
          return new RoomOpenHelper.ValidationResult(false, "customization_image(sic.software.utastationsfinder.data.database.entities.CustomizationImage).\n"
                  + " Expected:\n" + _infoCustomizationImage + "\n"
                  + " Found:\n" + _existingCustomizationImage);
        }
        // last_update is expected with notNull false because the CREATE statement declares it
        // without NOT NULL; adding NOT NULL there alone would break this check.
        final HashMap<String, TableInfo.Column> _columnsLastUpdateCustomization = new HashMap<String, TableInfo.Column>(2);
        _columnsLastUpdateCustomization.put("last_update", new TableInfo.Column("last_update", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastUpdateCustomization.put("identifier", new TableInfo.Column("identifier", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastUpdateCustomization = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastUpdateCustomization = new HashSet<TableInfo.Index>(1);
        _indicesLastUpdateCustomization.add(new TableInfo.Index("index_last_update_customization_identifier", true, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final TableInfo _infoLastUpdateCustomization = new TableInfo("last_update_customization", _columnsLastUpdateCustomization, _foreignKeysLastUpdateCustomization, _indicesLastUpdateCustomization);
        final TableInfo _existingLastUpdateCustomization = TableInfo.read(_db, "last_update_customization");
        if (!_infoLastUpdateCustomization.equals(_existingLastUpdateCustomization)) {
          return new RoomOpenHelper.ValidationResult(false, "last_update_customization(sic.software.utastationsfinder.data.database.entities.CustomizationLastUpdate).\n"
                  + " Expected:\n" + _infoLastUpdateCustomization + "\n"
                  + " Found:\n" + _existingLastUpdateCustomization);
        }
        // The expected index set is empty, so an extra index created on favorite_radius would make
        // the file differ from this description.
        final HashMap<String, TableInfo.Column> _columnsFavoriteRadius = new HashMap<String, TableInfo.Column>(8);
        _columnsFavoriteRadius.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteRadius.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteRadius.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteRadius.put("radius", new TableInfo.Column("radius", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteRadius.put("brands", new TableInfo.Column("brands", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteRadius.put("features", new TableInfo.Column("features", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteRadius.put("types", new TableInfo.Column("types", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteRadius.put("identifier", new TableInfo.Column("identifier", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteRadius = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 0 reflects that no index is expected for this table.
        final HashSet<TableInfo.Index> _indicesFavoriteRadius = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteRadius = new TableInfo("favorite_radius", _columnsFavoriteRadius, _foreignKeysFavoriteRadius, _indicesFavoriteRadius);
        final TableInfo _existingFavoriteRadius = TableInfo.read(_db, "favorite_radius");
        if (!_infoFavoriteRadius.equals(_existingFavoriteRadius)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite_radius(sic.software.utastationsfinder.data.database.entities.FavoriteRadius).\n"
                  + " Expected:\n" + _infoFavoriteRadius + "\n"
                  + " Found:\n" + _existingFavoriteRadius);
        }
        // Thirteen expected columns, each required, with identifier as the primary key and no
        // indices, matching the favorite_route statement in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsFavoriteRoute = new HashMap<String, TableInfo.Column>(13);
        _columnsFavoriteRoute.put("origin_name", new TableInfo.Column("origin_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteRoute.put("destination_name", new TableInfo.Column("destination_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteRoute.put("origin_latitude", new TableInfo.Column("origin_latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteRoute.put("origin_longitude", new TableInfo.Column("origin_longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteRoute.put("destination_latitude", new TableInfo.Column("destination_latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteRoute.put("destiantion_longitude", new TableInfo.Column("destiantion_longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteRoute.put("polyline", new TableInfo.Column("polyline", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteRoute.put("distance_in_meters", new TableInfo.Column("distance_in_meters", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteRoute.put("travel_time_in_seconds", new TableInfo.Column("travel_time_in_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteRoute.put("brands", new TableInfo.Column("brands", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteRoute.put("features", new TableInfo.Column("features", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteRoute.put("types", new TableInfo.Column("types", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteRoute.put("identifier", new TableInfo.Column("identifier", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteRoute = new HashSet<TableInfo.ForeignKey>(0);
        // As with favorite_radius, no index is expected, so the file must not carry one.
        final HashSet<TableInfo.Index> _indicesFavoriteRoute = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteRoute = new TableInfo("favorite_route", _columnsFavoriteRoute, _foreignKeysFavoriteRoute, _indicesFavoriteRoute);
        final TableInfo _existingFavoriteRoute = TableInfo.read(_db, "favorite_route");
        if (!_infoFavoriteRoute.equals(_existingFavoriteRoute)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite_route(sic.software.utastationsfinder.data.database.entities.FavoriteRoute).\n"
                  + " Expected:\n" + _infoFavoriteRoute + "\n"
                  + " Found:\n" + _existingFavoriteRoute);
        }
        // resource_id is the only column expected as nullable; the other three are required, with
        // the TEXT id at primary-key position 1.
        final HashMap<String, TableInfo.Column> _columnsFilter = new HashMap<String, TableInfo.Column>(4);
        _columnsFilter.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilter.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilter.put("resource_id", new TableInfo.Column("resource_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilter.put("localization_id", new TableInfo.Column("localization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilter = new HashSet<TableInfo.Index>(1);
        _indicesFilter.add(new TableInfo.Index("index_filter_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoFilter = new TableInfo("filter", _columnsFilter, _foreignKeysFilter, _indicesFilter);
        final TableInfo _existingFilter = TableInfo.read(_db, "filter");
        if (!_infoFilter.equals(_existingFilter)) {
          return new RoomOpenHelper.ValidationResult(false, "filter(sic.software.utastationsfinder.data.database.entities.Filter).\n"
                  + " Expected:\n" + _infoFilter + "\n"
                  + " Found:\n" + _existingFilter);
        }
        // Expects version and id as required INTEGERs and the unique index named after id.
        final HashMap<String, TableInfo.Column> _columnsFilterVersion = new HashMap<String, TableInfo.Column>(2);
        _columnsFilterVersion.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterVersion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilterVersion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilterVersion = new HashSet<TableInfo.Index>(1);
        _indicesFilterVersion.add(new TableInfo.Index("index_filter_version_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoFilterVersion = new TableInfo("filter_version", _columnsFilterVersion, _foreignKeysFilterVersion, _indicesFilterVersion);
        final TableInfo _existingFilterVersion = TableInfo.read(_db, "filter_version");
        if (!_infoFilterVersion.equals(_existingFilterVersion)) {
          return new RoomOpenHelper.ValidationResult(false, "filter_version(sic.software.utastationsfinder.data.database.entities.FilterVersion).\n"
                  + " Expected:\n" + _infoFilterVersion + "\n"
                  + " Found:\n" + _existingFilterVersion);
        }
        // id is expected with notNull false yet primary-key position 1, mirroring the
        // AUTOINCREMENT key declared without NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsLocalization = new HashMap<String, TableInfo.Column>(4);
        _columnsLocalization.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalization.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalization.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalization.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalization = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalization = new HashSet<TableInfo.Index>(1);
        // Column order matters in this index description: identifier first, then language, each
        // ascending; swapping the order in either place fails validation.
        _indicesLocalization.add(new TableInfo.Index("index_localization_identifier_language", true, Arrays.asList("identifier", "language"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoLocalization = new TableInfo("localization", _columnsLocalization, _foreignKeysLocalization, _indicesLocalization);
        final TableInfo _existingLocalization = TableInfo.read(_db, "localization");
        if (!_infoLocalization.equals(_existingLocalization)) {
          return new RoomOpenHelper.ValidationResult(false, "localization(sic.software.utastationsfinder.data.database.entities.Localization).\n"
                  + " Expected:\n" + _infoLocalization + "\n"
                  + " Found:\n" + _existingLocalization);
        }
        // Same expected shape as the other last_update tables: nullable text plus INTEGER
        // identifier key.
        final HashMap<String, TableInfo.Column> _columnsLastUpdateLocalization = new HashMap<String, TableInfo.Column>(2);
        _columnsLastUpdateLocalization.put("last_update", new TableInfo.Column("last_update", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastUpdateLocalization.put("identifier", new TableInfo.Column("identifier", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastUpdateLocalization = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastUpdateLocalization = new HashSet<TableInfo.Index>(1);
        _indicesLastUpdateLocalization.add(new TableInfo.Index("index_last_update_localization_identifier", true, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final TableInfo _infoLastUpdateLocalization = new TableInfo("last_update_localization", _columnsLastUpdateLocalization, _foreignKeysLastUpdateLocalization, _indicesLastUpdateLocalization);
        final TableInfo _existingLastUpdateLocalization = TableInfo.read(_db, "last_update_localization");
        if (!_infoLastUpdateLocalization.equals(_existingLastUpdateLocalization)) {
          return new RoomOpenHelper.ValidationResult(false, "last_update_localization(sic.software.utastationsfinder.data.database.entities.LocalizationLastUpdate).\n"
                  + " Expected:\n" + _infoLastUpdateLocalization + "\n"
                  + " Found:\n" + _existingLastUpdateLocalization);
        }
        // Expects onboard_version as a required INTEGER and identifier as the INTEGER primary key.
        final HashMap<String, TableInfo.Column> _columnsOnboardVersion = new HashMap<String, TableInfo.Column>(2);
        _columnsOnboardVersion.put("onboard_version", new TableInfo.Column("onboard_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardVersion.put("identifier", new TableInfo.Column("identifier", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnboardVersion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOnboardVersion = new HashSet<TableInfo.Index>(1);
        _indicesOnboardVersion.add(new TableInfo.Index("index_onboard_version_identifier", true, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final TableInfo _infoOnboardVersion = new TableInfo("onboard_version", _columnsOnboardVersion, _foreignKeysOnboardVersion, _indicesOnboardVersion);
        final TableInfo _existingOnboardVersion = TableInfo.read(_db, "onboard_version");
        if (!_infoOnboardVersion.equals(_existingOnboardVersion)) {
          return new RoomOpenHelper.ValidationResult(false, "onboard_version(sic.software.utastationsfinder.data.database.entities.OnboardVersion).\n"
                  + " Expected:\n" + _infoOnboardVersion + "\n"
                  + " Found:\n" + _existingOnboardVersion);
        }
        // Five expected columns; identifier is TEXT at primary-key position 1 and age is the only
        // INTEGER.
        final HashMap<String, TableInfo.Column> _columnsPriceSettings = new HashMap<String, TableInfo.Column>(5);
        _columnsPriceSettings.put("tax_type", new TableInfo.Column("tax_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceSettings.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceSettings.put("fuel_type", new TableInfo.Column("fuel_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceSettings.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceSettings.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPriceSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPriceSettings = new HashSet<TableInfo.Index>(1);
        _indicesPriceSettings.add(new TableInfo.Index("index_price_settings_identifier", true, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final TableInfo _infoPriceSettings = new TableInfo("price_settings", _columnsPriceSettings, _foreignKeysPriceSettings, _indicesPriceSettings);
        final TableInfo _existingPriceSettings = TableInfo.read(_db, "price_settings");
        if (!_infoPriceSettings.equals(_existingPriceSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "price_settings(sic.software.utastationsfinder.data.database.entities.PriceSettings).\n"
                  + " Expected:\n" + _infoPriceSettings + "\n"
                  + " Found:\n" + _existingPriceSettings);
        }
        // Expects a required INTEGER analytics column keyed by an INTEGER id.
        final HashMap<String, TableInfo.Column> _columnsPrivacies = new HashMap<String, TableInfo.Column>(2);
        _columnsPrivacies.put("analytics", new TableInfo.Column("analytics", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivacies.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrivacies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrivacies = new HashSet<TableInfo.Index>(1);
        _indicesPrivacies.add(new TableInfo.Index("index_privacies_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoPrivacies = new TableInfo("privacies", _columnsPrivacies, _foreignKeysPrivacies, _indicesPrivacies);
        final TableInfo _existingPrivacies = TableInfo.read(_db, "privacies");
        if (!_infoPrivacies.equals(_existingPrivacies)) {
          return new RoomOpenHelper.ValidationResult(false, "privacies(sic.software.utastationsfinder.data.database.entities.Privacies).\n"
                  + " Expected:\n" + _infoPrivacies + "\n"
                  + " Found:\n" + _existingPrivacies);
        }
        // Four text columns expected as nullable and the INTEGER identifier as the required
        // primary key.
        final HashMap<String, TableInfo.Column> _columnsPushInformation = new HashMap<String, TableInfo.Column>(5);
        _columnsPushInformation.put("push_token", new TableInfo.Column("push_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushInformation.put("subscription_arn", new TableInfo.Column("subscription_arn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushInformation.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushInformation.put("endpoint_arn", new TableInfo.Column("endpoint_arn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushInformation.put("identifier", new TableInfo.Column("identifier", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPushInformation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPushInformation = new HashSet<TableInfo.Index>(1);
        _indicesPushInformation.add(new TableInfo.Index("index_push_information_identifier", true, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final TableInfo _infoPushInformation = new TableInfo("push_information", _columnsPushInformation, _foreignKeysPushInformation, _indicesPushInformation);
        final TableInfo _existingPushInformation = TableInfo.read(_db, "push_information");
        if (!_infoPushInformation.equals(_existingPushInformation)) {
          return new RoomOpenHelper.ValidationResult(false, "push_information(sic.software.utastationsfinder.data.database.entities.PushInformation).\n"
                  + " Expected:\n" + _infoPushInformation + "\n"
                  + " Found:\n" + _existingPushInformation);
        }
        // title is the TEXT primary key and carries its own unique index, as in the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsRecentRadius = new HashMap<String, TableInfo.Column>(4);
        _columnsRecentRadius.put("title", new TableInfo.Column("title", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentRadius.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentRadius.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentRadius.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentRadius = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentRadius = new HashSet<TableInfo.Index>(1);
        _indicesRecentRadius.add(new TableInfo.Index("index_recent_radius_title", true, Arrays.asList("title"), Arrays.asList("ASC")));
        final TableInfo _infoRecentRadius = new TableInfo("recent_radius", _columnsRecentRadius, _foreignKeysRecentRadius, _indicesRecentRadius);
        final TableInfo _existingRecentRadius = TableInfo.read(_db, "recent_radius");
        if (!_infoRecentRadius.equals(_existingRecentRadius)) {
          return new RoomOpenHelper.ValidationResult(false, "recent_radius(sic.software.utastationsfinder.data.database.entities.RecentRadius).\n"
                  + " Expected:\n" + _infoRecentRadius + "\n"
                  + " Found:\n" + _existingRecentRadius);
        }
        // Eight required columns with title as the primary key; coordinates are REAL and timestamp
        // INTEGER.
        final HashMap<String, TableInfo.Column> _columnsRecentRoute = new HashMap<String, TableInfo.Column>(8);
        _columnsRecentRoute.put("title", new TableInfo.Column("title", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentRoute.put("title_start", new TableInfo.Column("title_start", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentRoute.put("start_latitude", new TableInfo.Column("start_latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentRoute.put("start_longitude", new TableInfo.Column("start_longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentRoute.put("title_destination", new TableInfo.Column("title_destination", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentRoute.put("destination_latitude", new TableInfo.Column("destination_latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentRoute.put("destination_longitude", new TableInfo.Column("destination_longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentRoute.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentRoute = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentRoute = new HashSet<TableInfo.Index>(1);
        _indicesRecentRoute.add(new TableInfo.Index("index_recent_route_title", true, Arrays.asList("title"), Arrays.asList("ASC")));
        final TableInfo _infoRecentRoute = new TableInfo("recent_route", _columnsRecentRoute, _foreignKeysRecentRoute, _indicesRecentRoute);
        final TableInfo _existingRecentRoute = TableInfo.read(_db, "recent_route");
        if (!_infoRecentRoute.equals(_existingRecentRoute)) {
          return new RoomOpenHelper.ValidationResult(false, "recent_route(sic.software.utastationsfinder.data.database.entities.RecentRoute).\n"
                  + " Expected:\n" + _infoRecentRoute + "\n"
                  + " Found:\n" + _existingRecentRoute);
        }
        // type is the TEXT primary key and radius a required REAL.
        final HashMap<String, TableInfo.Column> _columnsSearchRadius = new HashMap<String, TableInfo.Column>(2);
        _columnsSearchRadius.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchRadius.put("radius", new TableInfo.Column("radius", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchRadius = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchRadius = new HashSet<TableInfo.Index>(1);
        _indicesSearchRadius.add(new TableInfo.Index("index_search_radius_type", true, Arrays.asList("type"), Arrays.asList("ASC")));
        final TableInfo _infoSearchRadius = new TableInfo("search_radius", _columnsSearchRadius, _foreignKeysSearchRadius, _indicesSearchRadius);
        final TableInfo _existingSearchRadius = TableInfo.read(_db, "search_radius");
        if (!_infoSearchRadius.equals(_existingSearchRadius)) {
          return new RoomOpenHelper.ValidationResult(false, "search_radius(sic.software.utastationsfinder.data.database.entities.SearchRadius).\n"
                  + " Expected:\n" + _infoSearchRadius + "\n"
                  + " Found:\n" + _existingSearchRadius);
        }
        // Stations carry the widest description. Columns declared DEFAULT 0 are expected with
        // default "0"; others have null. For example is_ferry expects "0" and has_toll expects
        // null, so adding or removing a DEFAULT in only one place makes validation fail.
        final HashMap<String, TableInfo.Column> _columnsStations = new HashMap<String, TableInfo.Column>(90);
        _columnsStations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("text_id", new TableInfo.Column("text_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // From country to price_currency every column is expected as nullable, so stations may be
        // stored with no address, contact, price or brand data.
        _columnsStations.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("postal_code", new TableInfo.Column("postal_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("fax_number", new TableInfo.Column("fax_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("opening_hours_weekdays", new TableInfo.Column("opening_hours_weekdays", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("opening_hours_saturday", new TableInfo.Column("opening_hours_saturday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("opening_hours_sunday", new TableInfo.Column("opening_hours_sunday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("highway", new TableInfo.Column("highway", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("highway_exit", new TableInfo.Column("highway_exit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("homepage", new TableInfo.Column("homepage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("price", new TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("price_timestamp", new TableInfo.Column("price_timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("price_currency", new TableInfo.Column("price_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The has_ and is_ flag columns are all expected as required INTEGERs; only the default
        // value differs between them.
        _columnsStations.put("has_biodiesel", new TableInfo.Column("has_biodiesel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_hvo100", new TableInfo.Column("has_hvo100", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_toll", new TableInfo.Column("has_toll", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_opened_all_day", new TableInfo.Column("has_opened_all_day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_restaurant", new TableInfo.Column("has_restaurant", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_takeaway", new TableInfo.Column("has_takeaway", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_shower", new TableInfo.Column("has_shower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_go_box", new TableInfo.Column("has_go_box", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_ad_blue_pump", new TableInfo.Column("has_ad_blue_pump", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_ad_blue_can", new TableInfo.Column("has_ad_blue_can", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_natural_gas", new TableInfo.Column("has_natural_gas", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_lpg", new TableInfo.Column("has_lpg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_lng", new TableInfo.Column("has_lng", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_doc_stop", new TableInfo.Column("has_doc_stop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_full_select_card", new TableInfo.Column("has_full_select_card", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_high_pressure", new TableInfo.Column("has_high_pressure", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_electronic_license_control", new TableInfo.Column("has_electronic_license_control", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_pkw", new TableInfo.Column("has_pkw", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The "0" default here must match the DEFAULT 0 written for is_truck_parking_secured in
        // the CREATE statement.
        _columnsStations.put("is_truck_parking_secured", new TableInfo.Column("is_truck_parking_secured", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("is_truck_parking_unsecured", new TableInfo.Column("is_truck_parking_unsecured", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_obu_install", new TableInfo.Column("has_obu_install", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_lkw_outside_cleaning", new TableInfo.Column("has_lkw_outside_cleaning", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_tank_wagon_inside_cleaning", new TableInfo.Column("has_tank_wagon_inside_cleaning", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_silo_wagon_inside_cleaning", new TableInfo.Column("has_silo_wagon_inside_cleaning", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_refrigerator_wagon_inside_cleaning", new TableInfo.Column("has_refrigerator_wagon_inside_cleaning", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_food_wagon_inside_cleaning", new TableInfo.Column("has_food_wagon_inside_cleaning", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The two parking position counts are expected as nullable INTEGERs, unlike the flag
        // columns around them.
        _columnsStations.put("amount_lkw_parking_position", new TableInfo.Column("amount_lkw_parking_position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("amount_lkw_parking_position_guarded", new TableInfo.Column("amount_lkw_parking_position_guarded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // is_favorite is expected as a nullable INTEGER, the only nullable flag in the table.
        _columnsStations.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("is_petrol_station", new TableInfo.Column("is_petrol_station", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("is_repair_station", new TableInfo.Column("is_repair_station", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("is_wash_station", new TableInfo.Column("is_wash_station", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("is_parking_space", new TableInfo.Column("is_parking_space", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("is_ferry", new TableInfo.Column("is_ferry", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("is_tire_service", new TableInfo.Column("is_tire_service", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("is_near_highway_petrol_station", new TableInfo.Column("is_near_highway_petrol_station", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("is_highway_petrol_station", new TableInfo.Column("is_highway_petrol_station", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("is_autohof_petrol_station", new TableInfo.Column("is_autohof_petrol_station", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("is_other_petrol_station", new TableInfo.Column("is_other_petrol_station", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_optinet", new TableInfo.Column("has_optinet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_list_price_network", new TableInfo.Column("has_list_price_network", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("is_uta_pro", new TableInfo.Column("is_uta_pro", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("is_car_workshop", new TableInfo.Column("is_car_workshop", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("is_truck_workshop", new TableInfo.Column("is_truck_workshop", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("is_towing_company", new TableInfo.Column("is_towing_company", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("is_car_tire_service", new TableInfo.Column("is_car_tire_service", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("is_light_truck_tire_service", new TableInfo.Column("is_light_truck_tire_service", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("is_truck_tire_service", new TableInfo.Column("is_truck_tire_service", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("is_car_exterior_cleaning", new TableInfo.Column("is_car_exterior_cleaning", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_car_detailing", new TableInfo.Column("has_car_detailing", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_cockpit_interior_cleaning", new TableInfo.Column("has_cockpit_interior_cleaning", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_rep_cooling_system", new TableInfo.Column("has_rep_cooling_system", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_car_window", new TableInfo.Column("has_car_window", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_spare_parts_truck", new TableInfo.Column("has_spare_parts_truck", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_spare_parts_car", new TableInfo.Column("has_spare_parts_car", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_parking", new TableInfo.Column("has_parking", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_guarded_parking", new TableInfo.Column("has_guarded_parking", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_towing_lkw", new TableInfo.Column("has_towing_lkw", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_towing_llkw", new TableInfo.Column("has_towing_llkw", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_towing_pkw", new TableInfo.Column("has_towing_pkw", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_parking_facility_pkw", new TableInfo.Column("has_parking_facility_pkw", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_pkw_parking_lot", new TableInfo.Column("has_pkw_parking_lot", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("is_truck_cleaning", new TableInfo.Column("is_truck_cleaning", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("is_car_cleaning", new TableInfo.Column("is_car_cleaning", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_petrol_station_features", new TableInfo.Column("has_petrol_station_features", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_wash_station_features", new TableInfo.Column("has_wash_station_features", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_repair_station_features", new TableInfo.Column("has_repair_station_features", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_parking_space_features", new TableInfo.Column("has_parking_space_features", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsStations.put("has_ferry_features", new TableInfo.Column("has_ferry_features", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStations = new HashSet<TableInfo.ForeignKey>(0);
        // Two unique indices are expected, one on id and one on text_id; a file lacking either
        // fails the check.
        final HashSet<TableInfo.Index> _indicesStations = new HashSet<TableInfo.Index>(2);
        _indicesStations.add(new TableInfo.Index("index_stations_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesStations.add(new TableInfo.Index("index_stations_text_id", true, Arrays.asList("text_id"), Arrays.asList("ASC")));
        final TableInfo _infoStations = new TableInfo("stations", _columnsStations, _foreignKeysStations, _indicesStations);
        final TableInfo _existingStations = TableInfo.read(_db, "stations");
        if (!_infoStations.equals(_existingStations)) {
          return new RoomOpenHelper.ValidationResult(false, "stations(sic.software.utastationsfinder.data.database.entities.Station).\n"
                  + " Expected:\n" + _infoStations + "\n"
                  + " Found:\n" + _existingStations);
        }
        // The last table checked; reaching its end without a mismatch leads to the success result
        // below.
        final HashMap<String, TableInfo.Column> _columnsLastUpdateStation = new HashMap<String, TableInfo.Column>(2);
        _columnsLastUpdateStation.put("last_update", new TableInfo.Column("last_update", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastUpdateStation.put("identifier", new TableInfo.Column("identifier", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastUpdateStation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastUpdateStation = new HashSet<TableInfo.Index>(1);
        _indicesLastUpdateStation.add(new TableInfo.Index("index_last_update_station_identifier", true, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final TableInfo _infoLastUpdateStation = new TableInfo("last_update_station", _columnsLastUpdateStation, _foreignKeysLastUpdateStation, _indicesLastUpdateStation);
        final TableInfo _existingLastUpdateStation = TableInfo.read(_db, "last_update_station");
        if (!_infoLastUpdateStation.equals(_existingLastUpdateStation)) {
          return new RoomOpenHelper.ValidationResult(false, "last_update_station(sic.software.utastationsfinder.data.database.entities.StationLastUpdate).\n"
                  + " Expected:\n" + _infoLastUpdateStation + "\n"
                  + " Found:\n" + _existingLastUpdateStation);
        }
        // Every table matched, so no message is attached.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "526cacab4b32afeca6f692688233763b", "7e09f19a01c21fa24b65937dccb4dca2");
    // The helper configuration combines the application context, the database name from the Room
    // configuration and the RoomOpenHelper callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // Which SQLite implementation backs the helper is decided by the factory carried in the
    // configuration, not by this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists every table whose changes the tracker should report to observers. The shadow-table and
   * view maps are empty because no table here has shadow tables and no views are defined; a new
   * table must be added to this name list or observers never hear of writes to it.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "additional_information","app_version","customization_color","customization_image","last_update_customization","favorite_radius","favorite_route","filter","filter_version","localization","last_update_localization","onboard_version","price_settings","privacies","push_information","recent_radius","recent_route","search_radius","stations","last_update_station");
  }

  /**
   * Deletes every row from all twenty tables in one transaction and then compacts the file,
   * keeping the tables and room_master_table in place.
   */
  @Override
  public void clearAllTables() {
    // Clearing is refused on the main thread, so callers must run it on a background thread.
    super.assertNotMainThread();
    // The writable connection is taken before the transaction starts; the finally block below
    // needs it whatever happens.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is started through the database object rather than on _db directly, so the
      // change tracking tied to this database sees the deletions as one transaction.
      super.beginTransaction();
      // Delete order does not matter because no table declares foreign keys.
      _db.execSQL("DELETE FROM `additional_information`");
      _db.execSQL("DELETE FROM `app_version`");
      _db.execSQL("DELETE FROM `customization_color`");
      _db.execSQL("DELETE FROM `customization_image`");
      _db.execSQL("DELETE FROM `last_update_customization`");
      _db.execSQL("DELETE FROM `favorite_radius`");
      _db.execSQL("DELETE FROM `favorite_route`");
      _db.execSQL("DELETE FROM `filter`");
      _db.execSQL("DELETE FROM `filter_version`");
      _db.execSQL("DELETE FROM `localization`");
      _db.execSQL("DELETE FROM `last_update_localization`");
      _db.execSQL("DELETE FROM `onboard_version`");
      _db.execSQL("DELETE FROM `price_settings`");
      _db.execSQL("DELETE FROM `privacies`");
      _db.execSQL("DELETE FROM `push_information`");
      _db.execSQL("DELETE FROM `recent_radius`");
      _db.execSQL("DELETE FROM `recent_route`");
      _db.execSQL("DELETE FROM `search_radius`");
      _db.execSQL("DELETE FROM `stations`");
      _db.execSQL("DELETE FROM `last_update_station`");
      // Only reached when every DELETE succeeded; if any throws, this is skipped and the
      // transaction is rolled back.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back depending on whether setTransactionSuccessful ran; the steps after
      // it run in both cases.
      super.endTransaction();
      // A full write-ahead-log checkpoint copies logged changes into the main file; the returned
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so the step is skipped when an outer
      // transaction is still open, such as when this method runs inside another transaction.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file, freeing the space the deleted rows occupied.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports, one entry per
   * DAO, so the database can check that every required converter has been supplied.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AdditionalInformationDao.class, AdditionalInformationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppVersionDao.class, AppVersionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomizationColorDao.class, CustomizationColorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomizationImageDao.class, CustomizationImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomizationLastUpdateDao.class, CustomizationLastUpdateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteRadiusDao.class, FavoriteRadiusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteRouteDao.class, FavoriteRouteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FilterDao.class, FilterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FilterVersionDao.class, FilterVersionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocalizationDao.class, LocalizationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocalizationLastUpdateDao.class, LocalizationLastUpdateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OnboardVersionDao.class, OnboardVersionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PriceSettingsDao.class, PriceSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PrivaciesDao.class, PrivaciesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PushInformationDao.class, PushInformationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentRadiusDao.class, RecentRadiusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentRouteDao.class, RecentRouteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchRadiusDao.class, SearchRadiusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StationDao.class, StationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StationLastUpdateDao.class, StationLastUpdateDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No automatic-migration specs are declared, so the returned set is empty.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * No automatic migrations exist, so an empty list is returned and any version change depends on
   * migrations supplied through the configuration.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * Returns the one AdditionalInformationDao for this database, built on first use. The
   * unsynchronized check serves every call after the first; only the first callers take the lock.
   */
  @Override
  public AdditionalInformationDao additionalInformationDao() {
    // Fast path: once the field is set, no lock is taken.
    if (_additionalInformationDao != null) {
      return _additionalInformationDao;
    } else {
      // All DAO getters lock the same monitor, this database, so a first-time build here briefly
      // blocks first-time builds in the other getters.
      synchronized(this) {
        // Checked again under the lock: if two threads both saw null, the second finds the
        // instance the first created and does not build another one.
        if(_additionalInformationDao == null) {
          // The DAO is given this database, which it uses for its queries.
          _additionalInformationDao = new AdditionalInformationDao_Impl(this);
        }
        // Returned from inside the lock so the caller gets the value set by whichever thread won.
        return _additionalInformationDao;
      }
    }
  }

  /**
   * Same double-checked lazy build as above for AppVersionDao: later calls return the cached field
   * without locking.
   */
  @Override
  public AppVersionDao appVersionDao() {
    if (_appVersionDao != null) {
      return _appVersionDao;
    } else {
      synchronized(this) {
        if(_appVersionDao == null) {
          _appVersionDao = new AppVersionDao_Impl(this);
        }
        return _appVersionDao;
      }
    }
  }

  /**
   * Lazily builds CustomizationColorDao once; the volatile field ensures a thread taking the fast
   * path never sees a half-built instance.
   */
  @Override
  public CustomizationColorDao customizationColorDao() {
    if (_customizationColorDao != null) {
      return _customizationColorDao;
    } else {
      synchronized(this) {
        if(_customizationColorDao == null) {
          _customizationColorDao = new CustomizationColorDao_Impl(this);
        }
        return _customizationColorDao;
      }
    }
  }

  /**
   * CustomizationImageDao is created on first request and then shared by every caller of this
   * database.
   */
  @Override
  public CustomizationImageDao customizationImageDao() {
    if (_customizationImageDao != null) {
      return _customizationImageDao;
    } else {
      synchronized(this) {
        if(_customizationImageDao == null) {
          _customizationImageDao = new CustomizationImageDao_Impl(this);
        }
        return _customizationImageDao;
      }
    }
  }

  /**
   * CustomizationLastUpdateDao follows the same pattern: check, lock on this, check again, build,
   * return.
   */
  @Override
  public CustomizationLastUpdateDao customizationLastUpdateDao() {
    if (_customizationLastUpdateDao != null) {
      return _customizationLastUpdateDao;
    } else {
      synchronized(this) {
        if(_customizationLastUpdateDao == null) {
          _customizationLastUpdateDao = new CustomizationLastUpdateDao_Impl(this);
        }
        return _customizationLastUpdateDao;
      }
    }
  }

  /**
   * Returns the single FavoriteRadiusDao. Trace: with two threads racing, both read null, one
   * builds inside the lock, and the other then finds the field set and returns that same object.
   */
  @Override
  public FavoriteRadiusDao favoriteRadiusDao() {
    if (_favoriteRadiusDao != null) {
      return _favoriteRadiusDao;
    } else {
      synchronized(this) {
        if(_favoriteRadiusDao == null) {
          _favoriteRadiusDao = new FavoriteRadiusDao_Impl(this);
        }
        return _favoriteRadiusDao;
      }
    }
  }

  /**
   * FavoriteRouteDao is built lazily under the shared database monitor and cached for the object's
   * lifetime.
   */
  @Override
  public FavoriteRouteDao favoriteRouteDao() {
    if (_favoriteRouteDao != null) {
      return _favoriteRouteDao;
    } else {
      synchronized(this) {
        if(_favoriteRouteDao == null) {
          _favoriteRouteDao = new FavoriteRouteDao_Impl(this);
        }
        return _favoriteRouteDao;
      }
    }
  }

  /**
   * FilterDao is created on first use; the second null check inside the lock prevents a duplicate
   * instance.
   */
  @Override
  public FilterDao filterDao() {
    if (_filterDao != null) {
      return _filterDao;
    } else {
      synchronized(this) {
        if(_filterDao == null) {
          _filterDao = new FilterDao_Impl(this);
        }
        return _filterDao;
      }
    }
  }

  /**
   * FilterVersionDao uses the same lazy, once-only construction as the other getters.
   */
  @Override
  public FilterVersionDao filterVersionDao() {
    if (_filterVersionDao != null) {
      return _filterVersionDao;
    } else {
      synchronized(this) {
        if(_filterVersionDao == null) {
          _filterVersionDao = new FilterVersionDao_Impl(this);
        }
        return _filterVersionDao;
      }
    }
  }

  /**
   * LocalizationDao is built once and returned from the cached volatile field afterward.
   */
  @Override
  public LocalizationDao localizationDao() {
    if (_localizationDao != null) {
      return _localizationDao;
    } else {
      synchronized(this) {
        if(_localizationDao == null) {
          _localizationDao = new LocalizationDao_Impl(this);
        }
        return _localizationDao;
      }
    }
  }

  /**
   * LocalizationLastUpdateDao is created lazily; repeated calls return the identical instance.
   */
  @Override
  public LocalizationLastUpdateDao localizationLastUpdateDao() {
    if (_localizationLastUpdateDao != null) {
      return _localizationLastUpdateDao;
    } else {
      synchronized(this) {
        if(_localizationLastUpdateDao == null) {
          _localizationLastUpdateDao = new LocalizationLastUpdateDao_Impl(this);
        }
        return _localizationLastUpdateDao;
      }
    }
  }

  /**
   * OnboardVersionDao follows the shared double-checked pattern on this database's monitor.
   */
  @Override
  public OnboardVersionDao onboardVersionDao() {
    if (_onboardVersionDao != null) {
      return _onboardVersionDao;
    } else {
      synchronized(this) {
        if(_onboardVersionDao == null) {
          _onboardVersionDao = new OnboardVersionDao_Impl(this);
        }
        return _onboardVersionDao;
      }
    }
  }

  /**
   * PriceSettingsDao is constructed on first call with this database and cached.
   */
  @Override
  public PriceSettingsDao priceSettingsDao() {
    if (_priceSettingsDao != null) {
      return _priceSettingsDao;
    } else {
      synchronized(this) {
        if(_priceSettingsDao == null) {
          _priceSettingsDao = new PriceSettingsDao_Impl(this);
        }
        return _priceSettingsDao;
      }
    }
  }

  /**
   * PrivaciesDao is built at most once per database object, even under concurrent first calls.
   */
  @Override
  public PrivaciesDao privaciesDao() {
    if (_privaciesDao != null) {
      return _privaciesDao;
    } else {
      synchronized(this) {
        if(_privaciesDao == null) {
          _privaciesDao = new PrivaciesDao_Impl(this);
        }
        return _privaciesDao;
      }
    }
  }

  /**
   * PushInformationDao uses the lazy, locked construction shared by every getter here.
   */
  @Override
  public PushInformationDao pushInformationDao() {
    if (_pushInformationDao != null) {
      return _pushInformationDao;
    } else {
      synchronized(this) {
        if(_pushInformationDao == null) {
          _pushInformationDao = new PushInformationDao_Impl(this);
        }
        return _pushInformationDao;
      }
    }
  }

  /**
   * RecentRadiusDao is cached after its first construction; only the first callers pay for the
   * lock.
   */
  @Override
  public RecentRadiusDao recentRadiusDao() {
    if (_recentRadiusDao != null) {
      return _recentRadiusDao;
    } else {
      synchronized(this) {
        if(_recentRadiusDao == null) {
          _recentRadiusDao = new RecentRadiusDao_Impl(this);
        }
        return _recentRadiusDao;
      }
    }
  }

  /**
   * RecentRouteDao is created on demand and then served from the volatile field without locking.
   */
  @Override
  public RecentRouteDao recentRouteDao() {
    if (_recentRouteDao != null) {
      return _recentRouteDao;
    } else {
      synchronized(this) {
        if(_recentRouteDao == null) {
          _recentRouteDao = new RecentRouteDao_Impl(this);
        }
        return _recentRouteDao;
      }
    }
  }

  /**
   * SearchRadiusDao follows the same check, lock, recheck and build sequence.
   */
  @Override
  public SearchRadiusDao searchRadiusDao() {
    if (_searchRadiusDao != null) {
      return _searchRadiusDao;
    } else {
      synchronized(this) {
        if(_searchRadiusDao == null) {
          _searchRadiusDao = new SearchRadiusDao_Impl(this);
        }
        return _searchRadiusDao;
      }
    }
  }

  /**
   * StationDao is built once with this database and shared by all later callers.
   */
  @Override
  public StationDao stationDao() {
    if (_stationDao != null) {
      return _stationDao;
    } else {
      synchronized(this) {
        if(_stationDao == null) {
          _stationDao = new StationDao_Impl(this);
        }
        return _stationDao;
      }
    }
  }

  /**
   * The last getter: StationLastUpdateDao is lazily built under the same monitor and cached like
   * the others.
   */
  @Override
  public StationLastUpdateDao stationLastUpdateDao() {
    if (_stationLastUpdateDao != null) {
      return _stationLastUpdateDao;
    } else {
      synchronized(this) {
        if(_stationLastUpdateDao == null) {
          _stationLastUpdateDao = new StationLastUpdateDao_Impl(this);
        }
        return _stationLastUpdateDao;
      }
    }
  }
}
