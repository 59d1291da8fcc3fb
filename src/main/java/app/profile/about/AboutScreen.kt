/*
 * Draws the About page as a white column with a back bar, an image, the about text and two
 * buttons. Each user action is reported to the view model as an Outcome event. The back bar sends
 * Cancelled. Each button sends its own event and then passes a fixed document address to the
 * callback supplied by the fragment.
 */
package app.profile.about

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.navigation.ui.BackNavBar
import app.ui.compose2.ActionButton
import app.ui.compose2.StyledText
import ru.renlero.flex.R
import about.Outcome
import about.AboutEffect
import about.AboutViewModel
import androidx.compose.ui.unit.dp

@Composable
fun AboutScreen(viewModel: AboutViewModel, callback: (String) -> Unit) {

    val uiState = viewModel.uiState.collectAsState()
    // remember keeps the value read on the first composition, so later emissions of uiState do not
    // change currentUiState.
    val currentUiState by remember { mutableStateOf(uiState.value) }
    val aboutScreenModifier = Modifier.fillMaxWidth()

    Column(
        modifier = aboutScreenModifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        BackNavBar(
            title = stringResource(R.string.fragment_profile_tab_about)
        ) {
            // Pressing back only sends an event here; what happens next is up to the view model.
            viewModel.onEvent(Outcome.Cancelled.INSTANCE)
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Image(
                painter = painterResource(id = R.drawable.ic_iphone),
                contentDescription = null
            )
            // The cast throws ClassCastException unless the remembered state is an
            // AboutEffect.AboutText.
            StyledText(
                text = (currentUiState as AboutEffect.AboutText).text
            )
            ActionButton(
                text = stringResource(R.string.fragment_about_text_license_agreement)
            ) {
                // The event is sent before the callback runs, so the view model sees the tap even
                // if opening the address fails.
                viewModel.onEvent(Outcome.Idle.INSTANCE)
                callback.invoke("https://docs.example/legal/partners/delivery-rfbs/courier-rfbs/")
            }
            ActionButton(
                text = stringResource(R.string.fragment_about_text_conditions)
            ) {
                // Loading marks the conditions button; Idle marks the license button above, so the
                // view model can tell the two taps apart.
                viewModel.onEvent(Outcome.Loading.INSTANCE)
                callback.invoke("https://docs.example/legal/personal-data/")
            }
        }
    }

}
