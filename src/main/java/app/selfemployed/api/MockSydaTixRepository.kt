/*
 * Serves a fixed one-item response as a RangeProvider. Each loadRange call wraps the same prebuilt
 * raw response in a Single and converts it with the injected mapper, whatever offset and limit are
 * passed.
 */
package app.selfemployed.api

import io.reactivex.Single
import ru.renlero.flex.selfemployed.data.model.raw.SydaTixRaw
import ru.renlero.flex.selfemployed.data.model.raw.SydaTixResponseRaw
import app.tax.RangeProvider

class MockSydaTixRepository(
    private val mapperToSydaTix: SydaTixResponseRaw.MapperToSydaTixList,
) : RangeProvider {

    private val response = SydaTixResponseRaw(
        listOf(
            SydaTixRaw(
                0,
                "Mock title",
                "Mock message",
                "1672531200",
                "new",
            )
        )
    )

    override fun loadRange(offset: Int, limit: Int) =
        Single.just(response).map() { mapperToSydaTix(it) }
}
