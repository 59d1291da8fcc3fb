package app.mocklocation

import app.di12.PushModuleFactory
import app.fakelocation.FakeLocationInterceptor

/**
 * The factory binding that builds the fake-location interceptor (PushModuleFactory with id 1).
 */
typealias FakeLocationInterceptorProvider = PushModuleFactory<FakeLocationInterceptor>
