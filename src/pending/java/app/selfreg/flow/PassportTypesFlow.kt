package app.selfreg.flow

import app.logging2.Logger2
import re.f_2
import re.g_2
import retrofit2.Response
import ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data.PassportTypesResponse

/**
 * Unwraps response bodies. A non-2xx response is logged and thrown, so collection stops at the
 * first failure.
 */
class PassportTypesFlow(
    private val upstream: f_2<Response<PassportTypesResponse>>
) : f_2<PassportTypesResponse> {

    override suspend fun collect(collector: g_2<PassportTypesResponse>) {
        upstream.collect(PassportTypesMapper(collector))
    }

    private class PassportTypesMapper(
        private val collector: g_2<PassportTypesResponse>
    ) : g_2<Response<PassportTypesResponse>> {

        override suspend fun emit(value: Response<PassportTypesResponse>) {
            if (value.isSuccessful) {
                // Unlike the non-2xx path, a null body is not logged before throwing.
                val dataSnapshot = value.body() ?: throw IllegalStateException("Список типов паспортов не может быть null")
                collector.emit(dataSnapshot)
            } else {
                Logger2.logError(value.message())
                throw Exception(value.message())
            }
        }
    }
}
