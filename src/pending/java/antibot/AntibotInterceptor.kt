package antibot

import app.antibot.AntibotChallengeChecker
import app.antibot.AntibotCheckCoroutine
import app.antibot.AntibotResult
import app.logging.AuthLogger
import cf.i0_2
import cf.x_2
import if_.g_2
import app.error3.f_2
import ru.renlero.id.jalsano.antibot.RequestBlockedException
import kotlin.coroutines.EmptyCoroutineContext

class AntibotInterceptor(
    val antibotService: AntibotChallengeChecker
) : x_2 {

    override fun intercept(chain: x_2.a_2): i0_2 {
        val realChain = chain as g_2
        val initialRequest = realChain.e
        var response = realChain.a(initialRequest)

        // Only 403 responses are inspected; everything else passes through untouched.
        if (response.d != 403) {
            return response
        }

        val headers = response.f
        // With an ozon-antibot header the body is parsed for a challenge; otherwise the cf-ray
        // header becomes the request id.
        val antibotResult: AntibotResult = if (headers.e("ozon-antibot") != null) {
            val dto = antibotService.parseAntibotDto(response)
            val requestId = dto?.requestId
            val challenge = dto?.challenge
            if (challenge != null) {
                antibotService.challengeResults.k()
                antibotService.challengeListener.invoke(challenge)
                // Runs the challenge check synchronously
                f_2.c(EmptyCoroutineContext, AntibotCheckCoroutine(requestId, antibotService, null))
            } else {
                AntibotResult(requestId)
            }
        } else {
            AntibotResult(headers.e("cf-ray"))
        }

        // A failed check throws instead of returning the 403.
        if (!antibotResult.passed) {
            throw RequestBlockedException(antibotResult.requestId)
        }

        // The same request is sent once more; a second 403 is not challenged again but thrown.
        response = realChain.a(initialRequest)

        if (response.d == 403) {
            AuthLogger.delegate.log("Unexpected forbidden error after successful antibot challenge!")
            val retryHeaders = response.f
            val continuationId = if (retryHeaders.e("ozon-antibot") != null) {
                antibotService.parseAntibotDto(response)?.requestId
            } else {
                retryHeaders.e("cf-ray")
            }

            throw RequestBlockedException(continuationId)
        }

        return response
    }
}
