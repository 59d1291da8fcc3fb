package ru.renlero.flex.base.presentation.base;

/**
 * Implementations decide whether the default back handling still runs afterwards.
 */
public interface BackPressHandler {
  /**
   * Handles custom back press behaviour.
   *
   * @return `true` if no further action is needed, `false` otherwise
   */
  boolean onBackPressed();
}
