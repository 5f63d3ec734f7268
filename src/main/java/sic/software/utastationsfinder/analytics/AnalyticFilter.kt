/*
 * Encodes the selected station filters into compact binary strings for analytics events. Each
 * known type, product or service id maps to its own single bit. params() sums the bits of a
 * category on top of a sentinel bit one place above that category's highest bit, then stores the
 * base-2 text of the sum in a Bundle. The sentinel keeps a leading 1, so every string of a
 * category has the same length and a digit position stands for the same filter in every event.
 * Filters are read only through their id, and unknown ids add nothing.
 */
package sic.software.utastationsfinder.analytics

import android.os.Bundle
import sic.software.utastationsfinder.data.database.entities.Filter
import java.util.Locale

/**
 * params() only reads the lists, so each call builds a fresh Bundle from their current contents.
 */
data class AnalyticFilter (private val types: List<Filter>, private val brands: List<Filter>, private val products: List<Filter>, private val services: List<Filter>){
    // firebase analytics log events only allow string values. So binary is needed to reduce the required firebase data packages
    // each filter/id responds to a binary pattern

    private val typeLastBit = 1L shl 0x0000001a
    /**
     * Product sentinel sits one above the highest product bit 0x40, which gives 8-digit strings.
     * For example, has_lpg plus has_lng gives 128 + 4 + 32 = 164, written as 10100100.
     */
    private val productLastBit = 1L shl 7 // 0x80
    /**
     * Service sentinel 1 shl 35 sits one above the highest service bit 0x400000000 (1 shl 34),
     * which gives 36-digit strings.
     */
    private val serviceLastBit = 1L shl 0x00000023
    private val brandAELastBit = 1L shl 0x0000001c
    private val brandFNLastBit = 1L shl 0x0000001b
    private val brandOSLastBit = 1L shl 0x0000001e
    private val brandTZLastBit = 1L shl 0x0000000d

    private val brandsAE = brands.mapNotNull { if ("^[a-e]".toRegex().containsMatchIn(it.localizationId.lowercase(Locale.getDefault()))) it.localizationId else null }
    private val brandsFN = brands.mapNotNull { if ("^[f-n]".toRegex().containsMatchIn(it.localizationId.lowercase(Locale.getDefault()))) it.localizationId else null }
    private val brandsOS = brands.mapNotNull { if ("^[o-s]".toRegex().containsMatchIn(it.localizationId.lowercase(Locale.getDefault()))) it.localizationId else null }
    private val brandsTZ = brands.mapNotNull { if ("^[t-z]".toRegex().containsMatchIn(it.localizationId.lowercase(Locale.getDefault()))) it.localizationId else null }

    /**
     * Gives each of the 26 type ids a distinct bit from 0 to 25, listed out of numeric order. An
     * unrecognised id yields 0 and leaves the sum unchanged.
     */
    private fun mapTypeToBitmask(type: String): Long {
        return when (type) {
            "is_wash_station" -> 0x00000001
            "has_list_price_network" -> 0x00000002
            "is_repair_station" -> 0x00000004
            "is_towing_company" -> 0x00004000
            "is_highway_petrol_station" -> 0x00000010
            "is_near_highway_petrol_station" -> 0x00000008
            "has_optinet" -> 0x00000040
            "is_autohof_petrol_station" -> 0x00000020
            "is_other_petrol_station" -> 0x00000080
            "is_petrol_station" -> 0x00000100
            "is_ferry" -> 0x00000200
            "is_parking_space" -> 0x00000400
            "is_truck_workshop" -> 0x00002000
            "is_truck_tire_service" -> 0x00020000
            "is_light_truck_tire_service" -> 0x00010000
            "is_car_tire_service" -> 0x00008000
            "is_truck_cleaning" -> 0x00100000
            "is_car_cleaning" -> 0x00080000
            "has_wash_station_features" -> 0x00400000
            "has_petrol_station_features" -> 0x00200000
            "has_repair_station_features" -> 0x00800000
            "is_tire_service" -> 0x00000800
            "is_uta_pro" -> 0x00040000
            "is_car_workshop" -> 0x00001000
            "has_parking_space_features" -> 0x02000000
            "has_ferry_features" -> 0x01000000
            else -> 0x00000000
        }
    }

