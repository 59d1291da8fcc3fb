/*
 * Wraps a raw long color in a new ColorValue held by a StateHolder from StateFactory.
 */
package app.theme;

import state.StateFactory;
import state.StateHolder;

import graphics.ColorValue;

public final class ColorKt {
   public static StateHolder toColor(long color) {
      return StateFactory.create(new ColorValue(color));
   }
}
