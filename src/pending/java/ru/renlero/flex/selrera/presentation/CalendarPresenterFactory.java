package ru.renlero.flex.selrera.presentation;

import calendardi.RouterProvider;
import calendardi.SchedulersFactoryProvider;
import calendardi.UnknownErrorSenderProvider;

import app.calendar.CalendarInteractor;

import schedule.mapper.DayItemMapper;
import schedule.mapper.DetailPresenterFactory;
import schedule.mapper.FilterPresenterFactory;
import schedule.mapper.ListPresenterFactory;
import schedule.mapper.ShiftItemsBuilder;
import schedule.mapper.TimeSlotMapper;

import errors.UnknownErrorSender;

import hd.c_2;

import app.factory.ResourceStrings;

import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

import app.scheduling.SchedulersComponent;

/**
 * Each get call builds a new CalendarPresenter.
 */
public final class CalendarPresenterFactory implements c_2 {

    public final me.a_2<ResourceStrings> shiftsRepositoryProvider;
    public final me.a_2<CalendarInteractor> timeSlotRepositoryProvider;
    public final me.a_2<SchedulersComponent> addressRepositoryProvider;
    public final me.a_2<DayItemMapper> dateRangeProvider;
    public final me.a_2<TimeSlotMapper> dayStatusProvider;
    public final me.a_2<ShiftItemsBuilder> shiftFilterProvider;
    public final me.a_2<UnknownErrorSender> mvpBaseProvider;
    public final me.a_2<Router> routerProvider;


    /**
     * The three mapper providers are not parameters. They are always the shared Holder instances,
     * so callers cannot substitute them.
     */
    public CalendarPresenterFactory(me.a_2 shiftsRepositoryProvider,
            me.a_2 timeSlotRepositoryProvider,
            SchedulersFactoryProvider addressRepositoryProvider,
            UnknownErrorSenderProvider mvpBaseProvider,
            RouterProvider routerProvider) {
        ListPresenterFactory dateRangeProvider = ListPresenterFactory.Holder.INSTANCE;
        FilterPresenterFactory dayStatusProvider = FilterPresenterFactory.Holder.INSTANCE;
        DetailPresenterFactory shiftFilterProvider = DetailPresenterFactory.Holder.INSTANCE;
        this.shiftsRepositoryProvider = shiftsRepositoryProvider;
        this.timeSlotRepositoryProvider = timeSlotRepositoryProvider;
        this.addressRepositoryProvider = addressRepositoryProvider;
        this.dateRangeProvider = dateRangeProvider;
        this.dayStatusProvider = dayStatusProvider;
        this.shiftFilterProvider = shiftFilterProvider;
        this.mvpBaseProvider = mvpBaseProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public Object get() {
        // Argument order must match the CalendarPresenter constructor: resource strings, calendar
        // interactor, schedulers, day item mapper, time slot mapper, shift items builder.
        CalendarPresenter instance = new CalendarPresenter(
                shiftsRepositoryProvider.get(),
                timeSlotRepositoryProvider.get(),
                addressRepositoryProvider.get(),
                dateRangeProvider.get(),
                dayStatusProvider.get(),
                shiftFilterProvider.get()
        );
        // The error sender and router are set only after construction, so the constructor cannot
        // rely on them.
        BasePresenter_MembersInjector.injectNavigator(instance, mvpBaseProvider.get());
        instance.router = routerProvider.get();
        return instance;
    }
}
