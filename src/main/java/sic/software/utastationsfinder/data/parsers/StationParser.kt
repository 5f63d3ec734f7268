/*
 * Reads a station sync JSON document from a stream, writes the stations it lists into the app
 * database, removes the ids it lists as deleted, and reports the document's "last_update" string
 * through an RxJava Single. Both public methods run the same streaming pass, but only one of them
 * touches the database; the other skips the station and deleted arrays. Stations are built one
 * object at a time by parseStation and flushed to the DAO in groups of 100. Favorite and price
 * fields are copied from rows already stored, so a sync does not overwrite them. The stream is
 * closed after one pass, so an instance serves a single call.
 */
package sic.software.utastationsfinder.data.parsers

import android.util.JsonReader
import io.reactivex.Single
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Locale
import sic.software.utastationsfinder.application.App
import sic.software.utastationsfinder.data.database.entities.Station

class StationParser(private val inputStream: InputStream) {

    /**
     * Full synchronization: applies the stations and deleted arrays to the database, then emits
     * last_update.
     */
    fun parseStations(): Single<String> {
        return parse(true)
    }

    /**
     * Reads only last_update; both arrays are consumed with skipValue, so no DAO call is made.
     */
    fun parseStationsLastUpdate(): Single<String> {
        return parse(false)
    }

