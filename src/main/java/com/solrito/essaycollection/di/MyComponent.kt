/*
 * Dagger component that injects the home and list view models from MyModule's singletons.
 */
package com.solrito.essaycollection.di

import com.solrito.essaycollection.ui.home.HomeViewModel
import com.solrito.essaycollection.ui.list.ListViewModel

import dagger.Component

import javax.inject.Singleton

@Component(modules = [MyModule::class])
@Singleton
interface MyComponent {
    /**
     * View models that implement this receive the component from MyFactory after construction.
     */
    interface Injectable{
        fun inject(myComponent: MyComponent)
    }
    fun inject(homeViewModel: HomeViewModel)
    fun inject(listViewModel: ListViewModel)

    @Component.Builder
    interface Builder{
        fun myModule(myModule: MyModule): Builder

        fun build(): MyComponent
    }

}
