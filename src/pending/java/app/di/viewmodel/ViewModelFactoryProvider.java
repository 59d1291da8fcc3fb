package app.di.viewmodel;

import androidx.lifecycle.z0_2;

import org.jetbrains.annotations.NotNull;

public interface ViewModelFactoryProvider {

    @NotNull
    z0_2.b_2 getViewModelFactory();
}
