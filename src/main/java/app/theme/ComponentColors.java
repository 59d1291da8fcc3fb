/*
 * Bundles the colors a UI component uses in its enabled, disabled, focused, hovered, pressed,
 * selected and error states, plus outline, shadow, tint and ripple colors. The constructor turns
 * each raw long into a StateHolder through ColorKt.toColor and stores it in a final public field.
 * The holders fixed at construction are therefore the only ones an instance ever exposes.
 */
package app.theme;

import state.StateHolder;

import org.jetbrains.annotations.NotNull;

public final class ComponentColors {
   /**
    * Container, label and icon colors each come as an enabled and a disabled pair.
    */
   @NotNull
   public final StateHolder enabledContainer;
   @NotNull
   public final StateHolder disabledContainer;
   @NotNull
   public final StateHolder enabledLabel;
   @NotNull
   public final StateHolder disabledLabel;
   @NotNull
   public final StateHolder enabledIcon;
   @NotNull
   public final StateHolder disabledIcon;
   /**
    * Focus, hover and press vary only the container, while selection also has its own label and
    * icon colors.
    */
   @NotNull
   public final StateHolder focusedContainer;
   @NotNull
   public final StateHolder hoveredContainer;
   @NotNull
   public final StateHolder pressedContainer;
   @NotNull
   public final StateHolder selectedContainer;
   @NotNull
   public final StateHolder selectedLabel;
   @NotNull
   public final StateHolder selectedIcon;
   /**
    * The error state carries its own container, label and icon colors.
    */
   @NotNull
   public final StateHolder errorContainer;
   @NotNull
   public final StateHolder errorLabel;
   @NotNull
   public final StateHolder errorIcon;
   /**
    * Only the outline has a disabled variant; shadow, the tints and ripple have a single value
    * each.
    */
   @NotNull
   public final StateHolder outlineColor;
   @NotNull
   public final StateHolder disabledOutline;
   @NotNull
   public final StateHolder shadowColor;
   @NotNull
   public final StateHolder iconTint;
   @NotNull
   public final StateHolder labelTint;
   @NotNull
   public final StateHolder borderTint;
   @NotNull
   public final StateHolder rippleColor;

   /**
    * All twenty-two arguments are longs matched only by position, so swapping two still compiles
    * and assigns the wrong colors; call sites must follow this exact order.
    */
   public ComponentColors(long enabledContainer, long disabledContainer, long enabledLabel, long disabledLabel, long enabledIcon, long disabledIcon, long focusedContainer, long hoveredContainer, long pressedContainer, long selectedContainer, long selectedLabel, long selectedIcon, long errorContainer, long errorLabel, long errorIcon, long outlineColor, long disabledOutline, long shadowColor, long iconTint, long labelTint, long borderTint, long rippleColor) {
      super();
      this.enabledContainer = ColorKt.toColor(enabledContainer);
      this.disabledContainer = ColorKt.toColor(disabledContainer);
      this.enabledLabel = ColorKt.toColor(enabledLabel);
      this.disabledLabel = ColorKt.toColor(disabledLabel);
      this.enabledIcon = ColorKt.toColor(enabledIcon);
      this.disabledIcon = ColorKt.toColor(disabledIcon);
      this.focusedContainer = ColorKt.toColor(focusedContainer);
      this.hoveredContainer = ColorKt.toColor(hoveredContainer);
      this.pressedContainer = ColorKt.toColor(pressedContainer);
      this.selectedContainer = ColorKt.toColor(selectedContainer);
      this.selectedLabel = ColorKt.toColor(selectedLabel);
      this.selectedIcon = ColorKt.toColor(selectedIcon);
      this.errorContainer = ColorKt.toColor(errorContainer);
      this.errorLabel = ColorKt.toColor(errorLabel);
      this.errorIcon = ColorKt.toColor(errorIcon);
      this.outlineColor = ColorKt.toColor(outlineColor);
      this.disabledOutline = ColorKt.toColor(disabledOutline);
      this.shadowColor = ColorKt.toColor(shadowColor);
      this.iconTint = ColorKt.toColor(iconTint);
      this.labelTint = ColorKt.toColor(labelTint);
      this.borderTint = ColorKt.toColor(borderTint);
      this.rippleColor = ColorKt.toColor(rippleColor);
   }

}
