package ru.renlero.flex.base.data.error

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.reflect.KClass
import ru.renlero.flex.base.domain.error.ParcelableHttpException

/**
 * Указывает, в какую модель парсить тело ошибки HTTP ответа.
 * [value] - класс модели, в который стоит распарсить ошибку.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ParseHttpExceptionTo(val value: KClass<out ParcelableHttpException>)