    /**
     * Product ids take bits 0 to 6. Any other id yields 0.
     */
    private fun mapProductToBitmask(product: String): Long {
        return when (product) {
            "has_ad_blue_can" -> 0x00000001
            "has_ad_blue_pump" -> 0x00000002
            "has_lpg" -> 0x00000004
            "has_biodiesel" -> 0x00000008
            "has_natural_gas" -> 0x00000010
            "has_lng" -> 0x00000020
            "has_hvo100" -> 0x00000040
            else -> 0x00000000
        }
    }

    /**
     * Each of the 35 service ids has its own bit from 0 to 34. Values from 0x80000000 upward do
     * not fit in an Int and need the Long return type. Unknown ids yield 0.
     */
    private fun mapServiceToBitmask(service: String): Long {
        return when (service) {
            "is_truck_parking_secured" -> 0x00000001
            "has_doc_stop" -> 0x00000002
            "has_electronic_license_control" -> 0x00000008
            "has_shower" -> 0x00000004
            "has_go_box" -> 0x00000010
            "has_high_pressure" -> 0x00000020
            "has_takeaway" -> 0x00000040
            "has_toll" -> 0x00000080
            "is_truck_parking_unsecured" -> 0x00000100
            "has_pkw" -> 0x00000200
            "has_restaurant" -> 0x00000400
            "has_full_select_card" -> 0x00001000
            "has_opened_all_day" -> 0x00000800
            "has_car_detailing" -> 0x00200000
            "is_car_exterior_cleaning" -> 0x00100000
            "is_truck_parking" -> 0x00080000
            "has_parking" -> 0x200000000
            "has_pkw_parking_lot" -> 0x80000000
            "has_spare_parts_truck" -> 0x02000000
            "has_spare_parts_car" -> 0x04000000
            "has_rep_cooling_system" -> 0x00800000
            "has_obu_install" -> 0x00008000
            "has_car_window" -> 0x01000000
            "has_refrigerator_wagon_inside_cleaning" -> 0x00010000
            "has_cockpit_interior_cleaning" -> 0x00400000
            "has_guarded_parking" -> 0x100000000
            "has_tank_wagon_inside_cleaning" -> 0x00040000
            "has_food_wagon_inside_cleaning" -> 0x00002000
            "has_silo_wagon_inside_cleaning" -> 0x00020000
            "has_parking_facility_pkw" -> 0x40000000
            "has_towing_lkw" -> 0x08000000
            "has_towing_llkw" -> 0x10000000
            "has_towing_pkw" -> 0x20000000
            "has_lkw_outside_cleaning" -> 0x00004000
            "is_truck_cleaning" -> 0x400000000
            else -> 0x00000000
        }
    }

