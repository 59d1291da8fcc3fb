/*
 * Assembles the tracker's HTTP stack: one OkHttp client with a fixed interceptor chain, a Retrofit
 * instance bound to the configured endpoint with RxJava 2 call adapters and Moshi conversion, and
 * the TrackerApi created from it. The scoped TrackerLogger feeds both the body-level HTTP logger
 * and the curl logger. Request bodies are gzip-compressed inside the chain and then buffered, so
 * the outgoing request carries an exact Content-Length.
 */
package ru.renlero.tracker.di

import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.CookieJar
import okhttp3.Interceptor

import dagger.Module
import dagger.Provides

import okhttp3.logging.HttpLoggingInterceptor

import okio.Buffer
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

import ru.renlero.tracker.attributes.CustomHeadersInterceptor
import ru.renlero.tracker.attributes.FpInterceptor
import ru.renlero.tracker.attributes.TrackerSettings
import ru.renlero.tracker.network.AppVersionInterceptor
import ru.renlero.tracker.network.TrackerApi
import ru.renlero.tracker.network.TrackerLogger
import ru.renlero.tracker.network.UserAgentInterceptor
import ru.renlero.tracker.network.log.CurlLoggerInterceptor
import ru.renlero.tracker.network.serializing.MoshiHolder
import ru.renlero.tracker.user.TrackerUserManager

import com.squareup.moshi.Moshi

@Module
internal class NetworkModule {
    @TrackerScope
    @Provides
    fun provideCurlLogger(trackerLogger: TrackerLogger) = CurlLoggerInterceptor(trackerLogger)

    @TrackerScope
    @Provides
    fun provideLogger(trackerLogger: TrackerLogger): HttpLoggingInterceptor =
            HttpLoggingInterceptor(trackerLogger).apply { level = HttpLoggingInterceptor.Level.BODY }

    @TrackerScope
    @Provides
    fun provideMoshi(): Moshi = MoshiHolder.getMoshi()

    @TrackerScope
    @Provides
    fun provideMoshiConverterFactory(moshi: Moshi): MoshiConverterFactory =
            MoshiConverterFactory.create(moshi)

    @TrackerScope
    @Provides
    fun provideRetrofit(
        moshiConverterFactory: MoshiConverterFactory,
        logger: HttpLoggingInterceptor,
        curlLogger: CurlLoggerInterceptor,
        cookieJar: CookieJar?,
        settings: TrackerSettings,
        userManager: TrackerUserManager,
    ): Retrofit {
        // Application interceptors run in the order they are added, so both loggers see each
        // request before gzip compression and before the custom and fp headers are added, and they
        // record the uncompressed body.
        val client = OkHttpClient.Builder().apply {
            // A null cookieJar falls back to CookieJar.NO_COOKIES.
            cookieJar(cookieJar ?: CookieJar.NO_COOKIES)
            addInterceptor(AppVersionInterceptor(settings))
            addInterceptor(UserAgentInterceptor())
            addInterceptor(logger)
            addInterceptor(curlLogger)
            addInterceptor(gzipRequestInterceptor())
            addInterceptor(CustomHeadersInterceptor(settings.headers))
            // The fp interceptor is added only when settings supply an fpValueBuilder, and it then
            // runs last in the chain.
            settings.fpValueBuilder?.let {
                addInterceptor(FpInterceptor(it, userManager))
            }
        }.build()

        // An empty apiEndpoint falls back to the environment's URL; Retrofit throws if the chosen
        // URL is not a valid HTTP URL or does not end in a slash.
        return Retrofit.Builder()
            .baseUrl(settings.apiEndpoint.ifEmpty { settings.environment.url })
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(moshiConverterFactory)
            .build()
    }

    /**
     * This provider is unscoped, so each injection calls retrofit.create again and gets a new
     * proxy over the shared Retrofit.
     */
    @Provides
    fun provideTrackerApi(retrofit: Retrofit): TrackerApi = retrofit.create(TrackerApi::class.java)

    // Compresses request bodies with gzip unless they are already gzip-encoded
    private fun gzipRequestInterceptor() = object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            return when {
                // Bodyless requests such as GET, and bodies already marked gzip, pass through
                // unchanged, which keeps a body from being compressed twice.
                originalRequest.body == null -> chain.proceed(originalRequest)
                originalRequest.header(HEADER_CONTENT_ENCODING) == GZIP -> chain.proceed(originalRequest)
                else -> {
                    val gzipRequest = originalRequest.newBuilder()
                    gzipRequest.header(HEADER_CONTENT_ENCODING, GZIP)

                    val body = originalRequest.body

                    // The rebuilt request keeps originalRequest.method and carries the compressed body,
                    // sized by forceContentLength.
                    gzipRequest.method(
                        originalRequest.method,
                        forceContentLength(gzip(body)),
                    )
                    chain.proceed(gzipRequest.build())
                }
            }
        }

        // Writes the whole compressed body into memory once, so contentLength reports the real
        // byte count and every writeTo replays the same bytes from a snapshot without draining the
        // buffer.
        private fun forceContentLength(requestBody: RequestBody): RequestBody {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            return object : RequestBody() {
                override fun contentType() = requestBody.contentType()

                override fun contentLength() = buffer.size

                override fun writeTo(sink: BufferedSink) {
                    sink.write(buffer.snapshot())
                }
            }
        }

        private fun gzip(body: RequestBody?): RequestBody {
            return object : RequestBody() {

                /**
                 * body is never null here, because intercept returns early when originalRequest.body
                 * is null.
                 */
                override fun contentType() = body!!.contentType()

                /**
                 * The value -1 marks the length as unknown, because the compressed size exists
                 * only after writing; forceContentLength then supplies the real size.
                 */
                override fun contentLength() = -1L

                override fun writeTo(sink: BufferedSink) {
                    val gzipSink = GzipSink(sink).buffer()
                    body!!.writeTo(gzipSink)
                    // Closing the gzip sink flushes the remaining compressed data and writes the
                    // gzip trailer; without the close, the output would be truncated.
                    gzipSink.close()
                }
            }
        }
    }

    /**
     * Because this provider is tracker-scoped, every TrackerLogger injected from one component,
     * including the two HTTP loggers above, is the same instance.
     */
    @TrackerScope
    @Provides
    fun provideHttpLogger() = TrackerLogger()
}

private const val HEADER_CONTENT_ENCODING = "Content-Encoding"
private const val GZIP = "gzip"
