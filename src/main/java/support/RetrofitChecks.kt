package support

import retrofit2.Retrofit

/** Creates a Retrofit service; the given names are reported when the retrofit or the service is null. */
object RetrofitChecks {
    @JvmStatic
    fun create(retrofit: Retrofit?, retrofitName: String, serviceClass: Class<*>, serviceName: String): Any {
        requireNotNull(retrofit) { retrofitName }
        return checkNotNull(retrofit.create(serviceClass)) { serviceName }
    }
}
