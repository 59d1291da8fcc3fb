/*
 * Three item progress states: undone, done, or marked as a problem.
 */
package ru.renlero.flex.common.domain.model

enum class ItemState {
  UNDONE,
  DONE,
  PROBLEM;
}
