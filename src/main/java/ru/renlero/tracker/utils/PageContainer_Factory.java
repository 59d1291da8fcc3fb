/*
 * Dagger factory for PageContainer, which needs no dependencies, so one shared factory instance is
 * enough while get() still builds a new container on each call.
 */
package ru.renlero.tracker.utils;

import dagger.internal.Factory;

public final class PageContainer_Factory implements Factory<PageContainer> {
  @Override
  public PageContainer get() {
    return newInstance();
  }

  public static PageContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PageContainer newInstance() {
    return new PageContainer();
  }

  public static final class InstanceHolder {
    private static final PageContainer_Factory INSTANCE = new PageContainer_Factory();

    private InstanceHolder() {}
  }
}
