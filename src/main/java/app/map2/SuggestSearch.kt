/*
 * Adapts the map library's suggestion session to the app's suggestions provider. The session comes
 * from a combined search manager created once per instance. Responses arrive through the listener
 * callbacks: titles and subtitles are normalized, entries without usable text are dropped, and the
 * list goes as a Result to the callback currently stored. clear drops that callback and resets the
 * session, while onStart and onStop forward to the shared MapKit instance.
 */
package app.map2

import kotlinx.coroutines.Dispatchers
import app.error3.CoroutineScopes
import app.di.factory2.TextNormalizer as StringUtils
import ru.renlero.mapsdk.common.suggestions.SuggestionsSearchException
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.search.SearchFactory
import com.yandex.mapkit.search.SearchManagerType
import com.yandex.mapkit.search.SuggestItem
import com.yandex.mapkit.search.SuggestSession
import com.yandex.runtime.Error
import suggestions.SuggestionsProvider
import suggestionmodel.SuggestResult

class SuggestSearch : SuggestionsProvider, SuggestSession.SuggestListener {

    /**
     * When this is null, results go nowhere; onResponse and onError both check it before
     * delivering.
     */
    private var suggestCallback: ((Result<List<SuggestResult>>) -> Unit)? = null

    init {
        CoroutineScopes.create(Dispatchers.Main)
    }

    private val session: SuggestSession = SearchFactory.getInstance()
        .createSearchManager(SearchManagerType.COMBINED)
        .createSuggestSession()

    override fun clear() {
        suggestCallback = null
        session.reset()
    }

    override fun onError(error: Error) {
        // The library's error object is not passed on; the callback always receives a
        // SuggestionsSearchException.
        suggestCallback?.invoke(
            Result.failure(SuggestionsSearchException()),
        )
    }

    override fun onResponse(items: MutableList<SuggestItem>) {
        val suggestions = items
            .map { it ->
                val name = StringUtils.normalize(
                    it.title
                        .text,
                )

                // The subtitle is optional, so the description stays null when it is absent.
                val description = it.subtitle
                    ?.text
                    ?.let { text -> StringUtils.normalize(text) }

                return@map SuggestResult(
                    name,
                    it.searchText,
                    description,
                )
            }
            .filter {
                // The filter runs after normalization, so an item whose title normalizes to blank,
                // or whose search text is blank, is dropped. A response where every item is
                // dropped still delivers an empty success list.
                return@filter it.title.isNotBlank()
                        && it.searchText.isNotBlank()
            }

        suggestCallback?.let {
            it(Result.success(suggestions))
        }
    }

    override fun onStart() {
        // Forwards to the shared instance returned by MapKitFactory.getInstance.
        MapKitFactory.getInstance()
            .onStart()
    }

    override fun onStop() {
        MapKitFactory.getInstance()
            .onStop()
    }

    private companion object {

        private val INVERTED_WORLD = BoundingBox(
            Point(-90.0, -180.0),
            Point(90.0, 180.0),
        )
    }
}
