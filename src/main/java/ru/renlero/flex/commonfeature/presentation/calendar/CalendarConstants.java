/*
 * Declares a final class with no members, so there is nothing to read from it.
 */
package ru.renlero.flex.commonfeature.presentation.calendar;

public final class CalendarConstants {
}
