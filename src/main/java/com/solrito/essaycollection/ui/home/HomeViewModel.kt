/*
 * Holds the injected database and utilities for the home screen, and can replace each stored
 * essay's content with AES ciphertext. encrypt reads the essay list once on an io thread. Then, on
 * the main thread, it encrypts each entry in place and starts a separate database update for it.
 * Only the outer read is kept in compositeDisposable, which onCleared clears.
 */
package com.solrito.essaycollection.ui.home

import androidx.lifecycle.ViewModel

import com.scottyab.aescrypt.AESCrypt
import com.solrito.essaycollection.db.MyDatabase
import com.solrito.essaycollection.di.MyComponent
import com.solrito.essaycollection.repository.MyUtils

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

class HomeViewModel : ViewModel(), MyComponent.Injectable, AnkoLogger {
    /**
     * The lateinit fields stay unset until inject runs, so using them earlier throws.
     */
    @Inject lateinit var myDatabase: MyDatabase
    @Inject lateinit var myUtils: MyUtils
    val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    fun encrypt(){
        // take(1) ends the read after the first list, so later table changes do not run the
        // encryption again.
        compositeDisposable.add(myDatabase.getDAO().getAllEssay()
            .take(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // map is used only to visit each essay, and the list it builds is thrown away.
                it.map {
                        val cipherText = AESCrypt.encrypt("YOUR_ENCRYPTION_PASSWORD",it.content)
                        it.content = cipherText
                        // Each update is its own Completable. Its errors are logged, and it is
                        // not added to compositeDisposable, so onCleared does not stop it.
                        Completable.fromAction { myDatabase.getDAO().updateessay(it) }
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({}, { info(it.localizedMessage) })

                }
            },{
                // A failed read is only logged, and no essay is changed.
                info(it.localizedMessage)
            })
        )


    }

    override fun inject(myComponent: MyComponent) {
        myComponent.inject(this)
    }
}
