package app.di.interactor;

import hd.c_2;

public final class InteractorProvider implements c_2 {

    @Override
    public final Object get() {
        return new EditTaskStateMapper();
    }

    public static final class InteractorHolder {

        public static final InteractorProvider instance = new InteractorProvider();
    }
}
