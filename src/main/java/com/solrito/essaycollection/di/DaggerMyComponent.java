/*
 * Builds the object graph for MyComponent from a MyModule and fills the MyUtils and MyDatabase
 * fields of HomeViewModel and ListViewModel. A caller gets a Builder from builder(), passes a
 * non-null module, then calls build(). The constructor then runs initialize, which wraps each
 * module factory in a DoubleCheck provider. Both inject methods read from these two shared
 * providers, so every view model injected through one component receives the same MyUtils and the
 * same MyDatabase instance.
 */
package com.solrito.essaycollection.di;

import com.solrito.essaycollection.db.MyDatabase;
import com.solrito.essaycollection.repository.MyUtils;
import com.solrito.essaycollection.ui.home.HomeViewModel;
import com.solrito.essaycollection.ui.home.HomeViewModel_MembersInjector;
import com.solrito.essaycollection.ui.list.ListViewModel;
import com.solrito.essaycollection.ui.list.ListViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyComponent implements MyComponent {
  private Provider<MyUtils> provideMyUtilsProvider;

  private Provider<MyDatabase> providesDatabaseProvider;

  private DaggerMyComponent(Builder builder) {
    initialize(builder);
  }

  public static MyComponent.Builder builder() {
    return new Builder();
  }

  /**
   * DoubleCheck memoizes the first value it produces, so each module method runs at most once per
   * component instance; without it every injection would call the module again and get a new
   * object.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideMyUtilsProvider =
        DoubleCheck.provider(MyModule_ProvideMyUtilsFactory.create(builder.myModule));
    this.providesDatabaseProvider =
        DoubleCheck.provider(MyModule_ProvidesDatabaseFactory.create(builder.myModule));
  }

  @Override
  public void inject(HomeViewModel target) {
    injectHomeViewModel(target);
  }

  @Override
  public void inject(ListViewModel target) {
    injectListViewModel(target);
  }

  private HomeViewModel injectHomeViewModel(HomeViewModel instance) {
    // The static setters are called directly rather than through a members injector instance; each
    // assignment is independent, so their order carries no meaning.
    HomeViewModel_MembersInjector.injectMyUtils(instance, provideMyUtilsProvider.get());
    HomeViewModel_MembersInjector.injectMyDatabase(instance, providesDatabaseProvider.get());
    return instance;
  }

  private ListViewModel injectListViewModel(ListViewModel instance) {
    ListViewModel_MembersInjector.injectMyDatabase(instance, providesDatabaseProvider.get());
    ListViewModel_MembersInjector.injectMyUtils(instance, provideMyUtilsProvider.get());
    return instance;
  }

  private static final class Builder implements MyComponent.Builder {
    private MyModule myModule;

    @Override
    public MyComponent build() {
      // A missing module fails here with IllegalStateException rather than later when a provider
      // is first asked for a value.
      if (myModule == null) {
        throw new IllegalStateException(MyModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyComponent(this);
    }

    @Override
    public Builder myModule(MyModule myModule) {
      // A null argument is rejected at once with NullPointerException, so build only ever sees a
      // real module or none.
      this.myModule = Preconditions.checkNotNull(myModule);
      return this;
    }
  }
}
