package sic.software.utastationsfinder.data.database.entities

/**
 * Only the five constructor properties take part in the generated equals, hashCode, toString, copy
 * and componentN; two stations with the same constructor values compare equal even when the body
 * properties differ, and copy() leaves body properties at their defaults.
 */
data class Station(
    var id: Long,
    var textId: String,
    var name: String,
    var latitude: Double,
    var longitude: Double
) {
    var street: String? = null
    var postalCode: String? = null
    var city: String? = null
    var country: String? = null
    var highway: String? = null
    var highwayExit: String? = null
    var hasAdBlueCan: Boolean = false
    var hasAdBluePump: Boolean = false
    var hasLpg: Boolean = false
    var hasNaturalGas: Boolean = false
    var hasCarWindow: Boolean = false
    var hasCarDetailing: Boolean = false
    /**
     * The capital first letter differs from the other flags and is kept as is; renaming changes
     * the property name seen by anything that maps by name.
     */
    var HasCockpitInteriorCleaning: Boolean = false
    var hasDocStop: Boolean = false
    var hasElectronicLicenceControl: Boolean = false
    var hasFoodWagonInsideCleaning: Boolean = false
    var hasGoBox: Boolean = false
    var hasGuardedParking: Boolean = false
    var hasHighPressure: Boolean = false
    var hasLkwOutsideCleaning: Boolean = false
    var hasOpenedAllDay: Boolean = false
    var hasParking: Boolean = false
    var hasRefrigeratorWagonInsideCleaning: Boolean = false
    var hasRestaurant: Boolean = false
    var hasShower: Boolean = false
    var hasSiloWagonInsideCleaning: Boolean = false
    var hasTakeaway: Boolean = false
    var hasTankWagonInsideCleaning: Boolean = false
    var hasTowingLkw: Boolean = false
    var isAutohofPetrolStation: Boolean = false
    var isCarCleaning: Boolean = false
    /**
     * Nullable unlike the other flags, so null stays distinct from false and can mark a station
     * whose favorite state is not set.
     */
    var isFavorite: Boolean? = null
    var isHighwayPetrolStation: Boolean = false
    var isNearHighwayPetrolStation: Boolean = false
    var isOtherPetrolStation: Boolean = false
    var isTruckParkingSecured: Boolean = false
    var isTruckParkingUnsecured: Boolean = false
    var isTruckWorkshop: Boolean = false
    var isWashStation: Boolean = false
    var website: String? = null
    var brand: String? = null
    var isCarWorkshop: Boolean = false
    var isPetrolStation: Boolean = false
    var isRepairStation: Boolean = false

    var hasHvo100: Boolean = false
    var hasPkw: Boolean = false

    var openingHoursWeekdays: String? = null
    var openingHoursSaturday: String? = null
    var openingHoursSunday: String? = null

    var faxNumber: String? = null
    var phoneNumber: String? = null

    var isUtaPro: Boolean = false
    var isTireService: Boolean = false

    var isTruckParkingSpace: Boolean = false
    var hasParkingSpaceFeatures: Boolean = false

    var hasTowingPkw: Boolean = false
    var isTowingCompany: Boolean = false

    var isLightTruckTireService: Boolean = false
    var isTruckTireService: Boolean = false
    var hasSparePartsTruck: Boolean = false
    var hasSparePartsCar: Boolean = false

    var hasFullSelectCard: Boolean = false
    var hasPkwParkingLot: Boolean = false
    /**
     * Null here is separate from 0: a missing count is not the same as a known count of zero.
     */
    var amountLkwParkingPositionUnsecured: Int? = null
    var amountLkwParkingPositionSecured: Int? = null
    var hasParkingFacilityPkw: Boolean = false

    var isCarTireService: Boolean = false
    var hasWashStationFeatures: Boolean = false
    var hasObuInstall: Boolean = false
    var hasBiodiesel: Boolean = false
    var hasFerryFeatures: Boolean = false
    var hasPetrolStationFeatures: Boolean = false
    var hasOptinet: Boolean = false
    var priceCurrency: String? = null
    /**
     * The price is kept apart from its currency and timestamp; any of the three can be null on its
     * own, so check each before showing a price.
     */
    var price: Float? = null
    var priceTimestamp: String? = null

    var hasToll: Boolean = false
    var isTruckCleaning: Boolean = false
    var isCarExteriorCleaning: Boolean = false

    var hasRepairStationFeatures: Boolean = false
    var hasListPriceNetwork: Boolean = false
    var isFerry: Boolean = false
    var HasRepCoolingSystem: Boolean = false

    var hasTowingLlkw: Boolean = false
    var hasLng: Boolean = false
}
