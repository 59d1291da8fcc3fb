package ru.renlero.tracker.network

/**
 * Runs [block] up to `attempts + 1` times, waiting between failed attempts,
 * and rethrows the last error if every attempt fails.
 */
fun <T> retry(retryStrategy: RetryStrategy, block: () -> T): T {
   var error: Throwable? = null

   // The range is inclusive, so there are attempts + 1 runs in total.
   for (attempt in 0..retryStrategy.attempts) {
      try {
         return block.invoke()
      } catch (e: Throwable) {
         e.printStackTrace()
         // Exact class match only; a subclass of a listed exception is still retried.
         if (retryStrategy.nonRepeatableExceptions.contains(e.javaClass)) {
            throw e
         }

         // There is no sleep after the final attempt.
         if (attempt < retryStrategy.attempts) {
            val retryDelayStep: Long = retryStrategy.retryDelayStep
            val multiplier: Long = retryStrategy.nextAttemptMultiplier(attempt)

            // An interrupted sleep restores the interrupt flag and stops retrying.
            try {
               // The delay is in milliseconds.
               Thread.sleep(multiplier * retryDelayStep)
            } catch (sleepError: Throwable) {
               if (sleepError is InterruptedException) {
                  Thread.currentThread().interrupt()
                  throw sleepError
               }
            }
         }
         error = e
      }
   }

   throw error!!
}
