package app.data.di;

import app.di2.AppComponent;
import app.memo.MemoInteractor;
import app.memo.MemoRepositoryAdapter;
import app.memo.sync.MemoRepositoryImpl;
import ru.renlero.flex.memo.data.MemoApi;

/** The memo interactor over the memo API and the task store of the app graph. */
public final class RepositoryFactory implements javax.inject.Provider<MemoInteractor> {
    public final AppComponent component;

    public RepositoryFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public MemoInteractor get() {
        return new MemoRepositoryAdapter(
                new MemoRepositoryImpl(component.retrofit().create(MemoApi.class), component.taskDao()));
    }
}
