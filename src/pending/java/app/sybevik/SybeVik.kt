package app.sybevik

import c3.o_2
import jc.c_2
import o2.y_2
import ui.layout2.f1_2
import ui.layout2.g1_2

class SybeVik(val textStyle: y_2, val paragraphSpacing: Long, paddingValues: g1_2, val expandTextStyle: y_2) {

  val paddingValues: f1_2 = paddingValues

  /**
   * Folds the four fields that equals compares, multiplying by 31 between steps, so equal presets
   * hash alike.
   */
  override fun hashCode(): Int {
    var result = textStyle.hashCode() * 31
    result = c_2.b(paragraphSpacing, result, 31)
    result = (paddingValues.hashCode() + result) * 31
    return expandTextStyle.hashCode() + result
  }

  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is SybeVik) return false
    if (textStyle != o.textStyle) return false
    // paragraphSpacing is compared through o_2.a rather than ==, and is hashed through c_2.b.
    if (!o_2.a(paragraphSpacing, o.paragraphSpacing)) return false
    return if (paddingValues != o.paddingValues) false else expandTextStyle == o.expandTextStyle
  }

  override fun toString(): String {
    return "SybeVik(textStyle=" + textStyle + ", paragraphSpacing=" + o_2.d(paragraphSpacing) + ", paddingValues=" + paddingValues + ", expandTextStyle=" + expandTextStyle + ")"
  }
}
