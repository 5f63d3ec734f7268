package sic.software.utastationsfinder

import java.security.Security
import sic.software.utastationsfinder.stubs.AndroidKeyStoreStandIn
import sic.software.utastationsfinder.stubs.BackendStandIn
import sic.software.utastationsfinder.stubs.DirectionStandIn
import sic.software.utastationsfinder.stubs.PriceStandIn

/** The stand-ins of the servers the app talks to, started once per test JVM, and the device's keystore. */
object Host {
    /**
     * Started when Host is first touched; the object initialises once per JVM, so every test class
     * shares these servers.
     */
    val backend = BackendStandIn().start()
    val prices = PriceStandIn().start()
    val directions = DirectionStandIn().start()

    /** Before the app starts (a test class's @BeforeClass): points the app's settings at the stand-ins. */
    fun boot() {
        // Must run before any service's create() reads these properties.
        System.setProperty("api.base.url", backend.url)
        System.setProperty("price.base.url", prices.url)
        System.setProperty("direction.base.url", directions.url)
        // Added only when absent, since a second provider with that name would not be installed.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(AndroidKeyStoreStandIn())
        PlacesGeocoder.places.putAll(mapOf("Frankfurt am Main" to (50.1109 to 8.6821), "Würzburg" to (49.7913 to 9.9534),
            "Nürnberg" to (49.4521 to 11.0767), "Kassel" to (51.3127 to 9.4797)))
    }
}
