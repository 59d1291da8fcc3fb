/*
 * Message given by string resource, with an optional OK-button action.
 */
package app.ui.progress

import androidx.annotation.StringRes

data class MessageModel(
  @StringRes
  val stringResource: Int?,
  val okButtonClickListener: (() -> Unit)? = null,
)
