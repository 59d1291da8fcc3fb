package app.selfreg.flow

import app.logging2.Logger2
import re.f_2
import re.g_2
import retrofit2.Response
import ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data.SaveFormsDTO

/**
 * Emits each successful response body. Errors propagate out of collect.
 */
class SaveFormsFlow(
    private val upstream: f_2<Response<SaveFormsDTO>>
) : f_2<SaveFormsDTO> {

    override suspend fun collect(collector: g_2<SaveFormsDTO>) {
        upstream.collect(SaveFormsMapper(collector))
    }

    private class SaveFormsMapper(
        private val collector: g_2<SaveFormsDTO>
    ) : g_2<Response<SaveFormsDTO>> {

        override suspend fun emit(value: Response<SaveFormsDTO>) {
            if (value.isSuccessful) {
                // A null body on success throws a plain Exception, so callers cannot tell it from
                // an HTTP error by type.
                val dto = value.body() ?: throw Exception(value.message())
                collector.emit(dto)
            } else {
                Logger2.logError(value.message())
                throw Exception(value.message())
            }
        }
    }
}
