/*
 * Stand-in for the directions service (DirectionService): the route between the two points asked
 * is the straight line between them, as an encoded polyline, with its length and the travel time
 * at 80 km/h.
 */
package sic.software.utastationsfinder.stubs

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder

class DirectionStandIn : StandIn() {

    override fun handle(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.split('&').associate {
            it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val (from, to) = listOf("origin", "destination").map { key ->
            query.getValue(key).split(',').map { it.trim().toDouble() }.let { LatLng(it[0], it[1]) }
        }
        // A straight line of 21 points, unlike the Directions API's road route.
        val points = (0..20).map { SphericalUtil.interpolate(from, to, it / 20.0) }
        val meters = SphericalUtil.computeLength(points).toLong()
        reply(exchange, 200, """{"status":"OK","routes":[{"legs":[{"distance":{"value":$meters},""" +
            """"duration":{"value":${meters * 36 / 800}}}],"overview_polyline":{"points":${com.google.gson.JsonPrimitive(PolyUtil.encode(points))}}}]}""")
    }
}
