package app.selfemployed.api

import app.db.tasks.ListMapAdapter
import app.tax.RangeProvider
import ru.renlero.flex.selfemployed.data.SelfEmployedApi
import ru.renlero.flex.selfemployed.data.model.raw.SydaTixResponseRaw

class SydaTixRemoteSource(
        private val selfEmployedApi: SelfEmployedApi,
        private val mapperToSydaTix: SydaTixResponseRaw.MapperToSydaTixList
) : RangeProvider {

    /**
     * Paging arguments go straight to getTaxNotifications; the raw response is mapped by
     * mapperToSydaTix through ListMapAdapter of kind 3.
     */
    override fun loadRange(pageNumber: Int, pageCount: Int): io.reactivex.Single<*> {
        return (selfEmployedApi
                .getTaxNotifications(pageNumber,pageCount)).map(ListMapAdapter(3,mapperToSydaTix))
    }
}
