/*
 * Decorates Retrofit's RxJava 2 call adapters so that errors from an adapted Observable, Single,
 * Completable, Maybe or Flowable pass through handleError before reaching subscribers. get wraps
 * each adapter from the inner factory in RxCallAdapterWrapper, and adapt installs
 * onErrorResumeNext. handleError sends HTTP errors to handleHttpException, which parses the error
 * body with the Retrofit instance's converters, and turns low-level I/O errors into
 * HostConnectionException or HostUnhandledException.
 */
package ru.renlero.flex.base.data.error

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import java.io.IOException
import java.lang.reflect.Type
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.reflect.KClass
import okhttp3.internal.http2.StreamResetException
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import ru.renlero.flex.base.data.exceptions.CustomMessageHttpException
import ru.renlero.flex.base.data.exceptions.HostConnectionException
import ru.renlero.flex.base.data.exceptions.HostUnhandledException
import ru.renlero.flex.base.domain.error.ParcelableHttpException

/**
 * Обёртка [RxJava2CallAdapterFactory] с расширенной обработкой ошибок HTTP запросов.
 * Парсит тело ошибки в [ParcelableHttpException]. Если при парсинге произошла ошибка,
 * возвращает исходное [HttpException]. Если у метода есть [ParseHttpExceptionTo],
 * возвращает [ParsedHttpException]. Сетевые ошибки оборачиваются в [HostConnectionException]
 * и [HostUnhandledException].
 */
class RxJava2CallErrorsAdapterFactory(
    private val rxJava2CallAdapterFactory: RxJava2CallAdapterFactory
) : CallAdapter.Factory() {

    /**
     * Returns null when the wrapped factory cannot adapt returnType, so Retrofit tries its next
     * factory; the cast to CallAdapter<Any, Any> is unchecked.
     */
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        return rxJava2CallAdapterFactory.get(returnType, annotations, retrofit)?.let { callAdapter ->
            RxCallAdapterWrapper(
                annotations = annotations,
                retrofit = retrofit,
                callAdapter = callAdapter as CallAdapter<Any, Any>
            )
        }
    }

    /**
     * Holds the annotations of the service method it was built for, so ParseHttpExceptionTo is
     * read per method.
     */
    inner class RxCallAdapterWrapper(
        val annotations: Array<out Annotation>,
        val retrofit: Retrofit,
        private val callAdapter: CallAdapter<Any, Any>
    ) : CallAdapter<Any, Any> {

        override fun responseType(): Type = callAdapter.responseType()

        override fun adapt(call: Call<Any>): Any {
            // Each branch replaces the upstream error with the mapped one and leaves values
            // untouched; a type other than these five is returned as is, so its errors are not
            // mapped.
            @Suppress("UNCHECKED_CAST")
            return when (val adaptedCall = callAdapter.adapt(call)) {
                is Observable<*> ->
                    (adaptedCall as Observable<Any>).onErrorResumeNext(Function { throwable: Throwable ->
                        Observable.error<Any>(handleError(annotations, retrofit, throwable))
                    })

                is Single<*> ->
                    (adaptedCall as Single<Any>).onErrorResumeNext(Function { throwable: Throwable ->
                        Single.error<Any>(handleError(annotations, retrofit, throwable))
                    })

                is Completable ->
                    adaptedCall.onErrorResumeNext(Function { throwable: Throwable ->
                        Completable.error(handleError(annotations, retrofit, throwable))
                    })

                is Maybe<*> ->
                    (adaptedCall as Maybe<Any>).onErrorResumeNext(Function { throwable: Throwable ->
                        Maybe.error<Any>(handleError(annotations, retrofit, throwable))
                    })

                is Flowable<*> ->
                    (adaptedCall as Flowable<Any>).onErrorResumeNext(Function { throwable: Throwable ->
                        Flowable.error<Any>(handleError(annotations, retrofit, throwable))
                    })

                else -> adaptedCall
            }
        }
    }

    internal fun handleError(
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
        throwable: Throwable
    ): Throwable {
        // All four connection exception types are IOException subclasses, so they must be tested
        // before the IOException branch; any other throwable is returned unchanged.
        return when (throwable) {
            is HttpException -> handleHttpException(annotations, retrofit, throwable)
            is SocketTimeoutException,
            is SocketException,
            is UnknownHostException,
            is StreamResetException
            -> HostConnectionException(sourceException = throwable)
            is IOException -> HostUnhandledException(sourceException = throwable)
            else -> throwable
        }
    }

    private fun handleHttpException(
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
        exception: HttpException
    ): Throwable {
        // Only the first ParseHttpExceptionTo counts; with none, parseError still parses into the
        // base ParcelableHttpException, so the custom-message check below still runs.
        val parceExcAnnotation = annotations.firstOrNull { it is ParseHttpExceptionTo } as? ParseHttpExceptionTo
        val parceExcClass = parceExcAnnotation?.value
        val parsedException =
            parseError(
                retrofit,
                exception,
                parceExcClass
            )

        if (parsedException == null) {
            return exception
        }

        // A body with code CUSTOM_MESSAGE_ERROR becomes CustomMessageHttpException even without
        // the annotation; a null message falls back to the original exception.
        if (parsedException.code == "CUSTOM_MESSAGE_ERROR") {
            return parsedException.message?.let { CustomMessageHttpException(it) } ?: exception
        }

        if (parceExcClass != null) {
            //value - класс модели для парсинга ошибки, нам нужна кастомная ошибка типа ParsedHttpException
            return handleParsedHttpException(exception, parsedException)
        }

        // Without the annotation, a parsed body that is not the custom-message case is dropped and
        // the caller gets the plain HttpException.
        return exception
    }

    private fun handleParsedHttpException(
        exception: HttpException,
        error: ParcelableHttpException
    ): Throwable {
        val response = exception.response()
        // Without a response no ParsedHttpException can be built, so the model's string form goes
        // into the RuntimeException message, with the original exception as cause.
        if (response == null) {
            return RuntimeException("The full HTTP response was serialized. Error: $error", exception)
        }

        // code is the HTTP status taken from the exception, not the code field of the parsed
        // model.
        return ParsedHttpException(response, error, exception.message(), exception.code())
    }

    private fun parseError(
        retrofit: Retrofit,
        httpException: HttpException,
        errorClass: KClass<out ParcelableHttpException>?
    ): ParcelableHttpException? {
        val actualErrorClass = errorClass ?: ParcelableHttpException::class

        val response = httpException.response() ?: return null
        // Successful 2xx responses yield null, just as a missing response or error body does.
        if (response.isSuccessful) {
            return null
        }

        val errorBody = response.errorBody() ?: return null
        return try {
            // Passes no annotations, so whichever converter factory is registered on this Retrofit
            // for the target class decides how the body is read.
            return retrofit.responseBodyConverter<ParcelableHttpException>(actualErrorClass.java, emptyArray())
                .convert(errorBody)
        } catch (ignored: Throwable) {
            // Any failure in converter lookup or conversion, such as a body that does not match
            // the model, yields null, and the caller keeps the original HttpException.
            null
        }
    }

    /**
     * create wraps the synchronous RxJava2CallAdapterFactory; createAsync wraps the variant that
     * enqueues calls asynchronously.
     */
    companion object {

        @JvmStatic
        fun create(): RxJava2CallErrorsAdapterFactory {
            return RxJava2CallErrorsAdapterFactory(RxJava2CallAdapterFactory.create())
        }

        @JvmStatic
        fun createAsync(): RxJava2CallErrorsAdapterFactory {
            return RxJava2CallErrorsAdapterFactory(RxJava2CallAdapterFactory.createAsync())
        }
    }
}
