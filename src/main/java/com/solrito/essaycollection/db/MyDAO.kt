/*
 * Room data access interface with one read query per essay and story table, plus an update for
 * base essays.
 */
package com.solrito.essaycollection.db

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update

import com.solrito.essaycollection.model.Essay
import com.solrito.essaycollection.model.EssayAdvance
import com.solrito.essaycollection.model.EssayIntermedia
import com.solrito.essaycollection.model.Story
import com.solrito.essaycollection.model.StoryAdvance
import com.solrito.essaycollection.model.StoryIntermedia
import com.solrito.essaycollection.model.StoryTOEFL

import io.reactivex.Flowable

@Dao
interface MyDAO {
    /**
     * Each Flowable emits the full table now, and again whenever Room sees that table change.
     */
    @Query("select * from essays")
    fun getAllEssay(): Flowable<List<Essay>>

    @Query("select * from essaysintermediate")
    fun getAllEssayIntermedia(): Flowable<List<EssayIntermedia>>

    @Query("select * from advance")
    fun getAllEssayAdvance():Flowable<List<EssayAdvance>>

    /**
     * Rows from the essaystoefl table are mapped into EssayAdvance objects, which have the same
     * id, title and content columns.
     */
    @Query("select * from essaystoefl")
    fun getAllEssayTOEFL():Flowable<List<EssayAdvance>>

    @Query("select * from stories")
    fun getAllStory(): Flowable<List<Story>>

    @Query("select * from storiesintermediate")
    fun getAllStoryIntermediate(): Flowable<List<StoryIntermedia>>

    @Query("select * from storiesadvance")
    fun getAllStoryAdvance():Flowable<List<StoryAdvance>>

    @Query("select * from storiestoefl")
    fun getAllStoryTOEFL():Flowable<List<StoryTOEFL>>


    /**
     * Matches the stored row by its id primary key; an essay whose id is not stored changes
     * nothing.
     */
    @Update
    fun updateessay(essay: Essay)


}
