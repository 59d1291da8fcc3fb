package app.ui.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The theme's shapes, as the profile menu asks for them. */
@Composable
@ReadOnlyComposable
fun getShapes(): Shapes = MaterialTheme.shapes
