/*
 * Suspends until the checker's channel yields a challenge result, then wraps it with the incident
 * id in an AntibotResult.
 */
package app.antibot

import kotlinx.coroutines.withTimeoutOrNull

suspend fun checkAntibot(incidentId: String?, antibotChallengeChecker: AntibotChallengeChecker): AntibotResult {
    // Ждём результат проверки не дольше 10 секунд
    val result = withTimeoutOrNull(10_000L) {
        antibotChallengeChecker.antibotChannel.receive()
    }

    // A timeout leaves result null, which is reported as a failed challenge.
    return AntibotResult(
        incidentId = incidentId,
        isChallengeSuccess = result ?: false
    )
}
