package app.carbrand

import io.reactivex.Flowable

/** The car brand list, filtered by the last search query. */
interface CarBrandRepository {
    fun setQuery(query: String)

    fun getFilteredBrands(): Flowable<List<String>>

    fun clear()
}
