/*
 * Doubles the pause before each retry; with a 300 ms step, the waits are 300, 600 and 1200 ms.
 */
package ru.renlero.tracker.network

class ExponentialRetryStrategy(attempts: Int, retryDelayStep: Long) : RetryStrategy {
   override val attempts: Int
   override val retryDelayStep: Long

   init {
      this.attempts = attempts;
      this.retryDelayStep = retryDelayStep;
   }

   override fun nextAttemptMultiplier(attempt: Int): Long {
      return Math.pow(2.0, attempt.toDouble()).toLong();
   }
}
