package app.component2

import appinfo.AppInfoRepository

/** Builds the session component's app info repository on first read. */
class FlexTaskMapView(private val component: GalroNexComponent) : () -> AppInfoRepository {
    override fun invoke(): AppInfoRepository = AppInfoRepository(component.application)
}