    private fun mapBrandToBitmask(brand: String): Long {
        return when (brand) {
            "tamoil" -> 0x00000008
            "go" -> 0x00000004
            "oil" -> 0x00000001
            "tinq" -> 0x00000001
            "topaz" -> 0x00000002
            "hoyer" -> 0x00000040
            "jet" -> 0x00002000
            "cora" -> 0x00004000
            "q1" -> 0x00002000
            "m1" -> 0x00080000
            "ed" -> 0x00080000
            "eko" -> 0x00100000
            "sb" -> 0x00100000
            "armex" -> 0x00000008
            "gv" -> 0x00000001
            "bft" -> 0x00000040
            "ok" -> 0x00000002
            "eurooil" -> 0x04000000
            "unox" -> 0x00000400
            "pm" -> 0x00000400
            "texaco" -> 0x00000040
            "bp" -> 0x00000100
            "orlen" -> 0x00000040
            "papoil" -> 0x00000080
            "ingo" -> 0x00000100
            "cepsa" -> 0x00001000
            "koegel" -> 0x00010000
            "renault" -> 0x00008000
            "statoil" -> 0x20000000
            "gazprom" -> 0x00000010
            "eni" -> 0x00400000
            "petrol" -> 0x00000100
            "classic" -> 0x00002000
            "scania" -> 0x00200000
            "kmprona" -> 0x00004000
            "essoexpress" -> 0x02000000
            "sovinteravto" -> 0x04000000
            "rompetrol" -> 0x00010000
            "dyneff" -> 0x00020000
            "maes" -> 0x00100000
            "ip" -> 0x00000400
            "neste" -> 0x04000000
            "daimler" -> 0x00010000
            "retitalia" -> 0x00080000
            "calpam" -> 0x00000800
            "benzina" -> 0x00000400
            "elan" -> 0x00200000
            "preem" -> 0x00001000
            "pinoil" -> 0x00000200
            "markant" -> 0x01000000
            "bliska" -> 0x00000080
            "energopetrol" -> 0x00800000
            "team" -> 0x00000020
            "iveco" -> 0x00000800
            "baywa" -> 0x00000200
            "star" -> 0x10000000
            "eleclerc" -> 0x00040000
            "jantzon" -> 0x00001000
            "agip" -> 0x00000002
            "mol" -> 0x00400000
            "optima" -> 0x00000010
            "hem" -> 0x00000020
            "superu" -> 0x40000000
            "tankono" -> 0x00000010
            "smp" -> 0x00800000
            "aral" -> 0x00000004
            "ina" -> 0x00000080
            "slovnaft" -> 0x02000000
            "avia" -> 0x00000020
            "score" -> 0x00400000
            "volvo" -> 0x00000800
            "moya" -> 0x00800000
            "esso" -> 0x01000000
            "power" -> 0x00000800
            "total" -> 0x00000100
            "repsol" -> 0x00040000
            "lukoil" -> 0x00040000
            "gulf" -> 0x00000008
            "nordoel" -> 0x10000000
            "nis" -> 0x02000000
            "kaessb" -> 0x00008000
            "circle k" -> 0x08000000
            "lotos" -> 0x00020000
            "intermarche" -> 0x00000200
            "sprint" -> 0x08000000
            "auchan" -> 0x00000010
            "netto" -> 0x08000000
            "man" -> 0x00200000
            "daf" -> 0x00008000
            "raiffeisen" -> 0x00020000
            "totalerg" -> 0x00000004
            "westfalen" -> 0x00001000
            "tifon" -> 0x00000080
            "a1" -> 0x00000001
            "q8" -> 0x00004000
            "omv" -> 0x00000008
            "utd" -> 0x00000200
            "galp" -> 0x00000002
            "okko" -> 0x00000004
            "opet" -> 0x00000020
            "shell" -> 0x01000000
            else -> 0x00000000
        }
    }

    /**
     * Returns one binary string per category under the keys Filter_Typen, Filter_Produkte and
     * Filter_Services.
     */
    fun params(): Bundle {
        return Bundle().apply {
                // Bits are combined by addition, which equals a bitwise or only while no bit is
                // added twice. A filter id repeated in the list carries into a higher digit.
                var type: Long = typeLastBit
                types.forEach {
                    type += mapTypeToBitmask(it.id)
                }

                // Long.toString(2) drops leading zeros, so without the sentinel the length would
                // depend on the highest selected bit. Bit k ends up k places from the right end:
                // is_wash_station (bit 0) is the last digit and has_ferry_features (bit 25) is the
                // second.
                type
                    .toString(2)
                    .also {
                        it.removeRange(0, 1).toString()
                        putString("Filter_Typen", it)
                    }

                var products: Long = productLastBit
                // The name is qualified with this@AnalyticFilter because the local products
                // declared just above shadows the property. Unqualified, it would refer to the
                // Long.
                this@AnalyticFilter.products.forEach {
                    products += mapProductToBitmask(it.id)
                }

                products
                    .toString(2)
                    .also {
                        it.removeRange(0, 1).toString()
                        putString("Filter_Produkte", it)
                    }

                var services: Long = serviceLastBit
                // Needs the same qualification as products, since the local services shadows the
                // list.
                this@AnalyticFilter.services.forEach {
                    services += mapServiceToBitmask(it.id)
                }

                // If only has_shower (bit 2) is selected, the sum is 2^35 + 4, a 36-digit string
                // whose third digit from the right is 1.
                services
                    .toString(2)
                    .also {
                        it.removeRange(0, 1).toString()
                        putString("Filter_Services", it)
                    }
        }
    }
}
