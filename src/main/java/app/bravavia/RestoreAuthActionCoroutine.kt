package app.bravavia

import android.content.Intent
import kotlinx.coroutines.CoroutineScope

/** Back from the instant sign-in's system sheet: the handler resumes the action it kept for it. */
class RestoreAuthActionCoroutine(
    private val handler: BravaViaHandler,
    private val resultCode: Int,
    private val data: Intent?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        handler.restoreAuthAction(resultCode, data ?: Intent())
    }
}
