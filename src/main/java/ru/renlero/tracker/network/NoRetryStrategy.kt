/*
 * With zero attempts, retry runs the block once and never pauses.
 */
package ru.renlero.tracker.network

class NoRetryStrategy(attempts: Int = 0, retryDelayStep: Long = 0L) : RetryStrategy {
   override val attempts: Int
   override val retryDelayStep: Long

   init {
      this.attempts = attempts;
      this.retryDelayStep = retryDelayStep;
   }
}
