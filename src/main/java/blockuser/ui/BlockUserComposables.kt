/*
 * Renders the blocked-user screen in Compose: an empty top bar, a centred warning image with a
 * title and subtitle taken from the loaded model's string resources, and a full-width button at
 * the bottom. BlockUserRoute collects the view model's UI state in a lifecycle-aware way and draws
 * nothing until that state is Loaded. It then passes the model and a callback that forwards button
 * taps to onCloseClick.
 */
package blockuser.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.blockuser.BlockUserState
import app.blockuser.BlockUserUiModel
import app.blockuser.BlockUserViewModel
import app.blockuser.UiEffect
import app.button.ButtonSize
import app.ui.compose.getColors
import app.ui.compose.getTypography
import coloranimation.Button
import designsystem.DsText
import topbar.DsTopBar
import ui.button.ButtonStyle
import ui.image.compose.DsImage
import app.sybevik.SybeVik
import ru.renlero.flex.R

/**
 * Stateless: the texts come only from the model's resource ids, and the button does nothing beyond
 * calling the supplied callback.
 */
@Composable
fun BlockUserContent(state: BlockUserUiModel, onButtonClick: () -> Unit) {
  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(Color.White),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {

    // The top bar has empty content, so it only reserves 52dp of height at the top of the screen.
    DsTopBar(
      modifier = Modifier.height(52.dp),
      contentPadding = PaddingValues(4.dp),
      content = {},
    )

    // weight(1f) gives this column all the height left after the top bar and the bottom button, so
    // Arrangement.Center centres the image and texts in that remaining space.
    Column(
      modifier = Modifier
        .fillMaxSize()
        .weight(1f),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.Start
    ) {

      DsImage(
        modifier = Modifier
          .align(Alignment.CenterHorizontally)
          .width(168.dp),
        painter = painterResource(id = R.drawable.block_user_warning_sign)
      )

      // The title fills the full width, so TextAlign.Center centres the text across the whole
      // screen rather than within a narrow box.
      DsText(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(id = state.titleRes),
        textAlign = TextAlign.Center,
        preset = SybeVik(
          getTypography().title,
          0.sp,
          PaddingValues(top = 28.dp, bottom = 8.dp),
          getTypography().titleCompact,
        ),
      )

      // The theme's secondary text colour value is converted with toULong before it is wrapped in
      // a Color.
      DsText(
        modifier = Modifier.align(Alignment.CenterHorizontally),
        text = stringResource(id = state.subtitleRes),
        color = Color(getColors().text.secondary.toULong()),
        textAlign = TextAlign.Center,
        preset = SybeVik(
          getTypography().subtitle,
          8.sp,
          PaddingValues(top = 0.dp, bottom = 8.dp),
          getTypography().subtitleCompact,
        )
      )
    }

    // This column has no weight, so it takes only the height of its content and stays below the
    // weighted middle section.
    Column(
      modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.default_margin)),
      verticalArrangement = Arrangement.Bottom,
      horizontalAlignment = Alignment.Start
    ) {

      // The padding is applied after fillMaxWidth, so the button fills the width but is inset by
      // default_margin on each side.
      Button(
        modifier = Modifier.fillMaxWidth()
          .align(Alignment.CenterHorizontally)
          .padding(
            start = dimensionResource(id = R.dimen.default_margin),
            end = dimensionResource(id = R.dimen.default_margin),
          ),
        style = ButtonStyle.ButtonStyles.actionPrimary,
        size = ButtonSize.Size600Factory.size600,
        text = stringResource(id = R.string.block_user_button),
        onClick = onButtonClick,
      )
    }
  }
}


@Composable
fun BlockUserRoute(viewModel: BlockUserViewModel) {
  // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
  // updates are not processed while the screen is in the background.
  val uiState by viewModel.uiState.collectAsStateWithLifecycle()

  Column(
    modifier = Modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // An Idle state exits early and leaves the full-size column empty.
    if (uiState is BlockUserState.Idle) {
      return@Column
    }

    // The safe cast yields null for any state that is not Loaded, and that case also leaves the
    // column empty.
    val contentState = uiState as? BlockUserState.Loaded ?: return@Column

    // Button taps are not handled here; they are forwarded to the view model's onCloseClick.
    BlockUserContent(state = contentState.model, onButtonClick = {
      viewModel.onCloseClick()
    })

  }

}
