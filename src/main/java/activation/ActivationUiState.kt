/*
 * Describes what the activation screen renders: loading, an error, or image, title, message and
 * optional button as resource ids.
 */
package activation

import androidx.annotation.StringRes

sealed class ActivationUiState {
    object Loading : ActivationUiState()

    class Error(
        message: String
    ) : ActivationUiState()

    data class Data(
        val image: Int,
        val title: Int,
        val message: Int,
        @StringRes
        val buttonTitle: Int?
    ) : ActivationUiState()
}
