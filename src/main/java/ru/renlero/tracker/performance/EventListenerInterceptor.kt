/*
 * Callback interface that returns a Boolean verdict for each EventRequestMeta passed to intercept.
 */
package ru.renlero.tracker.performance

public interface EventListenerInterceptor {

    public fun intercept(requestMeta: EventRequestMeta): Boolean

}
