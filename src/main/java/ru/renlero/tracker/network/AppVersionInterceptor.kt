/*
 * Adds an x-o3-app-name header carrying the configured app name to every request passing through,
 * and leaves the request unchanged when no name is set.
 */
package ru.renlero.tracker.network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import ru.renlero.tracker.attributes.TrackerSettings

class AppVersionInterceptor(trackerSettings: TrackerSettings) : Interceptor {
   private val trackerSettings: TrackerSettings

   init {
      this.trackerSettings = trackerSettings
   }

   override fun intercept(chain: Interceptor.Chain): Response {
      var request: Request = chain.request()
      if (this.trackerSettings.appName != null) {
         val builder: Request.Builder = request.newBuilder()
         // header() replaces any earlier value under this name.
         builder.header("x-o3-app-name", this.trackerSettings.appName)
         request = builder.build()
      }

      return chain.proceed(request)
   }
}
