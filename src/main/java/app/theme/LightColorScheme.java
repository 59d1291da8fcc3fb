/*
 * Holds a light color scheme as forty-five final StateHolder fields, one per color role, each made
 * in the constructor by passing the matching long through ColorKt.toColor. Its role list matches
 * DarkColorScheme's up to tertiaryFixed but stops there, with no onTertiaryFixed. It has no
 * getters: to get a long, a caller calls getValue on a holder, casts the result to ColorValue and
 * reads its value field, as DarkColorScheme's getters do.
 */
package app.theme;

import state.StateHolder;

import org.jetbrains.annotations.NotNull;

public final class LightColorScheme {
   /**
    * Primary group: primary, onPrimary, the container pair and inversePrimary; secondary and
    * tertiary follow with four roles each and no inverse.
    */
   @NotNull
   public final StateHolder primary$delegate;
   @NotNull
   public final StateHolder onPrimary$delegate;
   @NotNull
   public final StateHolder primaryContainer$delegate;
   @NotNull
   public final StateHolder onPrimaryContainer$delegate;
   @NotNull
   public final StateHolder inversePrimary$delegate;
   @NotNull
   public final StateHolder secondary$delegate;
   @NotNull
   public final StateHolder onSecondary$delegate;
   @NotNull
   public final StateHolder secondaryContainer$delegate;
   @NotNull
   public final StateHolder onSecondaryContainer$delegate;
   @NotNull
   public final StateHolder tertiary$delegate;
   @NotNull
   public final StateHolder onTertiary$delegate;
   @NotNull
   public final StateHolder tertiaryContainer$delegate;
   @NotNull
   public final StateHolder onTertiaryContainer$delegate;
   /**
    * Background and surface roles, with surfaceTint and the inverse surface pair, sit between the
    * accent groups and the error group.
    */
   @NotNull
   public final StateHolder background$delegate;
   @NotNull
   public final StateHolder onBackground$delegate;
   @NotNull
   public final StateHolder surface$delegate;
   @NotNull
   public final StateHolder onSurface$delegate;
   @NotNull
   public final StateHolder surfaceVariant$delegate;
   @NotNull
   public final StateHolder onSurfaceVariant$delegate;
   @NotNull
   public final StateHolder surfaceTint$delegate;
   @NotNull
   public final StateHolder inverseSurface$delegate;
   @NotNull
   public final StateHolder inverseOnSurface$delegate;
   /**
    * Error roles repeat the base, on-, container and on-container pattern of the accent groups.
    */
   @NotNull
   public final StateHolder error$delegate;
   @NotNull
   public final StateHolder onError$delegate;
   @NotNull
   public final StateHolder errorContainer$delegate;
   @NotNull
   public final StateHolder onErrorContainer$delegate;
   /**
    * outline, outlineVariant and scrim come before the seven surface shade and container roles.
    */
   @NotNull
   public final StateHolder outline$delegate;
   @NotNull
   public final StateHolder outlineVariant$delegate;
   @NotNull
   public final StateHolder scrim$delegate;
   /**
    * Surface shades: bright and dim, then surfaceContainer with two higher and two lower levels.
    */
   @NotNull
   public final StateHolder surfaceBright$delegate;
   @NotNull
   public final StateHolder surfaceDim$delegate;
   @NotNull
   public final StateHolder surfaceContainer$delegate;
   @NotNull
   public final StateHolder surfaceContainerHigh$delegate;
   @NotNull
   public final StateHolder surfaceContainerHighest$delegate;
   @NotNull
   public final StateHolder surfaceContainerLow$delegate;
   @NotNull
   public final StateHolder surfaceContainerLowest$delegate;
   /**
    * Primary and secondary fixed roles have four entries each: fixed, dim, on and on-variant.
    */
   @NotNull
   public final StateHolder primaryFixed$delegate;
   @NotNull
   public final StateHolder primaryFixedDim$delegate;
   @NotNull
   public final StateHolder onPrimaryFixed$delegate;
   @NotNull
   public final StateHolder onPrimaryFixedVariant$delegate;
   @NotNull
   public final StateHolder secondaryFixed$delegate;
   @NotNull
   public final StateHolder secondaryFixedDim$delegate;
   @NotNull
   public final StateHolder onSecondaryFixed$delegate;
   @NotNull
   public final StateHolder onSecondaryFixedVariant$delegate;
   /**
    * The list ends here, without the onTertiaryFixed role DarkColorScheme has, so code choosing
    * between the two schemes cannot read that role from this one.
    */
   @NotNull
   public final StateHolder tertiaryFixed$delegate;

