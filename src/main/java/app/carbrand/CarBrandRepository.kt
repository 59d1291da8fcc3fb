package app.carbrand

import io.reactivex.Flowable
import ru.renlero.flex.base.data.Store

/** The car brand list, filtered by the last search query; clearing (a Store) drops the query. */
interface CarBrandRepository : Store {
    fun setQuery(query: String)

    fun getFilteredBrands(): Flowable<List<String>>
}
