package app.tasks

import td.h_2

/**
 * Translation happens only when ErrorTranslator.call() runs, not when this lambda runs.
 */
val ErrorToSingleMapper: (Throwable) -> h_2 = {
    h_2(ErrorTranslator(it))
}
