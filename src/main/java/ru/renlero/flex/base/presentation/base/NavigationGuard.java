package ru.renlero.flex.base.presentation.base;

/**
 * The sense is the inverse of BackPressHandler: true here lets navigation go ahead.
 */
public interface NavigationGuard {
  /**
   * Method to intercept back-navigation.
   *
   * @return true if we can navigate back, false to stop this action
   */
  boolean canNavigateBack();
}
