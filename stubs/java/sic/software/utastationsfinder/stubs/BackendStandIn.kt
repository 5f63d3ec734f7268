/*
 * Stand-in for the app's own backend (ApiService): login, push topics, and the update check and
 * download of stations, localisations and customisations, from the files in stubs/data.
 */
package sic.software.utastationsfinder.stubs

import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Locale

class BackendStandIn : StandIn() {
    private val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
    private val accounts = JsonParser.parseString(data("accounts.json")).asJsonObject

    override fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        when {
            path == "/v3/login" -> reply(exchange, if (knows(exchange.requestHeaders.getFirst("Authorization"))) 202 else 401, "")
            path == "/v3/push_topics" -> reply(exchange, 200, data("push_topics.json"))
            path.endsWith("/update_available") -> {
                val asked = JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject.get("last_update")
                val newer = asked == null || asked.isJsonNull || format.parse(asked.asString).before(format.parse(timestamp(kind(path))))
                reply(exchange, 200, """{"update_available":$newer}""")
            }
            path.endsWith("/update") -> reply(exchange, 200, data("${kind(path)}.json"))
            else -> reply(exchange, 404, "")
        }
    }

    private fun kind(path: String) = path.removePrefix("/v3/").substringBefore('/')

    /** The timestamp a data file carries: stations call it last_update, the others timestamp. */
    private fun timestamp(kind: String): String = JsonParser.parseString(data("$kind.json")).asJsonObject
        .let { (it.get("last_update") ?: it.get("timestamp")).asString }

    /** Whether a Basic authorization names one of this server's accounts with its password. */
    private fun knows(authorization: String?): Boolean {
        val pair = authorization?.removePrefix("Basic ")?.let { String(Base64.getDecoder().decode(it)) } ?: return false
        return accounts.get(pair.substringBefore(':'))?.asString == pair.substringAfter(':')
    }
}
