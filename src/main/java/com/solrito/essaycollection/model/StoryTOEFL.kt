/*
 * Maps one row of the Room table storiestoefl: an Int primary key id, plus title and content text.
 */
package com.solrito.essaycollection.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "storiestoefl")
data class StoryTOEFL(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: Int,

    @ColumnInfo(name = "title")
    var title: String,

    @ColumnInfo(name = "content")
    var content: String
)
