/*
 * Dagger scope: bindings marked with it get one instance per scoped component.
 */
package ru.renlero.tracker.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class TrackerScope
