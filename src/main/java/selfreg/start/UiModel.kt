/*
 * Resource ids for the content panel; a null buttonTitle means no button listener.
 */
package selfreg.start

internal data class UiModel(
    val image: Int,
    val title: Int,
    val message: Int,
    val buttonTitle: Int?
)
