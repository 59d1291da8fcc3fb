package ru.renlero.flex.base.presentation.mvp.viewstate;

/**
 * Marker interface for view states.
 */
public interface ViewStateMarker {
}
