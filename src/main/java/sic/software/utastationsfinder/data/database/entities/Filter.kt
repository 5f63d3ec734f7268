/*
 * Room entity for one selectable filter option, keyed by a string id, with a mutable selection
 * flag, an optional stored resource id and a localization key. Because isSelected is a var in a
 * data class, toggling it in place changes both equals and hashCode, which affects any list
 * comparison that contains the filter, such as the favorite-route match against a search. resId
 * derives a drawable purely from the id string, independently of the stored resourceId column.
 */
package sic.software.utastationsfinder.data.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import sic.software.utastationsfinder.R

/**
 * The unique index on id means a second row with the same id violates the constraint. What happens
 * then depends on the conflict strategy of the DAO that inserts it.
 */
@Entity(tableName = "filter", indices = [Index(value = ["id"], unique = true)])
data class Filter(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "is_selected") var isSelected: Boolean,
    @ColumnInfo(name = "resource_id") val resourceId: Int?,
    @ColumnInfo(name = "localization_id") val localizationId: String
) {
    /**
     * Returns the icon for a known id and null for every other id, so callers must handle the case
     * where there is no icon. Several ids share one drawable; for example, "is_ferry" and
     * "has_ferry_features" both give ic_service_ferry. Adding a new filter id needs a branch here,
     * or it silently gets no icon.
     */
    fun resId(): Int? {
        // A when on a String uses equals, so matching is exact and case-sensitive: "Has_Lng" or
        // "has_lng " falls through to null.
        return when (id) {
            "is_uta_pro" -> R.drawable.ic_service_utapro
            "has_hvo100" -> R.drawable.ic_service_hvo100
            "has_optinet" -> R.drawable.ic_service_best_price_optinet
            "has_list_price_network" -> R.drawable.ic_service_listprice_network
            "has_full_select_card" -> R.drawable.ic_service_select_station
            "has_doc_stop" -> R.drawable.ic_service_doc_stop
            "has_opened_all_day" -> R.drawable.ic_service_24h_tankstelle
            "is_repair_station",
            "is_tire_service",
            "has_repair_station_features" -> R.drawable.ic_service_werkstaetten
            "is_car_tire_service" -> R.drawable.ic_service_reifen_pkw
            "is_truck_cleaning",
            "has_lkw_outside_cleaning" -> R.drawable.ic_service_aussenreinigung_lkw
            "has_shower" -> R.drawable.ic_service_fahrer_waschraum
            "has_ad_blue_pump" -> R.drawable.ic_service_ad_blue_zapfsaeule
            "has_ad_blue_can" -> R.drawable.ic_service_ad_blue_kanister
            "has_go_box" -> R.drawable.ic_service_go_box
            "is_truck_parking_secured",
            "has_guarded_parking" -> R.drawable.ic_service_parkplatz_bewacht
            "has_electronic_license_control" -> R.drawable.ic_service_el_fuererscheinkontrolle
            "has_car_window" -> R.drawable.ic_service_scheibenrep_pkw
            "has_lng" -> R.drawable.ic_service_lng
            "has_takeaway" -> R.drawable.ic_service_imbiss
            "has_wash_station_features",
            "is_wash_station" -> R.drawable.ic_service_fahrzeugreinigung
            "has_toll" -> R.drawable.ic_service_toll_terminal
            "has_parking",
            "is_truck_parking",
            "is_truck_parking_unsecured" -> R.drawable.ic_service_parkplatz_lkw
            "is_truck_workshop" -> R.drawable.ic_service_werkstaetten_lkw_llkw
            "is_car_workshop" -> R.drawable.ic_service_werkstaetten_pkw
            "is_towing_company" -> R.drawable.ic_service_tow_truck
            "has_high_pressure" -> R.drawable.ic_service_hochleistungszapfsaeule
            "has_pkw" -> R.drawable.ic_service_car
            "has_restaurant" -> R.drawable.ic_service_restaurant
            "is_highway_petrol_station" -> R.drawable.ic_service_autobahn_tankstelle
            "is_near_highway_petrol_station" -> R.drawable.ic_service_autobahnnahe_tankstelle
            "is_autohof_petrol_station" -> R.drawable.ic_service_autohof
            "is_other_petrol_station" -> R.drawable.ic_service_others
            "is_ferry",
            "has_ferry_features" -> R.drawable.ic_service_ferry
            "is_petrol_station",
            "has_petrol_station_features" -> R.drawable.ic_station
            "is_parking_space",
            "has_parking_space_features" -> R.drawable.ic_service_parking
            "has_food_wagon_inside_cleaning" -> R.drawable.ic_service_innenreinigung_lebensmittelfahrzeug
            "has_refrigerator_wagon_inside_cleaning" -> R.drawable.ic_service_innenreinigung_kuehlfahrzeug
            "has_tank_wagon_inside_cleaning" -> R.drawable.ic_service_innenreinigung_tankwagen
            "has_silo_wagon_inside_cleaning" -> R.drawable.ic_service_innenreinigung_silofahrzeug
            "has_obu_install" -> R.drawable.ic_service_obu_einbauservice
            "has_car_detailing" -> R.drawable.ic_service_car_detailing
            "is_car_exterior_cleaning",
            "is_car_cleaning" -> R.drawable.ic_service_pkw_aussenreinig
            "has_cockpit_interior_cleaning" -> R.drawable.ic_service_cockpit_interior_cleaning
            "has_spare_parts_car" -> R.drawable.ic_service_ersatzteile_pkw
            "has_spare_parts_truck" -> R.drawable.ic_service_ersatzteile_lkw
            "is_light_truck_tire_service" -> R.drawable.ic_service_reifen_llkw
            "is_truck_tire_service" -> R.drawable.ic_service_reifen_lkw
            "has_rep_cooling_system" -> R.drawable.ic_service_rep_kuehlsystem
            "has_parking_facility_pkw" -> R.drawable.ic_service_parkhaus_pkw
            "has_towing_pkw" -> R.drawable.ic_service_abschl_pkw
            "has_towing_llkw" -> R.drawable.ic_service_abschl_llkw
            "has_towing_lkw" -> R.drawable.ic_service_tow_truck_truck
            "has_pkw_parking_lot" -> R.drawable.ic_service_parkplatz_pkw
            "has_lpg" -> R.drawable.ic_service_autogas
            "has_natural_gas" -> R.drawable.ic_service_erdgas
            "has_biodiesel" -> R.drawable.ic_service_biodiesel

            else -> null
        }
    }
}
