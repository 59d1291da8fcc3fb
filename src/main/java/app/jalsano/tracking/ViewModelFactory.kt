package app.jalsano.tracking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.renlero.id.jalsano.tracking.TrackingApi

/** Calls the tracking urls that the sign-in service's answers name, in the background. */
class ViewModelFactory(private val trackingApi: TrackingApi, private val scope: CoroutineScope) {

    fun track(url: String?) {
        if (url.isNullOrBlank()) return
        scope.launch { trackingApi.track(url) }
    }
}
