/*
 * Holds four text-layout settings and gives them value semantics. Equality and hashing cover all
 * four fields, and toString prints each field by name.
 */
package app.sybevik

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.layout.PaddingValues

class SybeVik(val textStyle: TextStyle, val paragraphSpacing: TextUnit, paddingValues: PaddingValues, val expandTextStyle: TextStyle) {

  val paddingValues: PaddingValues = paddingValues

  /**
   * The sum over all four fields matches equals. paddingValues is added before the last multiply
   * and expandTextStyle after it, so swapping these two steps would change the hash values.
   */
  override fun hashCode(): Int {
    var result = textStyle.hashCode() * 31
    result = result * 31 + paragraphSpacing.hashCode()
    result = (paddingValues.hashCode() + result) * 31
    return expandTextStyle.hashCode() + result
  }

  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is SybeVik) return false
    if (textStyle != o.textStyle) return false
    // paragraphSpacing is compared and hashed as its packed value.
    if (paragraphSpacing != o.paragraphSpacing) return false
    // paddingValues is compared through its own equals, so two instances count as equal only if
    // that type treats the paddings as equal.
    return if (paddingValues != o.paddingValues) false else expandTextStyle == o.expandTextStyle
  }

  override fun toString(): String {
    return "SybeVik(textStyle=" + textStyle + ", paragraphSpacing=" + paragraphSpacing + ", paddingValues=" + paddingValues + ", expandTextStyle=" + expandTextStyle + ")"
  }
}
