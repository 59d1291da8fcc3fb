package app.component2

import appinfo.AppInfoRepository

/** Builds the device info of the session component (the lazy initializer of its configProvider). */
class FlexTaskMapView(private val component: GalroNexComponent) : () -> AppInfoRepository {
    override fun invoke(): AppInfoRepository = AppInfoRepository(component.application)
}
