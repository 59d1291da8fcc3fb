/*
 * A Dagger factory that assembles a PvzTaskEntityMapper from eight mappers: the posting, tare-box
 * and business-hours mappers come from providers the caller passes in, while memo, task-state,
 * task-type, address and time-range mappers come from shared holder factories. Each get pulls a
 * value from every provider and passes all eight to the constructor.
 */
package app.tracking.di;

import app.mapping2.AddressMapper;
import app.mapping2.AddressMapperProvider;
import app.mapping2.BusinessHoursMapper;
import app.mapping2.MemoMapper;
import app.mapping2.MemoMapperProvider;
import app.mapping2.TaskStateMapper;
import app.mapping2.TaskStateMapperProvider;
import app.mapping2.TaskTypeMapper;
import app.mapping2.TaskTypeMapperProvider;
import app.mapping2.TimeRangeMapper;
import app.mapping2.TimeRangeMapperProvider;

public final class TrackingUseCasesProvider implements dagger.internal.Factory<PvzTaskEntityMapper> {

    public final javax.inject.Provider<PvzPostingMapper> stateProvider;

    public final javax.inject.Provider<PvzTareBoxMapper> historyProvider;

    public final javax.inject.Provider<MemoMapper> routeProvider;

    public final javax.inject.Provider<TaskStateMapper> zoneProvider;

    public final javax.inject.Provider<TaskTypeMapper> pointProvider;

    public final javax.inject.Provider<AddressMapper> settingsProvider;

    public final javax.inject.Provider<TimeRangeMapper> limitProvider;

    public final javax.inject.Provider<BusinessHoursMapper> configProvider;

    /**
     * The third argument feeds configProvider, the business-hours mapper; the raw providers are
     * stored in typed fields unchecked, so a provider of the wrong type fails only when get casts
     * its value.
     */
    public TrackingUseCasesProvider(javax.inject.Provider stateProvider, javax.inject.Provider historyProvider, javax.inject.Provider provider) {
        this.stateProvider = stateProvider;
        this.historyProvider = historyProvider;
        // These five are fixed to holder instances and cannot be replaced through the constructor.
        this.routeProvider = MemoMapperProvider.Holder.INSTANCE;
        this.zoneProvider = TaskStateMapperProvider.Holder.INSTANCE;
        this.pointProvider = TaskTypeMapperProvider.Holder.INSTANCE;
        this.settingsProvider = AddressMapperProvider.Holder.INSTANCE;
        this.limitProvider = TimeRangeMapperProvider.Holder.INSTANCE;
        this.configProvider = provider;
    }

    @Override
    public final PvzTaskEntityMapper get() {
        PvzPostingMapper state = this.stateProvider.get();
        PvzTareBoxMapper history = this.historyProvider.get();
        MemoMapper route = this.routeProvider.get();
        TaskStateMapper zone = this.zoneProvider.get();
        TaskTypeMapper point = this.pointProvider.get();
        AddressMapper settings = this.settingsProvider.get();
        TimeRangeMapper limit = this.limitProvider.get();
        BusinessHoursMapper config = this.configProvider.get();
        // Argument order must match the constructor: posting, tare box, memo, task state, task
        // type, address, time range, business hours.
        return new PvzTaskEntityMapper(state, history, route, zone, point, settings, limit, config);
    }
}
