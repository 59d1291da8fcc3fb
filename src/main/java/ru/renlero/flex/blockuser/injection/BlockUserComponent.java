package ru.renlero.flex.blockuser.injection;

import androidx.lifecycle.ViewModelProvider;

/** The block-user screens' dependencies, served by the root component under {@link Dependencies}. */
public interface BlockUserComponent {

    interface Dependencies {
        ViewModelProvider.Factory provideViewModelFactory();
    }
}
