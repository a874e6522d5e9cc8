package com.talrolia.club.stub

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.InetAddress
import java.util.logging.Level
import java.util.logging.Logger

// The replacement backend: REST, files and the chat WebSocket on one loopback port, all state in memory.
class StubServer(private val catalogue: File = File("stubs/catalogue.json")) {
    private val server = MockWebServer()
    val mail = MailStandIn()
    val model = ModelStandIn()
    lateinit var store: Store
        private set
    private lateinit var hub: ChatHub
    private val quiet = Logger.getLogger(MockWebServer::class.java.name)

    /** Starts on a free port and returns the base URL, e.g. "http://127.0.0.1:40123". */
    fun start(): String {
        val json = catalogue.readText()
        quiet.level = Level.WARNING
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val base = "http://127.0.0.1:${server.port}"
        store = Store(Catalogue.parse(json, base))
        hub = ChatHub(store, model)
        val router = Router(store).apply {
            accountRoutes(store, mail); articleRoutes(store, hub); roleRoutes(store); homeRoutes(store); chatRoutes(store)
        }
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.getHeader("Upgrade").equals("websocket", true) && request.path.startsWith("/ws"))
                    MockResponse().withWebSocketUpgrade(hub.listener(Req(request).q("token")))
                else router.dispatch(request)
        }
        return base
    }

    /** Replaces the version record that GET /get/version returns. */
    fun setVersion(versionCode: Long, versionName: String, content: String = "", type: Int = 0) = synchronized(store) {
        store.cat.version = Version(versionCode, versionName, content, store.cat.version.url, type)
    }

    fun shutdown() {
        if (::hub.isInitialized) hub.closeAll()
        server.shutdown()
    }
}

fun main() {
    val server = StubServer()
    println(server.start())
    Runtime.getRuntime().addShutdownHook(Thread { server.shutdown() })
    Thread.currentThread().join()
}
