/*
 * Loads the rows of one of eight database tables, chosen by matching a type string against string
 * resources, and turns them into a list for the screen's adapter. getAllItem sets the activity
 * title and runs the matching DAO query on an IO thread. On the main thread it copies each row's
 * id, title and content into MyItem entries in mlist, spaces null entries between them, then hands
 * mlist to adapter and refreshes it. Every subscription is kept in compositeDisposable, which
 * onCleared clears. Both inject and the activity assignment must happen before getAllItem runs.
 */
package com.solrito.essaycollection.ui.list

import androidx.lifecycle.ViewModel

import com.solrito.essaycollection.R
import com.solrito.essaycollection.db.MyDatabase
import com.solrito.essaycollection.di.MyComponent
import com.solrito.essaycollection.model.MyItem
import com.solrito.essaycollection.repository.MyUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

class ListViewModel : ViewModel(),MyComponent.Injectable,AnkoLogger{

    /**
     * Set only by myComponent.inject(this); reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit  var myDatabase: MyDatabase
    @Inject  lateinit   var myUtils: MyUtils
    /**
     * Must be assigned by the caller before getAllItem, which uses it for every string lookup and
     * for setTitle.
     */
    lateinit var activity:ListActivity
    /**
     * Built during construction with this view model passed in, so it exists before any data
     * arrives; getAllItem later assigns it mlist.
     */
    var adapter= ListAdapter(this)
    /**
     * Elements are nullable so the spacer entries can sit between real items; every successful
     * query appends to this one shared list.
     */
    val mlist= mutableListOf<MyItem?>()
    /**
     * Holds every query subscription so they can all be dropped together.
     */
    val compositeDisposable= CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes any pending query, so its callback no longer touches mlist, the
        // adapter or the activity once the view model is cleared.
        compositeDisposable.clear()
    }


    /**
     * Delegates to the component, which fills myDatabase and myUtils.
     */
    override fun inject(myComponent: MyComponent) {
        myComponent.inject(this)
    }

    /**
     * Compares type with each table-name resource in turn. A type that matches none of them starts
     * no query and leaves the title and list unchanged. The branches differ only in the DAO query
     * they call and all repeat the same mapping.
     */
    fun getAllItem(type: String) {
        // The same resource string serves as the lookup key and as the title set just below.
        if (type == activity.getString(R.string.ESSAY_EASY_TABLE)) {
            activity.setTitle(activity.getString(R.string.ESSAY_EASY_TABLE))
            // subscribeOn runs the query off the main thread, and observeOn delivers the result
            // lambda back on the main thread, where mlist and the adapter are updated.
            compositeDisposable.add(myDatabase.getDAO().getAllEssay().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(
                    {
                        // With 13 rows, indices 6 and 12 each get a null first, so mlist gains 15
                        // entries: 6 items, null, 6 items, null, 1 item. An empty result adds
                        // nothing, but the adapter is still refreshed.
                        it.mapIndexed { index, essay ->
                           // a null entry is inserted before every sixth item
                           if(index%6==0&&index>0)mlist.add(null)
                            mlist.add(
                                    MyItem(essay.id, essay.title, essay.content)
                            )
                        }
                        // Assigning before notifyDataSetChanged means the redraw reads the newly
                        // appended entries.
                        adapter.mlist = mlist
                        adapter.notifyDataSetChanged()
                    },
                    { info { it.localizedMessage } }))
        } else if (type == activity.getString(R.string.ESSAY_INTERMEDIATE_TABLE)) {
            activity.setTitle(activity.getString(R.string.ESSAY_INTERMEDIATE_TABLE))
             compositeDisposable.add(myDatabase.getDAO().getAllEssayIntermedia()
                     .subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread())
                     .subscribe({
                         it.mapIndexed { index, essayIntermedia ->
                             if(index%6==0&&index>0)mlist.add(null)
                             mlist.add(
                                     MyItem(essayIntermedia.id, essayIntermedia.title, essayIntermedia.content)
                             )
                         }
                         adapter.mlist = mlist
                         adapter.notifyDataSetChanged()
                     }, {
                         // On a query error only the message is logged; mlist and the adapter stay
                         // as they were.
                         info { it.localizedMessage }
                     }))
        }else if (type == activity.getString(R.string.ESSAY_ADVANCE_TABLE)) {
            activity.setTitle(activity.getString(R.string.ESSAY_ADVANCE_TABLE))
            compositeDisposable.add(myDatabase.getDAO().getAllEssayAdvance()
                    .subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        it.mapIndexed { index, essayAdvance ->
                            if(index%6==0&&index>0)mlist.add(null)
                            mlist.add(
                                    MyItem(essayAdvance.id, essayAdvance.title, essayAdvance.content)
                            )
                        }
                        adapter.mlist = mlist
                        adapter.notifyDataSetChanged()
                    }, {
                        // This branch logs message rather than localizedMessage; either text can
                        // be null for a Throwable.
                        info { it.message }
                    }))
        }else if (type == activity.getString(R.string.ESSAY_TOEFL_TABLE)) {
            activity.setTitle(activity.getString(R.string.ESSAY_TOEFL_TABLE))
            compositeDisposable.add(myDatabase.getDAO().getAllEssayTOEFL()
                    .subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        it.mapIndexed { index, essayTOEFL ->
                            if(index%6==0&&index>0)mlist.add(null)
                            mlist.add(
                                    MyItem(essayTOEFL.id, essayTOEFL.title, essayTOEFL.content)
                            )
                        }
                        adapter.mlist = mlist
                        adapter.notifyDataSetChanged()
                    }, {
                        info { it.localizedMessage }
                    }))
        }else if (type == activity.getString(R.string.STORY_EASY_TABLE)) {
            activity.setTitle(activity.getString(R.string.STORY_EASY_TABLE))
            // Story tables follow the same steps as the essay tables, with the title taken from
            // the matched STORY resource.
            compositeDisposable.add(myDatabase.getDAO().getAllStory()
                    .subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        it.mapIndexed { index, story ->
                            if(index%6==0&&index>0)mlist.add(null)
                            mlist.add(
                                    MyItem(story.id, story.title, story.content)
                            )
                        }
                        adapter.mlist = mlist
                        adapter.notifyDataSetChanged()
                    }, {
                        info { it.localizedMessage }
                    }))
        }else if (type == activity.getString(R.string.STORY_INTERMEDIATE_TABLE)) {
            activity.setTitle(activity.getString(R.string.STORY_INTERMEDIATE_TABLE))
            compositeDisposable.add(myDatabase.getDAO().getAllStoryIntermediate()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        it.mapIndexed { index, storyIntermedia ->
                            if(index%6==0&&index>0)mlist.add(null)
                            mlist.add(
                                    MyItem(storyIntermedia.id, storyIntermedia.title, storyIntermedia.content)
                            )
                        }
                        adapter.mlist = mlist
                        adapter.notifyDataSetChanged()
                    }, {
                        info { it.localizedMessage }
                    }))
        }else if (type == activity.getString(R.string.STORY_ADVANCE_TABLE)) {
            activity.setTitle(activity.getString(R.string.STORY_ADVANCE_TABLE))
            compositeDisposable.add(myDatabase.getDAO().getAllStoryAdvance()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        it.mapIndexed { index, storyAdvance ->
                            if(index%6==0&&index>0)mlist.add(null)
                            mlist.add(
                                    MyItem(storyAdvance.id, storyAdvance.title, storyAdvance.content)
                            )
                        }
                        adapter.mlist = mlist
                        adapter.notifyDataSetChanged()
                    }, {
                        info { it.localizedMessage }
                    }))
        }else if (type == activity.getString(R.string.STORY_TOEFL_TABLE)) {
            activity.setTitle(activity.getString(R.string.STORY_TOEFL_TABLE))
            compositeDisposable.add(myDatabase.getDAO().getAllStoryTOEFL()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // index counts query rows, not mlist entries, so the spacing stays at
                        // every six rows even as nulls are added.
                        it.mapIndexed { index, storyToefl ->
                            if(index%6==0&&index>0)mlist.add(null)
                            mlist.add(
                                    MyItem(storyToefl.id, storyToefl.title, storyToefl.content)
                            )
                        }
                        adapter.mlist = mlist
                        adapter.notifyDataSetChanged()
                    }, {
                        info { it.localizedMessage }
                    }))
        }
    }
}
