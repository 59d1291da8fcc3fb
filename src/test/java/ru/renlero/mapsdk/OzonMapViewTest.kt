package ru.renlero.mapsdk

import app.map2.MapScreenModel
import app.map2.SuggestSearch
import app.map3.MapProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.renlero.mapsdk.common.geoproxy.data.model.NortaNexConfig

/** The map view takes the provider the geo config names, with its touch layer and suggestions; a new switch replaces the old map. */
@RunWith(RobolectricTestRunner::class)
class OzonMapViewTest {

    @Test
    fun switchingTheProviderAttachesItsMapAndReplacesTheOldOne() = runBlocking {
        // the provider's SDK is started at the app's start, with the key the geo proxy gives
        MapProvider.YandexProvider.initialize(RuntimeEnvironment.getApplication(), "test-key")
        val view = OzonMapView(RuntimeEnvironment.getApplication())
        view.switchNortaNex(NortaNexConfig.defaultYandex, false)

        val first = view.mapController
        assertTrue(first is MapScreenModel)
        assertTrue(view.suggestionsService is SuggestSearch)
        // the provider's map view and the touch layer drawn over it
        assertEquals(listOf(first.contentView, view.getChildAt(1)), (0 until view.childCount).map { view.getChildAt(it) })

        view.switchNortaNex(NortaNexConfig.defaultYandex, false)
        assertNotSame(first, view.mapController)
        assertEquals(2, view.childCount)
    }
}
