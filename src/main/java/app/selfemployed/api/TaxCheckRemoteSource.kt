/*
 * Loads one page of tax checks from SelfEmployedApi and maps the raw response to a list; errors
 * are not retried and reach the subscriber.
 */
package app.selfemployed.api

import app.db.tasks.Function1ListMapper
import app.tax.RangeLoader
import ru.renlero.flex.selfemployed.data.SelfEmployedApi
import ru.renlero.flex.selfemployed.data.model.raw.TaxCheckResponseRaw

class TaxCheckRemoteSource(
        private val selfEmployedApi: SelfEmployedApi,
        private val taxCheckResponseMapper: TaxCheckResponseRaw.MapperToTaxCheckList
) : RangeLoader {

    override fun loadRange(pageNumber: Int, pageCount: Int): io.reactivex.Single<*> {
        // Paging arguments pass to the API unchanged.
        val apiCall = selfEmployedApi
                .getTaxCheckList(pageNumber, pageCount)
        return apiCall.map(Function1ListMapper(2,taxCheckResponseMapper))
    }
}
