package bind

import io.reactivex.Single
import ru.renlero.flex.selfemployed.domain.model.BindStatus
import ru.renlero.flex.selfemployed.domain.model.BindStatusResponse

// A binding that is still only requested fails, so that the status request is retried.
val BindRequestedErrorMapper: (BindStatusResponse) -> Single<BindStatusResponse> = { bindStatusResponse ->
    if (bindStatusResponse.bindStatus == BindStatus.BIND_STATUS_REQUESTED) {
        Single.error<BindStatusResponse>(Throwable())
    }  else {
        // Any other status passes through unchanged, including statuses that are not bound.
        Single.just<BindStatusResponse>(bindStatusResponse)
    }
}
