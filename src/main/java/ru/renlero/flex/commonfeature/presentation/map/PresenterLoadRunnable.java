/*
 * Selects the map marker of the presenter's focused task when run. focusedTaskId is read at run
 * time, not at construction, and a null id skips the selection.
 */
package ru.renlero.flex.commonfeature.presentation.map;

public final class PresenterLoadRunnable implements Runnable {

    public final MapMarkersController presenter;

    public PresenterLoadRunnable(MapMarkersController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        Number focusedTaskId = presenter.focusedTaskId;
        if (focusedTaskId != null) {
            presenter.selectTaskMarker(focusedTaskId.longValue());
        }
    }
}
