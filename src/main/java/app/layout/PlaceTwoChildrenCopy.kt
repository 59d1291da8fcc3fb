/*
 * A placement lambda: firstPlaceable goes to position.mainX/mainY, then secondPlaceable to
 * addonX/addonY, both via place(), so right-to-left layouts are not mirrored.
 */
package app.layout

import androidx.compose.ui.layout.Placeable

class PlaceTwoChildrenCopy(
  private val firstPlaceable: Placeable,
  private val position: LayoutPositions,
  private val secondPlaceable: Placeable,
): (Placeable.PlacementScope) -> Unit {
  override fun invoke(layout : Placeable.PlacementScope) {
    with(layout) {
      firstPlaceable.place(position.mainX, position.mainY)
      secondPlaceable.place(position.addonX, position.addonY)
    }
  }
}
