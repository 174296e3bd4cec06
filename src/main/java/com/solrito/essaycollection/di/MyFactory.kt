/*
 * View model factory that builds view models reflectively, then hands the injectable ones the
 * application's component.
 */
package com.solrito.essaycollection.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solrito.essaycollection.MyApp

class MyFactory(val myApp: MyApp): ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // NewInstanceFactory needs a public no-arg constructor.
        val viewModel = super.create(modelClass)
        if(viewModel is MyComponent.Injectable){
            viewModel.inject(myApp.myComponent)
        }
        return viewModel
    }


}
