/*
 * Sets the MyUtils and MyDatabase fields of a HomeViewModel by direct field assignment. This
 * happens either through injectMembers, which uses the stored providers, or through the static
 * setters, which take ready values. The fields are written from this class, so they must stay
 * visible within the package in HomeViewModel.
 */
package com.solrito.essaycollection.ui.home;

import com.solrito.essaycollection.db.MyDatabase;
import com.solrito.essaycollection.repository.MyUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  private final Provider<MyUtils> myUtilsProvider;

  private final Provider<MyDatabase> myDatabaseProvider;

  public HomeViewModel_MembersInjector(Provider<MyUtils> myUtilsProvider,
      Provider<MyDatabase> myDatabaseProvider) {
    this.myUtilsProvider = myUtilsProvider;
    this.myDatabaseProvider = myDatabaseProvider;
  }

  public static MembersInjector<HomeViewModel> create(Provider<MyUtils> myUtilsProvider,
      Provider<MyDatabase> myDatabaseProvider) {
    return new HomeViewModel_MembersInjector(myUtilsProvider, myDatabaseProvider);
  }

  @Override
  public void injectMembers(HomeViewModel instance) {
    // Each call asks both providers again, so whether view models share one instance depends
    // entirely on what those providers return.
    injectMyUtils(instance, myUtilsProvider.get());
    injectMyDatabase(instance, myDatabaseProvider.get());
  }

  /**
   * The component calls this directly with an already resolved value; it overwrites any earlier
   * field value and does not check for null.
   */
  public static void injectMyUtils(HomeViewModel instance, MyUtils myUtils) {
    instance.myUtils = myUtils;
  }

  public static void injectMyDatabase(HomeViewModel instance, MyDatabase myDatabase) {
    instance.myDatabase = myDatabase;
  }
}
