// Stand-in for Compose Material (M2)'s AlertDialog with a buttons slot, which isn't served here: the
// profile's logout dialog calls it. A dialog window holding the text above the buttons.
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
    text: (@Composable () -> Unit)? = null,
) {
    Dialog(onDismissRequest = onDismissRequest) {
        Surface(modifier = modifier, shape = RoundedCornerShape(8.dp)) {
            Column {
                if (text != null) {
                    Box(Modifier.padding(24.dp)) { text() }
                }
                buttons()
            }
        }
    }
}
