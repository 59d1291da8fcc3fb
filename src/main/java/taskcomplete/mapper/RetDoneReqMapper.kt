package taskcomplete.mapper

import time.ClockService

/** Builds a return done request with its execution time. */
class RetDoneReqMapper(
    val clockService: ClockService
)
