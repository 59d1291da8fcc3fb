package ru.renlero.tracker.di

import cf.b0_2
import cf.d0_2
import cf.h0_2
import cf.i0_2
import cf.o_2
import cf.x_2

import dagger.Module
import dagger.Provides

import timber.log.Timber

import app.bytes.d_2
import app.bytes.f_2
import app.bytes.m_2
import app.bytes.q_2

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
class NetworkModule {
    @TrackerScope
    @Provides
    fun provideCurlLogger(trackerLogger: TrackerLogger) = CurlLoggerInterceptor(trackerLogger)

    @TrackerScope
    @Provides
    fun provideLogger(trackerLogger: TrackerLogger): Timber =
            Timber(trackerLogger).apply { c = Timber.a_3.BODY }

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
        logger: Timber,
        curlLogger: CurlLoggerInterceptor,
        cookieJar: o_2?,
        settings: TrackerSettings,
        userManager: TrackerUserManager,
    ): Retrofit {
        val client = b0_2.a_2().apply {
            // A null cookieJar falls back to o_2.a.
            c(cookieJar ?: o_2.a)
            a(AppVersionInterceptor(settings))
            a(UserAgentInterceptor())
            a(logger)
            a(curlLogger)
            a(gzipRequestInterceptor())
            a(CustomHeadersInterceptor(settings.headers))
            // FpInterceptor is added only when settings provide an fpValueBuilder.
            settings.fpValueBuilder?.let {
                a(FpInterceptor(it, userManager))
            }
        }.let { b0_2(it) }

        return Retrofit.Builder()
            .baseUrl(settings.environment.url)
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(moshiConverterFactory)
            .build()
    }

    /**
     * Unscoped, so every injection calls retrofit.create again.
     */
    @Provides
    fun provideTrackerApi(retrofit: Retrofit): TrackerApi = retrofit.create(TrackerApi::class.java)

    // Compresses request bodies with gzip unless they are already gzip-encoded
    private fun gzipRequestInterceptor() = object : x_2 {
        override fun intercept(chain: x_2.a_2): i0_2 {
            val originalRequest = chain.request()
            return when {
                // Requests without a body, and those already marked gzip, pass through unchanged.
                originalRequest.d == null -> chain.a(originalRequest)
                originalRequest.a(HEADER_CONTENT_ENCODING) == GZIP -> chain.a(originalRequest)
                else -> {
                    val gzipRequest = d0_2.a_2(originalRequest)
                    gzipRequest.c(HEADER_CONTENT_ENCODING, GZIP)

                    val body = originalRequest.d

                    // The rebuilt request keeps originalRequest.b and carries the compressed body,
                    // sized by forceContentLength.
                    gzipRequest.d(
                        originalRequest.b,
                        forceContentLength(gzip(body)),
                    )
                    chain.a(gzipRequest.b())
                }
            }
        }

        // gzip reports a length of -1 (unknown). Writing the whole body into a buffer up front
        // gives an exact contentLength, but holds the full compressed body in memory.
        private fun forceContentLength(requestBody: h0_2): h0_2 {
            val buffer = d_2()
            requestBody.writeTo(buffer)
            return object : h0_2() {
                override fun contentType() = requestBody.contentType()

                override fun contentLength() = buffer.b

                override fun writeTo(sink: f_2) {
                    sink.K(buffer.I())
                }
            }
        }

        private fun gzip(body: h0_2?): h0_2 {
            return object : h0_2() {

                /**
                 * body is never null here, because intercept returns early when originalRequest.d
                 * is null.
                 */
                override fun contentType() = body!!.contentType()

                override fun contentLength() = -1L

                override fun writeTo(sink: f_2) {
                    val gzipSink = q_2.a(m_2(sink))
                    body!!.writeTo(gzipSink)
                    gzipSink.close()
                }
            }
        }
    }

    @TrackerScope
    @Provides
    fun provideHttpLogger() = TrackerLogger()
}

private const val HEADER_CONTENT_ENCODING = "Content-Encoding"
private const val GZIP = "gzip"
