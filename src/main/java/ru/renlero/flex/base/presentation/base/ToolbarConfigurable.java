/*
 * Contract for components that accept callbacks which receive their Toolbar and AppBarLayout, so
 * callers can configure those bars from outside.
 */
package ru.renlero.flex.base.presentation.base;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface ToolbarConfigurable {
  /**
   * Sets callback that receives the toolbar
   */
  void setToolbarListener(@NotNull Function1<? super Toolbar, Unit> onCreate);

  void setAppBarListener(@NotNull Function1<? super AppBarLayout, Unit> onCreate);
}
