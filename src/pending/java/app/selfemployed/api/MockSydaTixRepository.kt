package app.selfemployed.api

import id.x_2
import ru.renlero.flex.selfemployed.data.model.raw.SydaTixRaw
import ru.renlero.flex.selfemployed.data.model.raw.SydaTixResponseRaw
import app.tax.RangeProvider
import yd.q_2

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

    /**
     * Offset and limit are ignored: every call returns the same one-item response, passed through
     * the mapper.
     */
    override fun loadRange(offset: Int, limit: Int) =
        q_2(x_2.f(response)) { mapperToSydaTix(it) }
}
