/*
 * Room database that declares the eight essay and story tables and exposes the DAO that reads
 * them.
 */
package com.solrito.essaycollection.db

import androidx.room.Database
import androidx.room.RoomDatabase

import com.solrito.essaycollection.model.Essay
import com.solrito.essaycollection.model.EssayAdvance
import com.solrito.essaycollection.model.EssayIntermedia
import com.solrito.essaycollection.model.EssayTOEFL
import com.solrito.essaycollection.model.Story
import com.solrito.essaycollection.model.StoryAdvance
import com.solrito.essaycollection.model.StoryIntermedia
import com.solrito.essaycollection.model.StoryTOEFL

/**
 * Changing any entity's columns requires raising version and supplying a migration; no schema file
 * is exported.
 */
@Database(
    entities = [Essay::class, EssayAdvance::class, EssayIntermedia::class, EssayTOEFL::class,
        Story::class, StoryAdvance::class, StoryIntermedia::class, StoryTOEFL::class],
    version = 1,
    exportSchema = false
)
abstract class MyDatabase: RoomDatabase() {
    /**
     * Room generates the implementation.
     */
    abstract fun getDAO(): MyDAO
}
