/*
 * An unchecked exception whose fixed message says the tracker needs initialize called first.
 */
package ru.renlero.flex.analytics.domain

class OzonTrackerIsNotInitializedException : RuntimeException(
    "OzonAnalyticsTracker is not initialized yet! " +
            "You should call initialize method"
)
