/*
 * Dagger module that supplies the application, MyUtils and the Room database as one instance each
 * per component.
 */
package com.solrito.essaycollection.di

import androidx.room.Room

import com.solrito.essaycollection.MyApp
import com.solrito.essaycollection.db.MyDatabase
import com.solrito.essaycollection.repository.MyUtils

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class MyModule(val myApp: MyApp) {
    @Provides
    @Singleton
    fun provideAppContext(): MyApp{
        return myApp
    }

    @Provides
    @Singleton
    fun provideMyUtils(): MyUtils{
        return MyUtils(myApp)
    }

    @Provides
    @Singleton
    fun providesDatabase(): MyDatabase{
        // Opens or creates mydb.db; allowMainThreadQueries lets DAO calls run on the main thread
        // without Room throwing.
        return Room.databaseBuilder(
            myApp.applicationContext,
            MyDatabase::class.java,
            "mydb.db"
        )
            .allowMainThreadQueries()
            .build()
    }
}
