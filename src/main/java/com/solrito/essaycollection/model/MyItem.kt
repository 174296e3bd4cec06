package com.solrito.essaycollection.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/*
藉用 parcelable機制。
*/
@Parcelize
data class MyItem(
    val id: Int,
    val title: String,
    val content: String
):Parcelable
