/*
 * Shows one item's title and content, taken from the Parcelable MyItem that the starting screen
 * put under the item extra.
 */
package com.solrito.essaycollection.ui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.solrito.essaycollection.R
import com.solrito.essaycollection.model.MyItem

import kotlinx.android.synthetic.main.activity_details.*

class DetailsActivity : AppCompatActivity() {
    companion object {
        /** Extra key for the tapped MyItem. */
        const val item = "item"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_details)
        // The starter must put a MyItem under this key, because both text views below are filled
        // straight from it.
        val myItem = intent.getParcelableExtra<MyItem>(item)
        txtTitle.text = myItem.title
        txtContent.text = myItem.content
    }
}
