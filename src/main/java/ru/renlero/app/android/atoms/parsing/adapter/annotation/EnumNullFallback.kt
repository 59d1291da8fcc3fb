/*
 * Declares a Moshi JSON qualifier annotation for fields, retained at runtime.
 */
package ru.renlero.app.android.atoms.parsing.adapter.annotation

import com.squareup.moshi.JsonQualifier

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
@JsonQualifier
annotation class EnumNullFallback
