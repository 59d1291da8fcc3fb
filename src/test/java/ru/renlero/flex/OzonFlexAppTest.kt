package ru.renlero.flex

import app.injection.ServiceMap
import okhttp3.OkHttpClient
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.renlero.flex.base.data.interceptor.HostSelectionInterceptor
import truetime.TruetimeDependencies

/** The Application as the manifest names it: each feature's Dependencies key is served by the root component. */
@RunWith(RobolectricTestRunner::class)
class OzonFlexAppTest {

    @Test
    fun eachKeyIsServedByTheRootComponentWithTheAppsHttpStack() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is OzonFlexApp)
        val services = (app as ServiceMap).services
        assertTrue(services.isNotEmpty())
        services.forEach { (key, value) -> assertTrue(key.name, key.isInstance(value)) }

        val deps = services[TruetimeDependencies::class.java] as TruetimeDependencies
        val client = deps.retrofit().callFactory() as OkHttpClient
        assertTrue(client.interceptors.any { it is HostSelectionInterceptor })
    }
}
