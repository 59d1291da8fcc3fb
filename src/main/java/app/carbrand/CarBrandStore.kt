/*
 * Loads brand names from a bundled JSON asset once, then emits the names filtered by the current
 * query. A new list is emitted whenever setQuery or clear signals a change.
 */
package app.carbrand

import android.content.Context
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.schedulers.Schedulers
import java.io.InputStreamReader

class CarBrandStore(private val gson: Gson,
                    private val appContext: Context) : CarBrandRepository {
    private val brands: MutableList<String> = mutableListOf()
    /**
     * The Boolean value is only a trigger. Its default value means a new subscriber gets a list
     * right away.
     */
    private val queryRelay: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
    private var query: String = ""
    
    override fun setQuery(query: String) {
        this.query = query
        queryRelay.onNext(true)
    }
    
    override fun getFilteredBrands(): Flowable<List<String>> {
        // The asset is read synchronously on the caller's thread, and only on the first call while
        // the cache is empty.
        if (brands.isEmpty()) {
            val listType = CarBrandListType().getType()
            val result: List<String> = JsonReader(InputStreamReader(appContext.assets.open("car_brands.json"))).use { reader ->
                gson.fromJson<List<String>>(reader, listType)
            }
            brands.addAll(result)
        }
        return queryRelay
            .observeOn(Schedulers.io())
            .map {
                brands.filter {
                    // The match is a case-sensitive substring test: "BM" matches "BMW" but "bm"
                    // does not. An empty query matches every brand.
                    it.contains(query)
                }
            }
            .toFlowable(BackpressureStrategy.LATEST)
    }
    
    override fun clear() {
        // Resets the query and emits again, so subscribers get the full list. The loaded brands
        // stay cached.
        query = ""
        queryRelay.onNext(true)
    }
}
