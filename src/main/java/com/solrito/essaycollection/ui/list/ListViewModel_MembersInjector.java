/*
 * Sets the MyDatabase and MyUtils fields of a ListViewModel by direct field assignment. This
 * happens either through injectMembers, which uses the stored providers, or through the static
 * setters, which take ready values. The fields are written from this class, so they must stay
 * visible within the package in ListViewModel.
 */
package com.solrito.essaycollection.ui.list;

import com.solrito.essaycollection.db.MyDatabase;
import com.solrito.essaycollection.repository.MyUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListViewModel_MembersInjector implements MembersInjector<ListViewModel> {
  private final Provider<MyDatabase> myDatabaseProvider;

  private final Provider<MyUtils> myUtilsProvider;

  public ListViewModel_MembersInjector(Provider<MyDatabase> myDatabaseProvider,
      Provider<MyUtils> myUtilsProvider) {
    this.myDatabaseProvider = myDatabaseProvider;
    this.myUtilsProvider = myUtilsProvider;
  }

  public static MembersInjector<ListViewModel> create(Provider<MyDatabase> myDatabaseProvider,
      Provider<MyUtils> myUtilsProvider) {
    return new ListViewModel_MembersInjector(myDatabaseProvider, myUtilsProvider);
  }

  @Override
  public void injectMembers(ListViewModel instance) {
    // Each call asks both providers again, so whether view models share one instance depends
    // entirely on what those providers return.
    injectMyDatabase(instance, myDatabaseProvider.get());
    injectMyUtils(instance, myUtilsProvider.get());
  }

  /**
   * The component calls this directly with an already resolved value; it overwrites any earlier
   * field value and does not check for null.
   */
  public static void injectMyDatabase(ListViewModel instance, MyDatabase myDatabase) {
    instance.myDatabase = myDatabase;
  }

  public static void injectMyUtils(ListViewModel instance, MyUtils myUtils) {
    instance.myUtils = myUtils;
  }
}
