/*
 * Eight gradient directions; Moshi serializes them without a generated adapter.
 */
package color;

import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = false
)
public enum GradientDirection {
   TOP_BOTTOM,
   TR_BL,
   RIGHT_LEFT,
   BR_TL,
   BOTTOM_TOP,
   BL_TR,
   LEFT_RIGHT,
   TL_BR;
}
