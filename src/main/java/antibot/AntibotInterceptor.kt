/*
 * Sends a request and, on a 403, works through the server's antibot challenge before retrying it
 * once. Callers therefore get either a non-403 response or a RequestBlockedException that carries
 * an incident id. When the body names a challenge URL, the URL goes to the checker's listener and
 * the thread blocks until checkAntibot reports an outcome.
 */
package antibot

import app.antibot.AntibotChallengeChecker
import app.antibot.checkAntibot
import app.antibot.AntibotResult
import app.auth.AuthLogger
import okhttp3.Response
import okhttp3.Interceptor
import kotlinx.coroutines.runBlocking
import ru.renlero.id.jalsano.antibot.RequestBlockedException
import kotlin.coroutines.EmptyCoroutineContext

class AntibotInterceptor(
    val antibotService: AntibotChallengeChecker
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain
        val initialRequest = realChain.request()
        var response = realChain.proceed(initialRequest)

        if (response.code != 403) {
            return response
        }

        val headers = response.headers
        // With the antibot marker header, the incident id and challenge URL come from the parsed
        // body. Without that header, the cf-ray header value becomes the incident id and no
        // challenge is started.
        val antibotResult: AntibotResult = if (headers.get("ozon-antibot") != null) {
            val dto = antibotService.parseAntibotDto(response)
            val requestId = dto?.incidentId
            val challenge = dto?.challengeURL
            if (challenge != null) {
                // Removes at most one element already waiting in the channel, without suspending,
                // before the listener is given the new challenge.
                antibotService.antibotChannel.tryReceive()
                antibotService.onAntibotChallengeListener.invoke(challenge)
                // Runs the challenge check synchronously
                runBlocking(EmptyCoroutineContext) { checkAntibot(requestId, antibotService) }
            } else {
                AntibotResult(incidentId = requestId)
            }
        } else {
            AntibotResult(incidentId = headers.get("cf-ray"))
        }

        // The 403 response is closed on every path out of this point, because OkHttp expects an
        // earlier response to be closed before the chain proceeds again.
        response.close()
        if (!antibotResult.isChallengeSuccess) {
            throw RequestBlockedException(antibotResult.incidentId)
        }

        // There is exactly one retry, with the unchanged original request: any non-403 is returned
        // as is, and a second 403 throws.
        response = realChain.proceed(initialRequest)

        if (response.code == 403) {
            AuthLogger.delegate.log("Unexpected forbidden error after successful antibot challenge!")
            val retryHeaders = response.headers
            val continuationId = if (retryHeaders.get("ozon-antibot") != null) {
                antibotService.parseAntibotDto(response)?.incidentId
            } else {
                retryHeaders.get("cf-ray")
            }

            response.close()
            throw RequestBlockedException(continuationId)
        }

        return response
    }
}
