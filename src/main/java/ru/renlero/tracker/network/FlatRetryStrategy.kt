/*
 * Retries with a constant pause because the multiplier stays at 1; by default there is one retry
 * after 300 ms, and exceptions whose exact class is listed are rethrown without retrying.
 */
package ru.renlero.tracker.network

class FlatRetryStrategy(attempts: Int = 1, retryDelayStep: Long = 300L, nonRepeatableExceptions: Set<Class<out Throwable>> = emptySet()) : RetryStrategy {
   override val attempts: Int
   override val retryDelayStep: Long
   override val nonRepeatableExceptions: Set<Class<out Throwable>>

   init {
      this.attempts = attempts;
      this.retryDelayStep = retryDelayStep;
      this.nonRepeatableExceptions = nonRepeatableExceptions;
   }
}
