/*
 * Builds a CalendarPresenter from six dependencies, then injects its UnknownErrorSender and Router
 * the same way the other presenter factories do. Only five providers are passed in. The
 * DayItemMapper, TimeSlotMapper and ShiftItemsBuilder providers are fixed to the shared INSTANCE
 * of ListPresenterFactory, FilterPresenterFactory and DetailPresenterFactory. Every get call
 * queries all providers again and builds a fresh presenter.
 */
package ru.renlero.flex.selrera.presentation;

import app.di3.RouterProvider;
import app.di3.SchedulersFactoryProvider;
import app.di3.UnknownErrorSenderProvider;

import app.calendar.CalendarInteractor;

import schedule.mapper.DayItemMapper;
import schedule.mapper.DetailPresenterFactory;
import schedule.mapper.FilterPresenterFactory;
import schedule.mapper.ListPresenterFactory;
import schedule.mapper.ShiftItemsBuilder;
import schedule.mapper.TimeSlotMapper;

import reporting.UnknownErrorSender;

import dagger.internal.Factory;

import app.factory.ResourceStrings;

import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

import app.scheduling.SchedulersComponent;

public final class CalendarPresenterFactory implements Factory<CalendarPresenter> {

    public final javax.inject.Provider<ResourceStrings> shiftsRepositoryProvider;
    public final javax.inject.Provider<CalendarInteractor> timeSlotRepositoryProvider;
    public final javax.inject.Provider<SchedulersComponent> addressRepositoryProvider;
    public final javax.inject.Provider<DayItemMapper> dateRangeProvider;
    public final javax.inject.Provider<TimeSlotMapper> dayStatusProvider;
    public final javax.inject.Provider<ShiftItemsBuilder> shiftFilterProvider;
    public final javax.inject.Provider<UnknownErrorSender> mvpBaseProvider;
    public final javax.inject.Provider<Router> routerProvider;


    /**
     * The first two parameters are raw Provider types, so the compiler does not check that they
     * supply ResourceStrings and CalendarInteractor. A provider of another type fails only inside
     * get, with a ClassCastException when its result is passed to the CalendarPresenter
     * constructor.
     */
    public CalendarPresenterFactory(javax.inject.Provider shiftsRepositoryProvider,
            javax.inject.Provider timeSlotRepositoryProvider,
            SchedulersFactoryProvider addressRepositoryProvider,
            UnknownErrorSenderProvider mvpBaseProvider,
            RouterProvider routerProvider) {
        // These three providers are set here rather than passed in, so callers cannot swap the
        // day-item mapper, time-slot mapper or shift-items builder without changing this
        // constructor.
        ListPresenterFactory dateRangeProvider = ListPresenterFactory.InstanceHolder.INSTANCE;
        FilterPresenterFactory dayStatusProvider = FilterPresenterFactory.InstanceHolder.INSTANCE;
        DetailPresenterFactory shiftFilterProvider = DetailPresenterFactory.InstanceHolder.INSTANCE;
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
    public CalendarPresenter get() {
        // Arguments follow the constructor's order: strings, interactor, schedulers, then the
        // day-item mapper, time-slot mapper and shift-items builder.
        CalendarPresenter instance = new CalendarPresenter(
                shiftsRepositoryProvider.get(),
                timeSlotRepositoryProvider.get(),
                addressRepositoryProvider.get(),
                dateRangeProvider.get(),
                dayStatusProvider.get(),
                shiftFilterProvider.get()
        );
        BasePresenter_MembersInjector.injectNavigator(instance, mvpBaseProvider.get());
        instance.router = routerProvider.get();
        return instance;
    }
}
