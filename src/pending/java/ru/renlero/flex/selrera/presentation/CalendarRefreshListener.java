package ru.renlero.flex.selrera.presentation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Only stores the fragment and the refresh layout it was created with.
 */
public final class CalendarRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CalendarFragment presenter;
    public final SwipeRefreshLayout refreshLayout;

    public CalendarRefreshListener(CalendarFragment presenter, SwipeRefreshLayout refreshLayout) {
        this.presenter = presenter;
        this.refreshLayout = refreshLayout;
    }
}
