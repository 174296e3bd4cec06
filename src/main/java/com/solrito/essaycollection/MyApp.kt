/*
 * Application subclass that creates and holds the app-wide dependency component.
 */
package com.solrito.essaycollection

import android.app.Application

import com.solrito.essaycollection.di.DaggerMyComponent
import com.solrito.essaycollection.di.MyComponent
import com.solrito.essaycollection.di.MyModule

class MyApp : Application(){
    lateinit var myComponent: MyComponent
    override fun onCreate() {
        super.onCreate()
        // Built in onCreate, so myComponent must not be read before the application starts.
        myComponent = DaggerMyComponent.builder().myModule(MyModule(this)).build()
    }

}
