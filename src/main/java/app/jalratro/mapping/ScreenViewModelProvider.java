package app.jalratro.mapping;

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

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for JalratroMappers. Only the posting mapper provider comes from the caller; the other
 * five are fixed Holder singletons.
 */
public final class ScreenViewModelProvider implements Factory<JalratroMappers> {

    public final Provider<JalratroPostingMapper> jalratroPostingMapperProvider;
    public final Provider<MemoMapper> memoMapperProvider;
    public final Provider<TaskStateMapper> taskStateMapperProvider;
    public final Provider<TaskTypeMapper> taskTypeMapperProvider;
    public final Provider<AddressMapper> addressMapperProvider;
    public final Provider<TimeRangeMapper> timeRangeMapper2Provider;

    public ScreenViewModelProvider(Provider<JalratroPostingMapper> provider) {
        this.jalratroPostingMapperProvider = provider;
        this.memoMapperProvider = MemoMapperProvider.Holder.INSTANCE;
        this.taskStateMapperProvider = TaskStateMapperProvider.Holder.INSTANCE;
        this.taskTypeMapperProvider = TaskTypeMapperProvider.Holder.INSTANCE;
        this.addressMapperProvider = AddressMapperProvider.Holder.INSTANCE;
        this.timeRangeMapper2Provider = TimeRangeMapperProvider.Holder.INSTANCE;
    }


    @Override
    public final JalratroMappers get() {
        // Each get() asks every provider again, so whether mappers are shared depends on the
        // providers. The argument order must match the JalratroMappers constructor.
        return new JalratroMappers(this.jalratroPostingMapperProvider.get(), this.memoMapperProvider.get(), this.taskStateMapperProvider.get(), this.taskTypeMapperProvider.get(), this.addressMapperProvider.get(), this.timeRangeMapper2Provider.get());
    }
}
