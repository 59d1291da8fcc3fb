/*
 * Builds a new JalratroClientReturnTaskMapper on every get call. Each of the six providers is
 * asked for one instance per build. The five fixed fields point at their providers' shared
 * Holder.INSTANCE objects, so only the state provider differs between factory instances.
 */
package app.data.mapper;

import app.mapping2.AddressMapper;
import app.mapping2.AddressMapperProvider;
import app.mapping2.MemoMapper;
import app.mapping2.MemoMapperProvider;
import app.mapping2.TaskStateMapper;
import app.mapping2.TaskStateMapperProvider;
import app.mapping2.TaskTypeMapper;
import app.mapping2.TaskTypeMapperProvider;
import app.mapping2.TimeRangeMapper;
import app.mapping2.TimeRangeMapperProvider;

/**
 * Builds a JalratroClientReturnTaskMapper from one injected provider and five fixed shared
 * providers.
 */
public final class PresenterFactory implements dagger.internal.Factory<JalratroClientReturnTaskMapper> {

    /**
     * The only provider passed in from outside; its item becomes the mapper's first constructor
     * argument.
     */
    public final javax.inject.Provider<PictureMapperHolder> stateProvider;

    public final javax.inject.Provider<MemoMapper> interactorProvider = MemoMapperProvider.Holder.INSTANCE;

    public final javax.inject.Provider<TaskStateMapper> mapperProvider = TaskStateMapperProvider.Holder.INSTANCE;

    public final javax.inject.Provider<TaskTypeMapper> routerProvider = TaskTypeMapperProvider.Holder.INSTANCE;

    public final javax.inject.Provider<AddressMapper> repoProvider = AddressMapperProvider.Holder.INSTANCE;

    public final javax.inject.Provider<TimeRangeMapper> loaderProvider = TimeRangeMapperProvider.Holder.INSTANCE;

    /**
     * The parameter is a raw Provider and is stored unchecked; its items are treated as
     * PictureMapperHolder when get builds the mapper.
     */
    public PresenterFactory(javax.inject.Provider stateProvider) {
        this.stateProvider = stateProvider;
    }

    @Override
    public JalratroClientReturnTaskMapper get() {
        // Arguments follow the mapper constructor's parameter order (picture holder, memo, task
        // state, task type, address, time range), so reordering fields here must not reorder this
        // call.
        return new JalratroClientReturnTaskMapper(
                stateProvider.get(),
                interactorProvider.get(),
                mapperProvider.get(),
                routerProvider.get(),
                repoProvider.get(),
                loaderProvider.get()
        );
    }
}
