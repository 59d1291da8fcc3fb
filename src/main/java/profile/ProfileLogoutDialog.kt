/*
 * Shows a logout confirmation dialog with two full-width buttons. The first button calls onCancel
 * and the second calls onExit.
 */
package profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coloranimation.Button
import ru.renlero.flex.R
import ui.button.ButtonStyle.ButtonStyles

/**
 * Neither callback closes the dialog by itself; the caller must stop composing it from onCancel or
 * onExit.
 */
@Composable
fun LogoutDialog(onCancel: () -> Unit, onExit: () -> Unit) {
    // Dismissing the dialog outside the buttons counts as cancelling, so onCancel doubles as the
    // dismiss handler. The test tag lets UI tests find the dialog.
    AlertDialog(onDismissRequest = onCancel,
        modifier = Modifier.testTag("ProfileLogoutDialog"),
        text = {
            Text(text = stringResource(R.string.dialog_logout_confirmation_title))
        },
        buttons = {
            Button(text = stringResource(R.string.dialog_logout_confirmation_negative_btn),
                onClick = onCancel,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                style = ButtonStyles.actionPrimary
            )

            Button(text = stringResource(R.string.dialog_logout_confirmation_positive_btn),
                onClick = onExit,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                style = ButtonStyles.negativeSecondary)
        })
}
