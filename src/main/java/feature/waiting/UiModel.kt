/*
 * Resource IDs for the empty-state view; checkingState picks the button action.
 */
package feature.waiting

data class UiModel(
    val checkingState: CheckingState,
    val image: Int,
    val title: Int,
    val message: Int,
    val buttonTitle: Int?
) {

    enum class CheckingState {
        SUCCESS, REJECT, NOT_FOUND, PENDING
    }
}
