/*
 * Fixed spacing steps as float constants, rising from zero to twenty-four.
 */
package app.theme;

public final class Spacing {
   public final float none = 0;
   public final float extraSmall = 6;
   public final float small = 12;
   public final float medium = 16;
   public final float large = 24;
}
