/*
 * Adapts MyModule.provideMyUtils to Dagger's Factory interface so the component can request a
 * MyUtils on demand.
 */
package com.solrito.essaycollection.di;

import com.solrito.essaycollection.repository.MyUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyModule_ProvideMyUtilsFactory implements Factory<MyUtils> {
  private final MyModule module;

  public MyModule_ProvideMyUtilsFactory(MyModule module) {
    this.module = module;
  }

  @Override
  public MyUtils get() {
    // Calls the module again on every get and caches nothing itself; a null result throws
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideMyUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyModule_ProvideMyUtilsFactory create(MyModule module) {
    return new MyModule_ProvideMyUtilsFactory(module);
  }

  /**
   * Static form of get for callers that hold a module but no factory instance; it applies the same
   * null check.
   */
  public static MyUtils proxyProvideMyUtils(MyModule instance) {
    return Preconditions.checkNotNull(instance.provideMyUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
