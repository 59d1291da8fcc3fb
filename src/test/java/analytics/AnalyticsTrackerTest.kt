/*
 * Runs the analytics tracker against an HTTP server started on the loopback address inside the
 * test, and records each request it receives in a queue that the tests read. The server unzips
 * gzip bodies and answers authorize calls with a fixed token. A volatile flag makes it fail
 * authorization on demand. startTracker clears the tracker's static singleton through reflection,
 * then builds a new tracker from settings that point at the server's port and hands it to
 * AnalyticsTracker. Each test then tracks a click and polls requests in arrival order until the
 * batch that carries it shows up.
 */
package analytics

import analytics.event.AnalyticsEvent
import org.robolectric.RuntimeEnvironment
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.renlero.tracker.OzonTracker
import ru.renlero.tracker.attributes.AuthorizationMethod
import ru.renlero.tracker.attributes.EnvironmentType
import ru.renlero.tracker.attributes.LifeTimeEvent
import ru.renlero.tracker.attributes.PerformanceTracingSettings
import ru.renlero.tracker.attributes.TrackerSettings
import ru.renlero.tracker.sendEvent.Namespace

/**
 * Robolectric supplies the application whose context and package name the tracker is built with.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackerTest {

    /**
     * One received request: its path, the two headers the tests check (null when the request did
     * not send them), and the body already unzipped.
     */
    private class Request(val path: String, val headers: Map<String, String?>, val body: String)

    /**
     * The server's handler thread adds and the test thread polls with a timeout, so requests are
     * read in the order they arrived.
     */
    private val requests = LinkedBlockingQueue<Request>()

    /** The tracker's server fails each authorization while this is set. */
    @Volatile private var authorizeFails = false

    /**
     * Port 0 lets the system pick a free port, which settings() reads back from
     * server.address.port, and a backlog of 0 takes the system default.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val raw = exchange.requestBody.readBytes()
            // Only an exact "gzip" Content-Encoding is unzipped; any other body is kept as raw
            // bytes.
            val gzip = exchange.requestHeaders.getFirst("Content-Encoding") == "gzip"
            val body = String(if (gzip) GZIPInputStream(raw.inputStream()).readBytes() else raw)
            val path = exchange.requestURI.path
            // Only authorize paths fail while the flag is set; batch sends still get 200.
            val code = if (path.endsWith("v1/authorize") && authorizeFails) 500 else 200
            // The request is recorded before the answer is sent, and it is recorded even when the
            // answer is a 500.
            requests.add(Request(path, mapOf(
                "Authorization" to exchange.requestHeaders.getFirst("Authorization"),
                "Content-Encoding" to exchange.requestHeaders.getFirst("Content-Encoding"),
            ), body))
            // The tests expect this token back as "Bearer tracker-token" on later batch sends;
            // every other path gets an empty JSON object.
            val answer = (if (path.endsWith("v1/authorize")) """{"token":"tracker-token"}""" else "{}").toByteArray()
            // The length is sent before the body, so it must equal the byte count written next.
            exchange.sendResponseHeaders(code, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        start()
    }

    /**
     * JUnit builds a new instance, and so a new server, for each test, so each server is stopped
     * at once to free its port.
     */
    @After
    fun stop() = server.stop(0)

    /** The settings the app's start gives, pointed at this test's server. */
    private fun settings() = TrackerSettings(
            namespace = Namespace.FX,
            apiEndpoint = "http://127.0.0.1:${server.address.port}/",
            lifeTimeEvents = LifeTimeEvent(14, TimeUnit.DAYS),
            minBatchSize = 1,
            maxBatchSize = 20,
            environmentType = EnvironmentType.STAGING,
            packageName = RuntimeEnvironment.getApplication().packageName,
            userAgent = "ru.renlero.flex",
            cookieJar = null,
            authorizationMethod = AuthorizationMethod.COOKIE,
            performanceTracing = PerformanceTracingSettings(true),
        )

    /**
     * Builds the tracker that the tests observe and makes AnalyticsTracker.track send to it.
     */
    private fun startTracker(): OzonTracker {
        val context = RuntimeEnvironment.getApplication()
        val settings = settings()
        // a tracker over this test's application and settings, not the one an earlier test left in its static
        OzonTracker.Companion::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(OzonTracker.Companion, null)
        // Because the static instance was just cleared, getInstance builds a new tracker from
        // these settings rather than handing back an earlier one.
        return OzonTracker.getInstance(context, settings).also { AnalyticsTracker.tracker = it }
    }

    @Test
    fun trackedEventIsStoredAndSentGzippedAfterAuthorizing() {
        startTracker()

        AnalyticsTracker.track(AnalyticsEvent.ClickEvent(buttonText = "Open shift", screenId = "tasks_screen"))

        // The first request must be the authorize call; poll returns null after 20 seconds without
        // one, which fails the assertion.
        val authorize = requests.poll(20, TimeUnit.SECONDS)
        assertNotNull("the tracker authorizes first", authorize)
        assertEquals("/tracker.bx/v1/authorize", authorize!!.path)
        assertEquals("fx", JSONObject(authorize.body).getString("namespace"))

        // The tracker's own events (performance tracing) may be stored and sent in a batch before or with the click.
        fun clickIn(batch: Request?) = batch?.let { b ->
            val events = JSONObject(b.body).getJSONArray("events")
            (0 until events.length()).map { events.getJSONObject(it) }.firstOrNull { it.getString("action_type") == "click" }
        }
        // Skips batches that lack the click; once a poll times out the loop ends on null and the
        // next assertion fails.
        var multi = requests.poll(20, TimeUnit.SECONDS)
        while (multi != null && clickIn(multi) == null) multi = requests.poll(20, TimeUnit.SECONDS)
        assertNotNull("the stored event is sent", multi)
        assertEquals("/tracker.bx/multi", multi!!.path)
        // The batch must be gzipped and must carry the token from the authorize answer.
        assertEquals("gzip", multi.headers["Content-Encoding"])
        assertEquals("Bearer tracker-token", multi.headers["Authorization"])
        val event = clickIn(multi)!!
        assertEquals("Open shift", event.getJSONObject("properties").getString("button_text"))
        assertEquals("tasks_screen", event.getJSONObject("properties").getString("screen_id"))
    }

    @Test
    fun aLaterAuthorizationThatFailsKeepsTheTokenTheTrackerHas() {
        val tracker = startTracker()
        // Consumes the start-up authorize request so later polls see only what follows.
        assertEquals("/tracker.bx/v1/authorize", requests.poll(20, TimeUnit.SECONDS)?.path)

        // the courier's token is handed over while the tracker's server fails
        authorizeFails = true
        // A new token while authorization fails triggers an authorization that gets a 500.
        tracker.customPropertyTracker.setAccessToken("courier-token")
        AnalyticsTracker.track(AnalyticsEvent.ClickEvent(buttonText = "Open shift", screenId = "tasks_screen"))
        var multi = requests.poll(20, TimeUnit.SECONDS)
        // A plain text search on the unzipped body finds the click's batch here, rather than
        // parsing JSON as the first test does.
        while (multi != null && !(multi.path.endsWith("/multi") && "\"action_type\":\"click\"" in multi.body)) multi = requests.poll(20, TimeUnit.SECONDS)
        // The batch must still carry the token from the first successful authorization, not the
        // courier's token.
        assertEquals("Bearer tracker-token", multi?.headers?.get("Authorization"))
    }

    @Test
    fun aCopyOfTheStartsSettingsKeepsItsEndpoint() {
        // copy on the settings is expected to carry apiEndpoint over unchanged while batchSize is
        // replaced.
        assertEquals("http://127.0.0.1:${server.address.port}/", settings().copy(batchSize = 1).apiEndpoint)
    }
}
