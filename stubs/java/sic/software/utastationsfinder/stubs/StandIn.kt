/*
 * Stand-in servers for the services the app talks to, which can't be reached here. Each runs on
 * this machine with the JDK's HttpServer, answers from its own data files (stubs/data) and computes
 * its answers; the start and the tests point the app at them through the app's base-URL settings.
 */
package sic.software.utastationsfinder.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/** A server on a free port of this machine; [requests] lists the paths it was asked for. */
abstract class StandIn {
    private val server: HttpServer = HttpServer.create(InetSocketAddress("localhost", 0), 0)
    val url: String get() = "http://localhost:${server.address.port}"
    val requests = CopyOnWriteArrayList<String>()

    /** While set, every request fails with a server error. */
    @Volatile var failing = false

    fun start() = apply {
        server.createContext("/") { exchange ->
            requests.add(exchange.requestURI.path)
            try {
                if (failing) reply(exchange, 500, "") else handle(exchange)
            } catch (e: Exception) {
                reply(exchange, 500, e.toString())
            }
        }
        server.start()
    }

    protected abstract fun handle(exchange: HttpExchange)

    protected fun data(name: String): String =
        javaClass.getResourceAsStream("/stubs/$name")!!.bufferedReader().use { it.readText() }

    protected fun reply(exchange: HttpExchange, code: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }
}
