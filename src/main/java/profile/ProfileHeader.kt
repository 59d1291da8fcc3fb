/*
 * Profile composables: a header column with a title-styled name and an optional second line, and a
 * logout text that calls back on tap.
 */
package profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.flex.R

/** The profile's head: the courier's name and, under it, the partner's. */
@Composable
fun ProfileHeader(name: String?, rating: String?) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // A null name renders as an empty string rather than dropping the line.
        Text(text = name.orEmpty(), style = MaterialTheme.typography.titleLarge)
        // The second line is left out when rating is null or empty.
        if (!rating.isNullOrEmpty()) {
            Text(text = rating, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/** The logout row under the menu; a tap asks for confirmation. */
@Composable
fun ExitAction(onLogoutClick: () -> Unit) {
    // Padding comes after clickable, so the whole padded area is tappable; the tag finds the row
    // in UI tests.
    Text(
        text = stringResource(R.string.host_logout),
        modifier = Modifier.fillMaxWidth().testTag("ProfileLogout").clickable(onClick = onLogoutClick).padding(16.dp),
        color = MaterialTheme.colorScheme.error,
    )
}
