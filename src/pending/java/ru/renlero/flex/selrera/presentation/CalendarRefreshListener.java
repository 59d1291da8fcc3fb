package ru.renlero.flex.selrera.presentation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A pull on the calendar reloads it and clears the spinner at once, as the fragment's own listener does.
 */
public final class CalendarRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CalendarFragment presenter;
    public final SwipeRefreshLayout refreshLayout;

    public CalendarRefreshListener(CalendarFragment presenter, SwipeRefreshLayout refreshLayout) {
        this.presenter = presenter;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onRefresh() {
        presenter.getPresenter().showLoading();
        refreshLayout.setRefreshing(false);
    }
}
