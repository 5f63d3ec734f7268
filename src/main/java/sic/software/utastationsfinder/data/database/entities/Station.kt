/*
 * Defines the Room row type for the "stations" table: one Station object per row, holding
 * identity, coordinates, optional address and contact text, many Boolean feature flags, parking
 * counts and a single price entry. The five constructor properties are the only ones a Station can
 * be built with, and the only ones a data class uses for equals, hashCode, toString and copy.
 * Every other column is a mutable body property that starts at its Kotlin default and is then
 * filled from the stored row. Implementing java.io.Serializable lets a whole Station travel
 * wherever a Serializable is accepted.
 */
package sic.software.utastationsfinder.data.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Both indices are unique, so the table rejects a second row with the same id or the same text_id.
 * What such an insert then does depends on the conflict strategy of the DAO method that performs
 * it. The index on id repeats the uniqueness the primary key already gives.
 */
@Entity(tableName = "stations", indices = [Index(value = ["id"], unique = true), Index(value = ["text_id"], unique = true)])
data class Station(
    @PrimaryKey var id: Long,
    @ColumnInfo(name = "text_id") var textId: String,
    var name: String,
    var latitude: Double,
    var longitude: Double
) : java.io.Serializable {
    /**
     * The address, highway and contact fields are nullable columns, and null means no value was
     * stored. Room fills these body properties after calling the constructor.
     */
    var street: String? = null
    @ColumnInfo(name = "postal_code") var postalCode: String? = null
    var city: String? = null
    var country: String? = null
    var highway: String? = null
    @ColumnInfo(name = "highway_exit") var highwayExit: String? = null
    /**
     * Boolean flags are stored as INTEGER 0 or 1. Flags without a defaultValue get no SQL DEFAULT
     * in the schema; their false default only applies to a Station created in Kotlin.
     */
    @ColumnInfo(name = "has_ad_blue_can") var hasAdBlueCan: Boolean = false
    @ColumnInfo(name = "has_ad_blue_pump") var hasAdBluePump: Boolean = false
    @ColumnInfo(name = "has_lpg") var hasLpg: Boolean = false
    @ColumnInfo(name = "has_natural_gas") var hasNaturalGas: Boolean = false
    /**
     * defaultValue = "0" writes DEFAULT 0 into the table definition. A migration that adds this
     * column then gives existing rows 0, and that row reads back as false.
     */
    @ColumnInfo(name = "has_car_window", defaultValue = "0") var hasCarWindow: Boolean = false
    @ColumnInfo(name = "has_car_detailing", defaultValue = "0") var hasCarDetailing: Boolean = false
    @ColumnInfo(name = "has_cockpit_interior_cleaning", defaultValue = "0") var HasCockpitInteriorCleaning: Boolean = false
    @ColumnInfo(name = "has_doc_stop") var hasDocStop: Boolean = false
    @ColumnInfo(name = "has_electronic_license_control") var hasElectronicLicenceControl: Boolean = false
    @ColumnInfo(name = "has_food_wagon_inside_cleaning") var hasFoodWagonInsideCleaning: Boolean = false
    @ColumnInfo(name = "has_go_box") var hasGoBox: Boolean = false
    @ColumnInfo(name = "has_guarded_parking") var hasGuardedParking: Boolean = false
    @ColumnInfo(name = "has_high_pressure") var hasHighPressure: Boolean = false
    @ColumnInfo(name = "has_lkw_outside_cleaning") var hasLkwOutsideCleaning: Boolean = false
    @ColumnInfo(name = "has_opened_all_day") var hasOpenedAllDay: Boolean = false
    @ColumnInfo(name = "has_parking") var hasParking: Boolean = false
    @ColumnInfo(name = "has_refrigerator_wagon_inside_cleaning") var hasRefrigeratorWagonInsideCleaning: Boolean = false
    @ColumnInfo(name = "has_restaurant") var hasRestaurant: Boolean = false
    @ColumnInfo(name = "has_shower") var hasShower: Boolean = false
    @ColumnInfo(name = "has_silo_wagon_inside_cleaning") var hasSiloWagonInsideCleaning: Boolean = false
    @ColumnInfo(name = "has_takeaway") var hasTakeaway: Boolean = false
    @ColumnInfo(name = "has_tank_wagon_inside_cleaning") var hasTankWagonInsideCleaning: Boolean = false
    @ColumnInfo(name = "has_towing_lkw", defaultValue = "0") var hasTowingLkw: Boolean = false
    @ColumnInfo(name = "is_autohof_petrol_station") var isAutohofPetrolStation: Boolean = false
    @ColumnInfo(name = "is_car_cleaning", defaultValue = "0") var isCarCleaning: Boolean = false
    /**
     * Unlike the other flags, this one is nullable, so it has three states: null, true and false.
     * Code reading it must handle null separately from false.
     */
    @ColumnInfo(name = "is_favorite") var isFavorite: Boolean? = null
    @ColumnInfo(name = "is_highway_petrol_station") var isHighwayPetrolStation: Boolean = false
    @ColumnInfo(name = "is_near_highway_petrol_station") var isNearHighwayPetrolStation: Boolean = false
    @ColumnInfo(name = "is_other_petrol_station") var isOtherPetrolStation: Boolean = false
    @ColumnInfo(name = "is_truck_parking_secured", defaultValue = "0") var isTruckParkingSecured: Boolean = false
    @ColumnInfo(name = "is_truck_parking_unsecured", defaultValue = "0") var isTruckParkingUnsecured: Boolean = false
    @ColumnInfo(name = "is_truck_workshop", defaultValue = "0") var isTruckWorkshop: Boolean = false
    @ColumnInfo(name = "is_wash_station") var isWashStation: Boolean = false
    /**
     * The Kotlin name differs from the column name, so SQL in queries must say homepage, not
     * website.
     */
    @ColumnInfo(name = "homepage") var website: String? = null
    var brand: String? = null
    @ColumnInfo(name = "is_car_workshop", defaultValue = "0") var isCarWorkshop: Boolean = false
    @ColumnInfo(name = "is_petrol_station", defaultValue = "0") var isPetrolStation: Boolean = false
    @ColumnInfo(name = "is_repair_station") var isRepairStation: Boolean = false

    @ColumnInfo(name = "has_hvo100") var hasHvo100: Boolean = false
    @ColumnInfo(name = "has_pkw") var hasPkw: Boolean = false

    /**
     * Opening hours are kept as free text per day group and are not parsed anywhere in this class.
     */
    @ColumnInfo(name = "opening_hours_weekdays") var openingHoursWeekdays: String? = null
    @ColumnInfo(name = "opening_hours_saturday") var openingHoursSaturday: String? = null
    @ColumnInfo(name = "opening_hours_sunday") var openingHoursSunday: String? = null

    @ColumnInfo(name = "fax_number") var faxNumber: String? = null
    @ColumnInfo(name = "phone_number") var phoneNumber: String? = null

    @ColumnInfo(name = "is_uta_pro") var isUtaPro: Boolean = false
    @ColumnInfo(name = "is_tire_service", defaultValue = "0") var isTireService: Boolean = false

    @ColumnInfo(name = "is_parking_space", defaultValue = "0") var isTruckParkingSpace: Boolean = false
    @ColumnInfo(name = "has_parking_space_features", defaultValue = "0") var hasParkingSpaceFeatures: Boolean = false

    @ColumnInfo(name = "has_towing_pkw", defaultValue = "0") var hasTowingPkw: Boolean = false
    @ColumnInfo(name = "is_towing_company", defaultValue = "0") var isTowingCompany: Boolean = false

    @ColumnInfo(name = "is_light_truck_tire_service", defaultValue = "0") var isLightTruckTireService: Boolean = false
    @ColumnInfo(name = "is_truck_tire_service", defaultValue = "0") var isTruckTireService: Boolean = false
    @ColumnInfo(name = "has_spare_parts_truck", defaultValue = "0") var hasSparePartsTruck: Boolean = false
    @ColumnInfo(name = "has_spare_parts_car", defaultValue = "0") var hasSparePartsCar: Boolean = false

    @ColumnInfo(name = "has_full_select_card") var hasFullSelectCard: Boolean = false
    @ColumnInfo(name = "has_pkw_parking_lot", defaultValue = "0") var hasPkwParkingLot: Boolean = false
    /**
     * These counts are nullable, so null (no count stored) stays distinct from 0. Note the
     * mapping: the Unsecured property reads amount_lkw_parking_position, and the Secured property
     * reads the _guarded column.
     */
    @ColumnInfo(name = "amount_lkw_parking_position") var amountLkwParkingPositionUnsecured: Int? = null
    @ColumnInfo(name = "amount_lkw_parking_position_guarded") var amountLkwParkingPositionSecured: Int? = null
    @ColumnInfo(name = "has_parking_facility_pkw", defaultValue = "0") var hasParkingFacilityPkw: Boolean = false

    @ColumnInfo(name = "is_car_tire_service", defaultValue = "0") var isCarTireService: Boolean = false
    @ColumnInfo(name = "has_wash_station_features", defaultValue = "0") var hasWashStationFeatures: Boolean = false
    @ColumnInfo(name = "has_obu_install") var hasObuInstall: Boolean = false
    @ColumnInfo(name = "has_biodiesel") var hasBiodiesel: Boolean = false
    @ColumnInfo(name = "has_ferry_features", defaultValue = "0") var hasFerryFeatures: Boolean = false
    @ColumnInfo(name = "has_petrol_station_features", defaultValue = "0") var hasPetrolStationFeatures: Boolean = false
    @ColumnInfo(name = "has_optinet") var hasOptinet: Boolean = false
    /**
     * The currency, value and timestamp together describe one price. Each is nullable on its own,
     * and the timestamp is stored as a string with no format enforced here.
     */
    @ColumnInfo(name = "price_currency") var priceCurrency: String? = null
    var price: Float? = null
    @ColumnInfo(name = "price_timestamp") var priceTimestamp: String? = null

    @ColumnInfo(name = "has_toll") var hasToll: Boolean = false
    @ColumnInfo(name = "is_truck_cleaning", defaultValue = "0") var isTruckCleaning: Boolean = false
    @ColumnInfo(name = "is_car_exterior_cleaning", defaultValue = "0") var isCarExteriorCleaning: Boolean = false

    @ColumnInfo(name = "has_repair_station_features", defaultValue = "0") var hasRepairStationFeatures: Boolean = false
    @ColumnInfo(name = "has_list_price_network") var hasListPriceNetwork: Boolean = false
    @ColumnInfo(name = "is_ferry", defaultValue = "0") var isFerry: Boolean = false
    /**
     * The column name, not this capitalised property name, fixes the schema. Renaming the property
     * leaves the table unchanged, while changing a ColumnInfo name changes the schema and needs a
     * matching migration.
     */
    @ColumnInfo(name = "has_rep_cooling_system", defaultValue = "0") var HasRepCoolingSystem: Boolean = false

    @ColumnInfo(name = "has_towing_llkw", defaultValue = "0") var hasTowingLlkw: Boolean = false
    /**
     * No defaultValue is given here, so adding this column to an existing table would need a
     * migration that supplies its own default.
     */
    @ColumnInfo(name = "has_lng") var hasLng: Boolean = false
}
