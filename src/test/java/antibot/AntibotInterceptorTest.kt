/*
 * Puts AntibotInterceptor in front of a fake service interceptor in a real OkHttpClient, so no
 * request leaves the process. The service refuses its first call with a 403 whose JSON body names
 * an incident and a challenge URL, and returns 200 to later calls. call builds a checker whose
 * challenge callback runs the test's lambda with that URL. The value the lambda sends on
 * antibotChannel decides whether the interceptor repeats the request or throws.
 */
package antibot

import app.antibot.AntibotChallengeChecker
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import ru.renlero.id.jalsano.antibot.RequestBlockedException

/** A 403 with an antibot challenge: the page is shown, a passed challenge repeats the request, anything else blocks it. */
class AntibotInterceptorTest {
    /**
     * Counts the requests that reached the service, so a test can tell whether a repeat happened.
     */
    private var calls = 0

    /** The service: the first call is refused with a challenge, later ones pass. */
    private val service = Interceptor { chain ->
        calls++
        val builder = Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).message("")
        // Only the first call is refused; any repeat gets 200 "ok".
        if (calls == 1) {
            builder.code(403).header("ozon-antibot", "1")
                .body("{\"incidentId\":\"inc-1\",\"challengeURL\":\"https://challenge/page\"}".toResponseBody()).build()
        } else {
            builder.code(200).body("ok".toResponseBody()).build()
        }
    }

    private fun call(onChallenge: AntibotChallengeChecker.(String) -> Unit): Response {
        // The callback refers to the checker itself, so the variable is declared first and
        // assigned to once the checker exists; the callback runs only when a challenge arrives.
        lateinit var checker: AntibotChallengeChecker
        checker = AntibotChallengeChecker(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()) { checker.onChallenge(it) }
        // Application interceptors run in the order they are added, so the service comes last and
        // answers without going further, acting as the server.
        val client = OkHttpClient.Builder().addInterceptor(AntibotInterceptor(checker)).addInterceptor(service).build()
        return client.newCall(Request.Builder().url("https://id.example.test/entry").build()).execute()
    }

    @Test
    fun passedChallengeRepeatsTheRequest() {
        var shown: String? = null
        // Records the challenge URL and reports the challenge as passed.
        val response = call { url -> shown = url; antibotChannel.trySend(true) }
        assertEquals("https://challenge/page", shown)
        assertEquals(200, response.code)
        // Two calls: the refused one and its repeat.
        assertEquals(2, calls)
    }

    @Test
    fun failedChallengeBlocksTheRequest() {
        assertThrows(RequestBlockedException::class.java) { call { antibotChannel.trySend(false) } }
        // A failed challenge stops after the refused call, with no repeat.
        assertEquals(1, calls)
    }
}
