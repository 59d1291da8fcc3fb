/*
 * Base activity that calls the subclass's initViews hook before the parent onCreate runs, so views
 * exist before base setup starts.
 */
package ru.renlero.flex.base.presentation.base;

import android.os.Bundle;

import org.jetbrains.annotations.Nullable;

public abstract class BaseInitActivity extends BaseActivity {
    public static final int INITIAL_STATE = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        initViews();
        super.onCreate(savedInstanceState);
    }

    public abstract void initViews();
}
