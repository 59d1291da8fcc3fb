package app.di.factory2;

import android.content.Context;

import app.storage.PicturesStore;

public final class ContextProviderFactory implements hd.c_2 {

    public final me.a_2 contextProvider;
    public final int index;

    public ContextProviderFactory(me.a_2 contextProvider, int index) {
        this.index = index;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        int i = index;
        me.a_2 provider = contextProvider;
        switch (i) {
            case 0: {
                Context context = (Context)provider.get();
                return new MoneyUtil(context);
            }
            default: {
                Context context = (Context)provider.get();
                return new PicturesStore(context);
            }
        }
    }
}
