/*
 * start binds a JDK HttpServer to a free loopback port and answers every path with the same
 * 4096-byte body typed video/mp4. Only /config answers with JSON. The real port is then written to
 * the system property, where the test data reads it to build its urls.
 */
package com.milerio.animal.aimix

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

/**
 * The local server that the app's data names for its images and videos (127.0.0.1, port in the system property
 * `aimix.media.port`): every path answers with a small body, as a media file would. It also stands in for the
 * developer's server: /config answers with stubs/server/config.json as it is, or with a test's own [config].
 */
object MediaServer {
    var config: String? = null

    fun start(): HttpServer {
        // Port 0 lets the system pick a free port; the actual port is read back from
        // server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = ByteArray(4096) { (it % 251).toByte() }
            exchange.responseHeaders.add("Content-Type", "video/mp4")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // For /config, this more specific context takes precedence over "/". config is read on
        // every request, so a test can set it after start.
        server.createContext("/config") { exchange ->
            val body = (config ?: File("stubs/server/config.json").readText()).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("aimix.media.port", server.address.port.toString())
        return server
    }
}
