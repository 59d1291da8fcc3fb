/*
 * Preset sizes for button text. Each constant pairs a TextStyle, built from an ItemSize with both
 * PaddingSize arguments set to PADDING_NONE, with a horizontal padding and a height that are fixed
 * at construction.
 */
package ui.button2;

import app.ui.shape.ItemSize;
import app.ui.shape.PaddingSize;
import app.ui.shape.TextStyle;

import org.jetbrains.annotations.NotNull;

public enum TextSize {
   /**
    * For example, SIZE_500 uses ItemSize.SIZE_350 with horizontal padding 24 and height 44.
    * SIZE_HEADER_400 uses the same ItemSize.SIZE_500 as SIZE_700, but with padding 16 and height
    * 32.
    */
   SIZE_400(new TextStyle(ItemSize.SIZE_300, PaddingSize.PADDING_NONE, PaddingSize.PADDING_NONE), 20, 32),
   SIZE_500(new TextStyle(ItemSize.SIZE_350, PaddingSize.PADDING_NONE, PaddingSize.PADDING_NONE), 24, 44),
   SIZE_600(new TextStyle(ItemSize.SIZE_400, PaddingSize.PADDING_NONE, PaddingSize.PADDING_NONE), 24, 56),
   SIZE_700(new TextStyle(ItemSize.SIZE_500, PaddingSize.PADDING_NONE, PaddingSize.PADDING_NONE), 24, 72),
   SIZE_HEADER_400(new TextStyle(ItemSize.SIZE_500, PaddingSize.PADDING_NONE, PaddingSize.PADDING_NONE), 16, 32);

   @NotNull
   public final TextStyle textStyle;
   public final int horizontalPadding;
   public final int height;

   private TextSize(TextStyle textStyle, int horizontalPadding, int height) {
      this.textStyle = textStyle;
      this.horizontalPadding = horizontalPadding;
      this.height = height;
   }
}