   /**
    * Forty-five longs are matched by position only and all share one type, so a misordered
    * argument list still compiles and fills the wrong roles. Because this constructor takes no
    * forty-sixth value, an argument list written for the dark constructor cannot be reused
    * unchanged.
    */
   public LightColorScheme(long primary, long onPrimary, long primaryContainer, long onPrimaryContainer, long inversePrimary, long secondary, long onSecondary, long secondaryContainer, long onSecondaryContainer, long tertiary, long onTertiary, long tertiaryContainer, long onTertiaryContainer, long background, long onBackground, long surface, long onSurface, long surfaceVariant, long onSurfaceVariant, long surfaceTint, long inverseSurface, long inverseOnSurface, long error, long onError, long errorContainer, long onErrorContainer, long outline, long outlineVariant, long scrim, long surfaceBright, long surfaceDim, long surfaceContainer, long surfaceContainerHigh, long surfaceContainerHighest, long surfaceContainerLow, long surfaceContainerLowest, long primaryFixed, long primaryFixedDim, long onPrimaryFixed, long onPrimaryFixedVariant, long secondaryFixed, long secondaryFixedDim, long onSecondaryFixed, long onSecondaryFixedVariant, long tertiaryFixed) {
      super();
      // Each assignment pairs a field with the parameter of the same name, in declaration order; a
      // new role needs a field, a parameter and a line here.
      this.primary$delegate = ColorKt.toColor(primary);
      this.onPrimary$delegate = ColorKt.toColor(onPrimary);
      this.primaryContainer$delegate = ColorKt.toColor(primaryContainer);
      this.onPrimaryContainer$delegate = ColorKt.toColor(onPrimaryContainer);
      this.inversePrimary$delegate = ColorKt.toColor(inversePrimary);
      this.secondary$delegate = ColorKt.toColor(secondary);
      this.onSecondary$delegate = ColorKt.toColor(onSecondary);
      this.secondaryContainer$delegate = ColorKt.toColor(secondaryContainer);
      this.onSecondaryContainer$delegate = ColorKt.toColor(onSecondaryContainer);
      this.tertiary$delegate = ColorKt.toColor(tertiary);
      this.onTertiary$delegate = ColorKt.toColor(onTertiary);
      this.tertiaryContainer$delegate = ColorKt.toColor(tertiaryContainer);
      this.onTertiaryContainer$delegate = ColorKt.toColor(onTertiaryContainer);
      this.background$delegate = ColorKt.toColor(background);
      this.onBackground$delegate = ColorKt.toColor(onBackground);
      this.surface$delegate = ColorKt.toColor(surface);
      this.onSurface$delegate = ColorKt.toColor(onSurface);
      this.surfaceVariant$delegate = ColorKt.toColor(surfaceVariant);
      this.onSurfaceVariant$delegate = ColorKt.toColor(onSurfaceVariant);
      this.surfaceTint$delegate = ColorKt.toColor(surfaceTint);
      this.inverseSurface$delegate = ColorKt.toColor(inverseSurface);
      this.inverseOnSurface$delegate = ColorKt.toColor(inverseOnSurface);
      this.error$delegate = ColorKt.toColor(error);
      this.onError$delegate = ColorKt.toColor(onError);
      this.errorContainer$delegate = ColorKt.toColor(errorContainer);
      this.onErrorContainer$delegate = ColorKt.toColor(onErrorContainer);
      this.outline$delegate = ColorKt.toColor(outline);
      this.outlineVariant$delegate = ColorKt.toColor(outlineVariant);
      this.scrim$delegate = ColorKt.toColor(scrim);
      this.surfaceBright$delegate = ColorKt.toColor(surfaceBright);
      this.surfaceDim$delegate = ColorKt.toColor(surfaceDim);
      this.surfaceContainer$delegate = ColorKt.toColor(surfaceContainer);
      this.surfaceContainerHigh$delegate = ColorKt.toColor(surfaceContainerHigh);
      this.surfaceContainerHighest$delegate = ColorKt.toColor(surfaceContainerHighest);
      this.surfaceContainerLow$delegate = ColorKt.toColor(surfaceContainerLow);
      this.surfaceContainerLowest$delegate = ColorKt.toColor(surfaceContainerLowest);
      this.primaryFixed$delegate = ColorKt.toColor(primaryFixed);
      this.primaryFixedDim$delegate = ColorKt.toColor(primaryFixedDim);
      this.onPrimaryFixed$delegate = ColorKt.toColor(onPrimaryFixed);
      this.onPrimaryFixedVariant$delegate = ColorKt.toColor(onPrimaryFixedVariant);
      this.secondaryFixed$delegate = ColorKt.toColor(secondaryFixed);
      this.secondaryFixedDim$delegate = ColorKt.toColor(secondaryFixedDim);
      this.onSecondaryFixed$delegate = ColorKt.toColor(onSecondaryFixed);
      this.onSecondaryFixedVariant$delegate = ColorKt.toColor(onSecondaryFixedVariant);
      this.tertiaryFixed$delegate = ColorKt.toColor(tertiaryFixed);
   }

}
