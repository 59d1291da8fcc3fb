package app.flex.tasks

import android.location.Location
import java.util.concurrent.TimeUnit

object LocationDelayMapper : (Result<Location?>) -> id.b_2 {

    /**
     * A failed location result reaches the logger as null instead of an exception.
     */
    override fun invoke(locationResult: Result<Location?>): id.b_2 {
        return id.b_2
            .p(1L, TimeUnit.SECONDS)
            .h(TaskUnclaimedLocationLogger(locationResult.getOrNull()))
    }
}
