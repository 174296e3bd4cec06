package com.solrito.essaycollection.ui.list

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

import com.solrito.essaycollection.MyApp
import com.solrito.essaycollection.R
import com.solrito.essaycollection.di.MyFactory

import kotlinx.android.synthetic.main.activity_list.*

class ListActivity : AppCompatActivity() {
    companion object {
        /** Extra key for the list type, one of the *_TABLE strings. */
        const val type = "type"
    }

    private lateinit var viewmodel: ListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)
        viewmodel = ViewModelProviders.of(this, MyFactory(application as MyApp))
            .get(ListViewModel::class.java)
        viewmodel.activity = this
        recyclerView.adapter = viewmodel.adapter
        // A turned screen gets the same view model: drop the last screen's query and rows.
        viewmodel.compositeDisposable.clear()
        viewmodel.mlist.clear()
        viewmodel.getAllItem(intent.getStringExtra(type))
    }
}
