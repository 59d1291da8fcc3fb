package app.auth.ui

import ru.renlero.id.jalsano.data.models.EntryDTO

/**
 * The entry form's login state as [ValidationStateBinder] shows it (the name is the one its callers use): ready, a
 * technical error, or the service's validation error on the input, each error with the input's error button.
 */
sealed interface ItemSellerRejectReasonBinding {
    object LoginStateReady : ItemSellerRejectReasonBinding

    data class TechnicalError(
        val errorText: String?,
        val errorButton: EntryDTO.InputDTO.ErrorButton?,
    ) : ItemSellerRejectReasonBinding

    data class ValidationError(
        val validationError: String?,
        val errorButton: EntryDTO.InputDTO.ErrorButton?,
    ) : ItemSellerRejectReasonBinding
}