    /**
     * Nothing runs until the Single is subscribed, and the whole pass, DAO calls included, happens
     * on the subscribing thread. An exception from the reader or the DAO thrown inside the create
     * lambda reaches the subscriber as an error.
     */
    private fun parse(startSynchronization: Boolean): Single<String> {
        return Single.create { single ->
            var lastUpdate: String? = null
            // use closes the JsonReader, and with it the InputStreamReader and the input stream,
            // even when parsing throws.
            JsonReader(InputStreamReader(inputStream)).use { jsonReader ->
                jsonReader.beginObject()
                while (jsonReader.hasNext()) {
                    // Top-level keys may come in any order; values under unknown keys, nested
                    // objects included, are consumed by skipValue without being read.
                    when (jsonReader.nextName()) {
                        "last_update" -> lastUpdate = jsonReader.nextString()
                        "stations" -> if (startSynchronization) parseStations(jsonReader) else jsonReader.skipValue()
                        "deleted" -> if (startSynchronization) parseDeletedStations(jsonReader) else jsonReader.skipValue()
                        else -> jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
            }
            // This check runs after the arrays were processed, so a document without last_update
            // has already written and deleted its stations before the error is emitted.
            if (lastUpdate != null) {
                single.onSuccess(lastUpdate!!)
            } else {
                single.onError(Throwable("No last update found in the file"))
            }
        }
    }

    /**
     * Streams the stations array without holding it all in memory: parsedStations stays below 100
     * entries after each step, because every flush clears it. Example: 250 valid stations are
     * written as 100, then 100, then 50 by the final call after the loop.
     */
    private fun parseStations(jsonReader: JsonReader) {
        val parsedStations = arrayListOf<Station>()
        jsonReader.beginArray()
        while (jsonReader.hasNext()) {
            val station = parseStation(jsonReader)
            // parseStation leaves id at -1 when the object has no station_id, so such entries are
            // dropped and never reach the database.
            if (station.id > -1) {
                parsedStations.add(station)
            }
            // write in batches of 100 stations
            if (parsedStations.size >= 100) {
                insertOrUpdateStations(parsedStations)
            }
        }
        // Writes the remainder below 100; with an empty array, or after an exact multiple of 100,
        // it runs on an empty list.
        insertOrUpdateStations(parsedStations)
        jsonReader.endArray()
    }

    /**
     * Splits a batch into stations not yet stored and stations already stored. It inserts the new
     * ones, then writes the known ones again after copying the favorite and price fields from the
     * stored row. The clear at the end lets parseStations reuse the same list for its next batch.
     */
    private fun insertOrUpdateStations(parsedStations: ArrayList<Station>) {
        val stationDao = App.database.stationDao()

        // One query for all ids of the batch returns those that already exist; a null result is
        // treated as none stored.
        val stationsIdsOfSavedStations = stationDao.getStationsIds(parsedStations.map { it.id }).orEmpty()

        val notSavedStations: MutableList<Station> = mutableListOf()
        val savedStations: MutableList<Station> = mutableListOf()
        for(station in parsedStations){
            if (stationsIdsOfSavedStations.isNotEmpty() && stationsIdsOfSavedStations.contains(station.id)) {
                savedStations.add(station)
            }else{
                notSavedStations.add(station)
            }
        }

        // New stations have no user data to keep, so they are inserted without a per-station
        // lookup.
        stationDao.insertStations(notSavedStations)

        // keep the user data of stations that are already saved
        for(newStation in savedStations){
            // One lookup per already stored station; if no row comes back, the parsed values are
            // written unchanged.
            val savedStationValues = stationDao.getStations(newStation.id)
            if(savedStationValues.isNotEmpty()){
                newStation.isFavorite = savedStationValues[0].isFavorite
                newStation.price = savedStationValues[0].price
                newStation.priceCurrency = savedStationValues[0].priceCurrency
                newStation.priceTimestamp = savedStationValues[0].priceTimestamp
            }
        }
        // Stations carrying the copied isFavorite and price values go through the same
        // insertStations call as the new ones.
        stationDao.insertStations(savedStations)

        // Needed because the caller passes its live buffer and relies on this clear to start the
        // next batch empty.
        parsedStations.clear()
    }

    /**
     * Reads one station object from the current reader position and builds a Station from it.
     * Every field starts at a default, so keys may be missing or come in any order. Derived flags
     * are computed only after endObject, once every key has been seen, akz_type and station_type
     * included.
     */
    private fun parseStation(reader: JsonReader): Station {
        reader.beginObject()
        // -1 marks a missing station_id; parseStations discards such stations.
        var id: Long = -1
        var name = ""
        var latitude: Double = 0.0
        var longitude: Double = 0.0
        var akzType: String? = null
        var stationType: String? = null
        var carExteriorCleaning = false
        var carDetailing = false
        var cockpitInteriorCleaning = false
        var siloWagonInsideCleaning = false
        var tankWagonInsideCleaning = false
        var foodWagonInsideCleaning = false
        var refrigeratorWagonInsideCleaning = false
        var lkwOutsideCleaning = false
        var truckWorkshop = false
        var carWorkshop = false
        var optinet = false
        var listPriceNetwork = false
        var utaPro = false
        var carTireService = false
        var lightTruckTireService = false
        var truckTireService = false
        var adBluePump = false
        var adBlueCan = false
        var naturalGas = false
        var lpg = false
        var docStop = false
        var fullSelectCard = false
        var highPressure = false
        var electronicLicenceControl = false
        var lng = false
        var pkw = false
        var country: String? = null
        var city: String? = null
        var postalCode: String? = null
        var street: String? = null
        var phoneNumber: String? = null
        var faxNumber: String? = null
        var openingHoursWeekdays: String? = null
        var openingHoursSaturday: String? = null
        var openingHoursSunday: String? = null
        // Kept as 0 or 1: an open_24h value of exactly 1 gives 1, and any other number gives 0.
        var openAllDay = 0
        var obuInstall = false
        var highway: String? = null
        var highwayExit: String? = null
        var restaurant = false
        var takeaway = false
        var shower = false
        var toll = false
        var parkingSecured = false
        var parkingUnsecured = false
        var biodiesel = false
        var hvo100 = false
        var website: String? = null
        var amountLkwParkingPositionSecured: Int? = null
        var amountLkwParkingPositionUnsecured: Int? = null
        var brand: String? = null
        var goBox = false
        var hasRepCoolingSystem = false
        var carWindow = false
        var sparePartsTruck = false
        var sparePartsCar = false
        var parking = false
        var guardedParking = false
        var towingLkw = false
        var towingLlkw = false
        var towingPkw = false
        var parkingFacilityPkw = false
        var pkwParkingLot = false
        var towingCompany = false
        var carTireStation = false
        var isPetrolStation = false
        var autohofPetrolStation = false
        var highwayPetrolStation = false
        var nearHighwayPetrolStation = false
        var otherPetrolStation = false
        var washStation = false
        var isTruckParkingSpace = false
        var ferry = false

        // Integer flags count as true only when exactly 1, so 0, 2 or -1 all give false. Keys not
        // listed are skipped.
        while (reader.hasNext()) {
            when(reader.nextName()) {
                "zip" -> postalCode = reader.nextString()
                "country" -> country = reader.nextString()
                "city" -> city = reader.nextString()
                "street" -> street = reader.nextString()
                "phone" -> phoneNumber = reader.nextString()
                "fax" -> faxNumber = reader.nextString()
                "name" -> name = reader.nextString()
                "highway_exit" -> highwayExit = reader.nextString()
                "open_mofr" -> openingHoursWeekdays = reader.nextString()
                "open_sa" -> openingHoursSaturday = reader.nextString()
                "open_su" -> openingHoursSunday = reader.nextString()
                "open_24h" -> openAllDay = if(reader.nextInt() == 1) 1 else 0
                "brand" -> brand = reader.nextString()
                "highway" -> highway = reader.nextString()
                "website" -> website = reader.nextString()
                "station_id" -> id = reader.nextLong()
                "amount_lkw_parking_position_secured" -> amountLkwParkingPositionSecured = reader.nextInt()
                "amount_lkw_parking_position_unsecured" -> amountLkwParkingPositionUnsecured = reader.nextInt()

                "shower" -> shower = reader.nextInt() == 1
                "restaurant" -> restaurant = reader.nextInt() == 1
                "takeaway" -> takeaway = reader.nextInt() == 1
                "tires_lkw" -> truckTireService = reader.nextInt() == 1
                "tires_pkw" -> carTireService = reader.nextInt() == 1
                "tires_llkw" -> lightTruckTireService = reader.nextInt() == 1
                "automobile_detailing" -> carDetailing = reader.nextInt() == 1
                "pkw_exterior_cleaning" -> carExteriorCleaning = reader.nextInt() == 1
                "cockpit_interior_cleaning" -> cockpitInteriorCleaning = reader.nextInt() == 1
                "silo_wagon_inside" -> siloWagonInsideCleaning = reader.nextInt() == 1
                "tank_wagon_inside" -> tankWagonInsideCleaning = reader.nextInt() == 1
                "food_wagon_inside" -> foodWagonInsideCleaning = reader.nextInt() == 1
                "refrigerator_wagon_inside" -> refrigeratorWagonInsideCleaning = reader.nextInt() == 1
                "lkw_outside" -> lkwOutsideCleaning = reader.nextInt() == 1
                "garage_lkw_llkw" -> truckWorkshop = reader.nextInt() == 1
                "garage_pkw" -> carWorkshop = reader.nextInt() == 1
                "towing_lkw" -> towingLkw = reader.nextInt() == 1
                "towing_llkw" -> towingLlkw = reader.nextInt() == 1
                "towing_pkw" -> towingPkw = reader.nextInt() == 1
                "uta_full_select_card" -> fullSelectCard = reader.nextInt() == 1
                "elec_license_ctrl" -> electronicLicenceControl = reader.nextInt() == 1
                "docstop" -> docStop = reader.nextInt() == 1
                "guarded_parking" -> guardedParking = reader.nextInt() == 1
                "parking_lkw_secured" -> parkingSecured = reader.nextInt() == 1
                "parking_lkw_unsecured" -> parkingUnsecured = reader.nextInt() == 1
                "parking" -> parking = reader.nextInt() == 1
                "adblue_pump" -> adBluePump = reader.nextInt() == 1
                "adblue_can" -> adBlueCan = reader.nextInt() == 1
                "hvo100" -> hvo100 = reader.nextInt() == 1
                "toll" -> toll = reader.nextInt() == 1
                "biodiesel" -> biodiesel = reader.nextInt() == 1
                "natural_gas" -> naturalGas = reader.nextInt() == 1
                "lng" -> lng = reader.nextInt() == 1
                "lpg" -> lpg = reader.nextInt() == 1
                "high_pressure" -> highPressure = reader.nextInt() == 1
                "obu_install" -> obuInstall = reader.nextInt() == 1
                "uta_pro" -> utaPro = reader.nextInt() == 1
                "akz_type" -> {
                    // the akz type decides the kind of the station
                    akzType = reader.nextString()
                    // Each comparison is exact and case-sensitive, so at most one of these six
                    // kind flags is true. Any other akz_type leaves all six false.
                    carTireStation = akzType == "Reifen"
                    towingCompany = akzType == "Abschl"
                    isTruckParkingSpace = akzType == "Parken"
                    washStation = akzType == "Reini"
                    isPetrolStation = akzType == "Tanken"
                    ferry = akzType == "Faehre"
                }
                "omrfan" -> listPriceNetwork = reader.nextInt() == 1
                "pkw" -> pkw = reader.nextInt() == 1
                "y" -> longitude = reader.nextDouble()
                "x" -> latitude = reader.nextDouble()
                "optinet" -> optinet = reader.nextInt() == 1
                "gobox" -> goBox = reader.nextInt() == 1
                "rep_coolingsystem" -> hasRepCoolingSystem = reader.nextInt() == 1
                "window_pkw" -> carWindow = reader.nextInt() == 1
                "spare_parts_lkw" -> sparePartsTruck = reader.nextInt() == 1
                "spare_parts_pkw" -> sparePartsCar = reader.nextInt() == 1
                "parking_facility_pkw" -> parkingFacilityPkw = reader.nextInt() == 1
                "pkw_parking_lot" -> pkwParkingLot = reader.nextInt() == 1
                "station_type" ->  stationType = reader.nextString()

                else -> reader.skipValue()
            }
        }
        reader.endObject()

        // Petrol stations get exactly one location subtype from station_type. Example: akz_type
        // "Tanken" with station_type "AUTOBAHN" sets highwayPetrolStation, while a missing or
        // unmatched station_type sets otherPetrolStation. For every other kind all four stay
        // false.
        if(isPetrolStation){
            if(stationType == "AUTOHOF"){
                autohofPetrolStation = true
            }else if(stationType == "AUTOBAHN"){
                highwayPetrolStation = true
            }else if(stationType == "ABNAH"){
                nearHighwayPetrolStation = true
            }else{
                    otherPetrolStation = true

            }
        }

        // akz types of repair stations, compared case-insensitively
        val repairStation = listOf("REP_DAF", "REP_DC", "REP_Frei", "REP_IVEC", "REP_KAES", "REP_KOEG", "REP_MAN", "REP_RENA", "REP_SCAN", "REP_VOLV", "Reparatu")
            .map { it.lowercase(Locale.ROOT) }
            .contains(akzType?.lowercase(Locale.ROOT)) || towingCompany || carTireStation
        // repairStation above is true for a listed akz type matched in any case, for example
        // "rep_man" against "REP_MAN", and also for towing companies and tire stations; a null
        // akzType matches no entry. Car and truck cleaning need the wash kind plus at least one
        // matching service flag, so a cleaning flag on a petrol station does not count.
        val carCleaning = washStation && (carDetailing || carExteriorCleaning || cockpitInteriorCleaning)
        val truckCleaning = washStation && (foodWagonInsideCleaning || refrigeratorWagonInsideCleaning || siloWagonInsideCleaning || tankWagonInsideCleaning || lkwOutsideCleaning)

        // Feature flags combine service fields independently of the kind flags.
        // hasPetrolStationFeatures can be true without isPetrolStation, for example when only
        // optinet is 1.
        val hasPetrolStationFeatures: Boolean = listPriceNetwork || optinet || autohofPetrolStation || highwayPetrolStation || nearHighwayPetrolStation || otherPetrolStation || utaPro
        val hasWashStationFeatures: Boolean = carCleaning || truckCleaning
        val hasRepairStationFeatures: Boolean = carWorkshop || truckWorkshop || towingCompany || carTireService || lightTruckTireService || truckTireService
        val hasParkingSpaceFeatures: Boolean = parkingSecured || parkingUnsecured
        // Round-the-clock opening is kept only for petrol stations: open_24h of 1 on a wash
        // station yields false.
        val openedAllDay: Boolean = openAllDay != 0 && isPetrolStation

        // The id is also passed as text; the JSON gives latitude as "x" and longitude as "y".
        return Station(id, id.toString(), name, latitude, longitude).apply {
            this.country = country
            this.postalCode = postalCode
            this.city = city
            this.street = street
            this.phoneNumber = phoneNumber
            this.faxNumber = faxNumber
            this.openingHoursWeekdays = openingHoursWeekdays
            this.openingHoursSaturday = openingHoursSaturday
            this.openingHoursSunday = openingHoursSunday
            this.highway = highway
            this.highwayExit = highwayExit
            this.website = website
            this.amountLkwParkingPositionSecured = amountLkwParkingPositionSecured
            this.amountLkwParkingPositionUnsecured = amountLkwParkingPositionUnsecured
            this.brand = brand
            this.hasBiodiesel = biodiesel
            this.hasHvo100 = hvo100
            this.hasToll = toll
            this.hasOpenedAllDay = openedAllDay
            this.hasRestaurant = restaurant
            this.hasTakeaway = takeaway
            this.hasShower = shower
            this.hasGoBox = goBox
            this.hasAdBluePump = adBluePump
            this.hasAdBlueCan = adBlueCan
            this.hasNaturalGas = naturalGas
            this.hasLpg = lpg
            this.hasDocStop = docStop
            this.hasFullSelectCard = fullSelectCard
            this.hasHighPressure = highPressure
            this.hasElectronicLicenceControl = electronicLicenceControl
            this.hasPkw = pkw
            this.isTruckParkingSecured = parkingSecured
            this.isTruckParkingUnsecured = parkingUnsecured
            this.hasObuInstall = obuInstall
            this.hasLkwOutsideCleaning = lkwOutsideCleaning
            this.hasTankWagonInsideCleaning = tankWagonInsideCleaning
            this.hasSiloWagonInsideCleaning = siloWagonInsideCleaning
            this.hasRefrigeratorWagonInsideCleaning = refrigeratorWagonInsideCleaning
            this.hasFoodWagonInsideCleaning = foodWagonInsideCleaning
            this.hasOptinet = optinet
            this.hasListPriceNetwork = listPriceNetwork
            this.isUtaPro = utaPro
            this.isCarTireService = carTireService
            this.isLightTruckTireService = lightTruckTireService
            this.isTruckTireService = truckTireService
            this.isCarExteriorCleaning = carExteriorCleaning
            this.hasCarDetailing = carDetailing
            this.HasCockpitInteriorCleaning = cockpitInteriorCleaning
            this.HasRepCoolingSystem = hasRepCoolingSystem
            this.hasCarWindow = carWindow
            this.hasSparePartsTruck = sparePartsTruck
            this.hasSparePartsCar = sparePartsCar
            this.hasParking = parking
            this.hasGuardedParking = guardedParking
            this.hasTowingLkw = towingLkw
            this.hasTowingLlkw = towingLlkw
            this.hasTowingPkw = towingPkw
            this.hasParkingFacilityPkw = parkingFacilityPkw
            this.hasPkwParkingLot = pkwParkingLot
            this.isTowingCompany = towingCompany
            this.isTruckWorkshop = truckWorkshop
            this.isCarWorkshop = carWorkshop
            this.hasLng = lng
            this.isRepairStation = repairStation
            this.isWashStation = washStation
            this.isTruckParkingSpace = isTruckParkingSpace
            this.isFerry = ferry
            // isTireService comes from the akz_type kind, while the three TireService fields above
            // come from the tires_ keys.
            this.isTireService = carTireStation
            this.isPetrolStation = isPetrolStation
            this.isAutohofPetrolStation = autohofPetrolStation
            this.isHighwayPetrolStation = highwayPetrolStation
            this.isNearHighwayPetrolStation = nearHighwayPetrolStation
            this.isOtherPetrolStation = otherPetrolStation
            this.isTruckCleaning = truckCleaning
            this.isCarCleaning = carCleaning
            this.hasPetrolStationFeatures = hasPetrolStationFeatures
            this.hasWashStationFeatures = hasWashStationFeatures
            this.hasRepairStationFeatures = hasRepairStationFeatures
            this.hasParkingSpaceFeatures = hasParkingSpaceFeatures
            // hasFerryFeatures equals the ferry kind flag; no service key feeds it.
            this.hasFerryFeatures = ferry
        }
    }

    /**
     * Deletes the ids from the deleted array in batches of 100, the same pattern as parseStations
     * but with the clear done here.
     */
    private fun parseDeletedStations(jsonReader: JsonReader){
        val deletedStationsIds = arrayListOf<Long>()
        jsonReader.beginArray()
        while(jsonReader.hasNext()){
            deletedStationsIds.add(jsonReader.nextLong())
            if (deletedStationsIds.size >= 100) {
                App.database.stationDao().deleteStations(deletedStationsIds)
                deletedStationsIds.clear()
            }
        }
        // Deletes the remainder; with an empty array, or after an exact multiple of 100, this
        // calls deleteStations with an empty list.
        App.database.stationDao().deleteStations(deletedStationsIds)
        deletedStationsIds.clear()
        jsonReader.endArray()
    }
}
