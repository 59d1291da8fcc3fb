/*
 * The defaults give one retry after a 300 ms pause, a constant delay multiplier, and no exceptions
 * exempt from retrying.
 */
package ru.renlero.tracker.network

interface RetryStrategy {
   val attempts: Int
      get() {
         return 1
      }

   val retryDelayStep: Long
      get() {
         return 300L
      }

   val nonRepeatableExceptions: Set<Class<out Throwable>>
      get() {
         return emptySet()
      }


   fun nextAttemptMultiplier(attempt: Int): Long {
      return 1L
   }
}
