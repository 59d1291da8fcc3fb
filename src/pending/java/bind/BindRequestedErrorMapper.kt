package bind

import id.x_2
import ru.renlero.flex.selfemployed.domain.model.BindStatus
import ru.renlero.flex.selfemployed.domain.model.BindStatusResponse

// A binding that is still only requested fails, so that the status request is retried.
val BindRequestedErrorMapper: (BindStatusResponse) -> x_2<BindStatusResponse> = { bindStatusResponse ->
    if (bindStatusResponse.bindStatus == BindStatus.BIND_STATUS_REQUESTED) {
        x_2.e<BindStatusResponse>(Throwable())
    }  else {
        // Any other status passes through unchanged, including statuses that are not bound.
        x_2.f<BindStatusResponse>(bindStatusResponse)
    }
}
