package com.milerio.animal.aimix

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/**
 * The local server that the app's data names for its images and videos (127.0.0.1, port in the system property
 * `aimix.media.port`): every path answers with a small body, as a media file would.
 */
object MediaServer {
    fun start(): HttpServer {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = ByteArray(4096) { (it % 251).toByte() }
            exchange.responseHeaders.add("Content-Type", "video/mp4")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("aimix.media.port", server.address.port.toString())
        return server
    }
}
