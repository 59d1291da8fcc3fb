/*
 * Stand-in for Compose Material (M2)'s AlertDialog and Text (androidx.compose.material:material is not served
 * here): the dialog opens through Compose UI's Dialog on a Material 3 surface, the text is Material 3's.
 */
package androidx.compose.material

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    buttons: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    title: (@Composable () -> Unit)? = null,
    text: (@Composable () -> Unit)? = null,
) {
    Dialog(onDismissRequest = onDismissRequest) {
        Surface(modifier = modifier, shape = RoundedCornerShape(8.dp)) {
            Column {
                if (title != null) Box(Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp)) { title() }
                if (text != null) Box(Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 24.dp)) { text() }
                buttons()
            }
        }
    }
}

@Composable
fun Text(text: String, modifier: Modifier = Modifier) {
    androidx.compose.material3.Text(text = text, modifier = modifier)
}
