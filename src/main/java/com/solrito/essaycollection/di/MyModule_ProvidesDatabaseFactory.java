/*
 * Adapts MyModule.providesDatabase to Dagger's Factory interface so the component can request a
 * MyDatabase on demand.
 */
package com.solrito.essaycollection.di;

import com.solrito.essaycollection.db.MyDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyModule_ProvidesDatabaseFactory implements Factory<MyDatabase> {
  private final MyModule module;

  public MyModule_ProvidesDatabaseFactory(MyModule module) {
    this.module = module;
  }

  @Override
  public MyDatabase get() {
    // Calls the module again on every get and caches nothing itself; a null result throws
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.providesDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyModule_ProvidesDatabaseFactory create(MyModule module) {
    return new MyModule_ProvidesDatabaseFactory(module);
  }

  /**
   * Static form of get for callers that hold a module but no factory instance; it applies the same
   * null check.
   */
  public static MyDatabase proxyProvidesDatabase(MyModule instance) {
    return Preconditions.checkNotNull(instance.providesDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
