/*
 * Serves a fixed one-entry tax check response as a RangeLoader page, mapped by the same list
 * mapper the remote source uses, without calling any API.
 */
package app.selfemployed.api

import app.db.tasks.Function1ListMapper
import app.tax.RangeLoader
import io.reactivex.Single
import ru.renlero.flex.selfemployed.data.model.raw.TaxCheckRaw
import ru.renlero.flex.selfemployed.data.model.raw.TaxCheckResponseRaw

class MockTaxCheckSource(
        private val taxCheckResponseMapper: TaxCheckResponseRaw.MapperToTaxCheckList
) : RangeLoader {

    override fun loadRange(pageNumber: Int, pageCount: Int): Single<*> {
        // pageNumber and pageCount are ignored, so every page request yields the same mapped
        // entry.
        return Single.just(mockResponse).map(Function1ListMapper(2, taxCheckResponseMapper))
    }

    /**
     * Built once per instance; each loadRange call maps this same raw object again.
     */
    private val mockResponse = TaxCheckResponseRaw(
            listOf(
                    TaxCheckRaw(
                            "1",
                            "2023-10-01T00:00:00+03:00",
                            "2023-11-01T00:00:00+03:00",
                            "-",
                            100500.0,
                            "CONFIRMED",
                            "0001",
                            "mock",
                            "mock",
                            TaxCheckRaw.PersonRaw("Mock Mockovich", "mock inn"),
                            TaxCheckRaw.Contract("00000001", "01.01.2023")
                    )
            )
    )
}
